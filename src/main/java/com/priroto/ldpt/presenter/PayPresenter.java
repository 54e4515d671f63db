/*
 * Sends the payment requests to PayApiService: listing pay channels, pre-pay, order payment, and
 * confirming that an order is paid. Views are registered through chaining set methods. Each
 * request shows the shared progress dialog, builds its parameters with PayService and enqueues the
 * call, then closes the dialog and either hands the body to its view or shows an error. Every
 * request except the channel list sends the token from BaseMvpActivity. The class itself enforces
 * no order between these steps; each request runs on its own whenever it is called.
 */
package com.priroto.ldpt.presenter;

import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.PayContract;
import com.priroto.ldpt.data.model.ct.CTPrePayModel;
import com.priroto.ldpt.data.model.dz.ConfirmOrderPaidModel;
import com.priroto.ldpt.data.model.dz.DZOrderPayModel;
import com.priroto.ldpt.data.model.dz.SelectPayChannelModel;
import com.priroto.ldpt.http.api.PayApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.PayService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPresenter implements PayContract.Presenter{

    private final PayService payService =new PayService();
    /**
     * Uses the separate PayApiService interface rather than ApiService, created from the same
     * RetrofitManager.
     */
    private final PayApiService payApiService = RetrofitManager.get().create(PayApiService.class);

    //数据获取后的回调
    private PayContract.prePayView prePayView;
    private PayContract.selectPayChannelView selectPayChannelView;
    private PayContract.OrderPayView orderPayView;
    private PayContract.confirmOrderPaidView confirmOrderPaidView;
    /**
     * Returns a new instance per call, so the four view fields belong to that instance only.
     */
    public static PayContract.Presenter getPresenter(){return new PayPresenter();}

    @Override
    public PayContract.Presenter setprePay(PayContract.prePayView  prePayView){
        this.prePayView = prePayView;
        return this;
    }

    @Override
    public PayContract.Presenter setselectPayChannel(PayContract.selectPayChannelView selectPayChannelView){
        this.selectPayChannelView = selectPayChannelView;
        return this;
    }

    @Override
    public PayContract.Presenter setOrderPay(PayContract.OrderPayView orderPayView){
        this.orderPayView = orderPayView;
        return this;
    }

    @Override
    public PayContract.Presenter setconfirmOrderPaid(PayContract.confirmOrderPaidView confirmOrderPaidView){
        this.confirmOrderPaidView = confirmOrderPaidView;
        return this;
    }


    //预支付
    @Override
    public void prePay(String payType,String payWay,String openId,String orderCode,String accNo,String orderWay){

        BaseMvpActivity.showProgressDialog();
        // The six strings are forwarded to prePayParas in the order they arrive; the view gets the
        // CTPrePayModel body, which may be null for an empty 2xx reply.
        payApiService.prePay(BaseMvpActivity.getToken(), payService.prePayParas(payType,payWay,openId, orderCode,accNo,orderWay)).enqueue(new Callback<CTPrePayModel>() {
            @Override
            public void onResponse(Call<CTPrePayModel> call, Response<CTPrePayModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    CTPrePayModel data = response.body();
                    prePayView.prePayResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<CTPrePayModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    //获取支付渠道列表
    @Override
    public void selectPayChannel(String queryType){

        BaseMvpActivity.showProgressDialog();
        // Only this request in the class omits the token.
        payApiService.selectPayChannel(payService.selectPayChannelParas(queryType)).enqueue(new Callback<SelectPayChannelModel>() {
            @Override
            public void onResponse(Call<SelectPayChannelModel> call, Response<SelectPayChannelModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    SelectPayChannelModel data = response.body();
                    // selectPayChannelView is called directly here, so it must have been set
                    // first.
                    selectPayChannelView.selectPayChannelResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<SelectPayChannelModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    //订单支付
    @Override
    public void OrderPay(String orderCode,String openId,String payType,String payWay,String orderWay,String accNo){

        BaseMvpActivity.showProgressDialog();
        // OrderPay takes orderCode first, while prePay takes payType first. Each passes its
        // arguments to PayService in its own order, so callers must match each signature rather
        // than reuse one argument list.
        payApiService.orderPay(BaseMvpActivity.getToken(), payService.OrderPayParas(orderCode,openId,payType,payWay,orderWay,accNo)).enqueue(new Callback<DZOrderPayModel>() {
            @Override
            public void onResponse(Call<DZOrderPayModel> call, Response<DZOrderPayModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    DZOrderPayModel data = response.body();
                    orderPayView.OrderPayResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<DZOrderPayModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

   //确认支付完成
    @Override
    public void confirmOrderPaid(String orderCode,String orderAmount,String payType){

        BaseMvpActivity.showProgressDialog();
        // orderAmount is a String passed unchanged to confirmOrderPaidParas, so its format is
        // whatever the caller supplies.
        payApiService.confirmOrderPaid(BaseMvpActivity.getToken(), payService.confirmOrderPaidParas(orderCode,orderAmount,payType)).enqueue(new Callback<ConfirmOrderPaidModel>() {
            @Override
            public void onResponse(Call<ConfirmOrderPaidModel> call, Response<ConfirmOrderPaidModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    ConfirmOrderPaidModel data = response.body();
                    confirmOrderPaidView.confirmOrderPaidResult(data);
                }else{
                    // On a non-2xx code an error is shown and confirmOrderPaidView is not called,
                    // so the screen receives no confirmation result in that case.
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<ConfirmOrderPaidModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

}
