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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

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

    /** A long-distance coach order; its schedule is a timetable entry on a date. */
    static final class CtOrder {
        String orderNo, userId, ttId;
        LocalDate date;
        State state = State.UNPAID;
        final List<CtTicket> tickets = new ArrayList<>();
        JsonObject insurance;          // the product bought, or null
        double serviceAmount;          // per passenger
        LocalDateTime created, paid, refunded, revised;
        String takeTicketCode = "", takeTicketPw = "", refundSerialNumber = "", newOrderCode = "", originalOrderCode = "";
        double refundFee, refundAmount;
        boolean insuranceRefunded;
    }

    static final class CtTicket {
        String name, certType, certCode, phone, isTakeTicket, ticketType;   // ticketType "1" full, "0" half
        double price;
        int seat;
        String ticketNo = "", electronicTicketNo = "", takeTicketCode = "", takeTicketPassword = "";
    }

    /** A custom-line order; its schedule is a line's departure time on a date. */
    static final class DzOrder {
        String orderCode, userId, lineId, stationId, actionId, schedulingId, departTime;
        LocalDate date;
        State state = State.UNPAID;
        final List<DzTicket> tickets = new ArrayList<>();
        LocalDateTime created, paid, refunded;
        String takeTicketCode = "";
        double refundFee;
    }

    static final class DzTicket {
        String name, certType, certCode, phone, ticketType;   // "1" full, "0" half
        double price;
        int seat;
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

    /** Takes the n lowest free seats, or returns null if fewer are left. */
    List<Integer> takeSeats(String key, int capacity, int n) {
        TreeSet<Integer> used = seats.computeIfAbsent(key, k -> new TreeSet<>());
        if (capacity - used.size() < n) {
            return null;
        }
        List<Integer> got = new ArrayList<>();
        for (int seat = 1; got.size() < n; seat++) {
            if (used.add(seat)) {
                got.add(seat);
            }
        }
        return got;
    }

    void releaseSeat(String key, int seat) {
        TreeSet<Integer> used = seats.get(key);
        if (used != null) {
            used.remove(seat);
        }
    }

    static String ctSeatKey(CtOrder o) {
        return "CT:" + o.ttId + ":" + o.date;
    }

    static String dzSeatKey(String schedulingId) {
        return "DZ:" + schedulingId;
    }

    // ---- order states over time ----

    /** Unpaid orders past the pay limit expire and give their seats back. Runs before each call. */
    void tick() {
        LocalDateTime limit = LocalDateTime.now().minusMinutes(data.get("payMinutes").getAsInt());
        for (CtOrder o : ctOrders.values()) {
            if (o.state == State.UNPAID && o.created.isBefore(limit)) {
                o.state = State.EXPIRED;
                o.tickets.forEach(t -> releaseSeat(ctSeatKey(o), t.seat));
            }
        }
        for (DzOrder o : dzOrders.values()) {
            if (o.state == State.UNPAID && o.created.isBefore(limit)) {
                o.state = State.EXPIRED;
                o.tickets.forEach(t -> releaseSeat(dzSeatKey(o.schedulingId), t.seat));
            }
        }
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
