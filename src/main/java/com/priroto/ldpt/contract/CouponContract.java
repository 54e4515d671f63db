package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.model.dz.GenerateCouponReqModel;
import com.priroto.ldpt.data.model.dz.SelectActivityCouponDetailModel;
import com.priroto.ldpt.data.model.dz.SelectCouponOrIntegralModel;
import com.priroto.ldpt.data.model.dz.SelectCouponPreferentialModel;
import com.priroto.ldpt.data.model.dz.SelectIntegralPreferentialModel;

import okhttp3.RequestBody;

/**
 * 优惠券、积分 契约类
 * Presenter 中设置回调的方法与发请求的方法同名(参数不同)
 */
public class CouponContract {

    //活动优惠券详情
    public interface selectActivityCouponDetailView {
        void selectActivityCouponDetailResult(SelectActivityCouponDetailModel model);
    }

    //领取优惠券
    public interface generateCouponReqView {
        void generateCouponReqResult(GenerateCouponReqModel model);
    }

    //可用优惠券
    public interface selectCouponPreferentialView {
        void selectCouponPreferentialResult(SelectCouponPreferentialModel model);
    }

    //积分抵扣
    public interface selectIntegralPreferentialView {
        void selectIntegralPreferentialResult(SelectIntegralPreferentialModel model);
    }

    //我的优惠券/积分
    public interface selectCouponOrIntegralView {
        void selectCouponOrIntegralResult(SelectCouponOrIntegralModel model);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter selectActivityCouponDetail(selectActivityCouponDetailView selectActivityCouponDetailView);
        Presenter generateCouponReq(generateCouponReqView generateCouponReqView);
        Presenter selectCouponPreferential(selectCouponPreferentialView selectCouponPreferentialView);
        Presenter selectIntegralPreferential(selectIntegralPreferentialView selectIntegralPreferentialView);
        Presenter selectCouponOrIntegral(selectCouponOrIntegralView selectCouponOrIntegralView);

        void selectActivityCouponDetail(String activityCouponId);
        void generateCouponReq(String activityCouponId, String phone, String couponIdList);
        void selectCouponPreferential(int currPage, int pageSize, String useCouponObjectIdList, String businessType, String orderAmount);
        void selectIntegralPreferential(String scheduleId, String orderAmount, String businessType);
        void selectCouponOrIntegral(int currPage, int pageSize, String queryType, String operateType);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody selectActivityCouponDetailParas(String activityCouponId);
        RequestBody generateCouponReqParas(String activityCouponId, String phone, String couponIdList);
        RequestBody selectCouponPreferentialParas(int currPage, int pageSize, String useCouponObjectIdList, String businessType, String orderAmount);
        RequestBody selectIntegralPreferentialParas(String scheduleId, String orderAmount, String businessType);
        RequestBody selectCouponOrIntegralParas(int currPage, int pageSize, String queryType, String operateType);
    }
}
