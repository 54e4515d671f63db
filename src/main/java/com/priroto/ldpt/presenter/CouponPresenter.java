/*
 * Sends coupon and integral requests through Retrofit and hands each parsed reply to a view
 * registered for that one request. A caller gets an instance from getPresenter, registers the
 * needed view with the matching one-argument overload, which returns this for chaining, then calls
 * the request overload of the same name. Every request shows the shared progress dialog, builds
 * its parameters with CouponService, enqueues the call and, in either callback, dismisses the
 * dialog first. HTTP error statuses and transport failures go to BaseMvpActivity's error display
 * instead of the view.
 */
package com.priroto.ldpt.presenter;

import androidx.annotation.NonNull;

import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.CouponContract;
import com.priroto.ldpt.data.model.dz.GenerateCouponReqModel;
import com.priroto.ldpt.data.model.dz.SelectActivityCouponDetailModel;
import com.priroto.ldpt.data.model.dz.SelectCouponOrIntegralModel;
import com.priroto.ldpt.data.model.dz.SelectCouponPreferentialModel;
import com.priroto.ldpt.data.model.dz.SelectIntegralPreferentialModel;
import com.priroto.ldpt.http.api.DZApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.CouponService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coupon 模块相关Presenter
 */
public class CouponPresenter implements CouponContract.Presenter {
    /**
     * Each view slot is null until its registration overload runs, and only the last view
     * registered is kept. The success path calls the slot without a check, so register the view
     * before sending that request. The callback reads the field when the reply arrives, so
     * re-registering also redirects replies to calls already in flight.
     */
    private CouponContract.selectActivityCouponDetailView selectActivityCouponDetailView;
    private CouponContract.generateCouponReqView generateCouponReqView;
    private CouponContract.selectCouponPreferentialView selectCouponPreferentialView;
    private CouponContract.selectIntegralPreferentialView selectIntegralPreferentialView;
    private CouponContract.selectCouponOrIntegralView selectCouponOrIntegralView;
    /**
     * Builds the parameter object for every request this instance sends.
     */
    private CouponService couponService = new CouponService();

    /**
     * Retrofit proxy created from whatever RetrofitManager.get() returns when this presenter is
     * constructed.
     */
    private final DZApiService dzApiService = RetrofitManager.get().create(DZApiService.class);

    /**
     * Returns a fresh presenter on every call, so views registered on one instance are not seen by
     * another.
     */
    public static CouponContract.Presenter getPresenter() {
        return new CouponPresenter();
    }

    /**
     * Each registration overload only stores the view and returns this. For example,
     * getPresenter().selectActivityCouponDetail(view).selectActivityCouponDetail(id) registers the
     * view and then sends the request.
     */
    @Override
    public CouponContract.Presenter selectActivityCouponDetail(CouponContract.selectActivityCouponDetailView selectActivityCouponDetailView) {
        this.selectActivityCouponDetailView = selectActivityCouponDetailView;
        return this;
    }

    @Override
    public CouponContract.Presenter generateCouponReq(CouponContract.generateCouponReqView generateCouponReqView) {
        this.generateCouponReqView = generateCouponReqView;
        return this;
    }

    @Override
    public CouponContract.Presenter selectCouponPreferential(CouponContract.selectCouponPreferentialView selectCouponPreferentialView) {
        this.selectCouponPreferentialView = selectCouponPreferentialView;
        return this;
    }

    @Override
    public CouponContract.Presenter selectIntegralPreferential(CouponContract.selectIntegralPreferentialView selectIntegralPreferentialView) {
        this.selectIntegralPreferentialView = selectIntegralPreferentialView;
        return this;
    }

    @Override
    public CouponContract.Presenter selectCouponOrIntegral(CouponContract.selectCouponOrIntegralView selectCouponOrIntegralView) {
        this.selectCouponOrIntegralView = selectCouponOrIntegralView;
        return this;
    }


