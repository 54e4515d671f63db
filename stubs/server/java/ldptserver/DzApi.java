/*
 * Serves the custom bus line routes from the store's JSON data and its in-memory orders, and makes
 * up every schedule at request time rather than storing it. register binds each path to a handler.
 * Departures are built for each sale day, departure time and boarding station, and a schedule id
 * parsed back through slot() must name a listed departure time. addOrder reserves seats under the
 * schedule's key before it saves the order. The other order handlers fetch the caller's own order
 * and compute its state code from the stored state, and for paid orders from whether the departure
 * has passed.
 */
package ldptserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import ldptserver.ReplacementServer.Fail;
import ldptserver.ReplacementServer.Req;
import ldptserver.Store.DzOrder;
import ldptserver.Store.DzTicket;
import ldptserver.Store.State;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static ldptserver.Store.money;
import static ldptserver.Store.obj;
import static ldptserver.Store.s;
import static ldptserver.Store.stamp;

/**
 * Stand-in for the app's backend, written for this project: the custom bus line (DZ) endpoints
 * under /ccl (line classifies, themed lines, schedules, orders, refunds, e-tickets, coupons) and
 * the home banner. Lines come from data.json; a schedule is a line's departure time on a date
 * (schedulingId "<lineId>-<yyyyMMdd>-<HHmm>") seen from one of its boarding stations
 * (lineStationId), for the line's saleDays from today on. Seats are counted per schedulingId.
 *
 * DZ order state codes: 00 unpaid, 01 paid, 02 travelled, 03 cancelled, 04 pay time out, 05 refunded.
 */
final class DzApi {
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HHmm");
    private static final String[][] STATES = {
            {"00", "待支付", "请在支付时限内完成支付，超时订单将自动取消"},
            {"01", "已支付", "请于发车前10分钟到达上车点，凭电子票二维码乘车"},
            {"02", "已完成", "行程已完成，感谢您的乘坐"},
            {"03", "已取消", "订单已取消"},
            {"04", "已超时", "订单超时未支付，已自动取消"},
            {"05", "已退票", "退款将原路退回您的支付账户"}};

    private final Store store;

    DzApi(Store store) {
        this.store = store;
    }

    void register(ReplacementServer s) {
        s.route("/ims/selectBanner", this::banner);
        s.route("/ccl/selectLineClassify", this::classifies);
        s.route("/ccl/selectByLineClassifyId", this::linesOfClassify);
        s.route("/ccl/selectLineByThematicCode", this::linesOfTheme);
        s.route("/ccl/selectScheduling", this::scheduling);
        s.route("/ccl/auth/selectSchedulingDetail", this::schedulingDetail);
        s.route("/ccl/selectDepartDateAndStation", this::datesAndStations);
        s.route("/ccl/selectRule", this::rules);
        s.route("/ccl/auth/addOrder", this::addOrder);
        s.route("/ccl/auth/selectOrderByType", this::orderList);
        s.route("/ccl/auth/selectOrderDetail", r -> detail(own(r)));
        s.route("/ccl/auth/cancelOrder", this::cancelOrder);
        s.route("/ccl/auth/refundTicketQuery", this::refundQuery);
        s.route("/ccl/auth/refundTicketConfirm", this::refundConfirm);
        s.route("/ccl/auth/refundTicketDetail", this::refundDetail);
        s.route("/ccl/auth/electronTicketQuery", this::electronicTickets);
        s.route("/ccl/auth/electronTicketDetailQuery", this::electronicTicketDetail);
        s.route("/ccl/auth/electronTicketServiceDetailQuery", this::serviceDetail);
        s.route("/ccl/ump/auth/selectCouponPreferential", this::coupons);
    }

