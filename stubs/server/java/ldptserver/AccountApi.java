package ldptserver;

import com.google.gson.JsonObject;
import ldptserver.ReplacementServer.Fail;
import ldptserver.ReplacementServer.Req;
import ldptserver.Store.Passenger;
import ldptserver.Store.Sms;
import ldptserver.Store.User;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static ldptserver.Store.obj;

/**
 * Stand-in for the app's backend, written for this project: the account endpoints (SMS codes,
 * register, password and SMS login, password and phone changes, phone binding), passengers,
 * suggestions and the version check.
 */
final class AccountApi {
    private static final int SMS_VALID_MINUTES = 5;
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(ReplacementServer s) {
        s.route("/lpt/sms/sendCode", this::sendCode);
        s.route("/lpt/user/regist", this::regist);
        s.route("/lpt/user/login", this::login);
        s.route("/lpt/user/phoneLogin", this::phoneLogin);
        s.route("/lpt/user/verifyUser", this::verifyUser);
        s.route("/lpt/user/changePassword", this::resetPassword);
        s.route("/lpt/user/auth/changePassword", this::changePassword);
        s.route("/lpt/user/auth/changePhone", this::changePhone);
        s.route("/lpt/user/auth/blindPhone", this::bindPhone);
        s.route("/ims/submitComplaintSuggest", this::suggest);
        s.route("/ims/appVersionSearch", this::appVersion);
        s.route("/ims/auth/selectByUserId", this::passengers);
        s.route("/ims/auth/addPassenger", this::addPassenger);
        s.route("/ims/auth/updatePassenger", this::updatePassenger);
        s.route("/ims/auth/deletePassenger", this::deletePassenger);
    }

    // ---- SMS ----

