/*
 * Drives the app's custom-line screens end to end under Robolectric, against a replacement server
 * started before each test and stopped after it. Each test either walks the UI from the home
 * screen through the path helpers at the bottom, or seeds orders through the server's API with
 * order(), Ui.paid and Ui.call. It then checks the texts the screens show. Only home() sets the
 * main field, so every path helper that taps on main needs home() to have run earlier in the same
 * test. The static UPPayAssistEx.result decides the payment outcome; tests may set it and tearDown
 * resets it.
 */
package com.priroto.ldpt.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.data.model.dz.ElectronicTicketDetailModel;
import com.priroto.ldpt.fragment.electronic.dz.DZElectronicMapFragment;
import com.priroto.ldpt.fragment.order.dz.DZOrderListFragment;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.List;

import ldptserver.ReplacementServer;

/** Custom lines (DZ): buying, orders, paying, refunds, e-tickets, coupons and rules. */
@RunWith(RobolectricTestRunner.class)
public class DzOrderJobsTest {
    /**
     * Passenger entry spliced verbatim into the addOrder JSON array. With ticketType "1" it is
     * priced at the full fare in the tests below.
     */
    private static final String ZHANG = "{\"name\":\"张三\",\"certType\":\"01\",\"certCode\":\"310101199001011237\",\"phone\":\"13800138000\",\"ticketType\":\"1\"}";
    /**
     * Same shape with ticketType "0". Orders holding it charge half fare, so one of each on a
     * 12.00 line totals 18.00.
     */
    private static final String LI_HALF = "{\"name\":\"李四\",\"certType\":\"01\",\"certCode\":\"330102198505052346\",\"phone\":\"13900139001\",\"ticketType\":\"0\"}";

    /**
     * Started fresh in setUp for each test, so orders made in one test never appear in another.
     */
    private ReplacementServer server;
    /**
     * Home activity; stays null until home() runs.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        // The result is static and shared by all tests. Resetting it here stops a test that set
        // "success" from paying the next test's orders.
        UPPayAssistEx.result = "cancel";
        server.stop();
    }

    /** A normal line's buy page: one adult and one child from the passenger picker, 下一步 → the unpaid order. */
    @Test
    public void j43_buyNormalTicket() {
        Activity buy = normalBuyPage();
        assertShown(buy, "购票信息", "龙阳路地铁站", "人民广场", "乘车地址：上海市浦东新区龙阳路白杨路口", "全价票  ¥12.00", "折价票  ¥6.00");
        Ui.pick(buy, "添加成人", "张三");
        Ui.pick(buy, "添加儿童", "李四");
        // 18 is the summed fare: one full ticket at 12.00 plus one half ticket at 6.00.
        assertShown(buy, "张三", "全票", "李四", "半票", "18");
        Ui.tap(buy.findViewById(R.id.activity_ticket_info_buy_info));
        Ui.tap(Ui.screen(buy), "下一步");
        Activity order = Ui.next(buy);
        assertTrue(Ui.shown(order).containsAll(List.of("我的订单", "待支付", "龙阳路地铁站", "张三", "全票", "李四", "半票",
                "¥12.00 x 1张", "¥6.00 x 1张", "18.00", "取消订单", "去支付")));
    }

    /** A real-name line's buy page: one passenger, two full and one half ticket, 下一步 → the order of one person with three seats. */
    @Test
    public void j44_buyRealNameTicket() {
        Activity buy = realNameBuyPage();
        assertShown(buy, "购票信息", "上海体育场", "千岛湖游客中心", "全价票  ¥128.00", "折价票  ¥64.00", "购票数量");
        Ui.pick(buy, "选择乘车人", "张三");
        Ui.tap(buy.findViewById(R.id.tv_add_full_ticket));
        Ui.tap(buy.findViewById(R.id.tv_add_full_ticket));
        Ui.tap(buy.findViewById(R.id.tv_add_half_ticket));
        // Two full tickets at 128.00 plus one half at 64.00 give 320.0. The 2 and the 1 are the
        // counters beside each ticket kind.
        assertShown(buy, "张三", "2", "1", "320.0");
        Ui.tap(buy.findViewById(R.id.activity_ticket_info_buy_info));
        Ui.tap(Ui.screen(buy), "下一步");
        Activity order = Ui.next(buy);
        List<String> shown = Ui.shown(order);
        assertTrue(shown.toString(), shown.containsAll(List.of("我的订单", "待支付", "张三", "1号", "2号", "3号",
                "¥128.00 x 2张", "¥64.00 x 1张", "320.00")));
        // Equal first and last index means the name appears once: the real-name order lists one
        // person with three seat numbers, not the person once per seat.
        assertEquals(shown.toString(), shown.indexOf("张三"), shown.lastIndexOf("张三"));
    }