    /**
     * This request and generateCouponReq send no token, unlike the three queries further down.
     */
    @Override
    public void selectActivityCouponDetail(String activityCouponId) {
        // Shown before the call is built; both callbacks dismiss it as their first step, so every
        // outcome closes it.
        BaseMvpActivity.showProgressDialog();
        Call<SelectActivityCouponDetailModel> selectActivityCouponDetailCall = dzApiService.selectActivityCouponDetail(couponService.selectActivityCouponDetailParas(activityCouponId));
        // enqueue returns at once and the callbacks run later, so the result reaches the caller
        // only through the registered view.
        selectActivityCouponDetailCall.enqueue(new Callback<SelectActivityCouponDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<SelectActivityCouponDetailModel> call, @NonNull Response<SelectActivityCouponDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                // isSuccessful covers statuses 200 to 299 only. The body can still be null for an
                // empty reply, and that null is forwarded to the view as is.
                if (response.isSuccessful()) {
                    SelectActivityCouponDetailModel selectActivityCouponDetailModel = response.body();
                    selectActivityCouponDetailView.selectActivityCouponDetailResult(selectActivityCouponDetailModel);
                } else {
                    // Only the status code reaches the error display; the error body is not read
                    // and the view gets no callback.
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SelectActivityCouponDetailModel> call, @NonNull Throwable t) {
                // Reached for transport errors or a body the converter cannot turn into the model;
                // the view is not notified.
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void generateCouponReq(String activityCouponId, String phone, String couponIdList) {
        BaseMvpActivity.showProgressDialog();
        // activityCouponId, phone and couponIdList go to CouponService unchanged. couponIdList is
        // one string, so any list formatting is the caller's job.
        Call<GenerateCouponReqModel> generateCouponReqCall = dzApiService.generateCouponReq(couponService.generateCouponReqParas(activityCouponId, phone, couponIdList));
        generateCouponReqCall.enqueue(new Callback<GenerateCouponReqModel>() {
            @Override
            public void onResponse(@NonNull Call<GenerateCouponReqModel> call, @NonNull Response<GenerateCouponReqModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    GenerateCouponReqModel generateCouponReqModel = response.body();
                    generateCouponReqView.generateCouponReqResult(generateCouponReqModel);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GenerateCouponReqModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void selectCouponPreferential(int currPage, int pageSize, String useCouponObjectIdList, String businessType, String orderAmount) {
        BaseMvpActivity.showProgressDialog();
        // From here on, each request adds BaseMvpActivity.getToken() as the first argument, read
        // when the call is built. Paging values and the amount string are passed through without
        // range checks.
        Call<SelectCouponPreferentialModel> selectCouponPreferentialModelCall = dzApiService.selectCouponPreferential(BaseMvpActivity.getToken(), couponService.selectCouponPreferentialParas(currPage, pageSize, useCouponObjectIdList, businessType, orderAmount));
        selectCouponPreferentialModelCall.enqueue(new Callback<SelectCouponPreferentialModel>() {
            @Override
            public void onResponse(@NonNull Call<SelectCouponPreferentialModel> call, @NonNull Response<SelectCouponPreferentialModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {

                    SelectCouponPreferentialModel selectCouponPreferentialModel = response.body();
                    selectCouponPreferentialView.selectCouponPreferentialResult(selectCouponPreferentialModel);
                } else {
                    // A non-2xx status leaves selectCouponPreferentialView uncalled, so a screen
                    // waiting on it sees only the error display.
                    BaseMvpActivity.showErrorMessage(response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<SelectCouponPreferentialModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void selectIntegralPreferential(String scheduleId, String orderAmount, String businessType) {
        BaseMvpActivity.showProgressDialog();
        // scheduleId, orderAmount and businessType go to CouponService in this order, which
        // differs from the order of the method's own parameters.
        Call<SelectIntegralPreferentialModel> selectIntegralPreferentialModelCall = dzApiService.selectIntegralPreferential(BaseMvpActivity.getToken(), couponService.selectIntegralPreferentialParas(scheduleId, orderAmount, businessType));
        selectIntegralPreferentialModelCall.enqueue(new Callback<SelectIntegralPreferentialModel>() {
            @Override
            public void onResponse(@NonNull Call<SelectIntegralPreferentialModel> call, @NonNull Response<SelectIntegralPreferentialModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {

                    SelectIntegralPreferentialModel selectIntegralPreferentialModel = response.body();
                    selectIntegralPreferentialView.selectIntegralPreferentialResult(selectIntegralPreferentialModel);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SelectIntegralPreferentialModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                // As with the other requests here, a failure does not reach
                // selectIntegralPreferentialView.
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    @Override
    public void selectCouponOrIntegral(int currPage, int pageSize, String queryType, String operateType) {
        BaseMvpActivity.showProgressDialog();
        // queryType and operateType are plain strings forwarded without validation, alongside the
        // same currPage and pageSize paging pair used by selectCouponPreferential.
        Call<SelectCouponOrIntegralModel> selectCouponOrIntegralModelCall = dzApiService.selectCouponOrIntegral(BaseMvpActivity.getToken(), couponService.selectCouponOrIntegralParas(currPage, pageSize, queryType, operateType));
        selectCouponOrIntegralModelCall.enqueue(new Callback<SelectCouponOrIntegralModel>() {
            @Override
            public void onResponse(@NonNull Call<SelectCouponOrIntegralModel> call, @NonNull Response<SelectCouponOrIntegralModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {

                    SelectCouponOrIntegralModel selectCouponOrIntegralModel = response.body();
                    selectCouponOrIntegralView.selectCouponOrIntegralResult(selectCouponOrIntegralModel);
                } else {
                    // Error statuses show only the code; selectCouponOrIntegralView gets no
                    // callback on this path or on failure.
                    BaseMvpActivity.showErrorMessage(response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<SelectCouponOrIntegralModel> call, @NonNull Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

}