    /** verifyCodeType: 0001 register, 0002 forgotten password, 0004 bind, 0005 change phone, 0007 SMS login. */
    private Object sendCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String type = r.s("verifyCodeType");
        User owner = store.userByLogin(phone);
        if ("0001".equals(type) && owner != null) {
            throw new Fail("该手机号已注册");
        }
        if ("0002".equals(type) && owner == null) {
            throw new Fail("该手机号未注册");
        }
        if (("0004".equals(type) || "0005".equals(type)) && owner != null) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        Sms sms = new Sms();
        sms.taskId = store.nextId("TK");
        sms.phone = phone;
        sms.type = type;
        sms.code = store.digits(6);
        sms.sent = LocalDateTime.now();
        store.sms.put(sms.taskId, sms);
        store.lastSms.put(phone, sms.code);
        System.out.println("[ldptserver] SMS to " + phone + ": 验证码 " + sms.code + " (type " + type + ", taskId " + sms.taskId + ")");
        r.msg = "发送成功";
        return obj("taskId", sms.taskId);
    }

    /** Checks a code sent to this phone under this taskId; a code is good once and for 5 minutes. */
    private void checkCode(String phone, String taskId, String code) {
        Sms sms = store.sms.get(taskId);
        if (taskId.isEmpty() || sms == null || sms.used || !sms.phone.equals(phone)) {
            throw new Fail("请先获取短信验证码");
        }
        if (Duration.between(sms.sent, LocalDateTime.now()).toMinutes() >= SMS_VALID_MINUTES) {
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!sms.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        sms.used = true;
    }

    // ---- account ----

    private Object regist(Req r) {
        String phone = r.need("phoneNo", "请输入注册手机号");
        String password = r.need("password", "请输入密码");
        if (store.userByLogin(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkCode(phone, r.s("taskId"), r.s("verifycode"));
        newUser(phone, password);
        r.msg = "注册成功";
        return null;
    }

    private User newUser(String phone, String password) {
        User u = new User();
        u.userId = store.nextId("U");
        u.loginName = phone;
        u.phone = phone;
        u.password = password;
        store.users.put(u.userId, u);
        return u;
    }

    /** Password login; blindPhoneStatus "0001" tells the app that the account has no phone bound yet. */
    private Object login(Req r) {
        User u = store.userByLogin(r.need("loginName", "请输入用户名"));
        if (u == null || u.password.isEmpty() || !u.password.equals(r.s("password"))) {
            throw new Fail("用户名或密码错误");
        }
        r.msg = "登录成功";
        return obj("token", store.issueToken(u), "blindPhoneStatus", u.phone.isEmpty() ? "0001" : "0000");
    }

    /** SMS login; a phone that has no account yet gets one (without a password). */
    private Object phoneLogin(Req r) {
        String phone = r.need("phoneNo", "请输入手机号");
        checkCode(phone, r.s("taskId"), r.s("verifycode"));
        User u = store.userByLogin(phone);
        if (u == null) {
            u = newUser(phone, "");
        }
        r.msg = "登录成功";
        return obj("token", store.issueToken(u), "blindPhoneStatus", "0000");
    }

    /** Succeeds while the phone is still free to register or to move to. */
    private Object verifyUser(Req r) {
        if (store.userByLogin(r.need("phoneNo", "请输入手机号")) != null) {
            throw new Fail("该手机号已注册");
        }
        r.msg = "该手机号可以使用";
        return null;
    }

    /** Forgotten password: set a new one with an SMS code. */
    private Object resetPassword(Req r) {
        String phone = r.need("phoneNo", "请输入手机号");
        String password = r.need("password", "请输入新的密码");
        User u = store.userByLogin(phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        checkCode(phone, r.s("taskId"), r.s("verifycode"));
        u.password = password;
        r.msg = "修改密码成功";
        return null;
    }

    private Object changePassword(Req r) {
        if (!r.user.password.equals(r.s("oldPassword"))) {
            throw new Fail("原密码错误");
        }
        r.user.password = r.need("newPassword", "请输入新密码");
        r.msg = "修改密码成功";
        return null;
    }

    /** Moves the account to a new phone; its tokens end, so the user logs in again. */
    private Object changePhone(Req r) {
        User u = r.user;
        String newPhone = r.need("newPhone", "请输入新手机号");
        String oldPhone = r.s("oldPhone");
        if (!oldPhone.isEmpty() && !oldPhone.equals(u.phone) && !oldPhone.equals(u.loginName)) {
            throw new Fail("原手机号不正确");
        }
        if (store.userByLogin(newPhone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkCode(newPhone, r.s("taskId"), r.s("verifycode"));
        if (u.loginName.equals(u.phone)) {
            u.loginName = newPhone;
        }
        u.phone = newPhone;
        store.tokens.values().removeIf(u.userId::equals);
        r.msg = "手机号修改成功，请重新登录";
        return null;
    }

    private Object bindPhone(Req r) {
        String phone = r.need("phoneNo", "请输入绑定的手机号");
        User owner = store.userByLogin(phone);
        if (owner != null && owner != r.user) {
            throw new Fail("该手机号已被其他账号绑定");
        }
        checkCode(phone, r.s("taskId"), r.s("verifycode"));
        r.user.phone = phone;
        r.msg = "绑定成功";
        return obj("status", "9000");
    }

    // ---- suggestions, version ----

    private Object suggest(Req r) {
        String content = r.need("content", "请输入您的意见与反馈");
        System.out.println("[ldptserver] suggestion from " + r.s("name") + " " + r.s("phone") + " " + r.s("email") + ": " + content);
        r.msg = "提交成功";
        return null;
    }

    /** isRecentVersion "1" when the app's version is not older than the one in data.json. */
    private Object appVersion(Req r) {
        JsonObject app = store.data.getAsJsonObject("app");
        String latest = Store.s(app, "versionNo");
        boolean recent = compareVersions(r.s("versionNo"), latest) >= 0;
        return obj("isRecentVersion", recent ? "1" : "0", "versionNo", latest, "updateType", Store.s(app, "updateType"),
                "remark", Store.s(app, "remark"), "downLoadAddress", Store.s(app, "downLoadAddress"));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- passengers ----

    private Object passengers(Req r) {
        List<Object> list = new ArrayList<>();
        for (Passenger p : r.user.passengers) {
            list.add(json(p));
        }
        return obj("passengerArray", list);
    }

    private Map<String, Object> json(Passenger p) {
        return obj("id", p.id, "name", p.name, "phone", p.phone, "certType", p.certType,
                "certTypeName", store.certName(p.certType), "certCode", p.certCode, "desCertCode", Store.mask(p.certCode));
    }

    private Object addPassenger(Req r) {
        Passenger p = new Passenger();
        fill(p, r);
        for (Passenger other : r.user.passengers) {
            if (other.certType.equals(p.certType) && other.certCode.equals(p.certCode)) {
                throw new Fail("该出行人已存在");
            }
        }
        p.id = store.nextId("P");
        r.user.passengers.add(p);
        r.msg = "添加成功";
        return json(p);
    }

    private Object updatePassenger(Req r) {
        Passenger p = passenger(r);
        fill(p, r);
        r.msg = "修改成功";
        return json(p);
    }

    private Object deletePassenger(Req r) {
        r.user.passengers.remove(passenger(r));
        r.msg = "删除成功";
        return null;
    }

    private Passenger passenger(Req r) {
        String id = r.s("passengerId");
        for (Passenger p : r.user.passengers) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Fail("出行人不存在");
    }

    private static void fill(Passenger p, Req r) {
        p.name = r.need("name", "证件姓名不能为空");
        p.certCode = r.need("certCode", "乘客证件号码不能为空");
        p.phone = r.need("phone", "乘客联系电话不能为空");
        p.certType = r.s("certType").isEmpty() ? "01" : r.s("certType");
    }
}