    /** 订单 → 定制班线: the four tabs list the orders waiting for payment, to travel, done and refunded. */
    @Test
    public void j45_listOrders() throws Exception {
        home();
        // Four orders three days ahead, meant one per tab. Their states are set through the API,
        // not the UI.
        String unpaid = order("L01", 3, "0730", "L01S1", ZHANG);
        String paid = Ui.paid(server, order("L01", 3, "0810", "L01S1", ZHANG, LI_HALF));
        // Cancelled while still unpaid, so it must land on the done tab, not the unpaid one.
        String cancelled = order("L05", 3, "1000", "L05S1", ZHANG);
        Ui.call("ccl/auth/cancelOrder", "{\"orderCode\":\"" + cancelled + "\"}");
        // Paid first, because the refund confirm below applies to a paid order.
        String refunded = Ui.paid(server, order("L05", 3, "1200", "L05S1", ZHANG));
        Ui.call("ccl/auth/refundTicketConfirm", "{\"orderCode\":\"" + refunded + "\"}");
        Ui.tap(Ui.screen(main), "订单");
        Ui.tap(main.findViewById(R.id.img_order_dz));
        Activity orders = Ui.next(main);
        assertShown(orders, "定制班线订单", "待支付", "待出行", "已完成", "退票");
        assertTrue(tab(orders).containsAll(List.of("订单号：" + unpaid, "待支付", "张江—人民广场通勤线", "¥ 12.00")));
        // Each tab check pairs a positive with a negative, showing that tabs filter by state
        // instead of listing every order.
        assertFalse(tab(orders).contains("订单号：" + paid));
        Ui.tap(Ui.screen(orders), "待出行");
        assertTrue(tab(orders).containsAll(List.of("订单号：" + paid, "已支付", "¥ 18.00")));
        assertFalse(tab(orders).contains("订单号：" + unpaid));
        Ui.tap(Ui.screen(orders), "已完成");
        assertTrue(tab(orders).containsAll(List.of("订单号：" + cancelled, "已取消", "人民广场—浦东机场快线")));
        Ui.tap(Ui.screen(orders), "退票");
        assertTrue(tab(orders).containsAll(List.of("订单号：" + refunded, "已退票")));
        assertFalse(tab(orders).contains("订单号：" + cancelled));
    }

    /** An unpaid order's detail from the list: 取消订单 → back on the list; 去支付 → 银联支付 → card → UnionPay (paid) → 支付成功 → 查看订单. */
    @Test
    public void j46_orderDetailCancelAndPay() throws Exception {
        home();
        String cancelled = order("L01", 3, "0730", "L01S1", ZHANG);
        String paid = order("L01", 3, "0810", "L01S1", ZHANG, LI_HALF);
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "订单号：" + cancelled);
        Ui.next(orders);
        // Detail of the one-passenger order: 12.00 is a single full ticket.
        assertShown(orders, "我的订单", "待支付", cancelled, "张三", "¥12.00 x 1张", "12.00", "取消订单", "去支付");
        Ui.tap(Ui.screen(orders), "取消订单");
        assertEquals("订单取消成功", Ui.toast());
        Ui.next(orders);
        assertShown(orders, "定制班线订单");
        Ui.tap(Ui.screen(orders), "订单号：" + cancelled);
        Ui.next(orders);
        assertShown(orders, "已取消", "订单已取消", cancelled);
        assertNotShown(orders, "去支付");
        // Back from the cancelled detail; idling lets the pop finish before the list is fetched
        // again.
        orders.onBackPressed();
        Ui.idle();
        Ui.next(orders);

