package ldptserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import ldptserver.ReplacementServer.Fail;
import ldptserver.ReplacementServer.Req;
import ldptserver.Store.CtOrder;
import ldptserver.Store.CtTicket;
import ldptserver.Store.State;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static ldptserver.Store.money;
import static ldptserver.Store.obj;
import static ldptserver.Store.s;
import static ldptserver.Store.stamp;

/**
 * Stand-in for the app's backend, written for this project: the long-distance coach (CT)
 * endpoints. Cities, stations and timetables come from data.json; a schedule is a timetable entry
 * on a date (scheduleDetailId "<timetable id>-<yyyyMMdd>"), so every date up to the last sale date
 * has departures. Orders, refunds, revisions, insurance and e-tickets are kept in the Store.
 *
 * CT order state codes (orderStateCode): 00 unpaid, 01 paid, 03 cancelled, 04 pay time out,
 * 05 refunded, 07 travelled (paid, departure passed), 11 revised (see newOrderCode).
 */
final class CtApi {
    private static final String[][] STATES = {
            {"00", "待支付", "请在支付时限内完成支付，超时订单将自动取消"},
            {"01", "已支付", "请于发车前30分钟凭取票码或有效证件到站取票乘车"},
            {"03", "已取消", "订单已取消"},
            {"04", "已超时", "订单超时未支付，已自动取消"},
            {"05", "已退票", "退款将原路退回您的支付账户"},
            {"07", "已完成", "行程已完成，感谢您的乘坐"},
            {"11", "已改签", "订单已改签，请查看改签后的订单"}};
    private static final int MAX_PASSENGERS = 5;

    private final Store store;

    CtApi(Store store) {
        this.store = store;
    }

    void register(ReplacementServer s) {
        s.route("/lpt/getCityList", this::cityList);
        s.route("/lpt/getPopularCityList", this::popularCities);
        s.route("/lpt/getRuleInfo", this::ruleInfo);
        s.route("/lpt/querySaleDate", r -> obj("saleDate", store.saleDate().toString(), "saleDay", store.data.get("saleDays").getAsString()));
        s.route("/lpt/scheduleSearch", this::scheduleSearch);
        s.route("/lpt/getInsuranceProductList", this::insuranceProducts);
        s.route("/lpt/getInsuranceProductDetail", this::insuranceProductDetail);
        s.route("/lpt/auth/orderReg", this::orderReg);
        s.route("/lpt/auth/queryOrderList", this::orderList);
        s.route("/lpt/auth/queryOrderDetails", r -> detail(own(r, r.s("orderNo"))));
        s.route("/lpt/auth/orderCancel", this::orderCancel);
        s.route("/lpt/auth/refundTicketQuery", this::refundQuery);
        s.route("/lpt/auth/orderRefund", this::orderRefund);
        s.route("/lpt/auth/reviseScheduleSearch", this::reviseScheduleSearch);
        s.route("/lpt/auth/reviseOrder", this::reviseOrder);
        s.route("/lpt/auth/selectOrderInsuranceList", this::orderInsurance);
        s.route("/lpt/auth/selectElectronicTicket", this::electronicTickets);
        s.route("/lpt/auth/selectElectronicTicketDetail", this::electronicTicketDetail);
        s.route("/ims/geocode", this::geocode);
    }

    // ---- cities, rules ----

    private Map<String, Object> city(JsonObject c) {
        return obj("regionName", s(c, "regionName"), "regionSpell", s(c, "regionSpell"), "regionInitials", s(c, "regionInitials"),
                "regionShortcutSpell", s(c, "regionShortcutSpell"), "regionCode", s(c, "regionCode"),
                "provinceCode", s(c, "provinceCode"), "provinceName", s(c, "provinceName"), "provinceId", s(c, "provinceCode"));
    }

