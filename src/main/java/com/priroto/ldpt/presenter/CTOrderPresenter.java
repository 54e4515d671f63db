/*
 * Runs the order requests: refund query, rule lookup, cancellation, order list and detail,
 * rebooking, refund, and electronic-ticket list and detail. Each method builds its parameters with
 * CTOrderService, enqueues an asynchronous Retrofit call on ApiService, and passes the response
 * body to a registered view callback. Callers get an instance, register a view for each request
 * they plan to make through the chaining setters, and then start the request. The view fields are
 * the only state the requests share. Each request shows the shared progress dialog before
 * enqueuing and dismisses it in both the response and failure callbacks. Error codes and network
 * failures go to BaseMvpActivity's static error helpers.
 */
package com.priroto.ldpt.presenter;

import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.data.model.ct.CTOrderListModel;
import com.priroto.ldpt.data.model.ct.CTRefundTicketQueryModel;
import com.priroto.ldpt.data.model.ct.CTReviseOrderDetailModel;
import com.priroto.ldpt.data.model.ct.GetRuleInfoModel;
import com.priroto.ldpt.data.model.ct.OrderRefundModel;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketDetailModel;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketModel;
import com.priroto.ldpt.http.api.ApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.CTOrderService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the contract presenter with one view slot per request, so one instance can serve
 * several screens' callbacks.
 */
public class CTOrderPresenter implements CTOrderContract.Presenter{

    /**
     * Created once in the constructor and reused by every request method to turn its arguments
     * into the request parameter object.
     */
    private final CTOrderService orderService;         // 订单服务
    /**
     * Retrofit proxy obtained from the shared RetrofitManager. Each request method enqueues
     * exactly one call on it.
     */
    private final ApiService apiService;               // API服务

    /**
     * Each view stays null until its setter runs. The matching request's callbacks call it without
     * a null check, so the view must be registered before the request is started.
     */
    private CTOrderContract.refundTicketQueryView refundTicketQueryView;
    private CTOrderContract.getRuleInfoView getRuleInfoView;
    private CTOrderContract.orderCancelView orderCancelView;
    private CTOrderContract.getOrderListView getOrderListView;
    private CTOrderContract.getOrderDetailView getOrderDetailView;
    private CTOrderContract.reviseOrderView reviseOrderView;
    private CTOrderContract.orderRefundView orderRefundView;
    private CTOrderContract.selectElectronicTicketView selectElectronicTicketView;
    private CTOrderContract.selectElectronicTicketDetailView selectElectronicTicketDetailView;

    /**
     * Both collaborators are fixed at construction, which is why the fields are final.
     */
    public CTOrderPresenter() {
        this.orderService = new CTOrderService();
        this.apiService = RetrofitManager.get().create(ApiService.class);
    }

    /**
     * Returns a new presenter on each call, typed as the contract interface so that callers can
     * chain the setters directly.
     */
    public static CTOrderContract.Presenter getPresenter(){
        return new CTOrderPresenter();
    }

