/*
 * Presenter for the ticket screens: each request method shows a progress dialog, builds its
 * request parameters through TicketService, and sends an asynchronous Retrofit call through
 * ApiService. When the call finishes, the callback dismisses the dialog and either hands the
 * parsed body to the matching view or shows an error through BaseMvpActivity. Views are attached
 * with setter methods that return the presenter, so they can be chained. A view must be attached
 * before its request is sent, because the success callback calls the view field directly.
 * getCityList and getPopularCityList both report to the same city-list view.
 */
package com.priroto.ldpt.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonParseException;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.model.ct.BannerModel;
import com.priroto.ldpt.data.model.ct.CityListModel;
import com.priroto.ldpt.data.model.ct.OrderRegModel;
import com.priroto.ldpt.data.model.ct.PopularCityListModel;
import com.priroto.ldpt.data.model.ct.QuerySaleDateModel;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.data.model.ct.StationListModel;
import com.priroto.ldpt.http.api.ApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.TicketService;

import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one reference per view kind, and nothing detaches them. Each request method sends its
 * result only to the field tied to that request.
 */
public class TicketPresenter implements TicketContract.Presenter {

    /**
     * Turns the caller's plain arguments into the parameter objects that the ApiService methods
     * accept. Each presenter gets its own instance.
     */
    private final TicketService ticketService = new TicketService();
    /**
     * Built from the Retrofit instance returned by RetrofitManager.get(). The calls it returns are
     * enqueued, not executed, so no request method blocks its caller.
     */
    private final ApiService apiService = RetrofitManager.get().create(ApiService.class);

    /**
     * Each view field stays null until its setter runs. A successful response for a request whose
     * view was never set would then call a method on null.
     */
    private TicketContract.BannerView bannerView;
    private TicketContract.QuerySaleDateView querySaleDateView;
    private TicketContract.CityListView cityListView;
    private TicketContract.scheduleSearchView scheduleSearchView;
    private TicketContract.ReviseScheduleSearchView reviseScheduleSearchView;
    private TicketContract.getStationListView getStationListView;
    private TicketContract.orderRegView orderRegView;

    /**
     * Returns a new presenter on every call, so views attached to one presenter are not seen by
     * another. Callers chain setters on the result, for example
     * getPresenter().setBanner(b).setCityList(c).
     */
    public static TicketContract.Presenter getPresenter() {
        return new TicketPresenter();
    }
    /**
     * Like every setter here, stores the view and returns this so that several views can be
     * attached in one chain before any request is sent.
     */
    @Override
    public TicketContract.Presenter setBanner(TicketContract.BannerView bannerView) {
        this.bannerView = bannerView;
        return this;
    }

    @Override
    public TicketContract.Presenter setQuerySaleDate(TicketContract.QuerySaleDateView querySaleDateView) {
        this.querySaleDateView = querySaleDateView;
        return this;
    }

    @Override
    public TicketContract.Presenter setCityList(TicketContract.CityListView cityListView) {
        this.cityListView = cityListView;
        return this;
    }

    @Override
    public TicketContract.Presenter setScheduleSearch(TicketContract.scheduleSearchView scheduleSearchView) {
        this.scheduleSearchView = scheduleSearchView;
        return this;
    }

    @Override
    public TicketContract.Presenter setReviseScheduleSearch(TicketContract.ReviseScheduleSearchView reviseScheduleSearchView) {
        this.reviseScheduleSearchView = reviseScheduleSearchView;
        return this;
    }

    @Override
    public TicketContract.Presenter setStationList(TicketContract.getStationListView getStationListView) {
        this.getStationListView = getStationListView;
        return this;
    }
    @Override
    public TicketContract.Presenter setorderReg(TicketContract.orderRegView orderRegView) {
        this.orderRegView = orderRegView;
        return this;
    }


