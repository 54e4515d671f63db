package com.priroto.ldpt.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.ticket.InsuranceWebActivity;
import com.priroto.ldpt.fragment.order.ct.CTOrderListFragment;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import ldptserver.ReplacementServer;

/** Long-distance (CT) order jobs, from the launcher through the app's screens against the server. */
@RunWith(RobolectricTestRunner.class)
public class CtOrderJobsTest {
    private ReplacementServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- setup through the server (buying through the screens is the purchase job's path) ----

    /** An unpaid order of 张三 on timetable entry tt (上海→杭州) in days days, with insurance product IP01 or none. */
    private String order(String tt, int days, boolean insured) throws Exception {
        JsonObject passenger = new JsonObject();
        passenger.addProperty("name", "张三");
        passenger.addProperty("certType", "01");
        passenger.addProperty("certCode", "310101199001011237");
        passenger.addProperty("phone", "13800138000");
        passenger.addProperty("isTakeTicket", "00");
        passenger.addProperty("ticketType", "1");
        JsonArray people = new JsonArray();
        people.add(passenger);
        JsonObject fields = new JsonObject();
        fields.addProperty("scheduleDetailId", tt + "-" + LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE));
        fields.addProperty("isBuyInsurance", insured ? "0" : "1");
        if (insured) {
            fields.addProperty("insuranceProductId", "IP01");
        }
        fields.add("passengerInfo", people);
        return Ui.call("lpt/auth/orderReg", fields.toString()).getAsJsonObject("data").get("orderNo").getAsString();
    }

    // ---- through the screens ----

    /** Launcher → agreement → SMS login as 13800138000: the main screen. */
    private void loggedIn() {
        main = Ui.home();
        Ui.login(server, main, "13800138000");
    }

    /** 订单 tab → 长途客票 (img_order_ct): the CT order list. */
    private Activity orderList() {
        Ui.tap(Ui.screen(main), "订单");
        Ui.tap(main.findViewById(R.id.img_order_ct));
        return Ui.next(main);
    }

    /** 订单 → 长途客票 lists the orders by state in four tabs, ten a page, more on scrolling to the end. */
    @Test
    public void j28_listOrdersByState() throws Exception {
        loggedIn();
        String paid = Ui.paid(server, order("T0002", 2, false));
        String cancelled = order("T0004", 2, false);
        Ui.call("lpt/auth/orderCancel", fields("orderNo", cancelled));
        String refunded = Ui.paid(server, order("T0005", 2, false));
        Ui.call("lpt/auth/orderRefund", fields("orderNo", refunded));
        String first = order("T0003", 2, false);
        for (int i = 0; i < 10; i++) {
            order("T0003", 2, false);
        }
        Activity list = orderList();
        assertTrue(tab(list).contains("待支付"));
        assertFalse(tab(list).contains("订单号：" + first));
        scrollToEnd(list);
        scrollToEnd(list);
        assertTrue("the 11th unpaid order comes with the second page", tab(list).contains("订单号：" + first));
        Ui.tap(Ui.screen(list), "待出行");
        assertTrue(tab(list).containsAll(List.of("订单号：" + paid, "已支付")));
        assertFalse(tab(list).contains("订单号：" + first));
        Ui.tap(Ui.screen(list), "已完成");
        assertTrue(tab(list).containsAll(List.of("订单号：" + cancelled, "已取消")));
        Ui.tap(Ui.screen(list), "退票");
        assertTrue(tab(list).containsAll(List.of("订单号：" + refunded, "已退票")));
    }

    /** Flings the tab's list to its end; the list loads its next page there. */
    private static void scrollToEnd(Activity list) {
        Ui.scrollToEnd(Ui.tab(list, CTOrderListFragment.class).findViewById(R.id.recyclerview));
    }

