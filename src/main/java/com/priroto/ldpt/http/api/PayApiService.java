/*
 * Declares payment endpoints spread over three services: selectPayChannel under /ims with no
 * token, prePay under /lpt, and orderPay and confirmOrderPaid under /ccl. The last three send
 * id_token as the Authorization header. Each method returns a Call that posts the caller-built
 * RequestBody only once it is executed or enqueued.
 */
package com.priroto.ldpt.http.api;

import com.priroto.ldpt.data.model.ct.CTPrePayModel;
import com.priroto.ldpt.data.model.dz.ConfirmOrderPaidModel;
import com.priroto.ldpt.data.model.dz.DZOrderPayModel;
import com.priroto.ldpt.data.model.dz.SelectPayChannelModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PayApiService {
    /**
     * 查询支付渠道
     *
     * @return
     */
    @POST("/ims/selectPayChannel")
    Call<SelectPayChannelModel> selectPayChannel(@Body RequestBody requestBody);

    /**
     * 订单支付
     *
     * @return
     */
    @POST("/ccl/auth/orderPay")
    Call<DZOrderPayModel> orderPay(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 预下单
     *
     * @return
     */
    @POST("/lpt/auth/prePay")
    Call<CTPrePayModel> prePay(@Header("Authorization") String id_token, @Body RequestBody requestBody);

    /**
     * 修改订单状态
     *
     * @return
     */
    @POST("/ccl/auth/confirmOrderPaid")
    Call<ConfirmOrderPaidModel> confirmOrderPaid(@Header("Authorization") String id_token, @Body RequestBody requestBody);

}
