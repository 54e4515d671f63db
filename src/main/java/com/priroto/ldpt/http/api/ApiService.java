/*
 * Declares the Retrofit endpoints for the /lpt and /ims services. They cover SMS codes and
 * accounts, city, station and schedule lookup, ticket orders and refunds, passengers, insurance,
 * and content such as banners. Each method only builds a Call, and nothing is sent until the
 * caller runs execute() or enqueue() on it. Every body is a prebuilt OkHttp RequestBody, so the
 * caller chooses its content and media type and no Retrofit converter touches it on the way out.
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL has. Each method whose path holds an auth segment takes the login token as
 * the Authorization header, and the others send none.
 */
package com.priroto.ldpt.http.api;

import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.Insurance.CancelOrderInsuranceModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceInfoModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceProductDetailModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceSupplierListModel;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceDetailModel;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel;
import com.priroto.ldpt.data.model.ct.BannerModel;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.data.model.ct.CTOrderListModel;
import com.priroto.ldpt.data.model.ct.CTRefundTicketQueryModel;
import com.priroto.ldpt.data.model.ct.CTReviseOrderDetailModel;
import com.priroto.ldpt.data.model.ct.CityListModel;
import com.priroto.ldpt.data.model.ct.GetRuleInfoModel;
import com.priroto.ldpt.data.model.ct.OrderRefundModel;
import com.priroto.ldpt.data.model.ct.OrderRegModel;
import com.priroto.ldpt.data.model.ct.PopularCityListModel;
import com.priroto.ldpt.data.model.ct.QuerySaleDateModel;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.data.model.ct.SelectAdvertisementModel;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketDetailModel;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketModel;
import com.priroto.ldpt.data.model.ct.StationListModel;
import com.priroto.ldpt.data.model.passenger.AddPassengerModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.data.model.user.BindPhoneModel;
import com.priroto.ldpt.data.model.user.ChangePasswordModel;
import com.priroto.ldpt.data.model.user.ChangePhoneModel;
import com.priroto.ldpt.data.model.user.PhoneLoginModel;
import com.priroto.ldpt.data.model.user.RegisterModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.data.model.user.SuggestionModel;
import com.priroto.ldpt.data.model.user.UserModel;
import com.priroto.ldpt.data.model.user.VerifyCodeModel;
import com.priroto.ldpt.data.model.user.VerifyUserModel;
import com.priroto.ldpt.data.model.user.VersionSearchModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit.create builds the implementation of this interface at run time. Each call to a method
 * gives a fresh Call object, and a single Call can be executed only once.
 */
public interface ApiService {
    /**
     * 发送验证码
     *
     * @param requestBody
     * @return
     */
    @POST("/lpt/sms/sendCode")
    Call<SendCodeModel> sendCode(@Body RequestBody requestBody);

    /**
     * Needs no token, like sendCode. The reply is parsed into VerifyCodeModel only on a 2xx
     * status; on any other status Retrofit leaves body() null and puts the content in errorBody().
     */
    @POST("/lpt/sms/verifyCode")
    Call<VerifyCodeModel> verifyCode(@Body RequestBody requestBody);

    /**
     * 注册
     *
     * @param requestBody
     * @return
     */
    @POST("/lpt/user/regist")
    Call<RegisterModel> regist(@Body RequestBody requestBody);

    /**
     * 登录
     *
     * @param requestBody
     * @return
     */
    @POST("/lpt/user/login")
    Call<UserModel> login(@Body RequestBody requestBody);