    @Override
    public void banner(String bannerType, String businessCodeType) {
        // The dialog is shown before the call is enqueued. Both callback paths dismiss it first,
        // so it closes whether the request succeeds, returns an HTTP error, or fails.
        BaseMvpActivity.showProgressDialog();
        apiService.selectBanner(ticketService.bannerParas(bannerType, businessCodeType)).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                BaseMvpActivity.dismissDialog();
                // isSuccessful is true only for HTTP codes 200–299. For another code, such as 404,
                // showErrorMessage gets the number, and the body is not passed to the view.
                if (response.isSuccessful()) {
                    BannerModel data = response.body();
                    bannerView.BannerResult(data);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            // Retrofit calls onFailure when no usable response arrives, such as on a network error
            // or when the body cannot be converted. Only the Throwable reaches the error display.
            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void querySaleDate() {
        BaseMvpActivity.showProgressDialog();
        // Takes no arguments; TicketService builds the whole parameter object itself.
        apiService.querySaleDate(ticketService.querySaleDateParas()).enqueue(new Callback<QuerySaleDateModel>() {
            @Override
            public void onResponse(Call<QuerySaleDateModel> call, Response<QuerySaleDateModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    QuerySaleDateModel data = response.body();
                    querySaleDateView.QuerySaleDateResult(data);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<QuerySaleDateModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void getCityList(String provinceCode, String regionSpell, String regionName, String regionInitials, String regionCode, String provinceName, String regionType) {
        BaseMvpActivity.showProgressDialog();
        // The seven region fields are passed to getCityListParas in the order received, so callers
        // must keep that argument order.
        apiService.getCityList(ticketService.getCityListParas(provinceCode, regionSpell, regionName, regionInitials, regionCode, provinceName, regionType)).enqueue(new Callback<CityListModel>() {
            @Override
            public void onResponse(Call<CityListModel> call, Response<CityListModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    CityListModel data = response.body();
                    cityListView.getCityListResult(data);
                }else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<CityListModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                // A parse failure from Gson, org.json or java.text is treated as "no matching
                // city" and shows the fixed alert text. Any other failure, such as a timeout, goes
                // to the generic error display.
                if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
                    BaseMvpActivity.showAlertDialog("没有找到相关城市信息");
                } else {
                    BaseMvpActivity.showErrorMessage(t);
                }
            }
        });
    }

    /**
     * Reports through cityListView, the same view used by getCityList, but through a separate
     * result method. Both setCityList and this call must target the same screen.
     */
    @Override
    public void getPopularCityList() {
        BaseMvpActivity.showProgressDialog();
        apiService.getPopularCityList(ticketService.getPopularCityListParas()).enqueue(new Callback<PopularCityListModel>() {
            @Override
            public void onResponse(Call<PopularCityListModel> call, Response<PopularCityListModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    PopularCityListModel data = response.body();
                    cityListView.getPopularCityListResult(data);
                }else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<PopularCityListModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void ScheduleSearch(String schedulingCode, String provinceCode, String departDate, String departTime, String boardRegionName, String boardRegionCode, String boardStationId, String arriveRegionName, String arriveRegionCode, String arriveStationId) {
        BaseMvpActivity.showProgressDialog();
        // All ten search fields are forwarded to ScheduleSearchParas in the same order. Departure
        // and arrival pairs sit next to each other, so swapping arguments of the same String type
        // would compile without error.
        apiService.scheduleSearch(ticketService.ScheduleSearchParas(schedulingCode, provinceCode, departDate, departTime, boardRegionName, boardRegionCode, boardStationId, arriveRegionName, arriveRegionCode, arriveStationId)).enqueue(new Callback<ScheduleSearchModel>() {
            @Override
            public void onResponse(Call<ScheduleSearchModel> call, Response<ScheduleSearchModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    ScheduleSearchModel data = response.body();
                    scheduleSearchView.scheduleSearchResult(data);
                }else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<ScheduleSearchModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void ReviseScheduleSearch(String originalOrderCode, String departDate) {
        BaseMvpActivity.showProgressDialog();
        // The token is read from BaseMvpActivity when the call is made and passed as its own
        // argument, separate from the parameter object. A later token change does not affect a
        // call already enqueued.
        apiService.reviseScheduleSearch(BaseMvpActivity.getToken(),ticketService.ReviseScheduleSearchParas(originalOrderCode, departDate)).enqueue(new Callback<ScheduleSearchModel>() {
            @Override
            public void onResponse(Call<ScheduleSearchModel> call, Response<ScheduleSearchModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    ScheduleSearchModel data = response.body();
                    // Uses the same ScheduleSearchModel type as ScheduleSearch, but delivers to
                    // reviseScheduleSearchView, so the two searches can feed different screens.
                    reviseScheduleSearchView.ReviseScheduleSearchResult(data);
                }else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<ScheduleSearchModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void StationList(String provinceCode, String regionCode, String stationType) {
        BaseMvpActivity.showProgressDialog();
        // stationType is passed through unchanged with the province and region codes. The result
        // goes to the view set by setStationList.
        apiService.getStationList(ticketService.StationListParas(provinceCode, regionCode, stationType)).enqueue(new Callback<StationListModel>() {
            @Override
            public void onResponse(Call<StationListModel> call, Response<StationListModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    StationListModel data = response.body();
                    getStationListView.getStationListResult(data);
                }else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<StationListModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void orderReg(JSONObject dataJson) {
        BaseMvpActivity.showProgressDialog();
        // The caller's fastjson JSONObject is handed to orderRegParas as a whole. Like the revise
        // search, this request also sends the current token from BaseMvpActivity.
        apiService.orderReg(BaseMvpActivity.getToken(),ticketService.orderRegParas(dataJson)).enqueue(new Callback<OrderRegModel>() {
            @Override
            public void onResponse(Call<OrderRegModel> call, Response<OrderRegModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()){
                    OrderRegModel data = response.body();
                    // The order result reaches orderRegView only for a 2xx response. HTTP errors
                    // and failures show a message instead, and the view gets no callback.
                    orderRegView.orderRegResult(data);
                }else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<OrderRegModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });

    }
}
