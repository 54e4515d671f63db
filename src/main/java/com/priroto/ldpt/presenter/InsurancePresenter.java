/*
 * Runs the insurance screens' six server requests through Retrofit, asynchronously: product list,
 * insurer list, product detail, an order's policy list, a policy's detail, and policy
 * cancellation. A caller first registers views with the set methods, which return the presenter so
 * they can be chained, and then calls a request method. Each request shows the shared progress
 * dialog, builds its parameters with InsuranceService and enqueues the call. When the call ends it
 * closes the dialog and either hands the response body to the registered view or shows an error.
 * The three order-related requests also send the token taken from BaseMvpActivity.
 */
package com.priroto.ldpt.presenter;

import com.google.gson.JsonParseException;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.InsuranceContract;
import com.priroto.ldpt.data.model.Insurance.CancelOrderInsuranceModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceInfoModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceProductDetailModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceSupplierListModel;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceDetailModel;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel;
import com.priroto.ldpt.http.api.ApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.InsuranceService;

import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsurancePresenter implements InsuranceContract.Presenter {

    /**
     * Builds the request parameter objects; each request method passes its arguments through the
     * matching Paras method before handing the result to apiService.
     */
    private final InsuranceService insuranceService=new InsuranceService();
    /**
     * Retrofit proxy for ApiService, created once per presenter instance from the shared
     * RetrofitManager; all six requests of this class go through it.
     */
    private final ApiService apiService = RetrofitManager.get().create(ApiService.class);

    //数据获取后的回调
    private InsuranceContract.InsuranceProductListView insuranceProductListView;
    /**
     * Each view field stays null until its set method runs, and the matching callback calls it
     * directly, so the set method for a view must be called before the request that reports to it.
     */
    private InsuranceContract.InsuranceSupplierListView insuranceSupplierListView;
    private InsuranceContract.InsuranceProductDetailView insuranceProductDetailView;
    private InsuranceContract.selectOrderInsuranceListView selectOrderInsuranceListView;
    private InsuranceContract.selectOrderInsuranceDetailView selectOrderInsuranceDetailView;
    private InsuranceContract.cancelOrderInsuranceView cancelOrderInsuranceView;

    /**
     * Returns a fresh presenter on every call, so views registered on one instance are not seen by
     * another; keep the returned instance, chain the set methods on it and issue requests on it.
     */
    public static InsuranceContract.Presenter getPresenter(){return new InsurancePresenter();}


    /**
     * Like the other set methods, this stores the view and returns this, which allows calls such
     * as getPresenter().setInsuranceProductList(v).getInsuranceProductList(id, code, price).
     */
    @Override
    public InsuranceContract.Presenter setInsuranceProductList(InsuranceContract.InsuranceProductListView insuranceProductListView){
        this.insuranceProductListView=insuranceProductListView;
        return this;
    }

    @Override
    public InsuranceContract.Presenter setInsuranceSupplierList(InsuranceContract.InsuranceSupplierListView insuranceSupplierListView){
        this.insuranceSupplierListView=insuranceSupplierListView;
        return this;
    }

    @Override
    public InsuranceContract.Presenter setInsuranceProductDetail(InsuranceContract.InsuranceProductDetailView insuranceProductDetailView){
        this.insuranceProductDetailView=insuranceProductDetailView;
        return this;
    }

    @Override
    public InsuranceContract.Presenter setselectOrderInsuranceList(InsuranceContract.selectOrderInsuranceListView selectOrderInsuranceListView){
        this.selectOrderInsuranceListView=selectOrderInsuranceListView;
        return this;
    }

    @Override
    public InsuranceContract.Presenter setselectOrderInsuranceDetail(InsuranceContract.selectOrderInsuranceDetailView selectOrderInsuranceDetailView){
        this.selectOrderInsuranceDetailView=selectOrderInsuranceDetailView;
        return this;
    }

    @Override
    public InsuranceContract.Presenter setcancelOrderInsurance(InsuranceContract.cancelOrderInsuranceView cancelOrderInsuranceView){
        this.cancelOrderInsuranceView=cancelOrderInsuranceView;
        return this;
    }

    //获取保险产品列表
    @Override
    public void getInsuranceProductList(String boardStationId, String provinceCode, double ticketPrice){
        // The dialog is opened before enqueue and closed as the first step of both onResponse and
        // onFailure, so it closes whichever way the call ends.
        BaseMvpActivity.showProgressDialog();
        // enqueue returns at once and the result arrives later in the callback; on Android,
        // Retrofit delivers that callback on the main thread by default, so the view can update
        // the UI there.
        apiService.getInsuranceProductList(insuranceService.getInsuranceProductListParas(boardStationId, provinceCode, ticketPrice)).enqueue(new Callback<InsuranceInfoModel>() {
            @Override
            public void onResponse(Call<InsuranceInfoModel> call, Response<InsuranceInfoModel> response) {
                BaseMvpActivity.dismissDialog();
                // isSuccessful covers HTTP codes 200 to 299. Any other code, such as 404 or 500,
                // goes to the else branch and is shown through the int overload of
                // showErrorMessage, and the view is not told.
                if(response.isSuccessful()){
                    // The body is passed on as it is; Retrofit yields null for a 204 or 205 reply,
                    // so the view must accept null data.
                    InsuranceInfoModel data = response.body();
                    insuranceProductListView.InsuranceProductListResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<InsuranceInfoModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                // A parsing failure counts as an empty result, not an error. A reply that Gson
                // cannot convert ends here with JsonParseException and the view receives null,
                // while a timeout or a lost connection goes to the else branch. In this class only
                // this request makes that split; the other five show every failure as an error.
                if (t instanceof JsonParseException ||t instanceof JSONException
                        || t instanceof ParseException) {
                    insuranceProductListView.InsuranceProductListResult(null);
                }else {
                    // Any other failure goes through the Throwable overload of showErrorMessage,
                    // and the view callback is not called, so the screen gets no result for this
                    // request.
                    BaseMvpActivity.showErrorMessage(t);
                }
            }
        });
    }


    //获取保险公司列表
    @Override
    public void getInsuranceSupplierList(String queryType){
        BaseMvpActivity.showProgressDialog();
            // Sends queryType only, with no token; the result goes to insuranceSupplierListView,
            // which must be set beforehand.
            apiService.getInsuranceSupplierList(insuranceService.getInsuranceSupplierListParas(queryType)).enqueue(new Callback<InsuranceSupplierListModel>() {
                @Override
                public void onResponse(Call<InsuranceSupplierListModel> call, Response<InsuranceSupplierListModel> response) {
                    BaseMvpActivity.dismissDialog();
                    if(response.isSuccessful()){
                        InsuranceSupplierListModel data = response.body();
                        insuranceSupplierListView.InsuranceSupplierListResult(data);
                    }else{
                        BaseMvpActivity.showErrorMessage(response.code());
                    }
                }
                @Override
                public void onFailure(Call<InsuranceSupplierListModel> call, Throwable t) {
                    BaseMvpActivity.dismissDialog();
                    // Unlike getInsuranceProductList, a parse failure here is also shown as an
                    // error and the view is not called.
                    BaseMvpActivity.showErrorMessage(t);
                }
            });
    }


    //保险产品详情
    @Override
    public void getInsuranceProductDetail(String insuranceProductId, String insuranceSupplierId){
        BaseMvpActivity.showProgressDialog();
        // Both ids go into the parameters built by getInsuranceProductDetailParas, and no token is
        // sent.
        apiService.getInsuranceProductDetail(insuranceService.getInsuranceProductDetailParas(insuranceProductId, insuranceSupplierId)).enqueue(new Callback<InsuranceProductDetailModel>() {
            @Override
            public void onResponse(Call<InsuranceProductDetailModel> call, Response<InsuranceProductDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    InsuranceProductDetailModel data = response.body();
                    insuranceProductDetailView.InsuranceProductDetailResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<InsuranceProductDetailModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    //获取订单关联保险初始列表
    @Override
    public void selectOrderInsuranceList(String orderNo, String queryDate, int currPage, int pageSize){
        BaseMvpActivity.showProgressDialog();
        // The token from BaseMvpActivity is the first argument, ahead of the parameters. currPage
        // and pageSize are forwarded unchanged, so page numbering is whatever the server expects.
        apiService.selectOrderInsuranceList(BaseMvpActivity.getToken(), insuranceService.selectOrderInsuranceListParas(orderNo, queryDate, currPage, pageSize)).enqueue(new Callback<SelectOrderInsuranceListModel>() {
            @Override
            public void onResponse(Call<SelectOrderInsuranceListModel> call, Response<SelectOrderInsuranceListModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    SelectOrderInsuranceListModel data = response.body();
                    selectOrderInsuranceListView.selectOrderInsuranceListResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<SelectOrderInsuranceListModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    //获取订单保险明细（保险保单详情）
    @Override
    public void selectOrderInsuranceDetail(String orderNo, String policyNo){
        BaseMvpActivity.showProgressDialog();
        // Sends the token together with orderNo and policyNo; the reply goes to
        // selectOrderInsuranceDetailView.
        apiService.selectOrderInsuranceDetail(BaseMvpActivity.getToken(), insuranceService.selectOrderInsuranceDetailParas(orderNo, policyNo)).enqueue(new Callback<SelectOrderInsuranceDetailModel>() {
            @Override
            public void onResponse(Call<SelectOrderInsuranceDetailModel> call, Response<SelectOrderInsuranceDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    SelectOrderInsuranceDetailModel data = response.body();
                    selectOrderInsuranceDetailView.selectOrderInsuranceDetailResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<SelectOrderInsuranceDetailModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    //撤单（保险退保）
    @Override
    public void cancelOrderInsurance(String orderNo, String policyNo){
        BaseMvpActivity.showProgressDialog();
        // Cancels the policy named by orderNo and policyNo under the token. The view receives the
        // body of any 2xx reply; a non-2xx code or a failed call only shows an error and the view
        // is never called.
        apiService.cancelOrderInsurance(BaseMvpActivity.getToken(), insuranceService.cancelOrderInsuranceParas(orderNo, policyNo)).enqueue(new Callback<CancelOrderInsuranceModel>() {
            @Override
            public void onResponse(Call<CancelOrderInsuranceModel> call, Response<CancelOrderInsuranceModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    CancelOrderInsuranceModel data = response.body();
                    cancelOrderInsuranceView.cancelOrderInsuranceResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<CancelOrderInsuranceModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }
}