    /**
     * 获取订单列表
     *
     * @param id_token
     * @param requestBody
     * @return
     */
    @POST("/lpt/auth/queryOrderList")
    Call<CTOrderListModel> getOrderList(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 获取订单详情
     * @return
     */
    @POST("/lpt/auth/queryOrderDetails")
    Call<CTOrderDetailModel> getOrderDetail(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 获取城市列表
     *
     * @return
     */
    @POST("/lpt/getCityList")
    Call<CityListModel> getCityList(@Body RequestBody requestBody);

    /**
     * 根据城市编码查询车站列表
     *
     * @return
     */
    @POST("/lpt/getStationList")
    Call<StationListModel> getStationList(@Body RequestBody requestBody);

    /**
     * 获取热门城市列表
     *
     * @return
     */
    @POST("/lpt/getPopularCityList")
    Call<PopularCityListModel> getPopularCityList(@Body RequestBody requestBody);

    /**
     * Public lookup with no token; the request fields are whatever the caller wrote into the
     * RequestBody.
     */
    @POST("/lpt/getRuleInfo")
    Call<GetRuleInfoModel> getRuleInfo(@Body RequestBody requestBody);

    /**
     * 轮播图
     *
     * @param requestBody
     * @return
     */
    @POST("/ims/selectBanner")
    Call<BannerModel> selectBanner(@Body RequestBody requestBody);

    /**
     * 查询售票日期
     *
     * @param requestBody
     * @return
     */
    @POST("/lpt/querySaleDate")
    Call<QuerySaleDateModel> querySaleDate(@Body RequestBody requestBody);

    /**
     * 手机登录
     *
     * @param requestBody
     * @return
     */
    @POST("/lpt/user/phoneLogin")
    Call<PhoneLoginModel> phoneLogin(@Body RequestBody requestBody);

    /**
     * 版本查询
     *
     * @param requestBody
     * @return
     */
    @POST("/ims/appVersionSearch")
    Call<VersionSearchModel> appVersionSearch(@Body RequestBody requestBody);

    /**
     * 查询班次
     *
     * @param requestBody
     * @return
     */
    @POST("/lpt/scheduleSearch")
    Call<ScheduleSearchModel> scheduleSearch(@Body RequestBody requestBody);

    /**
     * Creates an order for the user behind id_token. The string is sent verbatim as the
     * Authorization value, so any scheme prefix it needs must already be part of it.
     */
    @POST("/lpt/auth/orderReg")
    Call<OrderRegModel> orderReg(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Authenticated variant for a logged-in user. It shares ChangePasswordModel with
     * changePasswordNo below, so one result handler can serve both.
     */
    @POST("/lpt/user/auth/changePassword")
    Call<ChangePasswordModel> changePassword(@Header("Authorization") String id_token, @Body RequestBody requestBody);
    /**
     * Same result type, but the path lacks the auth segment and no token is sent, so whatever
     * identifies the account can only travel in the body.
     */
    @POST("/lpt/user/changePassword")
    Call<ChangePasswordModel> changePasswordNo(@Body RequestBody requestBody);

    /**
     * Needs the token. It replies with ChangePhoneModel, while blindPhone below replies with
     * BindPhoneModel, so the two cannot share one typed Callback.
     */
    @POST("/lpt/user/auth/changePhone")
    Call<ChangePhoneModel> changePhone(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Token-bound route under /lpt/user/auth whose reply is parsed as BindPhoneModel.
     */
    @POST("/lpt/user/auth/blindPhone")
    Call<BindPhoneModel> blindPhone(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Lives under /lpt/user without an auth segment, so the caller supplies no token.
     */
    @POST("/lpt/user/verifyUser")
    Call<VerifyUserModel> verifyUser(@Body RequestBody requestBody);

    /**
     * Returns the same ScheduleSearchModel as scheduleSearch, so schedule-list handling can be
     * shared, but this route sits under auth and needs the token.
     */
    @POST("/lpt/auth/reviseScheduleSearch")
    Call<ScheduleSearchModel> reviseScheduleSearch(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Authenticated; the reply is CTReviseOrderDetailModel rather than the CTOrderDetailModel used
     * by getOrderDetail.
     */
    @POST("/lpt/auth/reviseOrder")
    Call<CTReviseOrderDetailModel> reviseOrder(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Authenticated refund for an /lpt order. DZApiService has its own refund routes under /ccl
     * with separate models, so the two sets cannot be swapped.
     */
    @POST("/lpt/auth/orderRefund")
    Call<OrderRefundModel> orderRefund(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 退款查询
     *
     * @param id_token
     * @param requestBody
     * @return
     */
    @POST("/lpt/auth/refundTicketQuery")
    Call<CTRefundTicketQueryModel> refundTicketQuery(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * The reply type is the plain BaseModel, as with updatePassenger and deletePassenger, so the
     * result can be read only through BaseModel's fields.
     */
    @POST("/lpt/auth/orderCancel")
    Call<BaseModel> orderCancel(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 查询电子票
     *
     * @param id_token
     * @param requestBody
     * @return
     */
    @POST("/lpt/auth/selectElectronicTicket")
    Call<SelectElectronicTicketModel> selectElectronicTicket(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Detail counterpart of selectElectronicTicket; both post under /lpt/auth with the token.
     */
    @POST("/lpt/auth/selectElectronicTicketDetail")
    Call<SelectElectronicTicketDetailModel> selectElectronicTicketDetail(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Passenger routes sit under /ims/auth rather than /lpt. Only adding returns a dedicated
     * model; update and delete return BaseModel.
     */
    @POST("/ims/auth/addPassenger")
    Call<AddPassengerModel> addPassenger(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Same header and body contract as addPassenger.
     */
    @POST("/ims/auth/updatePassenger")
    Call<BaseModel> updatePassenger(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    @POST("/ims/auth/deletePassenger")
    Call<BaseModel> deletePassenger(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Lists passengers as PassengerModel and, like the other /ims/auth routes, needs the token
     * header.
     */
    @POST("/ims/auth/selectByUserId")
    Call<PassengerModel> selectByUserId(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 查询广告位图片
     *
     * @return
     */
    @POST("/ims/selectAdvertisement")
    Call<SelectAdvertisementModel> selectAdvertisement(@Body RequestBody requestBody);

    /**  ###########------保险------开始----##############*/

    /**
     * 查询保险供应商列表
     */
    @POST("/lpt/getInsuranceSupplierList")
    Call<InsuranceSupplierListModel> getInsuranceSupplierList(@Body RequestBody requestBody);

    /**
     * Public insurance route; its reply type is InsuranceInfoModel, not a list-named model.
     */
    @POST("/lpt/getInsuranceProductList")
    Call<InsuranceInfoModel> getInsuranceProductList(@Body RequestBody requestBody);

    /**
     * 保险产品详情
     *
     * @return
     */
    @POST("/lpt/getInsuranceProductDetail")
    Call<InsuranceProductDetailModel> getInsuranceProductDetail(@Body RequestBody requestBody);

    /**
     * 查询保险订单
     *
     * @return
     */
    @POST("/lpt/auth/selectOrderInsuranceList")
    Call<SelectOrderInsuranceListModel> selectOrderInsuranceList(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 查询保险订单详情
     *
     * @return
     */
    @POST("/lpt/auth/selectOrderInsuranceDetail")
    Call<SelectOrderInsuranceDetailModel> selectOrderInsuranceDetail(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 取消保险订单
     *
     * @return
     */
    @POST("/lpt/auth/cancelOrderInsurance")
    Call<CancelOrderInsuranceModel> cancelOrderInsurance(@Header("Authorization") String id_token, @Body RequestBody requestBody);


    /**
     * 提交投诉建议
     *
     * @return
     */
    @POST("/ims/submitComplaintSuggest")
    Call<SuggestionModel> submitComplaintSuggest(@Body RequestBody requestBody);

}
