/*
 * Drives the order, refund and electronic ticket requests of DZApiService. Each request method
 * shows the shared progress dialog, builds its parameters through DZOrderService, enqueues a
 * Retrofit call and routes the reply to one view registered for that request. Views are attached
 * through set* methods that return this, so a screen chains registration and request on one
 * instance from getPresenter. Both callbacks dismiss the dialog first, and non-2xx replies and
 * failures go to BaseMvpActivity's error display. Two requests differ: selectOrderByType turns
 * parse failures into a fixed alert, and refundTicketQuery also hands null to its view on failure.
 */
package com.priroto.ldpt.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonParseException;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.dz.AddOrderModel;
import com.priroto.ldpt.data.model.dz.ElectronTicketServiceDetailQueryModel;
import com.priroto.ldpt.data.model.dz.ElectronicTicketDetailModel;
import com.priroto.ldpt.data.model.dz.ElectronicTicketQueryModel;
import com.priroto.ldpt.data.model.dz.OrderByTypeModel;
import com.priroto.ldpt.data.model.dz.OrderDetailModel;
import com.priroto.ldpt.data.model.dz.RefundTicketConfirmModel;
import com.priroto.ldpt.data.model.dz.RefundTicketDetailModel;
import com.priroto.ldpt.data.model.dz.RefundTicketQueryModel;
import com.priroto.ldpt.data.model.dz.SelectRuleModel;
import com.priroto.ldpt.http.api.DZApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.DZOrderService;

