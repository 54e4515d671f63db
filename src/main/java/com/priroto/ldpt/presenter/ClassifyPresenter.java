/*
 * Runs the line and schedule queries: classification list, lines by classification id, schedules,
 * departure dates and stations, schedule detail (anonymous and token-bearing), and lines by
 * thematic code. Each method builds parameters with ClassifyService, enqueues an asynchronous
 * Retrofit call on DZApiService, and passes the response body to the view registered for that
 * request. Views are registered through chaining setters before the request starts, and they are
 * the only state the methods share. The shared progress dialog is shown before each call and
 * dismissed in both callbacks. Errors go to BaseMvpActivity's helpers. Only the scheduling query
 * also tells its view about failures, by passing null.
 */
package com.priroto.ldpt.presenter;

import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.model.dz.SelectDepartDateAndStationModel;
import com.priroto.ldpt.data.model.dz.SelectLineByThematicCodeModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyIdModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingDetailModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingModel;
import com.priroto.ldpt.http.api.DZApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.ClassifyService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One view slot per request, so a single presenter can serve every request a screen needs.
 */
public class ClassifyPresenter implements ClassifyContract.Presenter{

    /**
     * Created once and used by every request method to turn its arguments into the request
     * parameter object.
     */
    private final ClassifyService classifyService;        // 分类服务
    /**
     * Retrofit proxy for DZApiService from the shared RetrofitManager. Each request method
     * enqueues one call on it.
     */
    private final DZApiService dzApiService;              // API服务

    /**
     * Each view is null until its setter runs. The callbacks use it without a null check, so it
     * must be registered before its request starts.
     */
    private ClassifyContract.selectLineClassifyView selectLineClassifyView;
    private ClassifyContract.selectByLineClassifyIdView selectByLineClassifyIdView;
    private ClassifyContract.selectSchedulingView selectSchedulingView;
    private ClassifyContract.selectDepartDateAndStationView selectDepartDateAndStationView;
    private ClassifyContract.selectSchedulingDetailView selectSchedulingDetailView;
    private ClassifyContract.authselectSchedulingDetailView authselectSchedulingDetailView;
    private ClassifyContract.selectLineByThematicCodeView selectLineByThematicCodeView;

    public ClassifyPresenter() {
        this.classifyService = new ClassifyService();
        this.dzApiService = RetrofitManager.get().create(DZApiService.class);
    }

    /**
     * Returns a new presenter each time, typed as the contract so the setters below can be
     * chained.
     */
    public static ClassifyContract.Presenter getPresenter(){
        return new ClassifyPresenter();
    }

    /**
     * Each setter stores its view and returns this for chaining. A second call replaces the
     * earlier view.
     */
    @Override
    public ClassifyContract.Presenter setselectLineClassify(ClassifyContract.selectLineClassifyView selectLineClassifyView) {
        this.selectLineClassifyView = selectLineClassifyView;
        return this;
    }

    @Override
    public ClassifyContract.Presenter setselectLineClassifyId(ClassifyContract.selectByLineClassifyIdView selectByLineClassifyIdView) {
        this.selectByLineClassifyIdView = selectByLineClassifyIdView;
        return this;
    }

    @Override
    public ClassifyContract.Presenter setselectScheduling(ClassifyContract.selectSchedulingView selectSchedulingView) {
        this.selectSchedulingView = selectSchedulingView;
        return this;
    }

    @Override
    public ClassifyContract.Presenter setselectDepartDateAndStation(ClassifyContract.selectDepartDateAndStationView selectDepartDateAndStationView) {
        this.selectDepartDateAndStationView = selectDepartDateAndStationView;
        return this;
    }

    @Override
    public ClassifyContract.Presenter setselectSchedulingDetail(ClassifyContract.selectSchedulingDetailView selectSchedulingDetailView) {
        this.selectSchedulingDetailView = selectSchedulingDetailView;
        return this;
    }

    /**
     * Registers the view used only by authselectSchedulingDetail, kept apart from
     * selectSchedulingDetailView so the two detail calls report to separate callbacks.
     */
    @Override
    public ClassifyContract.Presenter authsetselectSchedulingDetail(ClassifyContract.authselectSchedulingDetailView authselectSchedulingDetailView) {

        this.authselectSchedulingDetailView = authselectSchedulingDetailView;
        return this;
    }

