/*
 * Declares the long-distance ticket purchase contract: banners, sale dates, city and popular-city
 * lists, schedule search, rebooking search, station list and order registration. Each has a view
 * callback, a Presenter request returning void plus a setter returning Presenter, and a Service
 * method with the same parameters returning an okhttp RequestBody. CityListView is the one view
 * with two callbacks, so the single setCityList registration serves both getCityList and
 * getPopularCityList.
 */
package com.priroto.ldpt.contract;

import com.alibaba.fastjson.JSONObject;
import com.priroto.ldpt.data.model.ct.BannerModel;
import com.priroto.ldpt.data.model.ct.CityListModel;
import com.priroto.ldpt.data.model.ct.OrderRegModel;
import com.priroto.ldpt.data.model.ct.PopularCityListModel;
import com.priroto.ldpt.data.model.ct.QuerySaleDateModel;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.data.model.ct.StationListModel;

import okhttp3.RequestBody;

/**
 * 长途客票购票 契约类
 */
public class TicketContract {

    //轮播图
    public interface BannerView {
        void BannerResult(BannerModel bannerModel);
    }

    //可售日期
    public interface QuerySaleDateView {
        void QuerySaleDateResult(QuerySaleDateModel querySaleDateModel);
    }

    //城市列表、热门城市
    public interface CityListView {
        void getCityListResult(CityListModel cityListModel);
        void getPopularCityListResult(PopularCityListModel popularCityListModel);
    }

    //班次查询
    public interface scheduleSearchView {
        void scheduleSearchResult(ScheduleSearchModel scheduleSearchModel);
    }

    //改签班次查询
    public interface ReviseScheduleSearchView {
        /**
         * Rebooking results use the same ScheduleSearchModel as a normal search but arrive on a
         * separate view, so a screen can register for one search without the other.
         */
        void ReviseScheduleSearchResult(ScheduleSearchModel scheduleSearchModel);
    }

    //车站列表
    public interface getStationListView {
        void getStationListResult(StationListModel stationListModel);
    }

    //下单
    public interface orderRegView {
        void orderRegResult(OrderRegModel orderRegModel);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter setBanner(BannerView bannerView);
        Presenter setQuerySaleDate(QuerySaleDateView querySaleDateView);
        Presenter setCityList(CityListView cityListView);
        Presenter setScheduleSearch(scheduleSearchView scheduleSearchView);
        Presenter setReviseScheduleSearch(ReviseScheduleSearchView reviseScheduleSearchView);
        Presenter setStationList(getStationListView getStationListView);
        Presenter setorderReg(orderRegView orderRegView);

        void banner(String bannerType, String businessCodeType);
        void querySaleDate();
        /**
         * These are seven positional Strings with no type distinction, so a swapped pair such as
         * regionCode and provinceCode still compiles and silently changes the query.
         */
        void getCityList(String provinceCode, String regionSpell, String regionName, String regionInitials, String regionCode, String provinceName, String regionType);
        void getPopularCityList();
        /**
         * The ten Strings run: scheduling code, province, date and time, then boarding region
         * name, code and station, then arrival region name, code and station. ScheduleSearchParas
         * uses the identical order.
         */
        void ScheduleSearch(String schedulingCode, String provinceCode, String departDate, String departTime, String boardRegionName, String boardRegionCode, String boardStationId, String arriveRegionName, String arriveRegionCode, String arriveStationId);
        /**
         * Rebooking search needs only the original order code and the new departure date.
         */
        void ReviseScheduleSearch(String originalOrderCode, String departDate);
        void StationList(String provinceCode, String regionCode, String stationType);
        void orderReg(JSONObject dataJson);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody bannerParas(String bannerType, String businessCodeType);
        RequestBody querySaleDateParas();
        RequestBody getCityListParas(String provinceCode, String regionSpell, String regionName, String regionInitials, String regionCode, String provinceName, String regionType);
        RequestBody getPopularCityListParas();
        RequestBody ScheduleSearchParas(String schedulingCode, String provinceCode, String departDate, String departTime, String boardRegionName, String boardRegionCode, String boardStationId, String arriveRegionName, String arriveRegionCode, String arriveStationId);
        RequestBody ReviseScheduleSearchParas(String originalOrderCode, String departDate);
        RequestBody StationListParas(String provinceCode, String regionCode, String stationType);
        RequestBody orderRegParas(JSONObject jsonObject);
    }
}