    /** regionType "00": every city; "01": those matching the filled fields (initial, spelling prefix, name part). */
    private Object cityList(Req r) {
        List<Object> found = new ArrayList<>();
        TreeSet<String> initials = new TreeSet<>();
        for (JsonElement e : store.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            initials.add(s(c, "regionInitials"));
            if (!"00".equals(r.s("regionType")) && !matches(c, r)) {
                continue;
            }
            found.add(city(c));
        }
        return obj("regionInfoList", found, "initialsList", new ArrayList<>(initials));
    }

    private static boolean matches(JsonObject c, Req r) {
        return (r.s("regionInitials").isEmpty() || s(c, "regionInitials").equalsIgnoreCase(r.s("regionInitials")))
                && (r.s("regionSpell").isEmpty() || s(c, "regionSpell").startsWith(r.s("regionSpell").toLowerCase())
                    || s(c, "regionShortcutSpell").startsWith(r.s("regionSpell").toLowerCase()))
                && (r.s("regionName").isEmpty() || s(c, "regionName").contains(r.s("regionName")))
                && (r.s("provinceCode").isEmpty() || s(c, "provinceCode").equals(r.s("provinceCode")))
                && (r.s("regionCode").isEmpty() || s(c, "regionCode").equals(r.s("regionCode")));
    }

    private Object popularCities(Req r) {
        List<Object> hot = new ArrayList<>();
        for (JsonElement e : store.list("cities")) {
            if (e.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(city(e.getAsJsonObject()));
            }
        }
        return obj("regionInfoList", hot);
    }

    /** queryType "0002" the buying rules, "0003" the refund rules. */
    private Object ruleInfo(Req r) {
        JsonObject rules = store.data.getAsJsonObject("rules");
        switch (r.s("queryType")) {
            case "0002":
                return obj("ruleCode", "0002", "ruleName", "购票须知", "ruleText", s(rules, "ctBuy"), "remake", "");
            case "0003":
                return obj("ruleCode", "0003", "ruleName", "退票须知", "ruleText", s(rules, "ctRefund"), "remake", "");
            default:
                throw new Fail("未找到相关规则");
        }
    }

    // ---- schedules ----

    /** A timetable entry on a date. */
    private final class Sched {
        final JsonObject tt, from, to, fromCity, toCity;
        final LocalDate date;

        Sched(JsonObject tt, LocalDate date) {
            this.tt = tt;
            this.date = date;
            from = store.find("stations", "id", s(tt, "fromStation"));
            to = store.find("stations", "id", s(tt, "toStation"));
            fromCity = store.find("cities", "regionName", s(from, "city"));
            toCity = store.find("cities", "regionName", s(to, "city"));
        }

        String id() {
            return s(tt, "id") + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE);
        }

        LocalDateTime departure() {
            return date.atTime(LocalTime.parse(s(tt, "departTime")));
        }

        String seatKey() {
            return Store.ctSeatKey(s(tt, "id"), date);
        }

        int capacity() {
            return tt.get("seats").getAsInt();
        }