    @Override
    public ClassifyContract.Presenter setselectLineByThematicCode(ClassifyContract.selectLineByThematicCodeView selectLineByThematicCodeView) {
        this.selectLineByThematicCodeView = selectLineByThematicCodeView;
        return this;
    }

    /**
     * 查询分类信息
     */
    @Override
    public void selectLineClassify() {
        // The dialog is dismissed first in both callbacks. A new branch that skipped dismissDialog
        // would leave it on screen.
        BaseMvpActivity.showProgressDialog();
        // The request takes no caller input. The parameters come entirely from ClassifyService,
        // and no token is sent.
        dzApiService.selectLineClassify(classifyService.selectLineClassifyParas())
                .enqueue(new Callback<SelectLineClassifyModel>() {
            @Override
            public void onResponse(Call<SelectLineClassifyModel> call, Response<SelectLineClassifyModel> response) {
                BaseMvpActivity.dismissDialog();
                // Only a 2xx status reaches the view. Any other code is shown by showErrorMessage
                // and the view is not called.
                if (response.isSuccessful()){
                    SelectLineClassifyModel model = response.body();
                    selectLineClassifyView.selectLineClassifyResult(model);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<SelectLineClassifyModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * 根据线路分类id查询线路
     * @param lineClassifyId     分类id
     * @param currPage           当前页
     * @param pageSize           当前页大小
     */
    @Override
    public void selectLineClassifyId(String lineClassifyId, int currPage, int pageSize) {
        BaseMvpActivity.showProgressDialog();
        // currPage and pageSize are passed as ints with no range check, together with the
        // classification id.
        dzApiService.selectByLineClassifyId(classifyService.selectLineClassifyIdParas(lineClassifyId, currPage, pageSize))
                .enqueue(new Callback<SelectLineClassifyIdModel>() {
                    @Override
                    public void onResponse(Call<SelectLineClassifyIdModel> call, Response<SelectLineClassifyIdModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            SelectLineClassifyIdModel model = response.body();
                            selectByLineClassifyIdView.selectLineClassifyIdResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectLineClassifyIdModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        BaseMvpActivity.showErrorMessage(t);
                    }
                });
    }

    /**
     * 查询班次信息
     * @param lineCode           线路code
     * @param lineId             线路id
     * @param actionId           活动id
     * @param departDate         出发日期
     * @param aboardStationId    上车站点id
     * @param currPage           当前页
     * @param pageSize           每页条数
     */
    @Override
    public void selectScheduling(
            String lineCode, String lineId, String actionId,
            List<String> departDate, List<String> aboardStationId, String currPage, String pageSize) {
        BaseMvpActivity.showProgressDialog();
        // Here currPage and pageSize are strings, and departDate and aboardStationId are lists.
        // All of them go to ClassifyService unchanged, so empty or null lists reach the parameter
        // builder as given.
        dzApiService.selectScheduling(classifyService.selectSchedulingParas(
                lineCode, lineId, actionId, departDate, aboardStationId, currPage, pageSize))
                .enqueue(new Callback<SelectSchedulingModel>() {
                    @Override
                    public void onResponse(Call<SelectSchedulingModel> call, Response<SelectSchedulingModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            SelectSchedulingModel model = response.body();
                            // body() may be null even on a 2xx status, so selectSchedulingView
                            // must accept a null model.
                            selectSchedulingView.selectSchedulingResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                            // Unlike the other requests here, a non-2xx status also reports null
                            // to the view, so every outcome of this request reaches
                            // selectSchedulingView.
                            selectSchedulingView.selectSchedulingResult(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectSchedulingModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        BaseMvpActivity.showErrorMessage(t);
                        // Network failures also report null, so the scheduling view is called on
                        // every outcome: model, error status or failure.
                        selectSchedulingView.selectSchedulingResult(null);
                    }
                });
    }

    /**
     * 查询线路发车时间段及站台数据
     * @param lineId        线路id
     */
    @Override
    public void selectDepartDateAndStation(String lineId){
        BaseMvpActivity.showProgressDialog();
        // Only lineId is supplied. The response carries both the departure dates and the station
        // data for that line.
        dzApiService.selectDepartDateAndStation(classifyService.selectDepartDateAndStationParas(lineId))
                .enqueue(new Callback<SelectDepartDateAndStationModel>() {
                    @Override
                    public void onResponse(Call<SelectDepartDateAndStationModel> call, Response<SelectDepartDateAndStationModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            SelectDepartDateAndStationModel model = response.body();
                            selectDepartDateAndStationView.selectDepartDateAndStationResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectDepartDateAndStationModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        BaseMvpActivity.showErrorMessage(t);
                    }
                });
    }

    /**
     * 查询班次详情
     * @param schedulingId   班次id
     * @param lineStationId  线路站点id
     * @param actionId       活动id
     */
    @Override
    public void selectSchedulingDetail(String schedulingId, String lineStationId, String actionId){
        BaseMvpActivity.showProgressDialog();
        // Anonymous variant: no token is sent, and parameters come from
        // selectSchedulingDetailParas.
        dzApiService.selectSchedulingDetail(classifyService.selectSchedulingDetailParas(schedulingId, lineStationId, actionId))
                .enqueue(new Callback<SelectSchedulingDetailModel>() {
                    @Override
                    public void onResponse(Call<SelectSchedulingDetailModel> call, Response<SelectSchedulingDetailModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            SelectSchedulingDetailModel model = response.body();
                            // Results go to selectSchedulingDetailView, not to the auth view, even
                            // though both requests use the same model type.
                            selectSchedulingDetailView.selectSchedulingDetailResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectSchedulingDetailModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        BaseMvpActivity.showErrorMessage(t);
                    }
                });
    }

    /**
     * 查询班次详情（需登录）
     * @param schedulingId   班次id
     * @param lineStationId  线路站点id
     * @param actionId       活动id
     */
    @Override
    public void authselectSchedulingDetail(String schedulingId, String lineStationId, String actionId) {
        BaseMvpActivity.showProgressDialog();
        // Token-bearing variant of the schedule detail request. It sends BaseMvpActivity's token
        // and builds parameters with authSelectSchedulingDetailParas, but it still returns a
        // SelectSchedulingDetailModel.
        dzApiService.authselectSchedulingDetail(BaseMvpActivity.getToken(), classifyService.authSelectSchedulingDetailParas(schedulingId, lineStationId, actionId))
                .enqueue(new Callback<SelectSchedulingDetailModel>() {
            @Override
            public void onResponse(Call<SelectSchedulingDetailModel> call, Response<SelectSchedulingDetailModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    SelectSchedulingDetailModel model = response.body();
                    // Delivered to authselectSchedulingDetailView, so a screen using this variant
                    // must register through authsetselectSchedulingDetail.
                    authselectSchedulingDetailView.authselectSchedulingDetailResult(model);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<SelectSchedulingDetailModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    /**
     * 根据专题编码查询线路
     * @param thematicCode  专题编码
     * @param currPage      当前页
     * @param pageSize      每页条数
     */
    @Override
    public void selectLineByThematicCode(String thematicCode, int currPage, int pageSize) {
        BaseMvpActivity.showProgressDialog();
        // Sends the thematic code and paging values as ints, with no token and no range check.
        dzApiService.selectLineByThematicCode(classifyService.selectLineByThematicCodeParas(thematicCode, currPage, pageSize))
                .enqueue(new Callback<SelectLineByThematicCodeModel>() {
                    @Override
                    public void onResponse(Call<SelectLineByThematicCodeModel> call, Response<SelectLineByThematicCodeModel> response) {
                        BaseMvpActivity.dismissDialog();
                        if (response.isSuccessful()){
                            SelectLineByThematicCodeModel model = response.body();
                            // The view is called only on 2xx. Both error paths below report
                            // through BaseMvpActivity alone.
                            selectLineByThematicCodeView.selectLineByThematicCodeResult(model);
                        }else{
                            BaseMvpActivity.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectLineByThematicCodeModel> call, Throwable t) {
                        BaseMvpActivity.dismissDialog();
                        BaseMvpActivity.showErrorMessage(t);
                    }
                });
    }
}