    private static boolean listed(JsonObject o, String arrayKey, String value) {
        for (JsonElement e : o.getAsJsonArray(arrayKey)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    // ---- home: banner, classifies, lines ----

    /** pointObjectType "03" opens the schedules of line pointObjectCode, "04" the themed lines of pointObjectCode. */
    private Object banner(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            list.add(obj("pointObjectId", s(b, "pointObjectId"), "pictureUrl", store.url(s(b, "pictureUrl")),
                    "pointObjectType", s(b, "pointObjectType"), "pointObjectCode", s(b, "pointObjectCode"),
                    "locationType", s(b, "locationType"), "businessCode", s(b, "businessCode")));
        }
        return obj("advertisementArray", list);
    }

    private Object classifies(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.list("dzClassifies")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("hidden").getAsBoolean()) {
                list.add(obj("classId", s(c, "classId"), "classifyName", s(c, "classifyName"), "fileUrl", store.url(s(c, "fileUrl")),
                        "backgroundColor", s(c, "backgroundColor"), "textColor", s(c, "textColor")));
            }
        }
        return obj("lineClassifyArray", list);
    }

    private Map<String, Object> lineRow(JsonObject line) {
        JsonObject first = line.getAsJsonArray("stations").get(0).getAsJsonObject();
        return obj("lineId", s(line, "lineId"), "lineName", s(line, "lineName"), "lineSubtitle", s(line, "lineSubtitle"),
                "departStationName", s(first, "stationName"), "departStationId", s(first, "lineStationId"),
                "lowestTicketPrice", s(line, "fullTicketPrice"), "pictureUrl", store.url(s(line, "pictureUrl")), "identification", "0");
    }

    private Map<String, Object> lines(Req r, String arrayKey, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("dzLines")) {
            if (listed(e.getAsJsonObject(), arrayKey, value)) {
                found.add(e.getAsJsonObject());
            }
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject line : Store.page(found, r.i("currPage", 1), r.i("pageSize", 10))) {
            rows.add(lineRow(line));
        }
        return obj("total", String.valueOf(found.size()), "lineArray", rows);
    }

    private Object linesOfClassify(Req r) {
        return lines(r, "classIds", r.s("lineClassifyId"));
    }

    private Object linesOfTheme(Req r) {
        JsonObject theme = store.find("dzThemes", "thematicCode", r.s("thematicCode"));
        if (theme == null) {
            throw new Fail("该专题不存在");
        }
        Map<String, Object> m = lines(r, "thematicCodes", r.s("thematicCode"));
        m.put("thematicUrl", store.url(s(theme, "thematicUrl")));
        return m;
    }

    // ---- schedules ----

    /** A departure of a line on a date, seen from one boarding station. */
    private final class Slot {
        final JsonObject line, station;
        final LocalDate date;
        final LocalTime time;   // the departure at the first station

        Slot(JsonObject line, JsonObject station, LocalDate date, LocalTime time) {
            this.line = line;
            this.station = station;
            this.date = date;
            this.time = time;
        }

        String id() {
            return s(line, "lineId") + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + time.format(HHMM);
        }

        LocalDateTime departure() {
            return date.atTime(time).plusMinutes(station.get("offsetMinutes").getAsInt());
        }

        String departTime() {
            return departure().toLocalTime().toString();
        }

        /** Departures listed in the line's "bookedOut" are fully booked by others: no seat to sell. */
        int capacity() {
            return line.has("bookedOut") && listed(line, "bookedOut", time.toString()) ? 0 : Integer.parseInt(s(line, "seating"));
        }

        int left() {
            return departure().isAfter(LocalDateTime.now()) ? store.seatsLeft(Store.dzSeatKey(id()), capacity()) : 0;
        }

        boolean first() {
            return station == line.getAsJsonArray("stations").get(0).getAsJsonObject();
        }

        JsonObject arrive() {
            return line.getAsJsonObject("arrive");
        }
    }

    private JsonObject line(Req r) {
        JsonObject line = r.s("lineId").isEmpty() ? store.find("dzLines", "lineCode", r.s("lineCode"))
                : store.find("dzLines", "lineId", r.s("lineId"));
        if (line == null) {
            throw new Fail("线路不存在");
        }
        return line;
    }

    /** The departures of a line not yet gone, by time. */
    private List<Slot> slots(JsonObject line) {
        List<Slot> list = new ArrayList<>();
        for (int day = 0; day < line.get("saleDays").getAsInt(); day++) {
            for (JsonElement t : line.getAsJsonArray("departTimes")) {
                for (JsonElement st : line.getAsJsonArray("stations")) {
                    Slot slot = new Slot(line, st.getAsJsonObject(), LocalDate.now().plusDays(day), LocalTime.parse(t.getAsString()));
                    if (slot.departure().isAfter(LocalDateTime.now())) {
                        list.add(slot);
                    }
                }
            }
        }
        list.sort(Comparator.comparing(Slot::departure));
        return list;
    }

    private Slot slot(String schedulingId, String lineStationId) {
        String[] p = schedulingId.split("-");
        JsonObject line = p.length == 3 ? store.find("dzLines", "lineId", p[0]) : null;
        if (line != null) {
            for (JsonElement st : line.getAsJsonArray("stations")) {
                JsonObject station = st.getAsJsonObject();
                if (lineStationId.isEmpty() || s(station, "lineStationId").equals(lineStationId)) {
                    try {
                        LocalTime time = LocalTime.parse(p[2], HHMM);
                        if (listed(line, "departTimes", time.toString())) {
                            return new Slot(line, station, LocalDate.parse(p[1], DateTimeFormatter.BASIC_ISO_DATE), time);
                        }
                    } catch (RuntimeException ignored) {
                        // not a schedule id
                    }
                }
            }
        }
        throw new Fail("班次不存在");
    }

    /** departDate is the day of the month (the app's filter compares it with "<day>日"). */
    private Object scheduling(Req r) {
        List<Slot> all = slots(line(r));
        List<Object> rows = new ArrayList<>();
        for (Slot sl : Store.page(all, r.i("currPage", 1), r.i("pageSize", 20))) {
            rows.add(obj("schedulingId", sl.id(), "lineStationId", s(sl.station, "lineStationId"),
                    "identification", sl.first() ? "0" : "2", "departTime", sl.departTime(),
                    "departStation", s(sl.station, "stationName"), "arriveStation", s(sl.arrive(), "stationName"),
                    "carType", s(sl.line, "carType"), "seating", s(sl.line, "seating"), "ticketPrice", s(sl.line, "fullTicketPrice"),
                    "standbyTicket", String.valueOf(sl.left()), "departDate", String.valueOf(sl.date.getDayOfMonth()),
                    "weekSeveral", Store.week(sl.date)));
        }
        return obj("total", String.valueOf(all.size()), "schedulingArray", rows);
    }

    private Object datesAndStations(Req r) {
        JsonObject line = store.find("dzLines", "lineId", r.s("lineId"));
        List<Object> dates = new ArrayList<>();
        List<Object> stations = new ArrayList<>();
        if (line != null) {
            Set<Integer> days = new LinkedHashSet<>();
            slots(line).forEach(sl -> days.add(sl.date.getDayOfMonth()));
            days.forEach(d -> dates.add(obj("departDate", d + "日")));
            for (JsonElement st : line.getAsJsonArray("stations")) {
                stations.add(obj("departStationName", s(st.getAsJsonObject(), "stationName"),
                        "departStationId", s(st.getAsJsonObject(), "lineStationId")));
            }
        }
        return obj("departDateArray", dates, "aboardStationArray", stations);
    }

    private Object schedulingDetail(Req r) {
        Slot sl = slot(r.s("schedulingId"), r.s("lineStationId"));
        JsonObject line = sl.line, arrive = sl.arrive();
        return obj("schedulingDetail", obj("schedulingId", sl.id(), "lineStationId", s(sl.station, "lineStationId"),
                "lineId", s(line, "lineId"), "identification", sl.first() ? "0" : "2",
                "departDate", sl.date.toString(), "weekSeveral", Store.week(sl.date), "departTime", sl.departTime(),
                "carType", s(line, "carType"), "seating", s(line, "seating"),
                "departStation", s(sl.station, "stationName"), "arriveStation", s(arrive, "stationName"),
                "ticketPrice", s(line, "fullTicketPrice"), "fullTicketPrice", s(line, "fullTicketPrice"),
                "halfTicketPrice", s(line, "halfTicketPrice"), "halfTicketPriceState", s(line, "halfTicketPriceState"),
                "standbyTicket", String.valueOf(sl.left()), "maxBuyTicketNum", s(line, "maxBuyTicketNum"),
                "isRealName", s(line, "isRealName"), "isRefundTicket", s(line, "isRefundTicket"),
                "boardingAddress", s(sl.station, "address"), "arriveAddress", s(arrive, "address"),
                "departBoardingX", s(sl.station, "x"), "departBoardingY", s(sl.station, "y"),
                "arriveBoardingX", s(arrive, "x"), "arriveBoardingY", s(arrive, "y"),
                "transferStationName", "", "transferDepartureDatetime", "", "transferStationX", "", "transferStationY", "",
                "transferStationAddress", "", "isUseIntegral", "0", "isUseCoupon", "0"));
    }

    private Object rules(Req r) {
        JsonObject rules = store.data.getAsJsonObject("rules");
        return obj("buyTicketRuleArray", rules.getAsJsonArray("dzBuy"), "refundTicketRuleArray", rules.getAsJsonArray("dzRefund"));
    }

    // ---- orders ----

    /** passengerTicket: one entry per ticket, ticketType "1" full, "0" half (real-name lines repeat one person). */
    private Object addOrder(Req r) {
        Slot sl = slot(r.s("schedulingId"), r.s("stationId"));
        if (!sl.departure().isAfter(LocalDateTime.now())) {
            throw new Fail("该班次已发车，请选择其他班次");
        }
        JsonArray people = r.array("passengerTicket");
        int max = Integer.parseInt(s(sl.line, "maxBuyTicketNum"));
        if (people.size() == 0) {
            throw new Fail("请选择出行人");
        }
        if (people.size() > max) {
            throw new Fail("单笔订单限" + max + "张");
        }
        DzOrder o = new DzOrder();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            DzTicket t = new DzTicket();
            t.read(p);
            if ("0".equals(t.ticketType) && !"1".equals(s(sl.line, "halfTicketPriceState"))) {
                throw new Fail("该班次不售折价票");
            }
            t.price = Double.parseDouble(s(sl.line, "0".equals(t.ticketType) ? "halfTicketPrice" : "fullTicketPrice"));
            o.tickets.add(t);
        }
        store.seat(o, Store.dzSeatKey(sl.id()), sl.capacity());
        o.orderCode = store.nextId("DZ");
        o.userId = r.user.userId;
        o.lineId = s(sl.line, "lineId");
        o.stationId = s(sl.station, "lineStationId");
        o.actionId = r.s("actionId");
        o.schedulingId = sl.id();
        o.date = sl.date;
        o.departTime = sl.time.toString();
        o.created = LocalDateTime.now();
        store.dzOrders.put(o.orderCode, o);
        r.msg = "下单成功";
        return obj("orderCode", o.orderCode);
    }

    private DzOrder own(Req r) {
        return Store.own(store.dzOrders, r.s("orderCode"), r.user.userId);
    }

    private Slot slot(DzOrder o) {
        return slot(o.schedulingId, o.stationId);
    }

    private String stateCode(DzOrder o) {
        switch (o.state) {
            case UNPAID: return "00";
            case CANCELLED: return "03";
            case EXPIRED: return "04";
            case REFUNDED: return "05";
            default: return slot(o).departure().isAfter(LocalDateTime.now()) ? "01" : "02";
        }
    }

    private static double total(DzOrder o) {
        return o.tickets.stream().mapToDouble(t -> t.price).sum();
    }

    /** The order fields shared by detail, refund query and refund detail. */
    private Map<String, Object> orderDetail(DzOrder o) {
        Slot sl = slot(o);
        String code = stateCode(o);
        String[] st = Store.state(STATES, code);
        long full = o.tickets.stream().filter(t -> "1".equals(t.ticketType)).count();
        long half = o.tickets.size() - full;
        double fullPrice = Double.parseDouble(s(sl.line, "fullTicketPrice"));
        double halfPrice = half > 0 ? Double.parseDouble(s(sl.line, "halfTicketPrice")) : 0;
        long refundCountdown = "01".equals(code) ? Duration.between(LocalDateTime.now(), sl.departure()).getSeconds() : 0;
        double refundRate = o.state == State.REFUNDED ? 0 : Math.max(0, store.refundRate(sl.departure()));
        return obj("orderCode", o.orderCode, "orderState", st[1], "orderStateCode", code, "orderDescribe", st[2],
                "orderTime", stamp(o.created), "payTime", stamp(o.paid),
                "payCountdown", String.valueOf(o.state == State.UNPAID ? store.payCountdown(o.created) : 0),
                "refundCountdown", String.valueOf(refundCountdown),
                "schedulingId", o.schedulingId, "identification", sl.first() ? "0" : "2",
                "departDate", o.date.toString(), "week", Store.week(o.date), "departTime", sl.departTime(),
                "carType", s(sl.line, "carType"), "carSeatNumber", s(sl.line, "seating"),
                "boardStation", s(sl.station, "stationName"), "boardStationAddress", s(sl.station, "address"),
                "arriveStation", s(sl.arrive(), "stationName"),
                "isRealName", s(sl.line, "isRealName"), "isRefundTicket", s(sl.line, "isRefundTicket"),
                "fullTicketPrice", full > 0 ? money(fullPrice) : "", "fullTicketNum", String.valueOf(full),
                "halfTicketPrice", half > 0 ? money(halfPrice) : "", "halfTicketNum", String.valueOf(half),
                "totalFullPrice", money(fullPrice * full), "totalHalfPrice", money(halfPrice * half),
                "totalTicketPrice", money(total(o)), "totalOrderPrice", money(total(o)),
                "refundRate", Math.round(refundRate * 100) + "%", "refundServiceCharge", money(o.refundFee),
                "shouldRefundAmount", money(o.state == State.REFUNDED ? total(o) - o.refundFee : total(o) - fee(o, refundRate)),
                "refundTime", stamp(o.refunded));
    }

    private List<Object> tickets(DzOrder o) {
        List<Object> list = new ArrayList<>();
        for (DzTicket t : o.tickets) {
            list.add(obj("orderCode", o.orderCode, "name", t.name, "phone", t.phone, "certType", t.certType, "certCode", t.certCode,
                    "ticketType", "0".equals(t.ticketType) ? "半票" : "全票", "ticketPrice", money(t.price),
                    "seatNumber", String.valueOf(t.seat)));
        }
        return list;
    }

    private Object detail(DzOrder o) {
        return obj("orderDetail", orderDetail(o), "ticketArray", tickets(o));
    }

    /** orderType tabs: 00 unpaid, 01 to travel, 02 finished (travelled, cancelled, timed out), 03 refunded. */
    private Object orderList(Req r) {
        List<DzOrder> mine = Store.inTab(store.dzOrders.values(), r.user.userId, r.s("orderType"), this::stateCode);
        List<Object> rows = new ArrayList<>();
        for (DzOrder o : Store.page(mine, r.i("currPage", 1), r.i("pageSize", 10))) {
            Slot sl = slot(o);
            rows.add(obj("orderCode", o.orderCode, "totalOrderPrice", money(total(o)), "lineName", s(sl.line, "lineName"),
                    "orderState", Store.state(STATES, stateCode(o))[1], "orderStateCode", stateCode(o), "departDate", o.date.toString(),
                    "week", Store.week(o.date), "departTime", sl.departTime(), "typeName", s(sl.line, "carType"),
                    "seatNumber", s(sl.line, "seating")));
        }
        return obj("total", String.valueOf(mine.size()), "orderArray", rows);
    }

    private Object cancelOrder(Req r) {
        store.cancel(own(r));
        r.msg = "订单取消成功";
        return null;
    }

    // ---- refund ----

    private static double fee(DzOrder o, double rate) {
        return Math.round(total(o) * rate * 100) / 100.0;
    }

    /** The fee rate of a refund now; fails when the order can't be refunded. */
    private double refundRate(DzOrder o) {
        double rate = store.refundRate(slot(o).departure());
        if (o.state != State.PAID || !"1".equals(s(slot(o).line, "isRefundTicket")) || rate < 0) {
            throw new Fail("此订单已超过退票时限或不支持退票");
        }
        return rate;
    }

    private Object refundQuery(Req r) {
        DzOrder o = own(r);
        double rate = refundRate(o);
        Map<String, Object> d = orderDetail(o);
        d.put("orderStateCode", "01");
        d.put("orderState", "待提交");
        return obj("refundCharges", money(fee(o, rate)), "refundRate", Math.round(rate * 100) + "%",
                "ruleName", store.data.getAsJsonObject("rules").getAsJsonArray("dzRefund"), "orderDetail", d, "ticketArray", tickets(o));
    }

    private Object refundConfirm(Req r) {
        DzOrder o = own(r);
        double rate = refundRate(o);
        store.refund(o, fee(o, rate));
        r.msg = "退票成功";
        return obj("refundCharges", money(o.refundFee), "refundRate", Math.round(rate * 100) + "%", "ruleName", "");
    }

    /** The refund record; the app reads it as data.refundTicketDetail. */
    private Object refundDetail(Req r) {
        DzOrder o = own(r);
        if (o.state != State.REFUNDED) {
            throw new Fail("该订单没有退票记录");
        }
        Map<String, Object> d = orderDetail(o);
        d.put("desc", "退款将在1-7个工作日内原路退回您的支付账户");
        d.put("refundApplyTime", stamp(o.refunded));
        d.put("refundHandleTime", stamp(o.refunded));
        d.put("actualRefundAmount", d.get("shouldRefundAmount"));
        d.put("refuseReason", "");
        d.put("remark", "");
        return obj("refundTicketDetail", d, "ticketArray", tickets(o));
    }

    // ---- e-tickets ----

    /** electronState "1": paid, not yet travelled; "0": travelled. */
    private Object electronicTickets(Req r) {
        String want = "1".equals(r.s("electronState")) ? "01" : "02";
        List<DzOrder> found = new ArrayList<>();
        for (DzOrder o : store.dzOrders.values()) {
            if (o.userId.equals(r.user.userId) && o.state == State.PAID && want.equals(stateCode(o))) {
                found.add(o);
            }
        }
        Comparator<DzOrder> byTime = Comparator.comparing(o -> slot(o).departure());
        found.sort("01".equals(want) ? byTime : byTime.reversed());
        List<Object> rows = new ArrayList<>();
        for (DzOrder o : Store.page(found, r.i("currPage", 1), r.i("pageSize", 10))) {
            Slot sl = slot(o);
            rows.add(obj("orderCode", o.orderCode, "lineName", s(sl.line, "lineName"), "carNumber", s(sl.line, "carNumber"),
                    "ticketNum", String.valueOf(o.tickets.size()), "departDate", o.date.toString(), "week", Store.week(o.date),
                    "departTime", sl.departTime()));
        }
        return obj("total", String.valueOf(found.size()), "electronTicketList", rows);
    }

    private Object electronicTicketDetail(Req r) {
        DzOrder o = own(r);
        if (o.state != State.PAID) {
            throw new Fail("该订单暂无电子票");
        }
        Slot sl = slot(o);
        List<String> seats = new ArrayList<>();
        o.tickets.forEach(t -> seats.add(String.valueOf(t.seat)));
        long full = o.tickets.stream().filter(t -> "1".equals(t.ticketType)).count();
        return obj("electronTicketDetail", obj("orderCode", o.orderCode, "identification", sl.first() ? "0" : "2",
                "departDate", o.date.toString(), "week", Store.week(o.date), "departTime", sl.departTime(),
                "carNumber", s(sl.line, "carNumber"), "boardStationName", s(sl.station, "stationName"),
                "boardStationAddress", s(sl.station, "address"), "arriveStationName", s(sl.arrive(), "stationName"),
                "supplierId", s(sl.line, "supplierId"), "supplierName", s(sl.line, "supplierName"),
                "supplierAbbreviation", s(sl.line, "supplierAbbreviation"), "takeTicketCode", o.takeTicketCode,
                "fullTicketNum", String.valueOf(full), "halfTicketNum", String.valueOf(o.tickets.size() - full),
                "seatNumber", seats, "boardingX", s(sl.station, "x"), "boardingY", s(sl.station, "y")));
    }

    /** The bus and driver of the order's line; driverSex "0" female, "1" male. */
    private Object serviceDetail(Req r) {
        JsonObject line = slot(own(r)).line;
        return obj("supplierName", s(line, "supplierName"), "carTypeName", s(line, "carTypeName"), "carNumber", s(line, "carNumber"),
                "driverName", s(line, "driverName"), "driverSex", s(line, "driverSex"), "driverPhone", s(line, "driverPhone"),
                "customerTel", s(store.data, "customerTel"));
    }

    // ---- coupons ----

    /** couponUseState by the coupon's dates against today: "0" usable, "1" not begun yet, "2" expired. */
    private static String couponState(JsonObject c) {
        LocalDate today = LocalDate.now();
        return today.isBefore(LocalDate.parse(s(c, "activityStartDate"))) ? "1"
                : today.isAfter(LocalDate.parse(s(c, "activityEndDate"))) ? "2" : "0";
    }

    /** The token's user's coupons; usable: in date and, if orderAmount is given, reached by it (minOrderAmount). */
    private Object coupons(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("coupons")) {
            if (s(e.getAsJsonObject(), "userId").equals(r.user.userId)) {
                mine.add(e.getAsJsonObject());
            }
        }
        String amount = r.s("orderAmount");
        long usable = mine.stream().filter(c -> "0".equals(couponState(c))
                && (amount.isEmpty() || Double.parseDouble(amount) >= Double.parseDouble(s(c, "minOrderAmount")))).count();
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : Store.page(mine, r.i("currPage", 1), r.i("pageSize", 10))) {
            rows.add(obj("couponId", s(c, "couponId"), "couponName", s(c, "couponName"), "couponUseState", couponState(c),
                    "couponTypeCode", s(c, "couponTypeCode"), "couponTypeText", s(c, "couponTypeText"),
                    "couponAmount", s(c, "couponAmount"), "useBusinessText", s(c, "useBusinessText"),
                    "orderUseConditionDesc", s(c, "orderUseConditionDesc"),
                    "activityStartDate", s(c, "activityStartDate"), "activityEndDate", s(c, "activityEndDate")));
        }
        return obj("couponTotal", String.valueOf(mine.size()), "useCouponTotal", String.valueOf(usable), "couponList", rows);
    }
}
