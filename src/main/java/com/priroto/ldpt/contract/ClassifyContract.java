package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.model.dz.SelectDepartDateAndStationModel;
import com.priroto.ldpt.data.model.dz.SelectLineByThematicCodeModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyIdModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingDetailModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingModel;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 定制巴士线路分类、班次 契约类
 */
public class ClassifyContract {

    //线路分类
    public interface selectLineClassifyView {
        void selectLineClassifyResult(SelectLineClassifyModel model);
    }

    //按分类查线路
    public interface selectByLineClassifyIdView {
        void selectLineClassifyIdResult(SelectLineClassifyIdModel model);
    }

    //专题线路
    public interface selectLineByThematicCodeView {
        void selectLineByThematicCodeResult(SelectLineByThematicCodeModel result);
    }

    //发车日期和上车站点
    public interface selectDepartDateAndStationView {
        void selectDepartDateAndStationResult(SelectDepartDateAndStationModel model);
    }

    //班次列表
    public interface selectSchedulingView {
        void selectSchedulingResult(SelectSchedulingModel model);
    }

    //班次详情
    public interface selectSchedulingDetailView {
        void selectSchedulingDetailResult(SelectSchedulingDetailModel selectSchedulingDetailModel);
    }

    //班次详情(需登录)
    public interface authselectSchedulingDetailView {
        void authselectSchedulingDetailResult(SelectSchedulingDetailModel selectSchedulingDetailModel);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter setselectLineClassify(selectLineClassifyView selectLineClassifyView);
        Presenter setselectLineClassifyId(selectByLineClassifyIdView selectByLineClassifyIdView);
        Presenter setselectLineByThematicCode(selectLineByThematicCodeView selectLineByThematicCodeView);
        Presenter setselectDepartDateAndStation(selectDepartDateAndStationView selectDepartDateAndStationView);
        Presenter setselectScheduling(selectSchedulingView selectSchedulingView);
        Presenter setselectSchedulingDetail(selectSchedulingDetailView selectSchedulingDetailView);
        Presenter authsetselectSchedulingDetail(authselectSchedulingDetailView authselectSchedulingDetailView);

        void selectLineClassify();
        void selectLineClassifyId(String lineClassifyId, int currPage, int pageSize);
        void selectLineByThematicCode(String thematicCode, int currPage, int pageSize);
        void selectDepartDateAndStation(String lineId);
        void selectScheduling(String lineCode, String lineId, String actionId, List<String> departDate, List<String> aboardStationId, String currPage, String pageSize);
        void selectSchedulingDetail(String schedulingId, String lineStationId, String actionId);
        void authselectSchedulingDetail(String schedulingId, String lineStationId, String actionId);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody selectLineClassifyParas();
        RequestBody selectLineClassifyIdParas(String lineClassifyId, int currPage, int pageSize);
        RequestBody selectLineByThematicCodeParas(String thematicCode, int currPage, int pageSize);
        RequestBody selectDepartDateAndStationParas(String lineId);
        RequestBody selectSchedulingParas(String lineCode, String lineId, String actionId, List<String> departDate, List<String> aboardStationId, String currPage, String pageSize);
        RequestBody selectSchedulingDetailParas(String schedulingId, String lineStationId, String actionId);
        RequestBody authSelectSchedulingDetailParas(String schedulingId, String lineStationId, String actionId);
    }
}