        Ui.tap(Ui.screen(orders), "订单号：" + paid);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "去支付");
        assertShown(orders, "选择支付方式", "¥ 18.00", "银联支付");
        Ui.tap(Ui.screen(orders), "确认支付");
        Ui.next(orders);
        assertShown(orders, "银联支付", "订单编号：" + paid, "¥18.00");
        Ui.type(orders, R.id.et_input_card_number, "6222021234567890128");
        // Must be set before 下一步, since the card page's payment step reads this value to decide
        // the outcome.
        UPPayAssistEx.result = "success";
        Ui.tap(Ui.screen(orders), "下一步");
        // The order must be markable as paid on the server at this point; a false return fails the
        // test before the result page is read.
        assertTrue(server.markPaid(paid));
        Activity result = Ui.next(orders);
        assertShown(result, "支付状态", "支付成功", "待出行订单");
        Ui.tap(Ui.screen(result), "查看订单");
        assertTrue(tab(Ui.next(result)).containsAll(List.of("订单号：" + paid, "已支付")));
    }

    /** An unpaid order's detail, left for the card page while the order is cancelled, shows it cancelled on return: no countdown over it. */
    @Test
    public void detailShownAgainStopsCountdown() throws Exception {
        home();
        String orderCode = order("L01", 3, "0730", "L01S1", ZHANG);
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "订单号：" + orderCode);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "去支付");
        Ui.tap(Ui.screen(orders), "确认支付");
        Ui.next(orders);
        // The cancel happens on the server while the card page covers the detail, so only a reload
        // of the detail on return can show it.
        Ui.call("ccl/auth/cancelOrder", "{\"orderCode\":\"" + orderCode + "\"}");
        orders.onBackPressed();
        Ui.next(orders);
        // Advancing the main looper two seconds runs any pending countdown ticks. A countdown
        // still running would redraw the unpaid state over the cancelled one, and the check below
        // would fail.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertShown(orders, "已取消", "订单已取消", orderCode);
    }

    /** A paid order's 去退票 → 退票详情 (fee, amount back, time left) → 提交退票 → the refund's detail. */
    @Test
    public void j47_refund() throws Exception {
        home();
        String refunded = Ui.paid(server, order("L01", 3, "0810", "L01S1", ZHANG, LI_HALF));
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + refunded);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        List<String> shown = Ui.shown(orders);
        // The fee traces as 5% of 18.00 = 0.90, the rule for refunds more than 48 hours ahead (the
        // order departs three days out), leaving 17.10.
        assertTrue(shown.toString(), shown.containsAll(List.of("退票详情", "待提交", refunded, "张三", "李四", "¥18.00", "-¥0.90", "17.10", "提交退票")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("距离退票截止还有")));
        Ui.tap(Ui.screen(orders), "提交退票");
        Ui.next(orders);
        assertShown(orders, "退票详情", "已退票", refunded, "-¥0.90", "退款总额：", "17.10");
        // The UI alone is not trusted here: the server's orderStateCode, read from
        // data.orderDetail, must equal "05" after the submit.
        assertEquals("05", Ui.call("ccl/auth/selectOrderDetail", "{\"orderCode\":\"" + refunded + "\"}")
                .getAsJsonObject("data").getAsJsonObject("orderDetail").get("orderStateCode").getAsString());
    }

    /** After another refund: 退票详情 shows only its own order: its passenger, its own time left. */
    @Test
    public void refundDetailShowsOnlyItsOrder() throws Exception {
        home();
        String first = Ui.paid(server, order("L01", 3, "0810", "L01S1", ZHANG, LI_HALF));
        // One day ahead, unlike the first order at three days, so the two deadlines differ.
        String second = Ui.paid(server, order("L01", 1, "0730", "L01S1", ZHANG));
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + first);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "提交退票");
        Ui.next(orders);
        orders.onBackPressed();
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + second);
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "去退票");
        Ui.next(orders);
        List<String> shown = Ui.shown(orders);
        // The second order departs one day out, so its deadline reads 0 or 1 days. A page still
        // holding the first order's three-day departure would show a larger count and fail the
        // pattern.
        assertTrue(shown.toString(), shown.contains(second) && shown.stream().anyMatch(t -> t.matches("距离退票截止还有[01]天.*")));
        // Filtering to the two names must leave only the single passenger of the second order. A
        // stale passenger list from the first order would add the other name.
        assertEquals(shown.toString(), List.of("张三"), shown.stream().filter(t -> t.equals("张三") || t.equals("李四")).toList());
    }

    /** The list's 退票 tab → a refunded order's refund detail: state, times, fee and amount back. */
    @Test
    public void j48_refundDetail() throws Exception {
        home();
        String refunded = Ui.paid(server, order("L01", 3, "0810", "L01S1", ZHANG, LI_HALF));
        // The refund is confirmed through the API, so the detail is reached only through the
        // list's 退票 tab.
        Ui.call("ccl/auth/refundTicketConfirm", "{\"orderCode\":\"" + refunded + "\"}");
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "退票");
        assertTrue(tab(orders).containsAll(List.of("订单号：" + refunded, "已退票")));
        Ui.tap(Ui.screen(orders), "订单号：" + refunded);
        Ui.next(orders);
        List<String> shown = Ui.shown(orders);
        assertTrue(shown.toString(), shown.containsAll(List.of("退票详情", "已退票", "退款将在1-7个工作日内原路退回您的支付账户", refunded,
                "申请退票时间：", "退款处理时间：", "张三", "李四", "¥18.00", "-¥0.90", "退款总额：", "17.10")));
    }

    /** 电子票 → 定制班线: the upcoming ticket → its detail (QR of the take-ticket code, seats), the big QR, the map, the driver dialog. */
    @Test
    public void j49_eTicket() throws Exception {
        home();
        Ui.paid(server, order("L01", 3, "0810", "L01S2", ZHANG, LI_HALF));
        Ui.tap(Ui.screen(main), "电子票");
        Ui.tap(main.findViewById(R.id.img_dz));
        Activity tickets = Ui.next(main);
        assertShown(tickets, "定制班线电子票列表", "张江—人民广场通勤线", "沪A·D1234", "车票2张");
        Ui.tap(Ui.screen(tickets), "张江—人民广场通勤线");
        Ui.next(tickets);
        List<String> shown = Ui.shown(tickets);
        assertTrue(shown.toString(), shown.containsAll(List.of("定制班线电子票", "08:25", "沪A·D1234", "龙阳路地铁站", "人民广场",
                "上海市浦东新区龙阳路白杨路口", "安途客运有限公司", "全价票：", "折价票：")));
        String code = ((TextView) tickets.findViewById(R.id.dz_electronic_ticketNo)).getText().toString();
        // The take-ticket code must be ten digits and must equal what the small QR decodes to.
        assertTrue(code, code.matches("\\d{10}"));
        assertEquals(code, qr(tickets.findViewById(R.id.dz_electronic_detail_orcode)));

        Ui.tap(tickets.findViewById(R.id.btn_search_map));
        // The map page, holding the boarding point it marks once the map has loaded (AMap draws nothing here).
        assertEquals(1, ((ViewPager) tickets.findViewById(R.id.fragment_dz_electronic_detail_vp)).getCurrentItem());
        // Reads the map fragment's private field through field(). find() also searches child
        // fragment managers, so this works wherever the fragment is nested.
        ElectronicTicketDetailModel.ElectronTicketDetail marked = (ElectronicTicketDetailModel.ElectronTicketDetail)
                field(find(tickets, DZElectronicMapFragment.class), "electronTicketDetail");
        // Both lists are ordered Y, X, then address, so the expected values compare pair by pair.
        assertEquals(List.of("31.2032", "121.5574", "上海市浦东新区龙阳路白杨路口"),
                List.of(marked.getBoardingY(), marked.getBoardingX(), marked.getBoardStationAddress()));

        Ui.tap(tickets.findViewById(R.id.dz_activity_electronic_detail_search_info));
        assertShown(tickets, "车辆及司机信息", "安途客运有限公司", "中型客车", "沪A·D1234", "王建国", "先生", "13700000001", "021-555123");
        // Without CALL_PHONE the tap asks for it; the grant reaches the fragment, which dials the number tapped.
        Ui.tap(Ui.screen(tickets), "13700000001");
        // The tap must have recorded exactly one requested permission, CALL_PHONE.
        ShadowActivity.PermissionsRequest asked = shadowOf(tickets).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CALL_PHONE), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests by itself. The test grants the
        // permission and replays the result with the recorded request code.
        tickets.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Ui.idle();
        Intent call = shadowOf(tickets).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
        // With the permission now granted, the second number dials at once, without another
        // request.
        Ui.tap(Ui.screen(tickets), "021-555123");
        assertEquals("tel:021-555123", shadowOf(tickets).getNextStartedActivity().getDataString());
        Ui.tap(Ui.screen(tickets), "关闭");

        // Back to the ticket page, then the magnifier opens the large QR, which must decode to the
        // same code.
        Ui.tap(tickets.findViewById(R.id.btn_search_ticket));
        Ui.tap(tickets.findViewById(R.id.ll_orcode_magnifier));
        Ui.next(tickets);
        assertShown(tickets, code);
        assertEquals(code, qr(tickets.findViewById(R.id.img_orcode)));
    }

    /** The e-ticket opened a second time from the list shows one ticket page, not another over the last. */
    @Test
    public void eTicketOpenedAgainShowsOnce() throws Exception {
        home();
        Ui.paid(server, order("L01", 3, "0810", "L01S2", ZHANG, LI_HALF));
        Ui.tap(Ui.screen(main), "电子票");
        Ui.tap(main.findViewById(R.id.img_dz));
        Activity tickets = Ui.next(main);
        Ui.tap(Ui.screen(tickets), "张江—人民广场通勤线");
        Ui.next(tickets);
        tickets.onBackPressed();
        Ui.next(tickets);
        Ui.tap(Ui.screen(tickets), "张江—人民广场通勤线");
        Ui.next(tickets);
        List<String> shown = Ui.shown(tickets);
        // Exactly one "全价票：" label means one detail page. A second page stacked over the first
        // would double the count.
        assertEquals(shown.toString(), 1, shown.stream().filter("全价票："::equals).count());
    }

    /** The buy page's 使用优惠券 → 优惠券: the user's coupons as the server lists them. */
    @Test
    public void j50_coupons() {
        Activity buy = normalBuyPage();
        Ui.tap(Ui.screen(buy), "使用优惠券");
        Ui.next(buy);
        assertShown(buy, "优惠券", "不使用优惠券", "5元", "满20元可用", "新用户立减券", "定制巴士", "2025-01-01至2030-12-31", "周末出游券");
        RecyclerView coupons = buy.findViewById(R.id.dz_coupon_rv);
        // The coupon list's adapter must hold exactly two items.
        assertEquals(2, coupons.getAdapter().getItemCount());
    }

    /** DZ: the buy page's 《购票须知》 link → 相关条款 with the line's purchase rules, then its refund rules. */
    @Test
    public void j27_dzRules() {
        Activity buy = normalBuyPage();
        Ui.tap(buy.findViewById(R.id.dz_ll_search_info));
        Activity rules = Ui.next(buy);
        assertShown(rules, "相关条款", "购票须知", "退票须知");
        // The purchase rules arrive as a single text, with each rule ending in a newline.
        assertEquals(List.of("班车准点发车，请提前10分钟到达上车点。\n每个班次单笔订单限购票数以页面提示为准。\n实名制线路须携带购票证件乘车。\n"),
                Ui.texts(Ui.page(rules, R.id.viewpager_provisions)));
        Ui.tap(rules.findViewById(R.id.tv_refund_ticket));
        // The refund rules are joined, since they may span several text views; only their start is
        // checked.
        String refund = String.join("", Ui.texts(Ui.page(rules, R.id.viewpager_provisions)));
        assertTrue(refund, refund.startsWith("发车前48小时以上退票，收取票价5%的退票费。\n发车前24至48小时退票"));
    }

    /** Rule: at most maxBuyTicketNum tickets per order: on a normal line no passenger beyond it (real-name counts: below). */
    @Test
    public void ticketsPerOrderAtMostTheLinesMaximum() {
        home();
        // A line whose per-order limit is two passengers.
        Activity buy = buyPage("高校专线", "松江大学城—徐家汇通勤线", "松江大学城");
        Ui.pick(buy, "添加乘车人", "张三", "李四");
        // 30 is the sum of the two passengers' fares.
        assertShown(buy, "张三", "李四", "30");
        Ui.tap(Ui.screen(buy), "添加乘车人");
        assertShown(buy, "单笔订单限2人");
        // No picker was started for a result: the limit blocks the third pick before the picker
        // opens.
        assertEquals(null, shadowOf(buy).getNextStartedActivityForResult());
    }

    /** Rules of a real-name order: exactly one person (the picker keeps one), a ticket count from 1 to maxBuyTicketNum. */
    @Test
    public void realNameOrderIsForExactlyOnePerson() {
        Activity buy = realNameBuyPage();
        Ui.tap(buy.findViewById(R.id.activity_ticket_info_buy_info));
        // Nothing is picked yet, so 下一步 is refused with a toast.
        Ui.tap(Ui.screen(buy), "下一步");
        assertEquals("请选择出行人", Ui.toast());
        // Two people are picked, but a real-name order keeps only the last pick.
        Ui.pick(buy, "选择乘车人", "张三", "李四");
        assertShown(buy, "李四");
        assertNotShown(buy, "张三");
        Ui.tap(Ui.screen(buy), "下一步");
        assertEquals("请选择购票张数", Ui.toast());
        // Reducing the half count below 0 is refused with a toast.
        Ui.tap(buy.findViewById(R.id.tv_reduce_half_ticket));
        assertEquals("购买折价票数量不可以小于0哦!", Ui.toast());
        // Four half tickets reach the maximum of 4. The full ticket added next is refused, so the
        // counts stay at 0 and 4.
        for (int i = 0; i < 4; i++) {
            Ui.tap(buy.findViewById(R.id.tv_add_half_ticket));
        }
        Ui.tap(buy.findViewById(R.id.tv_add_full_ticket));
        assertEquals("最大购票数量不能大于4张哦!", Ui.toast());
        assertEquals("0", ((TextView) buy.findViewById(R.id.tv_num_full_ticket)).getText().toString());
        assertEquals("4", ((TextView) buy.findViewById(R.id.tv_num_half_ticket)).getText().toString());
        Ui.tap(Ui.screen(buy), "下一步");
        Activity order = Ui.next(buy);
        // 4 × 64.00 = 256.00, all for the one kept passenger.
        assertShown(order, "李四", "¥64.00 x 4张", "256.00");
        assertNotShown(order, "张三");
    }

    /** Rule: a refund only for a paid order of a line that allows it: none offered unpaid or on a no-refund line (which says so). */
    @Test
    public void refundOnlyWhenAllowed() throws Exception {
        home();
        // An unpaid order must show neither the refund button nor the no-refund note.
        String unpaid = order("L01", 3, "0730", "L01S1", ZHANG);
        // This line does not allow refunds, so its detail shows the note instead of the button.
        String noRefund = Ui.paid(server, order("L04", 3, "0800", "L04S1", ZHANG));
        Activity orders = orderList();
        Ui.tap(Ui.screen(orders), "订单号：" + unpaid);
        Ui.next(orders);
        assertNotShown(orders, "去退票");
        assertNotShown(orders, "该班次不支持退票");
        orders.onBackPressed();
        Ui.idle();
        Ui.next(orders);
        Ui.tap(Ui.screen(orders), "待出行");
        Ui.tap(Ui.screen(orders), "订单号：" + noRefund);
        Ui.next(orders);
        assertShown(orders, "已支付", noRefund, "该班次不支持退票", "订单总额：", "58.00");
        assertNotShown(orders, "去退票");
    }

    // ---- paths ----

    private void home() {
        // Sets main and logs in. Every path helper below needs this first.
        main = Ui.home();
        Ui.login(server, main, "13800138000");
    }

    /** Buy tab → 定制班线 → the recommended 张江—人民广场通勤线 → its first departure from 龙阳路地铁站 → 购票. */
    private Activity normalBuyPage() {
        home();
        Ui.tap(Ui.screen(main), "购票");
        Ui.tap(main.findViewById(R.id.ll_dzbx));
        Ui.tap(Ui.screen(main), "张江—人民广场通勤线");
        Activity ticket = Ui.next(main);
        Ui.tap(Ui.screen(ticket), "龙阳路地铁站");
        Ui.next(ticket);
        Ui.tap(ticket.findViewById(R.id.btn_dz_schedule_detail_buy_ticket));
        return Ui.next(ticket);
    }

    /** Buy tab → 定制班线 → 旅游专线 → 上海—千岛湖旅游专线 (real-name) → its first departure → 购票. */
    private Activity realNameBuyPage() {
        home();
        return buyPage("旅游专线", "上海—千岛湖旅游专线", "千岛湖游客中心");
    }

    /** Buy tab → 定制班线 → the classify → the line → its first departure (a row showing text) → 购票. */
    private Activity buyPage(String classify, String line, String departure) {
        Ui.tap(Ui.screen(main), "购票");
        Ui.tap(main.findViewById(R.id.ll_dzbx));
        // tapItem picks the classify row; the other rows are plain taps.
        Ui.tapItem(Ui.screen(main), classify);
        Activity ticket = Ui.next(main);
        Ui.tap(Ui.screen(ticket), line);
        Ui.next(ticket);
        Ui.tap(Ui.screen(ticket), departure);
        Ui.next(ticket);
        Ui.tap(ticket.findViewById(R.id.btn_dz_schedule_detail_buy_ticket));
        return Ui.next(ticket);
    }

    /** Orders tab → 定制班线: the DZ order list. */
    private Activity orderList() {
        Ui.tap(Ui.screen(main), "订单");
        Ui.tap(main.findViewById(R.id.img_order_dz));
        return Ui.next(main);
    }

    /** Makes an order of the logged-in user through the server's API: line, days ahead, time, station. */
    private String order(String line, int days, String time, String station, String... passengers) throws Exception {
        // Schedule id: line, the departure date as yyyyMMdd counted from today, and the time, such
        // as L01, the date three days on and 0730 joined by hyphens. Counting from today keeps the
        // departure in the future.
        String scheduling = line + "-" + LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + time;
        // Passengers are joined with commas into the passengerTicket array; with none, the array
        // is empty.
        JsonObject answer = Ui.call("ccl/auth/addOrder", "{\"schedulingId\":\"" + scheduling + "\",\"stationId\":\"" + station
                + "\",\"passengerTicket\":[" + String.join(",", passengers) + "]}");
        // Returns data.orderCode from the answer. If the answer lacks it, the call throws and the
        // test fails.
        return answer.getAsJsonObject("data").get("orderCode").getAsString();
    }

    /** The texts of the order list's tab in view. */
    private static List<String> tab(Activity orders) {
        // Texts of whichever order-list tab is in view, as Ui.tab finds it.
        return Ui.texts(Ui.tab(orders, DZOrderListFragment.class));
    }

    /** The fragment of the given class in the activity, at any depth. */
    private static Fragment find(Activity activity, Class<? extends Fragment> type) {
        // Breadth-first search: the queue starts with the activity's top-level fragments, and each
        // polled fragment that fails to match adds its children. The first match in that order
        // wins; if none matches, an AssertionError is thrown. The cast requires a
        // FragmentActivity.
        ArrayDeque<Fragment> todo = new ArrayDeque<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (type.isInstance(f)) {
                return f;
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads a field by name through reflection, private or not. getDeclaredField looks only at the
     * runtime class itself, so an inherited field throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Reads the QR code shown by an image view. */
    private static String qr(ImageView view) throws Exception {
        // Works only when the drawable is a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are filled row by row with stride w, the layout RGBLuminanceSource expects.
        // HybridBinarizer turns them to black and white for the reader, and decode throws if no QR
        // code is found.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /**
     * Checks containment only, in any order. On failure the message lists every shown text.
     */
    private static void assertShown(Activity activity, String... texts) {
        List<String> shown = Ui.shown(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of(texts)));
    }

    /**
     * Fails if the text appears anywhere among the shown texts.
     */
    private static void assertNotShown(Activity activity, String text) {
        List<String> shown = Ui.shown(activity);
        assertFalse(shown.toString(), shown.contains(text));
    }

}