    /** A row of the order list opens 我的订单: state, countdown or pickup codes, the buttons of the state. */
    @Test
    public void j29_orderDetail() throws Exception {
        loggedIn();
        String unpaid = order("T0003", 2, true);
        String paid = Ui.paid(server, order("T0002", 2, false));
        JsonObject codes = Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", paid)).getAsJsonObject("data");
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "订单号：" + unpaid);
        Ui.next(orders);
        List<String> detail = Ui.shown(orders);
        assertTrue(detail.toString(), detail.containsAll(List.of("我的订单", "待支付", unpaid, "乘车地址：上海市静安区中兴路1666号",
                "乘客意外伤害险（基础款）", "¥68.0 X 1张", "¥3.00 X 1张", "74.00", "取消订单", "去支付")));
        assertTrue(detail.toString(), detail.stream().anyMatch(t -> t.matches("距离支付截止还有1[34]分\\d+秒")));
        assertFalse(detail.toString(), detail.contains("改签") || detail.contains("去退票"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertTrue(Ui.shown(orders).contains("此订单已超过支付时限,请重新下单"));

        orders.onBackPressed();
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + paid);
        Ui.next(orders);
        detail = Ui.shown(orders);
        assertTrue(detail.toString(), detail.containsAll(List.of("已支付", paid, codes.get("payTime").getAsString(),
                codes.get("takeTicketCode").getAsString(), "改签", "去退票", "查看电子客票")));
        assertFalse(detail.toString(), detail.contains("取消订单") || detail.contains("去支付"));
        Ui.tap(orders.findViewById(R.id.ll_search_info));
        JsonObject ticket = codes.getAsJsonArray("passengerInfo").get(0).getAsJsonObject();
        assertTrue(Ui.shown(orders).containsAll(List.of("张三", ticket.get("takeTicketCode").getAsString(), ticket.get("takeTicketPassword").getAsString())));
    }

