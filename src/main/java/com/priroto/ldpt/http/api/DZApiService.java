/*
 * Declares the Retrofit endpoints for the /ccl service. Public routes cover line classifications
 * and themed lines, scheduling, departure dates and stations, and refund rules. Token-bound routes
 * cover orders, electronic tickets, refunds, and the /ccl/ump coupon and points queries. As in
 * ApiService, each method builds a Call that runs only when executed or enqueued and posts a
 * caller-built RequestBody. The id_token is sent as the Authorization header exactly on paths that
 * hold an auth segment.
 */
package com.priroto.ldpt.http.api;

import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.dz.AddOrderModel;
import com.priroto.ldpt.data.model.dz.ElectronTicketServiceDetailQueryModel;
import com.priroto.ldpt.data.model.dz.ElectronicTicketDetailModel;
import com.priroto.ldpt.data.model.dz.ElectronicTicketQueryModel;
import com.priroto.ldpt.data.model.dz.GenerateCouponReqModel;
import com.priroto.ldpt.data.model.dz.OrderByTypeModel;
import com.priroto.ldpt.data.model.dz.OrderDetailModel;
import com.priroto.ldpt.data.model.dz.RefundTicketConfirmModel;
import com.priroto.ldpt.data.model.dz.RefundTicketDetailModel;
import com.priroto.ldpt.data.model.dz.RefundTicketQueryModel;
import com.priroto.ldpt.data.model.dz.SelectActivityCouponDetailModel;
import com.priroto.ldpt.data.model.dz.SelectCouponOrIntegralModel;
import com.priroto.ldpt.data.model.dz.SelectCouponPreferentialModel;
import com.priroto.ldpt.data.model.dz.SelectDepartDateAndStationModel;
import com.priroto.ldpt.data.model.dz.SelectIntegralPreferentialModel;
import com.priroto.ldpt.data.model.dz.SelectLineByThematicCodeModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyIdModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyModel;
import com.priroto.ldpt.data.model.dz.SelectRuleModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingDetailModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Like ApiService, this interface has a refundTicketQuery method. This one posts to /ccl and
 * returns RefundTicketQueryModel, so the two are not interchangeable.
 */
public interface DZApiService {
    /**
     * 查询线路分类
     *
     * @return
     */
    @POST("/ccl/selectLineClassify")
    Call<SelectLineClassifyModel> selectLineClassify(@Body RequestBody requestBody);

    /**
     * 根据线路分类id查询线路
     *
     * @return
     */
    @POST("/ccl/selectByLineClassifyId")
    Call<SelectLineClassifyIdModel> selectByLineClassifyId(@Body RequestBody requestBody);

    /**
     * 根据专题code查询线路
     *
     * @return
     */
    @POST("/ccl/selectLineByThematicCode")
    Call<SelectLineByThematicCodeModel> selectLineByThematicCode(@Body RequestBody requestBody);

    /**
     * 定制发班后查询每天的班次
     *
     * @return
     */
    @POST("/ccl/selectScheduling")
    Call<SelectSchedulingModel> selectScheduling(@Body RequestBody requestBody);

    /**
     * 定制发班后查询用户选择班次的详情
     *
     * @return
     */
    @POST("/ccl/selectSchedulingDetail")
    Call<SelectSchedulingDetailModel> selectSchedulingDetail(@Body RequestBody requestBody);

    /**
     * 用户选择班次后查询用户可选择的出发站和出发日期
     *
     * @return
     */
    @POST("/ccl/selectDepartDateAndStation")
    Call<SelectDepartDateAndStationModel> selectDepartDateAndStation(@Body RequestBody requestBody);

    /**
     * 查询退订规则
     *
     * @return
     */
    @POST("/ccl/selectRule")
    Call<SelectRuleModel> selectRule(@Body RequestBody requestBody);

    /**
     * 根据类型查询订单
     *
     * @return
     */
    @POST("/ccl/auth/selectOrderByType")
    Call<OrderByTypeModel> selectOrderByType(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 根据Id查询订单详情
     *
     * @return
     */
    @POST("/ccl/auth/selectOrderDetail")
    Call<OrderDetailModel> selectOrderDetail(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 电子票查询
     *
     * @return
     */
    @POST("/ccl/auth/electronTicketQuery")
    Call<ElectronicTicketQueryModel> electronTicketQuery(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 电子票详情查询
     *
     * @return
     */
    @POST("/ccl/auth/electronTicketDetailQuery")
    Call<ElectronicTicketDetailModel> electronTicketDetailQuery(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 查询可退票订单
     *
     * @return
     */
    @POST("/ccl/auth/refundTicketQuery")
    Call<RefundTicketQueryModel> refundTicketQuery(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 生成订单
     *
     * @return
     */
    @POST("/ccl/auth/addOrder")
    Call<AddOrderModel> addOrder(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Returns the bare BaseModel, as orderCancel in ApiService does, but it cancels through the
     * /ccl route.
     */
    @POST("/ccl/auth/cancelOrder")
    Call<BaseModel> cancelOrder(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 退票详情
     *
     * @return
     */
    @POST("/ccl/auth/refundTicketDetail")
    Call<RefundTicketDetailModel> refundTicketDetail(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Shares the /ccl/auth prefix with refundTicketQuery and refundTicketDetail above, and each of
     * the three parses into its own model.
     */
    @POST("/ccl/auth/refundTicketConfirm")
    Call<RefundTicketConfirmModel> refundTicketConfirm(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * The ump routes add a segment before auth. These three need the token, while
     * generateCouponReq and selectActivityCouponDetail below have neither the auth segment nor the
     * header.
     */
    @POST("/ccl/ump/auth/selectCouponPreferential")
    Call<SelectCouponPreferentialModel> selectCouponPreferential(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Same header and body contract as selectCouponPreferential, with a
     * SelectIntegralPreferentialModel reply.
     */
    @POST("/ccl/ump/auth/selectIntegralPreferential")
    Call<SelectIntegralPreferentialModel> selectIntegralPreferential(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Token-bound; the reply is SelectCouponOrIntegralModel.
     */
    @POST("/ccl/ump/auth/selectCouponOrIntegral")
    Call<SelectCouponOrIntegralModel> selectCouponOrIntegral(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * No token is taken, so it can be called without a logged-in user.
     */
    @POST("/ccl/ump/generateCouponReq")
    Call<GenerateCouponReqModel> generateCouponReq(@Body RequestBody requestBody);

    /**
     * Also token-free, under /ccl/ump.
     */
    @POST("/ccl/ump/selectActivityCouponDetail")
    Call<SelectActivityCouponDetailModel> selectActivityCouponDetail(@Body RequestBody requestBody);

    /**
     * Same path tail and reply type as selectSchedulingDetail, but it posts under /ccl/auth with
     * the token, so one response handler fits both.
     */
    @POST("/ccl/auth/selectSchedulingDetail")
    Call<SelectSchedulingDetailModel> authselectSchedulingDetail(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * Token-bound; parses into ElectronTicketServiceDetailQueryModel, which is separate from the
     * model used by electronTicketDetailQuery.
     */
    @POST("/ccl/auth/electronTicketServiceDetailQuery")
    Call<ElectronTicketServiceDetailQueryModel> electronTicketServiceDetailQuery(@Header("Authorization") String id_token, @Body RequestBody requestBody);
}
