package ldptserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Function;

import ldptserver.ReplacementServer.Fail;

/**
 * Stand-in for the app's backend, written for this project: the data of data.json and the state
 * kept in memory (users, tokens, SMS codes, passengers, orders, seats taken), plus the small
 * helpers the endpoint classes share. Every call runs under the lock of this object.
 */
final class Store {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ID_STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    enum State { UNPAID, PAID, CANCELLED, EXPIRED, REFUNDED, REVISED }

    static final class User {
        String userId, loginName, phone, password;
        final List<Passenger> passengers = new ArrayList<>();
    }

    static final class Passenger {
        String id, name, phone, certType, certCode;
    }

    /** One code "sent" by SMS; taskId is what the app gets back and sends with the code. */
    static final class Sms {
        String taskId, phone, type, code;
        LocalDateTime sent;
        boolean used;
    }

    /** What a CT and a DZ order have alike: whose it is, its state and times, its tickets and their seats. */
    abstract static class Order<T extends Ticket> {
        String userId;
        State state = State.UNPAID;
        final List<T> tickets = new ArrayList<>();
        LocalDateTime created, refunded;
        double refundFee;

        /** The key of the seats of the order's departure (see takeSeats). */
        abstract String seatKey();
    }

    /** A passenger's ticket of a CT or DZ order. */
    static class Ticket {
        String name, certType, certCode, phone, ticketType;   // ticketType "1" full, "0" half
        double price;
        int seat;

        /** The passenger p as the app sends it (ticketType "0" half, any other full); fails without name or ID number. */
        void read(JsonObject p) {
            name = s(p, "name");
            certType = s(p, "certType");
            certCode = s(p, "certCode");
            phone = s(p, "phone");
            ticketType = "0".equals(s(p, "ticketType")) ? "0" : "1";
            if (name.isEmpty() || certCode.isEmpty()) {
                throw new Fail("出行人信息不完整");
            }
        }
    }

    /** A long-distance coach order; its schedule is a timetable entry on a date. */
    static final class CtOrder extends Order<CtTicket> {
        String orderNo, ttId;
        LocalDate date;
        JsonObject insurance;          // the product bought, or null
        double serviceAmount;          // per passenger
        LocalDateTime paid, revised;
        String takeTicketCode = "", takeTicketPw = "", refundSerialNumber = "", newOrderCode = "", originalOrderCode = "";
        double refundAmount;
        boolean insuranceRefunded;

        @Override
        String seatKey() {
            return ctSeatKey(ttId, date);
        }
    }

    static final class CtTicket extends Ticket {
        String isTakeTicket;
        String ticketNo = "", electronicTicketNo = "", takeTicketCode = "", takeTicketPassword = "";
    }

    /** A custom-line order; its schedule is a line's departure time on a date. */
    static final class DzOrder extends Order<DzTicket> {
        String orderCode, lineId, stationId, actionId, schedulingId, departTime;
        LocalDate date;
        LocalDateTime paid;
        String takeTicketCode = "";

        @Override
        String seatKey() {
            return dzSeatKey(schedulingId);
        }
    }

    static final class DzTicket extends Ticket {
    }

    final JsonObject data;
    String baseUrl = "";
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();       // token -> userId
    final Map<String, Sms> sms = new HashMap<>();             // taskId -> code
    final Map<String, String> lastSms = new HashMap<>();      // phone -> last code
    final Map<String, CtOrder> ctOrders = new LinkedHashMap<>();
    final Map<String, DzOrder> dzOrders = new LinkedHashMap<>();
    final Map<String, String> payTn = new HashMap<>();        // UnionPay tn -> order no
    private final Map<String, TreeSet<Integer>> seats = new HashMap<>();
    final Random random = new Random();
    private int seq;