    /** Order list → the row of orderNo in the tab named tab: its detail, in the same OrderActivity (one instance). */
    private Activity detail(String tab, String orderNo) {
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), tab);
        Ui.tap(Ui.screen(orders), "订单号：" + orderNo);
        return Ui.next(orders);
    }

    /** 取消订单 on an unpaid order: "订单取消成功", back on the list, the order among the finished ones. */
    @Test
    public void j30_cancelUnpaidOrder() throws Exception {
        loggedIn();
        String orderNo = order("T0003", 2, false);
        Activity orders = detail("待支付", orderNo);
        Ui.tap(Ui.screen(orders), "取消订单");
        assertEquals("订单取消成功", Ui.toast());
        Ui.next(orders);
        assertTrue(Ui.shown(orders).contains("长途客票订单"));
        Ui.tap(Ui.screen(orders), "已完成");
        assertTrue(tab(orders).containsAll(List.of("订单号：" + orderNo, "已取消")));
    }

    /** Rule: only an unpaid order can be cancelled; paid meanwhile, 取消订单 is refused with the server's word and the order stays paid. */
    @Test
    public void cancelOnlyWhileUnpaid() throws Exception {
        loggedIn();
        String orderNo = order("T0003", 2, false);
        Activity orders = detail("待支付", orderNo);
        server.markPaid(orderNo);
        Ui.tap(Ui.screen(orders), "取消订单");
        assertEquals("当前订单状态不可取消", Ui.toast());
        assertTrue(Ui.shown(orders).containsAll(List.of("我的订单", orderNo, "取消订单")));
        assertEquals("01", Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", orderNo)).getAsJsonObject("data").get("orderStateCode").getAsString());
    }

    /** 去支付 → pay channels → 银联支付 card number → UnionPay (paid) → 支付成功 → 查看订单: the order waits to travel. */
    @Test
    public void j31_payOrder() throws Exception {
        loggedIn();
        String orderNo = order("T0003", 2, true);
        Activity orders = detail("待支付", orderNo);
        Ui.tap(Ui.screen(orders), "去支付");
        assertTrue(Ui.shown(orders).containsAll(List.of("银联支付", "¥ 74.00")));
        Ui.tap(Ui.screen(orders), "确认支付");
        Ui.next(orders);
        assertTrue(Ui.shown(orders).containsAll(List.of("银联支付", "订单编号：" + orderNo, "¥74.00")));
        Ui.type(orders, R.id.et_input_card_number, "6222021234567890128");
        UPPayAssistEx.result = "success";
        try {
            Ui.tap(Ui.screen(orders), "下一步");
        } finally {
            UPPayAssistEx.result = "cancel";
        }
        server.markPaid(orderNo);
        Activity result = Ui.next(orders);
        assertTrue(Ui.shown(result).containsAll(List.of("支付状态", "支付成功", "待出行订单")));
        Ui.tap(Ui.screen(result), "查看订单");
        assertTrue(tab(Ui.next(result)).containsAll(List.of("订单号：" + orderNo, "已支付")));
    }

    /** Rules of paying: a card number failing its check goes nowhere; UnionPay answering cancel or fail leaves the order unpaid. */
    @Test
    public void payNeedsGoodCardAndPaidResult() throws Exception {
        loggedIn();
        String orderNo = order("T0003", 2, false);
        Activity orders = detail("待支付", orderNo);
        Ui.tap(Ui.screen(orders), "去支付");
        Ui.tap(Ui.screen(orders), "确认支付");
        Ui.next(orders);
        Ui.type(orders, R.id.et_input_card_number, "6222021234567890123");
        Ui.tap(Ui.screen(orders), "下一步");
        assertEquals("请输入正确的银行卡号", Ui.toast());
        assertEquals(null, shadowOf(orders).getNextStartedActivityForResult());

        Ui.type(orders, R.id.et_input_card_number, "6222021234567890128");
        Ui.tap(Ui.screen(orders), "下一步");
        Activity result = Ui.next(orders);
        assertTrue(Ui.shown(result).containsAll(List.of("支付取消", "待付款订单")));
        Ui.tap(Ui.screen(result), "查看订单");
        assertTrue(tab(Ui.next(result)).containsAll(List.of("订单号：" + orderNo, "待支付")));
        assertEquals("00", Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", orderNo)).getAsJsonObject("data").get("orderStateCode").getAsString());
    }

    /** 去退票 on a paid order: 退票详情 with the fee and amount back → 确认退票 → the refund's detail → back: the refunds tab. */
    @Test
    public void j32_refundOrder() throws Exception {
        loggedIn();
        String orderNo = Ui.paid(server, order("T0002", 3, true));
        Activity orders = detail("待出行", orderNo);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        // 68.00 ticket, 5% fee 48 hours or more before departure, insurance back before the day of travel.
        List<String> query = Ui.shown(orders);
        assertTrue(query.toString(), query.containsAll(List.of("退票详情", "待提交", orderNo, "¥74.00", "¥3.00", "-¥3.40", "67.60", "确认退票")));
        assertTrue(query.toString(), query.stream().anyMatch(t -> t.matches("距离退票截止还有\\d+天\\d+时\\d+分\\d+秒")));
        Ui.tap(Ui.screen(orders), "确认退票");
        Ui.next(orders);
        String serial = Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", orderNo)).getAsJsonObject("data").get("refundSerialNumber").getAsString();
        List<String> refund = Ui.shown(orders);
        assertTrue(refund.toString(), refund.containsAll(List.of("退票详情", "已退票", serial, "-¥3.40", "67.60")));
        orders.onBackPressed();
        Ui.next(orders);
        assertTrue(tab(orders).containsAll(List.of("订单号：" + orderNo, "已退票")));
    }

    /** After another refund: 退票详情 shows only its own order: one passenger row, no insurance remark, its own time left. */
    @Test
    public void refundDetailShowsOnlyItsOrder() throws Exception {
        loggedIn();
        String first = Ui.paid(server, order("T0002", 3, true));
        String second = Ui.paid(server, order("T0002", 1, false));
        Activity orders = detail("待出行", first);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "确认退票");
        Ui.next(orders);
        orders.onBackPressed();
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + second);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        List<String> query = Ui.shown(orders);
        assertTrue(query.toString(), query.contains(second) && query.stream().anyMatch(t -> t.matches("距离退票截止还有[01]天.*")));
        assertFalse(query.toString(), query.stream().anyMatch(t -> t.startsWith("备注：")));
        assertEquals(1, Collections.frequency(Ui.texts(orders.findViewById(R.id.activity_refund_detail_people_detail_ll)), "张三"));
    }

    /** 改签 on a paid order: the route's departures by date → one of them → confirm → the new order's detail; the old one revised. */
    @Test
    public void j33_reviseOrder() throws Exception {
        loggedIn();
        String orderNo = Ui.paid(server, order("T0002", 2, false));
        Activity orders = detail("待出行", orderNo);
        Ui.tap(Ui.screen(orders), "改签");
        Activity revise = pickRevision(orders, "HZ0830");
        assertTrue(Ui.shown(revise).containsAll(List.of("原订单", orderNo, "¥71.00", "HZ0830次", "确认改签")));
        Ui.tap(Ui.screen(revise), "确认改签");
        Ui.tap(Ui.screen(revise), "确定");
        assertEquals(orders, Ui.next(revise));
        String newOrderNo = Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", orderNo)).getAsJsonObject("data").get("newOrderCode").getAsString();
        List<String> detail = Ui.shown(orders);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertTrue(detail.toString(), detail.containsAll(List.of("已支付", newOrderNo, "HZ0830", "去退票")));
        assertTrue(detail.toString(), detail.stream().anyMatch(t -> t.startsWith(tomorrow)));
        assertFalse("a revised order is not revised again", detail.contains("改签"));
    }

    /** 改签's station filter holds on another day, whose departures name the stations in another order. */
    @Test
    public void reviseStationFilterHoldsOnAnotherDay() throws Exception {
        loggedIn();
        String orderNo = Ui.paid(server, order("T0001", 1, false));   // HZ0650 tomorrow: not among tomorrow's departures
        Activity orders = detail("待出行", orderNo);
        Ui.tap(Ui.screen(orders), "改签");
        Activity revise = Ui.next(orders);
        Ui.tap(revise.findViewById(R.id.ll_startstation));
        Ui.tap(Ui.screen(revise), "上海长途汽车客运总站");
        Ui.tap(Ui.screen(revise), "确定");
        Ui.tap(revise.findViewById(R.id.activity_ticket_ll_after));
        List<String> shown = Ui.shown(revise);
        assertTrue(shown.toString(), shown.contains("HZ0830") && !shown.contains("HX0720"));
    }

    /** From the order detail's 改签: the next day's departures, tap the one of scheduleCode: its 改签 page (TicketActivity). */
    private Activity pickRevision(Activity orders, String scheduleCode) {
        Activity revise = Ui.next(orders);
        assertTrue(Ui.shown(revise).contains("上海长途汽车客运总站 - 杭州汽车客运中心站"));
        Ui.tap(revise.findViewById(R.id.activity_ticket_ll_after));
        Ui.tap(Ui.screen(revise), scheduleCode);
        return Ui.next(revise);
    }

    /** Rules: refund and revise only while the order allows them; changed meanwhile, the server refuses and the screen says why. */
    @Test
    public void refundAndReviseOnlyWhenAllowed() throws Exception {
        loggedIn();
        String other = Ui.paid(server, order("T0002", 2, false));
        String orderNo = Ui.paid(server, order("T0002", 2, false));
        Activity orders = detail("待出行", orderNo);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        // Revised meanwhile (say, at the station): no longer to be refunded.
        Ui.call("lpt/auth/reviseOrder", fields("originalOrderCode", orderNo, "channelOrderCode", "x",
                "scheduleDetailId", "T0003-" + LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE)));
        Ui.tap(Ui.screen(orders), "确认退票");
        assertEquals("此订单已超过退票时限或当前状态不可退票", Ui.toast());
        assertTrue(Ui.shown(orders).contains("确认退票"));
        orders.onBackPressed();
        Ui.next(orders);
        List<String> detail = Ui.shown(orders);
        assertTrue(detail.toString(), detail.containsAll(List.of("已改签", orderNo, "查看改签")));
        assertFalse(detail.toString(), detail.contains("去退票") || detail.contains("改签") || detail.contains("取消订单"));

        orders.onBackPressed();
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "订单号：" + other);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "改签");
        Activity revise = pickRevision(orders, "HZ0830");
        // Refunded meanwhile: no longer to be revised.
        Ui.call("lpt/auth/orderRefund", fields("orderNo", other));
        Ui.tap(Ui.screen(revise), "确认改签");
        Ui.tap(Ui.screen(revise), "确定");
        assertEquals("该订单不可改签", Ui.toast());
        assertEquals("", Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", other)).getAsJsonObject("data").get("newOrderCode").getAsString());
    }

    /** 查看 insurance on an insured order's detail: 保险查询, its passengers' policies and their state; 保险条款 opens the terms. */
    @Test
    public void j34_orderInsurance() throws Exception {
        loggedIn();
        String orderNo = Ui.paid(server, order("T0002", 2, true));
        String ticketNo = Ui.call("lpt/auth/queryOrderDetails", fields("orderNo", orderNo)).getAsJsonObject("data")
                .getAsJsonArray("passengerInfo").get(0).getAsJsonObject().get("ticketNo").getAsString();
        Activity orders = detail("待出行", orderNo);
        Ui.tap(orders.findViewById(R.id.ll_search_insurance));
        Ui.next(orders);
        List<String> insurance = Ui.shown(orders);
        assertTrue(insurance.toString(), insurance.containsAll(List.of("保险查询", "被保人：张三", "投保成功", "保险单号：PL" + ticketNo,
                "乘客意外伤害险（基础款）", "200000", "3")));
        Ui.tap(Ui.screen(orders), "保险条款");
        assertTrue(Ui.next(orders) instanceof InsuranceWebActivity);
    }

    /** Join: the boarding address on the order detail opens 乘车地址, the map of the station; an order cancelled meanwhile shows so on return, no countdown over it. */
    @Test
    public void boardingAddressOpensMap() throws Exception {
        loggedIn();
        String orderNo = order("T0003", 2, false);
        Activity orders = detail("待支付", orderNo);
        Ui.tap(Ui.screen(orders), "乘车地址：上海市静安区中兴路1666号");
        Ui.next(orders);
        assertEquals(List.of("乘车地址"), Ui.shown(orders));
        Ui.call("lpt/auth/orderCancel", fields("orderNo", orderNo));
        orders.onBackPressed();
        Ui.next(orders);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> detail = Ui.shown(orders);
        assertTrue(detail.toString(), detail.containsAll(List.of("已取消", "订单已取消", orderNo)));
    }

    /** Right after buying (its screens below): detail → 乘车地址 → back → back opens the list; paid, 改签 opens the departures. */
    @Test
    public void detailRightAfterBuying() {
        Activity buy = Ui.ctBuyPage(server, "HZ0830");
        Ui.pick(buy, "添加成人", "张三");
        Ui.tap(buy.findViewById(R.id.activity_ticket_info_buy_info));
        Ui.tap(Ui.screen(buy), "下一步");
        Activity orders = Ui.next(buy);
        String orderNo = ((TextView) orders.findViewById(R.id.ct_orderdetail_ordercode)).getText().toString();
        Ui.tap(orders.findViewById(R.id.ct_orderdetail_adress));
        Ui.next(orders);
        orders.onBackPressed();
        Ui.next(orders);
        orders.onBackPressed();
        Ui.next(orders);
        assertTrue(tab(orders).contains("订单号：" + orderNo));
        Ui.paid(server, orderNo);
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + orderNo);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "改签");
        assertTrue(Ui.shown(Ui.next(orders)).contains("上海长途汽车客运总站 - 杭州汽车客运中心站"));
    }

    /** The texts of the order list's tab in view. */
    private static List<String> tab(Activity list) {
        return Ui.texts(Ui.tab(list, CTOrderListFragment.class));
    }

    /** A JSON object of the given keys and values, as text. */
    private static String fields(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o.toString();
    }
}