    /**
     * Each setter stores its view and returns this, so registrations chain, for example
     * getPresenter().setOrderList(v).setOrderDetail(v). Calling a setter again replaces the
     * earlier view.
     */
    @Override
    public CTOrderContract.Presenter setRefundTicketQuery(CTOrderContract.refundTicketQueryView refundTicketQuery) {

        this.refundTicketQueryView = refundTicketQuery;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setGetRuleInfo(CTOrderContract.getRuleInfoView getRuleInfoView) {

        this.getRuleInfoView = getRuleInfoView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setorderCancel(CTOrderContract.orderCancelView orderCancelView) {

        this.orderCancelView = orderCancelView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setOrderList(CTOrderContract.getOrderListView getOrderListView) {

        this.getOrderListView = getOrderListView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setOrderDetail(CTOrderContract.getOrderDetailView getOrderDetailView) {
        this.getOrderDetailView = getOrderDetailView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setReviseOrder(CTOrderContract.reviseOrderView reviseOrderView) {
        this.reviseOrderView = reviseOrderView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setOrderRefund(CTOrderContract.orderRefundView orderRefundView) {
        this.orderRefundView = orderRefundView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setselectElectronicTicket(CTOrderContract.selectElectronicTicketView selectElectronicTicketView) {
        this.selectElectronicTicketView = selectElectronicTicketView;
        return this;
    }

    @Override
    public CTOrderContract.Presenter setselectElectronicTicketDetail(CTOrderContract.selectElectronicTicketDetailView selectElectronicTicketDetailView) {
        this.selectElectronicTicketDetailView = selectElectronicTicketDetailView;
        return this;
    }

    /**
     * 退票申请查询
     * @param orderCode       订单号
     * @param refundType      退票类型
     */
    @Override
    public void refundTicketQuery(String orderCode, String refundType) {
        // The dialog is shown before enqueuing and dismissed first in both callbacks below. Any
        // new branch must also call dismissDialog, or the dialog stays on screen.
        BaseMvpActivity.showProgressDialog();
        // Sends BaseMvpActivity's token together with the built parameters. enqueue returns
        // immediately, and the outcome arrives in exactly one of the two callbacks.
        apiService.refundTicketQuery(BaseMvpActivity.getToken(), orderService.refundTicketQueryParas(orderCode, refundType))
                .enqueue(new Callback<CTRefundTicketQueryModel>() {
                    @Override
                    public void onResponse(Call<CTRefundTicketQueryModel> call, Response<CTRefundTicketQueryModel> response) {
                        BaseMvpActivity.dismissDialog();
                        // Only a 2xx status reaches the view. For a status such as 500, the code
                        // goes to showErrorMessage and the view receives nothing for this request.
                        if (response.isSuccessful()){
                            // Retrofit's body() may be null even on a successful status, so the
                            // view has to accept a null model.
                            CTRefundTicketQueryModel model = response.body();
                            refundTicketQueryView.refundTicketQueryResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<CTRefundTicketQueryModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        BaseMvpActivity.showErrorMessage(t);
                        // Unlike the error-status path, a network failure also reports null to the
                        // view, so the view hears back on failure as well as on success.
                        refundTicketQueryView.refundTicketQueryResult(null);
                    }
                });
    }

    /**
     * 查询退改规则
     * @param queryType       查询类型
     */
    @Override
    public void getRuleInfo(String queryType) {
        BaseMvpActivity.showProgressDialog();
        // This is the only request in the class sent without the session token; only the
        // parameters built from queryType go out.
        apiService.getRuleInfo(orderService.getRuleInfoParas(queryType))
                .enqueue(new Callback<GetRuleInfoModel>() {
                    @Override
                    public void onResponse(Call<GetRuleInfoModel> call, Response<GetRuleInfoModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            GetRuleInfoModel model = response.body();
                            getRuleInfoView.getRuleInfoResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetRuleInfoModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        // A failure here never reaches getRuleInfoView. The view is called only
                        // for 2xx responses.
                        BaseMvpActivity.showErrorMessage(t);
                    }
                });
    }

    /**
     * 订单取消
     * @param orderNo               订单号
     * @param remark                备注
     */
    @Override
    public void orderCancel(String orderNo, String remark) {
        BaseMvpActivity.showProgressDialog();
        // Cancellation is answered with the generic BaseModel rather than an order-specific model.
        // orderNo and remark pass to CTOrderService unchecked.
        apiService.orderCancel(BaseMvpActivity.getToken(), orderService.orderCancelParas(orderNo, remark))
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            BaseModel model = response.body();
                            orderCancelView.orderCancelResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        // On failure orderCancelView is not called, so it gets no result for a
                        // cancellation that never completed.
                        BaseMvpActivity.showErrorMessage(t);
                    }
                });
    }

    /**
     * 获取订单列表信息
     * @param orderNo       订单号
     * @param queryDate     查询时间段
     * @param orderStatus   订单状态
     * @param page          当前页
     * @param pageSize      每页条数
     */
    @Override
    public void getOrderList(String orderNo, String queryDate,
                             String orderStatus, int page, int pageSize) {
        BaseMvpActivity.showProgressDialog();
        // page and pageSize go to CTOrderService as given. No range check happens here, so a zero
        // or negative page reaches the parameter builder unchanged.
        apiService.getOrderList(BaseMvpActivity.getToken(), orderService.getOrderListParas(orderNo, queryDate, orderStatus,
                page, pageSize)).enqueue(new Callback<CTOrderListModel>() {
            @Override
            public void onResponse(Call<CTOrderListModel> call, Response<CTOrderListModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){

                    CTOrderListModel model = response.body();
                    // Each response replaces nothing in the presenter. The view alone decides
                    // whether to append a page or reset the list.
                    getOrderListView.getOrderListResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<CTOrderListModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * 获取订单详情信息
     * @param orderNo              订单号
     * @param queryDate            查询时间段
     * @param orderStatus          订单状态
     * @param refundSerialNumber   退票流水号
     */
    @Override
    public void getOrderDetail(String orderNo, String queryDate,
                               String orderStatus, String refundSerialNumber) {
        BaseMvpActivity.showProgressDialog();
        // All four arguments go to CTOrderService unchanged, and none of them is checked for null
        // here.
        apiService.getOrderDetail(BaseMvpActivity.getToken(), orderService.getOrderDetailParas(orderNo, queryDate,
                orderStatus, refundSerialNumber)).enqueue(new Callback<CTOrderDetailModel>() {
            @Override
            public void onResponse(Call<CTOrderDetailModel> call, Response<CTOrderDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    CTOrderDetailModel model = response.body();
                    // The detail view is called only for a 2xx status. Error codes and failures
                    // are shown as messages and not passed to it.
                    getOrderDetailView.getOrderDetailResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
            }

            @Override
            public void onFailure(Call<CTOrderDetailModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * 订单改签
     * @param originalOrderCode    原订单号
     * @param channelOrderCode     平台订单号
     * @param scheduleDetailId     班次详情id
     */
    @Override
    public void reviseOrder(String originalOrderCode, String channelOrderCode, String scheduleDetailId) {
        BaseMvpActivity.showProgressDialog();
        // The original order code, the platform order code and the schedule detail id go into one
        // parameter object built by CTOrderService.
        apiService.reviseOrder(BaseMvpActivity.getToken(), orderService.reviseOrderParas(originalOrderCode, channelOrderCode,
                scheduleDetailId)).enqueue(new Callback<CTReviseOrderDetailModel>() {
            @Override
            public void onResponse(Call<CTReviseOrderDetailModel> call, Response<CTReviseOrderDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    CTReviseOrderDetailModel model = response.body();
                    // A successful response hands the rebooking result model to reviseOrderView.
                    // It may be null if the body was empty.
                    reviseOrderView.reviseOrderResult(model);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<CTReviseOrderDetailModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
                // As in refundTicketQuery, a network failure is also reported to the view as null,
                // but a non-2xx status is not.
                reviseOrderView.reviseOrderResult(null);
            }
        });
    }

    /**
     * 订单退款
     * @param orderNo               订单号
     * @param refundServiceCharge   退票服务费
     * @param remark                备注
     * @param isRefundInsurance     是否退保
     * @param refundType            退票类型
     */
    @Override
    public void orderRefund(String orderNo, String refundServiceCharge,
                            String remark, String isRefundInsurance, String refundType) {
        BaseMvpActivity.showProgressDialog();
        // The fee and the insurance flag arrive as strings and pass to CTOrderService without
        // conversion or validation.
        apiService.orderRefund(BaseMvpActivity.getToken(), orderService.orderRefundParas(orderNo, refundServiceCharge,
                remark, isRefundInsurance, refundType)).enqueue(new Callback<OrderRefundModel>() {
            @Override
            public void onResponse(Call<OrderRefundModel> call, Response<OrderRefundModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    OrderRefundModel model = response.body();
                    // orderRefundView receives the model only on 2xx. Failures and error codes
                    // leave it uncalled.
                    orderRefundView.orderRefundResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
            }

            @Override
            public void onFailure(Call<OrderRefundModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * 查询电子票
     * @param currPage      当前页
     * @param pageSize      每页条数
     */
    @Override
    public void selectElectronicTicket(int currPage, int pageSize) {
        BaseMvpActivity.showProgressDialog();
        // currPage and pageSize are ints here and go straight to CTOrderService to build the paged
        // query.
        apiService.selectElectronicTicket(BaseMvpActivity.getToken(), orderService.selectElectronicTicketParas(currPage,
                pageSize)).enqueue(new Callback<SelectElectronicTicketModel>() {
            @Override
            public void onResponse(Call<SelectElectronicTicketModel> call, Response<SelectElectronicTicketModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    SelectElectronicTicketModel model = response.body();
                    // The list view receives each page's model as it arrives. The presenter keeps
                    // no paging state between calls.
                    selectElectronicTicketView.selectElectronicTicketResult(model);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<SelectElectronicTicketModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * 查询电子票详情
     * @param orderCode      订单号
     * @param ticketNo       票号
     */
    @Override
    public void selectElectronicTicketDetail(String orderCode,
                                             String ticketNo) {
        BaseMvpActivity.showProgressDialog();
        // Sends the token with the order code and ticket number. Both strings go to CTOrderService
        // unchecked.
        apiService.selectElectronicTicketDetail(BaseMvpActivity.getToken(), orderService.selectElectronicTicketDetailParas(
                orderCode, ticketNo)).enqueue(new Callback<SelectElectronicTicketDetailModel>() {
            @Override
            public void onResponse(Call<SelectElectronicTicketDetailModel> call, Response<SelectElectronicTicketDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    SelectElectronicTicketDetailModel model = response.body();
                    // The detail view is reached only on a 2xx status. The two error paths below
                    // report through BaseMvpActivity alone.
                    selectElectronicTicketDetailView.selectElectronicTicketDetailViewResult(model);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<SelectElectronicTicketDetailModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }
}
