/*
 * Declares the insurance contract: six view callbacks, a Presenter with a set method and a request
 * method for each, and a Service. Each Service method takes the same parameters as its request and
 * returns an okhttp RequestBody. Presenter requests return void, so results reach the caller only
 * through the view registered by the matching setter. Setters return Presenter, so registrations
 * can be chained.
 */
package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.model.Insurance.CancelOrderInsuranceModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceInfoModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceProductDetailModel;
import com.priroto.ldpt.data.model.Insurance.InsuranceSupplierListModel;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceDetailModel;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel;

import okhttp3.RequestBody;

/**
 * 保险 契约类
 */
public class InsuranceContract {

    //可购买的保险产品(失败时可能收到 null)
    public interface InsuranceProductListView {
        /**
         * Implementations must check the argument for null before reading any field of the model.
         */
        void InsuranceProductListResult(InsuranceInfoModel result);
    }

    //保险公司列表
    public interface InsuranceSupplierListView {
        void InsuranceSupplierListResult(InsuranceSupplierListModel model);
    }

    //保险产品详情
    public interface InsuranceProductDetailView {
        void InsuranceProductDetailResult(InsuranceProductDetailModel insuranceProductDetailModel);
    }

    //保单列表
    public interface selectOrderInsuranceListView {
        void selectOrderInsuranceListResult(SelectOrderInsuranceListModel mModel);
    }

    //保单详情
    public interface selectOrderInsuranceDetailView {
        void selectOrderInsuranceDetailResult(SelectOrderInsuranceDetailModel model);
    }

    //退保
    public interface cancelOrderInsuranceView {
        void cancelOrderInsuranceResult(CancelOrderInsuranceModel model);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter setInsuranceProductList(InsuranceProductListView insuranceProductListView);
        Presenter setInsuranceSupplierList(InsuranceSupplierListView insuranceSupplierListView);
        Presenter setInsuranceProductDetail(InsuranceProductDetailView insuranceProductDetailView);
        Presenter setselectOrderInsuranceList(selectOrderInsuranceListView selectOrderInsuranceListView);
        Presenter setselectOrderInsuranceDetail(selectOrderInsuranceDetailView selectOrderInsuranceDetailView);
        Presenter setcancelOrderInsurance(cancelOrderInsuranceView cancelOrderInsuranceView);

        /**
         * ticketPrice is a double, the only parameter in these requests that is neither String nor
         * int, so price text must be parsed before the call.
         */
        void getInsuranceProductList(String boardStationId, String provinceCode, double ticketPrice);
        void getInsuranceSupplierList(String queryType);
        void getInsuranceProductDetail(String insuranceProductId, String insuranceSupplierId);
        /**
         * selectOrderInsuranceListParas takes the same four values in the same order, with the two
         * Strings first and the two paging ints last.
         */
        void selectOrderInsuranceList(String orderNo, String queryDate, int currPage, int pageSize);
        void selectOrderInsuranceDetail(String orderNo, String policyNo);
        /**
         * Surrender needs both the order number and the policy number, the same pair that
         * selectOrderInsuranceDetail takes.
         */
        void cancelOrderInsurance(String orderNo, String policyNo);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody getInsuranceProductListParas(String boardStationId, String provinceCode, double ticketPrice);
        RequestBody getInsuranceSupplierListParas(String queryType);
        RequestBody getInsuranceProductDetailParas(String insuranceProductId, String insuranceSupplierId);
        RequestBody selectOrderInsuranceListParas(String orderNo, String queryDate, int currPage, int pageSize);
        RequestBody selectOrderInsuranceDetailParas(String orderNo, String policyNo);
        RequestBody cancelOrderInsuranceParas(String orderNo, String policyNo);
    }
}