import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DZOrderPresenter implements DZOrderContract.Presenter {

    /**
     * There is one slot per request type. A slot is null until its set* method runs, and only the
     * last view set is kept. Callbacks read the slot when the reply arrives, so replacing a view
     * also redirects replies to calls already in flight. Sending a request whose slot is still
     * null makes its success path call through a null reference.
     */
    private DZOrderContract.selectRuleView selectRuleView;
    private DZOrderContract.addOrderView addOrderView;
    private DZOrderContract.selectOrderByTypeView selectOrderByTypeView;
    private DZOrderContract.selectOrderDetailView selectOrderDetailView;
    private DZOrderContract.cancelOrderView cancelOrderView;
    private DZOrderContract.refundTicketQueryView refundTicketQueryView;
    private DZOrderContract.refundTicketDetailView refundTicketDetailView;
    private DZOrderContract.refundTicketConfirmView refundTicketConfirmView;
    private DZOrderContract.electronTicketQueryView electronTicketQueryView;
    private DZOrderContract.electronTicketDetailQueryView electronTicketDetailQueryView;
    private DZOrderContract.electronTicketServiceDetailQueryView electronTicketServiceDetailQueryView;


    /**
     * Parameter builder used by every request of this instance; being final, it is never swapped.
     */
    private final DZOrderService dzOrderService = new DZOrderService();


    /**
     * Retrofit proxy for DZApiService, created once when the presenter is constructed.
     */
    private final DZApiService dzApiService = RetrofitManager.get().create(DZApiService.class);

    /**
     * Returns a new presenter with no views registered on every call; registrations are never
     * shared between instances.
     */
    public static DZOrderContract.Presenter getPresenter() {
        return new DZOrderPresenter();
    }


    /**
     * The setter names keep their mixed casing (setselectRule beside setAddOrder) because the
     * contract declares them that way. Each one only stores the view and returns this.
     */
    @Override
    public DZOrderContract.Presenter setselectRule(DZOrderContract.selectRuleView selectRuleView) {
        this.selectRuleView = selectRuleView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setAddOrder(DZOrderContract.addOrderView addOrderView) {
        this.addOrderView = addOrderView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setselectOrderByType(DZOrderContract.selectOrderByTypeView selectOrderByTypeView) {
        this.selectOrderByTypeView = selectOrderByTypeView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setselectOrderDetail(DZOrderContract.selectOrderDetailView selectOrderDetailView) {
        this.selectOrderDetailView = selectOrderDetailView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setcancelOrder(DZOrderContract.cancelOrderView cancelOrderView) {
        this.cancelOrderView = cancelOrderView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setrefundTicketQuery(DZOrderContract.refundTicketQueryView refundTicketQueryView) {
        this.refundTicketQueryView = refundTicketQueryView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setrefundTicketDetail(DZOrderContract.refundTicketDetailView refundTicketDetailView) {
        this.refundTicketDetailView = refundTicketDetailView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setrefundTicketConfirm(DZOrderContract.refundTicketConfirmView refundTicketConfirmView) {
        this.refundTicketConfirmView = refundTicketConfirmView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setelectronTicketQuery(DZOrderContract.electronTicketQueryView electronTicketQueryView) {
        this.electronTicketQueryView = electronTicketQueryView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setelectronTicketDetailQuery(DZOrderContract.electronTicketDetailQueryView electronTicketDetailQueryView) {
        this.electronTicketDetailQueryView = electronTicketDetailQueryView;
        return this;
    }

    @Override
    public DZOrderContract.Presenter setelectronTicketServiceDetailQuery(DZOrderContract.electronTicketServiceDetailQueryView electronTicketServiceDetailQueryView) {
        this.electronTicketServiceDetailQueryView = electronTicketServiceDetailQueryView;
        return this;
    }


    /**
     * Unlike the other requests, selectRule sends no token; its parameters come only from
     * schedulingId and ruleType.
     */
    @Override
    public void selectRule(String schedulingId, String ruleType) {
        // Shown before the call is built; both callbacks below dismiss it as their first step, so
        // every outcome closes it.
        BaseMvpActivity.showProgressDialog();

        Call<SelectRuleModel> selectRuleModelCall = dzApiService.selectRule(dzOrderService.selectRuleParas(schedulingId, ruleType));
        // enqueue returns at once and the callbacks run later, so the result reaches the screen
        // only through selectRuleResult.
        selectRuleModelCall.enqueue(new Callback<SelectRuleModel>() {
            @Override
            public void onResponse(@NonNull Call<SelectRuleModel> call, @NonNull Response<SelectRuleModel> response) {
                BaseMvpActivity.dismissDialog();
                // isSuccessful means a status from 200 to 299. The body can still be null for an
                // empty reply and is passed on unchecked.
                if (response.isSuccessful()) {
                    SelectRuleModel body = response.body();
                    selectRuleView.selectRuleResult(body);
                } else {
                    // For a non-2xx status only the code is shown and the view is never called, so
                    // a view waiting on this result gets no callback.
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SelectRuleModel> call, @NonNull Throwable t) {
                // Transport errors and conversion failures end here without notifying the view.
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * dataJson is a fastjson JSONObject that DZOrderService turns into the request parameters;
     * nothing here checks its content.
     */
    @Override
    public void addOrder(JSONObject dataJson) {

        BaseMvpActivity.showProgressDialog();
        // The token is read from BaseMvpActivity at the moment the call is built, so a token
        // changed later does not affect this call.
        Call<AddOrderModel> addOrderCall = dzApiService.addOrder(BaseMvpActivity.getToken(), dzOrderService.addOrderParas(dataJson));
        addOrderCall.enqueue(new Callback<AddOrderModel>() {
            @Override
            public void onResponse(@NonNull Call<AddOrderModel> call, @NonNull Response<AddOrderModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    AddOrderModel body = response.body();
                    addOrderView.addOrderResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddOrderModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * orderType, currPage and pageSize are forwarded to DZOrderService unchanged, with no range
     * check on the paging values.
     */
    @Override
    public void selectOrderByType(String orderType, int currPage, int pageSize) {
        BaseMvpActivity.showProgressDialog();
        Call<OrderByTypeModel> orderByTypeCall = dzApiService.selectOrderByType(BaseMvpActivity.getToken(), dzOrderService.selectOrderByTypeParas(orderType, currPage, pageSize));
        orderByTypeCall.enqueue(new Callback<OrderByTypeModel>() {
            @Override
            public void onResponse(@NonNull Call<OrderByTypeModel> call, @NonNull Response<OrderByTypeModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    OrderByTypeModel body = response.body();
                    selectOrderByTypeView.selectOrderByTypeResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderByTypeModel> call, @NonNull Throwable t) {
                // Dismissed before the type check so both branches leave the dialog closed.
                BaseMvpActivity.dismissDialog();
                // A response that cannot be parsed means no matching orders were found
                if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
                    // This matches Gson's JsonParseException and its subclasses (including
                    // JsonSyntaxException), org.json's JSONException and java.text.ParseException.
                    // For example, if the converter throws JsonSyntaxException on a body it cannot
                    // map, this fixed alert appears instead of the generic error.
                    BaseMvpActivity.showAlertDialog("没有找到相关订单信息");
                } else {

                    // Any other throwable, such as a network IOException, takes the generic error
                    // path. selectOrderByTypeView is not called on either branch.
                    BaseMvpActivity.showErrorMessage(t);
                }
            }
        });
    }

    /**
     * This method, cancelOrder and the refund and electronic ticket lookups each take only an
     * orderCode and follow the same sequence: show the dialog, enqueue, dismiss, then dispatch.
     */
    @Override
    public void selectOrderDetail(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        Call<OrderDetailModel> orderDetailModelCall = dzApiService.selectOrderDetail(BaseMvpActivity.getToken(), dzOrderService.selectOrderDetailParas(orderCode));
        orderDetailModelCall.enqueue(new Callback<OrderDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetailModel> call, @NonNull Response<OrderDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    OrderDetailModel body = response.body();
                    selectOrderDetailView.selectOrderDetailResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderDetailModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    @Override
    public void cancelOrder(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        // The reply is typed as the base BaseModel rather than a dedicated model, and
        // cancelOrderView receives it as is.
        Call<BaseModel> baseModelCall = dzApiService.cancelOrder(BaseMvpActivity.getToken(), dzOrderService.cancelOrderParas(orderCode));
        baseModelCall.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    BaseModel body = response.body();
                    cancelOrderView.cancelOrderResult(body);
                } else {
                    // A failed cancel shows only the status code; cancelOrderView is not told, so
                    // the screen cannot tell this apart from a pending call.
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void refundTicketQuery(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        // The query, detail and confirm refund calls are separate requests with separate view
        // slots; nothing here enforces any order among them.
        Call<RefundTicketQueryModel> refundTicketQueryModelCall = dzApiService.refundTicketQuery(BaseMvpActivity.getToken(), dzOrderService.refundTicketQueryParas(orderCode));
        refundTicketQueryModelCall.enqueue(new Callback<RefundTicketQueryModel>() {
            @Override
            public void onResponse(@NonNull Call<RefundTicketQueryModel> call, @NonNull Response<RefundTicketQueryModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    RefundTicketQueryModel body = response.body();
                    refundTicketQueryView.refundTicketQueryResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RefundTicketQueryModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
                // Only here does a failure also reach the view, as null, after the error is shown.
                // refundTicketQueryResult must therefore accept null, which it can also receive
                // from a successful empty body.
                refundTicketQueryView.refundTicketQueryResult(null);
            }
        });
    }

    @Override
    public void refundTicketDetail(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        Call<RefundTicketDetailModel> refundTicketDetailModelCall = dzApiService.refundTicketDetail(BaseMvpActivity.getToken(), dzOrderService.refundTicketDetailParas(orderCode));
        refundTicketDetailModelCall.enqueue(new Callback<RefundTicketDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<RefundTicketDetailModel> call, @NonNull Response<RefundTicketDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    RefundTicketDetailModel body = response.body();
                    refundTicketDetailView.refundTicketDetailResult(body);
                } else {
                    // Unlike the failure path of refundTicketQuery, neither an error status nor a
                    // failure here calls refundTicketDetailView.
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RefundTicketDetailModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void refundTicketConfirm(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        // Sends the same orderCode-only parameters as the query and detail calls, but through a
        // separate endpoint, model and view slot.
        Call<RefundTicketConfirmModel> refundTicketConfirmModelCall = dzApiService.refundTicketConfirm(BaseMvpActivity.getToken(), dzOrderService.refundTicketConfirmParas(orderCode));
        refundTicketConfirmModelCall.enqueue(new Callback<RefundTicketConfirmModel>() {
            @Override
            public void onResponse(@NonNull Call<RefundTicketConfirmModel> call, @NonNull Response<RefundTicketConfirmModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    RefundTicketConfirmModel body = response.body();
                    refundTicketConfirmView.refundTicketConfirmResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RefundTicketConfirmModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                // A failed confirmation leaves refundTicketConfirmView uncalled; the screen learns
                // of it only through the error display.
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void electronTicketQuery(String electronState, int currPage, int pageSize) {

        BaseMvpActivity.showProgressDialog();
        // electronState, currPage and pageSize are forwarded unchanged; paging is not validated
        // here.
        Call<ElectronicTicketQueryModel> electronicTicketQueryModelCall = dzApiService.electronTicketQuery(BaseMvpActivity.getToken(), dzOrderService.electronTicketQueryParas(electronState, currPage, pageSize));
        electronicTicketQueryModelCall.enqueue(new Callback<ElectronicTicketQueryModel>() {
            @Override
            public void onResponse(@NonNull Call<ElectronicTicketQueryModel> call, @NonNull Response<ElectronicTicketQueryModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    ElectronicTicketQueryModel body = response.body();
                    electronTicketQueryView.electronTicketQueryResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ElectronicTicketQueryModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void electronTicketDetailQuery(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        // Looks up one order's electronic ticket by orderCode, with the token read at call time
        // like the other order requests.
        Call<ElectronicTicketDetailModel> electronicTicketDetailModelCall = dzApiService.electronTicketDetailQuery(BaseMvpActivity.getToken(), dzOrderService.electronTicketDetailQueryParas(orderCode));
        electronicTicketDetailModelCall.enqueue(new Callback<ElectronicTicketDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<ElectronicTicketDetailModel> call, @NonNull Response<ElectronicTicketDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    ElectronicTicketDetailModel body = response.body();
                    electronTicketDetailQueryView.electronTicketDetailQueryResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ElectronicTicketDetailModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void electronTicketServiceDetailQuery(String orderCode) {
        BaseMvpActivity.showProgressDialog();
        // Takes the same orderCode as electronTicketDetailQuery but uses its own endpoint, model
        // type and view slot, so a screen needing both must register both views.
        Call<ElectronTicketServiceDetailQueryModel> electronTicketServiceDetailQueryModelCall = dzApiService.electronTicketServiceDetailQuery(BaseMvpActivity.getToken(), dzOrderService.electronTicketServiceDetailQueryParas(orderCode));
        electronTicketServiceDetailQueryModelCall.enqueue(new Callback<ElectronTicketServiceDetailQueryModel>() {
            @Override
            public void onResponse(@NonNull Call<ElectronTicketServiceDetailQueryModel> call, @NonNull Response<ElectronTicketServiceDetailQueryModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    ElectronTicketServiceDetailQueryModel body = response.body();
                    electronTicketServiceDetailQueryView.electronTicketServiceDetailQueryResult(body);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ElectronTicketServiceDetailQueryModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                // As in most requests here, a failure leaves the view uncalled and only the error
                // display reports it.
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }
}
