/*
 * Declares the custom-bus order contract as three groups of nested interfaces: eleven
 * single-method view callbacks, a Presenter, and a Service. Each Presenter request method has a
 * Service method with the same parameters that returns an okhttp RequestBody. It also has a view
 * interface whose one method receives the model for that request. Request methods return void, so
 * the only result path the contract declares is the view registered through the matching set
 * method. Each setter returns Presenter, so registrations can be written as a chain such as
 * presenter.setselectRule(a).setAddOrder(b).
 */
package com.priroto.ldpt.contract;

import com.alibaba.fastjson.JSONObject;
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

import okhttp3.RequestBody;

/**
 * 定制巴士订单 契约类
 */
public class DZOrderContract {

    //购票/退票须知
    public interface selectRuleView {
        void selectRuleResult(SelectRuleModel result);
    }

    //下单
    public interface addOrderView {
        void addOrderResult(AddOrderModel addOrderModel);
    }

    //订单列表
    public interface selectOrderByTypeView {
        void selectOrderByTypeResult(OrderByTypeModel orderByTypeModel);
    }

    //订单详情
    public interface selectOrderDetailView {
        void selectOrderDetailResult(OrderDetailModel orderDetailModel);
    }

    //取消订单
    public interface cancelOrderView {
        /**
         * Unlike the other callbacks, this one receives a raw BaseModel with no type argument, so
         * getData() yields an Object. The reply is read from getCode() and getMsg(), where the
         * BaseModel comment gives "9000" as success.
         */
        void cancelOrderResult(BaseModel cancelOrderModel);
    }

    //退票查询
    public interface refundTicketQueryView {
        void refundTicketQueryResult(RefundTicketQueryModel queryModel);
    }

    //退票详情
    public interface refundTicketDetailView {
        void refundTicketDetailResult(RefundTicketDetailModel model);
    }

    //确认退票
    public interface refundTicketConfirmView {
        void refundTicketConfirmResult(RefundTicketConfirmModel confirmModel);
    }

    //电子票列表
    public interface electronTicketQueryView {
        void electronTicketQueryResult(ElectronicTicketQueryModel electronicTicketQueryModel);
    }

    //电子票详情
    public interface electronTicketDetailQueryView {
        void electronTicketDetailQueryResult(ElectronicTicketDetailModel electronicTicketDetailModel);
    }

    //电子票服务详情
    public interface electronTicketServiceDetailQueryView {
        void electronTicketServiceDetailQueryResult(ElectronTicketServiceDetailQueryModel electronTicketServiceDetailQueryModel);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        /**
         * Each setter pairs with one request method below; for example, setcancelOrder supplies
         * the view for cancelOrder. Most names keep a lower-case letter after set, so look them up
         * exactly as written.
         */
        Presenter setselectRule(selectRuleView selectRuleView);
        Presenter setAddOrder(addOrderView addOrderView);
        Presenter setselectOrderByType(selectOrderByTypeView selectOrderByTypeView);
        Presenter setselectOrderDetail(selectOrderDetailView selectOrderDetailView);
        Presenter setcancelOrder(cancelOrderView cancelOrderView);
        Presenter setrefundTicketQuery(refundTicketQueryView refundTicketQueryView);
        Presenter setrefundTicketDetail(refundTicketDetailView refundTicketDetailView);
        Presenter setrefundTicketConfirm(refundTicketConfirmView refundTicketConfirmView);
        Presenter setelectronTicketQuery(electronTicketQueryView electronTicketQueryView);
        Presenter setelectronTicketDetailQuery(electronTicketDetailQueryView electronTicketDetailQueryView);
        Presenter setelectronTicketServiceDetailQuery(electronTicketServiceDetailQueryView electronTicketServiceDetailQueryView);

        void selectRule(String schedulingId, String ruleType);
        /**
         * The order fields arrive as a fastjson JSONObject rather than typed parameters, so the
         * compiler checks no keys. The caller and the addOrderParas implementation must agree on
         * them.
         */
        void addOrder(JSONObject dataJson);
        /**
         * currPage and pageSize are plain ints with no range stated here; the same pair appears on
         * electronTicketQuery and in OrderByTypeBean.
         */
        void selectOrderByType(String orderType, int currPage, int pageSize);
        void selectOrderDetail(String orderCode);
        void cancelOrder(String orderCode);
        void refundTicketQuery(String orderCode);
        void refundTicketDetail(String orderCode);
        void refundTicketConfirm(String orderCode);
        /**
         * electronState is a String; ElectronicTicketQueryBean documents "1" for upcoming and "0"
         * for history tickets.
         */
        void electronTicketQuery(String electronState, int currPage, int pageSize);
        void electronTicketDetailQuery(String orderCode);
        void electronTicketServiceDetailQuery(String orderCode);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        /**
         * Every method here is a Presenter request name plus Paras, with an identical parameter
         * list. For example, cancelOrder(orderCode) pairs with cancelOrderParas(orderCode), which
         * returns only the body to send.
         */
        RequestBody selectRuleParas(String schedulingId, String ruleType);
        RequestBody addOrderParas(JSONObject jsonObject);
        RequestBody selectOrderByTypeParas(String orderType, int currPage, int pageSize);
        RequestBody selectOrderDetailParas(String orderCode);
        RequestBody cancelOrderParas(String orderCode);
        RequestBody refundTicketQueryParas(String orderCode);
        RequestBody refundTicketDetailParas(String orderCode);
        RequestBody refundTicketConfirmParas(String orderCode);
        RequestBody electronTicketQueryParas(String electronState, int currPage, int pageSize);
        RequestBody electronTicketDetailQueryParas(String orderCode);
        RequestBody electronTicketServiceDetailQueryParas(String orderCode);
    }
}
