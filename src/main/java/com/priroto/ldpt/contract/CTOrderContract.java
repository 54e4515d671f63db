package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.data.model.ct.CTOrderListModel;
import com.priroto.ldpt.data.model.ct.CTRefundTicketQueryModel;
import com.priroto.ldpt.data.model.ct.CTReviseOrderDetailModel;
import com.priroto.ldpt.data.model.ct.GetRuleInfoModel;
import com.priroto.ldpt.data.model.ct.OrderRefundModel;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketDetailModel;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketModel;

import okhttp3.RequestBody;

/**
 * 长途客票订单 契约类
 */
public class CTOrderContract {

    //订单列表
    public interface getOrderListView {
        void getOrderListResult(CTOrderListModel orderListModel);
    }

    //订单详情
    public interface getOrderDetailView {
        void getOrderDetailResult(CTOrderDetailModel orderDetailModel);
    }

    //购票/退票须知
    public interface getRuleInfoView {
        void getRuleInfoResult(GetRuleInfoModel result);
    }

    //取消订单
    public interface orderCancelView {
        void orderCancelResult(BaseModel mModel);
    }

    //退票
    public interface orderRefundView {
        void orderRefundResult(OrderRefundModel orderRefundResult);
    }

    //退票查询
    public interface refundTicketQueryView {
        void refundTicketQueryResult(CTRefundTicketQueryModel refundTicketQueryResult);
    }

    //改签
    public interface reviseOrderView {
        void reviseOrderResult(CTReviseOrderDetailModel reviseOrderDetailModel);
    }

    //电子客票列表
    public interface selectElectronicTicketView {
        void selectElectronicTicketResult(SelectElectronicTicketModel selectElectronicTicketModel);
    }

    //电子客票详情
    public interface selectElectronicTicketDetailView {
        void selectElectronicTicketDetailViewResult(SelectElectronicTicketDetailModel selectElectronicTicketDetailModel);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter setOrderList(getOrderListView getOrderListView);
        Presenter setOrderDetail(getOrderDetailView getOrderDetailView);
        Presenter setGetRuleInfo(getRuleInfoView getRuleInfoView);
        Presenter setorderCancel(orderCancelView orderCancelView);
        Presenter setOrderRefund(orderRefundView orderRefundView);
        Presenter setRefundTicketQuery(refundTicketQueryView refundTicketQuery);
        Presenter setReviseOrder(reviseOrderView reviseOrderView);
        Presenter setselectElectronicTicket(selectElectronicTicketView selectElectronicTicketView);
        Presenter setselectElectronicTicketDetail(selectElectronicTicketDetailView selectElectronicTicketDetailView);

        void getOrderList(String orderNo, String queryDate, String orderStatus, int page, int pageSize);
        void getOrderDetail(String orderNo, String queryDate, String orderStatus, String refundSerialNumber);
        void getRuleInfo(String queryType);
        void orderCancel(String orderNo, String remark);
        void orderRefund(String orderNo, String refundServiceCharge, String remark, String isRefundInsurance, String refundType);
        void refundTicketQuery(String orderCode, String refundType);
        void reviseOrder(String originalOrderCode, String channelOrderCode, String scheduleDetailId);
        void selectElectronicTicket(int currPage, int pageSize);
        void selectElectronicTicketDetail(String orderCode, String ticketNo);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody getOrderListParas(String orderNo, String queryDate, String orderStatus, int page, int pageSize);
        RequestBody getOrderDetailParas(String orderNo, String queryDate, String orderStatus, String refundSerialNumber);
        RequestBody getRuleInfoParas(String queryType);
        RequestBody orderCancelParas(String orderNo, String remark);
        RequestBody orderRefundParas(String orderNo, String refundServiceCharge, String remark, String isRefundInsurance, String refundType);
        RequestBody refundTicketQueryParas(String orderCode, String refundType);
        RequestBody reviseOrderParas(String originalOrderCode, String channelOrderCode, String scheduleDetailId);
        RequestBody selectElectronicTicketParas(int currPage, int pageSize);
        RequestBody selectElectronicTicketDetailParas(String orderCode, String ticketNo);
    }
}