    Store(String path) {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + path, e);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = s(o, "userId");
            u.loginName = s(o, "loginName");
            u.phone = s(o, "phone");
            u.password = s(o, "password");
            for (JsonElement p : o.getAsJsonArray("passengers")) {
                JsonObject po = p.getAsJsonObject();
                Passenger ps = new Passenger();
                ps.id = s(po, "id");
                ps.name = s(po, "name");
                ps.phone = s(po, "phone");
                ps.certType = s(po, "certType");
                ps.certCode = s(po, "certCode");
                u.passengers.add(ps);
            }
            users.put(u.userId, u);
        }
    }

    // ---- data lookups ----

    JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    /** The entry of a data list whose field equals value, or null. */
    JsonObject find(String listKey, String field, String value) {
        for (JsonElement e : list(listKey)) {
            if (s(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String certName(String code) {
        JsonObject types = data.getAsJsonObject("certTypes");
        return types.has(code) ? types.get(code).getAsString() : code;
    }

    /** An image path of the data file as an absolute URL on this server. */
    String url(String path) {
        return path.startsWith("/") ? baseUrl + path.substring(1) : path;
    }

    LocalDate saleDate() {
        return LocalDate.now().plusDays(data.get("saleDays").getAsInt());
    }

    /** The refund fee rate for a departure at this time, or -1 once it has left. */
    double refundRate(LocalDateTime departure) {
        long minutes = Duration.between(LocalDateTime.now(), departure).toMinutes();
        if (minutes <= 0) {
            return -1;
        }
        for (JsonElement e : list("refundFees")) {
            JsonObject tier = e.getAsJsonObject();
            if (minutes >= tier.get("hoursBefore").getAsDouble() * 60) {
                return tier.get("rate").getAsDouble();
            }
        }
        return -1;
    }

    // ---- users ----

    User userByLogin(String name) {
        for (User u : users.values()) {
            if (!name.isEmpty() && (name.equals(u.loginName) || name.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    String issueToken(User u) {
        String token = "tk" + Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, u.userId);
        return token;
    }

    // ---- seats ----

    int seatsLeft(String key, int capacity) {
        return capacity - seats.getOrDefault(key, new TreeSet<>()).size();
    }

    /** Takes the n lowest free seats; fails if fewer are left. */
    List<Integer> takeSeats(String key, int capacity, int n) {
        TreeSet<Integer> used = seats.computeIfAbsent(key, k -> new TreeSet<>());
        if (capacity - used.size() < n) {
            throw new Fail("余票不足，请选择其他班次");
        }
        List<Integer> got = new ArrayList<>();
        for (int seat = 1; got.size() < n; seat++) {
            if (used.add(seat)) {
                got.add(seat);
            }
        }
        return got;
    }

    /** Gives each of o's tickets the next of the seats taken at key (see takeSeats). */
    void seat(Order<?> o, String key, int capacity) {
        List<Integer> got = takeSeats(key, capacity, o.tickets.size());
        for (int i = 0; i < got.size(); i++) {
            o.tickets.get(i).seat = got.get(i);
        }
    }

    /** Gives back the seats o's tickets hold. */
    void releaseSeats(Order<?> o) {
        TreeSet<Integer> used = seats.get(o.seatKey());
        if (used != null) {
            o.tickets.forEach(t -> used.remove(t.seat));
        }
    }

    static String ctSeatKey(String ttId, LocalDate date) {
        return "CT:" + ttId + ":" + date;
    }

    static String dzSeatKey(String schedulingId) {
        return "DZ:" + schedulingId;
    }

    // ---- order states over time ----

    /** Unpaid orders past the pay limit expire and give their seats back. Runs before each call. */
    void tick() {
        LocalDateTime limit = LocalDateTime.now().minusMinutes(data.get("payMinutes").getAsInt());
        List<Order<?>> all = new ArrayList<>(ctOrders.values());
        all.addAll(dzOrders.values());
        for (Order<?> o : all) {
            if (o.state == State.UNPAID && o.created.isBefore(limit)) {
                o.state = State.EXPIRED;
                releaseSeats(o);
            }
        }
    }

    /** Cancels an unpaid order and gives its seats back; fails for any other. */
    void cancel(Order<?> o) {
        if (o.state != State.UNPAID) {
            throw new Fail("当前订单状态不可取消");
        }
        o.state = State.CANCELLED;
        releaseSeats(o);
    }

    /** Refunds o now, keeping fee, and gives its seats back. */
    void refund(Order<?> o, double fee) {
        o.state = State.REFUNDED;
        o.refunded = LocalDateTime.now();
        o.refundFee = fee;
        releaseSeats(o);
    }

    /** The order no of orders if it is userId's; else fails. */
    static <O extends Order<?>> O own(Map<String, O> orders, String no, String userId) {
        O o = orders.get(no);
        if (o == null || !o.userId.equals(userId)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /**
     * userId's orders in the order list's tab ("" all tabs), newest first. The tab of a state code: 00 unpaid and
     * 01 to travel as they are, 05 refunded in 03, any other (finished) in 02.
     */
    static <O extends Order<?>> List<O> inTab(Collection<O> orders, String userId, String tab, Function<O, String> stateCode) {
        List<O> mine = new ArrayList<>();
        for (O o : orders) {
            if (!o.userId.equals(userId)) {
                continue;
            }
            String code = stateCode.apply(o);
            String group = code.equals("00") || code.equals("01") ? code : code.equals("05") ? "03" : "02";
            if (tab.isEmpty() || tab.equals(group)) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparing((O o) -> o.created).reversed());
        return mine;
    }

    /** The row {code, name, description} of states for code, or the first row. */
    static String[] state(String[][] states, String code) {
        for (String[] st : states) {
            if (st[0].equals(code)) {
                return st;
            }
        }
        return states[0];
    }

    long payCountdown(LocalDateTime created) {
        long left = Duration.between(LocalDateTime.now(), created.plusMinutes(data.get("payMinutes").getAsInt())).getSeconds();
        return Math.max(0, left);
    }

    /** The payment network's notice (by order no. or by the tn of its pre-order): an unpaid CT or DZ order becomes paid. */
    boolean markPaid(String orderNo) {
        tick();
        orderNo = payTn.getOrDefault(orderNo, orderNo);
        CtOrder ct = ctOrders.get(orderNo);
        if (ct != null && ct.state == State.UNPAID) {
            payCt(ct, LocalDateTime.now());
            return true;
        }
        DzOrder dz = dzOrders.get(orderNo);
        if (dz != null && dz.state == State.UNPAID) {
            dz.state = State.PAID;
            dz.paid = LocalDateTime.now();
            dz.takeTicketCode = digits(10);
            return true;
        }
        return false;
    }

    void payCt(CtOrder o, LocalDateTime when) {
        o.state = State.PAID;
        o.paid = when;
        o.takeTicketCode = digits(8);
        o.takeTicketPw = digits(6);
        for (CtTicket t : o.tickets) {
            t.ticketNo = digits(4) + o.date.format(DateTimeFormatter.BASIC_ISO_DATE) + digits(6);
            t.electronicTicketNo = "E" + t.ticketNo;
            t.takeTicketCode = digits(8);
            t.takeTicketPassword = digits(6);
        }
    }

    // ---- shared helpers ----

    /** A new id: prefix + time stamp + running number. */
    String nextId(String prefix) {
        return prefix + LocalDateTime.now().format(ID_STAMP) + String.format(Locale.ROOT, "%04d", ++seq % 10000);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        b.append(1 + random.nextInt(9));
        while (b.length() < n) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** A JSON object from key/value pairs; a null value is sent as "". */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String stamp(LocalDateTime t) {
        return t == null ? "" : t.format(STAMP);
    }

    static String week(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }

    /** A date "yyyy-MM-dd", or null if it is not one. */
    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String mask(String certCode) {
        if (certCode.length() <= 8) {
            return certCode.length() <= 2 ? certCode : certCode.charAt(0) + "****" + certCode.charAt(certCode.length() - 1);
        }
        return certCode.substring(0, 4) + "*".repeat(certCode.length() - 8) + certCode.substring(certCode.length() - 4);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            size = 10;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? Collections.emptyList() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
