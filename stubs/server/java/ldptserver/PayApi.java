package ldptserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import ldptserver.ReplacementServer.Fail;
import ldptserver.ReplacementServer.Req;
import ldptserver.Store.CtOrder;
import ldptserver.Store.DzOrder;
import ldptserver.Store.State;

import java.util.ArrayList;
import java.util.List;

import static ldptserver.Store.obj;
import static ldptserver.Store.s;

/**
 * Stand-in for the app's backend, written for this project: pay channels and the UnionPay
 * pre-orders. prePay / orderPay hand out a transaction number (tn) for the UnionPay SDK; the
 * order becomes paid only on the payment network's notice, which here is
 * ReplacementServer.markPaid(orderNo), called by test code.
 */
final class PayApi {
    private final Store store;

    PayApi(Store store) {
        this.store = store;
    }

    void register(ReplacementServer s) {
        s.route("/ims/selectPayChannel", this::payChannels);
        s.route("/lpt/auth/prePay", this::ctPrePay);
        s.route("/ccl/auth/orderPay", this::dzPrePay);
        s.route("/ccl/auth/confirmOrderPaid", this::confirmPaid);
    }

    private Object payChannels(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.list("payChannels")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("payChannelName", s(c, "payChannelName"), "payUrl", store.url(s(c, "payUrl")),
                    "payRuleTitle", s(c, "payRuleTitle"), "payRuleState", s(c, "payRuleState"),
                    "payRuleContentDetail", s(c, "payRuleContentDetail")));
        }
        return obj("payList", list);
    }

    private Object ctPrePay(Req r) {
        CtOrder o = store.ctOrders.get(r.s("orderCode"));
        if (o == null || !o.userId.equals(r.user.userId)) {
            throw new Fail("订单不存在");
        }
        return tn(r, o.orderNo, o.state);
    }

    private Object dzPrePay(Req r) {
        DzOrder o = store.dzOrders.get(r.s("orderCode"));
        if (o == null || !o.userId.equals(r.user.userId)) {
            throw new Fail("订单不存在");
        }
        return tn(r, o.orderCode, o.state);
    }

    private Object tn(Req r, String orderNo, State state) {
        if (state != State.UNPAID) {
            throw new Fail(state == State.PAID ? "订单已支付" : "订单已失效，请重新下单");
        }
        r.need("accNo", "请输入银行卡号");
        String tn = store.digits(21);
        store.payTn.put(tn, orderNo);
        return obj("payRequestParam", tn, "payWay", "01");
    }

    /** Tells whether the payment notice for the DZ order has come. */
    private Object confirmPaid(Req r) {
        DzOrder o = store.dzOrders.get(r.s("orderCode"));
        if (o == null || !o.userId.equals(r.user.userId)) {
            throw new Fail("订单不存在");
        }
        if (o.state != State.PAID) {
            throw new Fail("订单未支付");
        }
        r.msg = "支付成功";
        return null;
    }
}