        /** On sale: within the sale period and not yet departed. */
        boolean onSale() {
            return !date.isAfter(store.saleDate()) && departure().isAfter(LocalDateTime.now());
        }
    }

    private Sched sched(String scheduleDetailId) {
        int cut = scheduleDetailId.lastIndexOf('-');
        if (cut > 0) {
            JsonObject tt = store.find("timetables", "id", scheduleDetailId.substring(0, cut));
            try {
                LocalDate date = LocalDate.parse(scheduleDetailId.substring(cut + 1), DateTimeFormatter.BASIC_ISO_DATE);
                if (tt != null) {
                    return new Sched(tt, date);
                }
            } catch (RuntimeException ignored) {
                // not a schedule id
            }
        }
        throw new Fail("班次不存在或已停售");
    }

    private Sched sched(CtOrder o) {
        return new Sched(store.find("timetables", "id", o.ttId), o.date);
    }

    /** A city typed by the user matches a station by its city name (also "杭州市") or by part of the station name. */
    private static boolean place(String typed, JsonObject station) {
        return !typed.isEmpty() && (typed.startsWith(s(station, "city")) || s(station, "name").contains(typed));
    }

    /** Departures between two places on a date, by departure time; departed ones show 0 seats left. */
    private List<Object> schedules(String fromPlace, String toPlace, LocalDate date) {
        List<Sched> found = new ArrayList<>();
        if (date != null && !date.isBefore(LocalDate.now()) && !date.isAfter(store.saleDate())) {
            for (JsonElement e : store.list("timetables")) {
                Sched sc = new Sched(e.getAsJsonObject(), date);
                if (place(fromPlace, sc.from) && place(toPlace, sc.to)) {
                    found.add(sc);
                }
            }
        }
        found.sort(Comparator.comparing(sc -> s(sc.tt, "departTime")));
        List<Object> list = new ArrayList<>();
        for (Sched sc : found) {
            list.add(obj("departureDate", date.toString(), "departureTime", s(sc.tt, "departTime"),
                    "departureStationName", s(sc.from, "name"), "departureStationCode", s(sc.from, "id"),
                    "startStationName", s(sc.from, "name"), "stopStationName", s(sc.to, "name"),
                    "scheduleCode", s(sc.tt, "scheduleCode"), "carType", s(sc.tt, "carType"),
                    "fullPrice", sc.tt.get("fullPrice").getAsDouble(), "halfPrice", sc.tt.get("halfPrice").getAsDouble(),
                    "serviceAmount", s(sc.tt, "serviceAmount"),
                    "surplusTicketNum", sc.onSale() ? store.seatsLeft(sc.seatKey(), sc.capacity()) : 0,
                    "boardAddress", s(sc.from, "address"), "scheduleDetailId", sc.id(),
                    "scheduleInfo", s(sc.tt, "scheduleCode") + "|" + date + "|" + s(sc.tt, "departTime"),
                    "provinceCode", s(sc.fromCity, "provinceCode")));
        }
        return list;
    }

    private Object scheduleSearch(Req r) {
        return schedules(r.s("boardRegionName"), r.s("arriveRegionName"), Store.date(r.s("departDate")));
    }

    // ---- insurance products ----

    private Object insuranceProducts(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.list("insuranceProducts")) {
            JsonObject p = e.getAsJsonObject();
            list.add(obj("insuranceProductId", s(p, "insuranceProductId"), "insuranceSupplierId", s(p, "insuranceSupplierId"),
                    "insuranceSupplierName", s(p, "insuranceSupplierName"), "insuranceProductName", s(p, "insuranceProductName"),
                    "insurancePrice", s(p, "insurancePrice")));
        }
        return list;
    }

    private Object insuranceProductDetail(Req r) {
        JsonObject p = store.find("insuranceProducts", "insuranceProductId", r.s("insuranceProductId"));
        if (p == null) {
            throw new Fail("未找到该保险产品");
        }
        return obj("insuranceProductId", s(p, "insuranceProductId"), "insuranceSupplierId", s(p, "insuranceSupplierId"),
                "insuranceSupplierName", s(p, "insuranceSupplierName"), "insuranceProductName", s(p, "insuranceProductName"),
                "insurancePrice", s(p, "insurancePrice"), "insuredAmount", s(p, "insuredAmount"), "insuranceDetail", s(p, "insuranceDetail"));
    }

    private static double insurancePrice(CtOrder o) {
        return o.insurance == null ? 0 : Double.parseDouble(s(o.insurance, "insurancePrice"));
    }

    // ---- orders ----

    /** Creates an unpaid order holding seats; isBuyInsurance "0" means the product insuranceProductId was chosen. */
    private Object orderReg(Req r) {
        Sched sc = sched(r.s("scheduleDetailId"));
        if (!sc.onSale()) {
            throw new Fail("该班次已停售，请选择其他班次");
        }
        JsonArray people = r.array("passengerInfo");
        if (people.size() == 0) {
            throw new Fail("请选择出行人");
        }
        if (people.size() > MAX_PASSENGERS) {
            throw new Fail("单笔订单限" + MAX_PASSENGERS + "人");
        }
        CtOrder o = new CtOrder();
        if ("0".equals(r.s("isBuyInsurance")) && !r.s("insuranceProductId").isEmpty()) {
            o.insurance = store.find("insuranceProducts", "insuranceProductId", r.s("insuranceProductId"));
            if (o.insurance == null) {
                throw new Fail("未找到该保险产品");
            }
        }
        double half = sc.tt.get("halfPrice").getAsDouble();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            CtTicket t = new CtTicket();
            t.read(p);
            t.isTakeTicket = "00".equals(s(p, "isTakeTicket")) ? "00" : "01";
            if ("0".equals(t.ticketType) && half <= 0) {
                throw new Fail("该班次不售半价票");
            }
            t.price = "0".equals(t.ticketType) ? half : sc.tt.get("fullPrice").getAsDouble();
            o.tickets.add(t);
        }
        // One passenger takes the tickets; the first one if the app named none.
        if (o.tickets.stream().noneMatch(t -> "00".equals(t.isTakeTicket))) {
            o.tickets.get(0).isTakeTicket = "00";
        }
        store.seat(o, sc.seatKey(), sc.capacity());
        o.orderNo = store.nextId("CT");
        o.userId = r.user.userId;
        o.ttId = s(sc.tt, "id");
        o.date = sc.date;
        o.serviceAmount = Double.parseDouble(s(sc.tt, "serviceAmount").isEmpty() ? "0" : s(sc.tt, "serviceAmount"));
        o.created = LocalDateTime.now();
        store.ctOrders.put(o.orderNo, o);
        r.msg = "下单成功";
        return obj("orderNo", o.orderNo, "boardStationName", s(sc.from, "name"), "arriveStationName", s(sc.to, "name"),
                "schedulingCode", s(sc.tt, "scheduleCode"), "departDate", sc.date.toString(), "departTime", s(sc.tt, "departTime"));
    }

    /** An order of the caller, or a failure. */
    private CtOrder own(Req r, String orderNo) {
        return Store.own(store.ctOrders, orderNo, r.user.userId);
    }

    private boolean departed(CtOrder o) {
        return !sched(o).departure().isAfter(LocalDateTime.now());
    }

    private String stateCode(CtOrder o) {
        switch (o.state) {
            case UNPAID: return "00";
            case CANCELLED: return "03";
            case EXPIRED: return "04";
            case REFUNDED: return "05";
            case REVISED: return "11";
            default: return departed(o) ? "07" : "01";
        }
    }

    private boolean refundable(CtOrder o) {
        return o.state == State.PAID && store.refundRate(sched(o).departure()) >= 0;
    }

    /** The order as the app reads it (detail, list row and refund query alike). */
    private Map<String, Object> detail(CtOrder o) {
        Sched sc = sched(o);
        String code = stateCode(o);
        String[] st = Store.state(STATES, code);
        int n = o.tickets.size();
        double tickets = o.tickets.stream().mapToDouble(t -> t.price).sum();
        double insurance = insurancePrice(o) * n;
        List<Object> people = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            CtTicket t = o.tickets.get(i);
            people.add(obj("id", String.valueOf(i + 1), "orderNoSub", o.orderNo + "-" + (i + 1), "name", t.name, "phone", t.phone,
                    "certType", store.certName(t.certType), "certCode", t.certCode, "isTakeTicket", t.isTakeTicket,
                    "ticketType", "0".equals(t.ticketType) ? "半票" : "全票", "ticketPrice", money(t.price),
                    "serviceAmount", money(o.serviceAmount), "isChild", "0", "seatNumber", String.valueOf(t.seat),
                    "ticketGateName", s(sc.tt, "ticketGateName"), "ticketNo", t.ticketNo, "takeTicketCode", t.takeTicketCode,
                    "takeTicketPassword", t.takeTicketPassword, "ticketState", code, "ticketStateDesc", st[1]));
        }
        long refundCountdown = refundable(o) ? Duration.between(LocalDateTime.now(), sc.departure()).getSeconds() : 0;
        JsonObject ins = o.insurance;
        return obj("orderNo", o.orderNo, "orderStatus", st[1], "orderStateCode", code, "orderDescribe", st[2],
                "orderDate", stamp(o.created), "payTime", stamp(o.paid),
                "payCountdown", String.valueOf(o.state == State.UNPAID ? store.payCountdown(o.created) : 0),
                "refundCountdown", String.valueOf(refundCountdown),
                "departDate", o.date.toString(), "departTime", s(sc.tt, "departTime"), "schedulingCode", s(sc.tt, "scheduleCode"),
                "boardStationId", s(sc.from, "id"), "boardStationName", s(sc.from, "name"), "arriveStationName", s(sc.to, "name"),
                "boardStationAddress", s(sc.from, "address"), "arriveStationAddress", s(sc.to, "address"),
                "ticketSupplierCode", s(sc.fromCity, "provinceCode"), "takeTicketCode", o.takeTicketCode, "takeTicketPw", o.takeTicketPw,
                "thirdOrderCode", "", "ticketTotalPrice", money(tickets), "serviceCharge", money(o.serviceAmount),
                "totalServiceCharge", money(o.serviceAmount * n), "totalOrderPrice", money(tickets + o.serviceAmount * n + insurance),
                "insuranceProductId", s(ins, "insuranceProductId"), "insuranceSupplierId", s(ins, "insuranceSupplierId"),
                "insuranceSupplierName", s(ins, "insuranceSupplierName"), "insuranceSupplierAbbreviation", s(ins, "insuranceSupplierName"),
                "insuranceProductName", s(ins, "insuranceProductName"), "insurancePrice", money(insurancePrice(o)),
                "insuranceTotalPrice", money(insurance), "insuranceDescribe", ins == null ? "" : "出行当日生效，生效后不可退保",
                "isRevise", o.state == State.PAID && !departed(o) && o.originalOrderCode.isEmpty() ? "1" : "0",
                "isRefundTicket", refundable(o) ? "1" : "0", "isShowElectronicTicket", o.state == State.PAID ? "1" : "0",
                "newOrderCode", o.newOrderCode, "reviseTime", stamp(o.revised),
                "refundSerialNumber", o.refundSerialNumber, "refundApplyTime", stamp(o.refunded), "refundHandleTime", stamp(o.refunded),
                "refundServiceCharge", money(o.refundFee), "actualRefundAmount", money(o.refundAmount),
                "shouldRefundTotalAmount", money(o.refundAmount), "passengerInfo", people);
    }

    /** orderStatus tabs: 00 unpaid, 01 to travel, 02 finished (cancelled, timed out, revised, travelled), 03 refunded. */
    private Object orderList(Req r) {
        List<CtOrder> mine = Store.inTab(store.ctOrders.values(), r.user.userId, r.s("orderStatus"), this::stateCode);
        List<Object> rows = new ArrayList<>();
        for (CtOrder o : Store.page(mine, r.i("page", 1), r.i("pageSize", 10))) {
            rows.add(detail(o));
        }
        return obj("count", mine.size(), "result", rows);
    }

    private Object orderCancel(Req r) {
        store.cancel(own(r, r.s("orderNo")));
        r.msg = "订单取消成功";
        return null;
    }

    // ---- refund ----

    /** What a refund now would cost and return: [rate, fee, insurance back, amount back, ticket total]. */
    private double[] quote(CtOrder o) {
        if (!refundable(o)) {
            throw new Fail("此订单已超过退票时限或当前状态不可退票");
        }
        double rate = store.refundRate(sched(o).departure());
        double tickets = o.tickets.stream().mapToDouble(t -> t.price).sum();
        double fee = Math.round(tickets * rate * 100) / 100.0;
        // Insurance starts on the day of travel; before that it is refunded too.
        double insurance = o.date.isAfter(LocalDate.now()) ? insurancePrice(o) * o.tickets.size() : 0;
        return new double[]{rate, fee, insurance, tickets - fee + insurance, tickets};
    }

    private Object refundQuery(Req r) {
        CtOrder o = own(r, r.s("orderCode"));
        double[] q = quote(o);
        Map<String, Object> detail = detail(o);
        detail.put("orderStateCode", "01");
        detail.put("orderStatus", "待提交");
        return obj("serviceCharge", money(q[1]), "feeRate", Math.round(q[0] * 100) + "%", "refundServiceCharge", money(q[1]),
                "refundAmount", money(q[3]), "ticketAmount", money(q[4]), "insuranceAmount", money(q[2]),
                "insuranceRemark", o.insurance == null ? "" : "保险出行当日生效，生效后不可退保", "orderDetail", detail);
    }

    private Object orderRefund(Req r) {
        CtOrder o = own(r, r.s("orderNo"));
        double[] q = quote(o);
        store.refund(o, q[1]);
        o.refundSerialNumber = store.nextId("RF");
        o.refundAmount = q[3];
        o.insuranceRefunded = q[2] > 0;
        r.msg = "退票成功";
        return obj("orderNo", o.orderNo, "refundSerialNumber", o.refundSerialNumber, "refundServiceCharge", money(q[1]),
                "actualRefundAmount", money(q[3]));
    }

    // ---- revise (改签): same route, another departure; prices stay as paid ----

    private Object reviseScheduleSearch(Req r) {
        CtOrder o = own(r, r.s("originalOrderCode"));
        Sched old = sched(o);
        List<Object> list = schedules(s(old.from, "city"), s(old.to, "city"), Store.date(r.s("departDate")));
        list.removeIf(x -> old.id().equals(((Map<?, ?>) x).get("scheduleDetailId")));
        return list;
    }

    private Object reviseOrder(Req r) {
        CtOrder o = own(r, r.s("originalOrderCode"));
        if (!"1".equals(detail(o).get("isRevise"))) {
            throw new Fail("该订单不可改签");
        }
        Sched old = sched(o);
        Sched sc = sched(r.s("scheduleDetailId"));
        if (!s(sc.from, "city").equals(s(old.from, "city")) || !s(sc.to, "city").equals(s(old.to, "city"))) {
            throw new Fail("改签仅限同一线路");
        }
        if (!sc.onSale() || sc.id().equals(old.id())) {
            throw new Fail("该班次不可改签，请选择其他班次");
        }
        List<Integer> seats = store.takeSeats(sc.seatKey(), sc.capacity(), o.tickets.size());
        CtOrder n = new CtOrder();
        n.orderNo = store.nextId("CT");
        n.userId = o.userId;
        n.ttId = s(sc.tt, "id");
        n.date = sc.date;
        n.insurance = o.insurance;
        n.serviceAmount = o.serviceAmount;
        n.created = LocalDateTime.now();
        n.revised = n.created;
        n.originalOrderCode = o.orderNo;
        for (int i = 0; i < o.tickets.size(); i++) {
            CtTicket t = o.tickets.get(i), c = new CtTicket();
            c.name = t.name;
            c.certType = t.certType;
            c.certCode = t.certCode;
            c.phone = t.phone;
            c.isTakeTicket = t.isTakeTicket;
            c.ticketType = t.ticketType;
            c.price = t.price;
            c.seat = seats.get(i);
            n.tickets.add(c);
        }
        store.payCt(n, o.paid);
        store.ctOrders.put(n.orderNo, n);
        store.releaseSeats(o);
        o.state = State.REVISED;
        o.newOrderCode = n.orderNo;
        o.revised = n.created;
        Map<String, Object> d = detail(n);
        List<Object> tickets = new ArrayList<>();
        for (Object p : (List<?>) d.get("passengerInfo")) {
            Map<?, ?> m = (Map<?, ?>) p;
            tickets.add(obj("name", m.get("name"), "phone", m.get("phone"), "certType", m.get("certType"), "certCode", m.get("certCode"),
                    "isTakeTicket", m.get("isTakeTicket"), "ticketType", m.get("ticketType"), "seatNumber", m.get("seatNumber"),
                    "ticketGateName", m.get("ticketGateName"), "ticketPrice", m.get("ticketPrice")));
        }
        r.msg = "改签成功";
        return obj("orderNo", n.orderNo, "takeTicketCode", n.takeTicketCode, "boardStationName", d.get("boardStationName"),
                "arriveStationName", d.get("arriveStationName"), "schedulingCode", d.get("schedulingCode"),
                "departDate", d.get("departDate"), "departTime", d.get("departTime"), "ticketTotalPrice", d.get("ticketTotalPrice"),
                "insuranceTotalPrice", d.get("insuranceTotalPrice"), "totalOrderPrice", d.get("totalOrderPrice"),
                "provinceCode", d.get("ticketSupplierCode"), "insurancePrice", d.get("insurancePrice"),
                "insuranceSupplierName", d.get("insuranceSupplierName"), "insuranceProductName", d.get("insuranceProductName"),
                "insuranceProductId", d.get("insuranceProductId"), "lptTicketRespList", tickets);
    }

    // ---- insurance of an order ----

    /** insuranceState: 00 awaiting payment, 01 insured, 03 refunded, 04 in force (not refunded), 05 void. */
    private Object orderInsurance(Req r) {
        CtOrder o = own(r, r.s("orderNo"));
        if (o.insurance == null) {
            throw new Fail("该订单未购买保险");
        }
        String[] st;
        switch (o.state) {
            case UNPAID: st = new String[]{"00", "待支付"}; break;
            case PAID: st = new String[]{"01", "投保成功"}; break;
            case REFUNDED: st = o.insuranceRefunded ? new String[]{"03", "已退保"} : new String[]{"04", "已生效"}; break;
            default: st = new String[]{"05", "已失效"}; break;
        }
        Map<String, Object> d = detail(o);
        List<Object> insured = new ArrayList<>();
        for (CtTicket t : o.tickets) {
            insured.add(obj("policyNo", t.ticketNo.isEmpty() ? "" : "PL" + t.ticketNo, "policyAmount", (int) insurancePrice(o),
                    "insuranceProductName", s(o.insurance, "insuranceProductName"), "insuredName", t.name,
                    "insuredCardType", store.certName(t.certType), "insuredCardNumber", t.certCode, "passengerPhone", t.phone,
                    "policyBeginDate", o.date.toString(), "insuredAmount", s(o.insurance, "insuredAmount"),
                    "insuranceState", st[0], "insuranceStateDesc", st[1]));
        }
        List<Object> list = new ArrayList<>();
        list.add(obj("orderNo", o.orderNo, "orderStatus", d.get("orderStatus"), "orderDate", d.get("orderDate"),
                "insuranceProductId", s(o.insurance, "insuranceProductId"), "insuranceSupplierId", s(o.insurance, "insuranceSupplierId"),
                "insuranceSupplierName", s(o.insurance, "insuranceSupplierName"), "insuranceProductName", s(o.insurance, "insuranceProductName"),
                "boardStationName", d.get("boardStationName"), "arriveStationName", d.get("arriveStationName"),
                "boardStationAddress", d.get("boardStationAddress"), "arriveStationAddress", d.get("arriveStationAddress"),
                "schedulingCode", d.get("schedulingCode"), "departDate", d.get("departDate"), "departTime", d.get("departTime"),
                "ticketNum", String.valueOf(o.tickets.size()), "insuredInfo", insured));
        return list;
    }

    // ---- e-tickets: the tickets of paid orders not yet travelled ----

    private Object electronicTickets(Req r) {
        List<CtOrder> valid = new ArrayList<>();
        for (CtOrder o : store.ctOrders.values()) {
            if (o.userId.equals(r.user.userId) && "01".equals(stateCode(o))) {
                valid.add(o);
            }
        }
        valid.sort(Comparator.comparing(o -> sched(o).departure()));
        List<Object> list = new ArrayList<>();
        for (CtOrder o : Store.page(valid, r.i("currPage", 1), r.i("pageSize", 10))) {
            Sched sc = sched(o);
            list.add(obj("orderCode", o.orderNo, "departureStationName", s(sc.from, "name"), "arriveStationName", s(sc.to, "name"),
                    "ticketNumber", String.valueOf(o.tickets.size()), "departureDate", o.date.toString(),
                    "weekDayDesc", Store.week(o.date), "departureTime", s(sc.tt, "departTime"), "schedulingCode", s(sc.tt, "scheduleCode")));
        }
        return obj("total", String.valueOf(valid.size()), "electronTicketList", list);
    }

    private Object electronicTicketDetail(Req r) {
        CtOrder o = own(r, r.s("orderCode"));
        if (o.state != State.PAID) {
            throw new Fail("该订单暂无电子票");
        }
        Sched sc = sched(o);
        String notice = s(store.data.getAsJsonObject("rules"), "ctElectronicTicketNotice");
        List<Object> list = new ArrayList<>();
        for (CtTicket t : o.tickets) {
            if (!r.s("ticketNo").isEmpty() && !r.s("ticketNo").equals(t.ticketNo)) {
                continue;
            }
            list.add(obj("orderCode", o.orderNo, "ticketNo", t.ticketNo, "electronicTicketNo", t.electronicTicketNo,
                    "departureRegionName", s(sc.from, "city"), "arrivalRegionName", s(sc.to, "city"),
                    "departureStationName", s(sc.from, "name"), "arriveStationName", s(sc.to, "name"),
                    "boardStationAddress", s(sc.from, "address"), "schedulingCode", s(sc.tt, "scheduleCode"),
                    "name", t.name, "certCode", t.certCode, "departureDate", o.date.toString(), "departureDateStr", o.date.toString(),
                    "weekDayDesc", Store.week(o.date), "departureTime", s(sc.tt, "departTime"),
                    "ticketGateName", s(sc.tt, "ticketGateName"), "seatNumber", String.valueOf(t.seat),
                    "ticketType", "0".equals(t.ticketType) ? "半票" : "全票", "ticketPrice", money(t.price),
                    "upperLimitTicketPrice", money(sc.tt.get("fullPrice").getAsDouble()), "electronicTicketNotice", notice));
        }
        return obj("ticketDetailList", list);
    }

    // ---- geocoding for the map (MapGaoDe): an address or name of a known station ----

    private Object geocode(Req r) {
        String address = r.need("address", "请输入地址");
        for (JsonElement e : store.list("stations")) {
            JsonObject st = e.getAsJsonObject();
            if (near(address, s(st, "name"), s(st, "address"))) {
                return obj("address", s(st, "address"), "longitude", st.get("longitude").getAsDouble(), "latitude", st.get("latitude").getAsDouble());
            }
        }
        for (JsonElement e : store.list("dzLines")) {
            JsonArray stops = e.getAsJsonObject().getAsJsonArray("stations").deepCopy();
            stops.add(e.getAsJsonObject().get("arrive"));
            for (JsonElement x : stops) {
                JsonObject st = x.getAsJsonObject();
                if (near(address, s(st, "stationName"), s(st, "address"))) {
                    return obj("address", s(st, "address"), "longitude", st.get("x").getAsDouble(), "latitude", st.get("y").getAsDouble());
                }
            }
        }
        throw new Fail("未找到该地址");
    }

    private static boolean near(String address, String name, String placeAddress) {
        return address.equals(placeAddress) || address.contains(name) || placeAddress.contains(address);
    }
}
