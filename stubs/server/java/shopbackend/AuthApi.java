package shopbackend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.Api.empty;
import static shopbackend.Api.fail;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/** §4.A auth, account, profile, IM. Passwords travel (and are kept) as the Base64 text the app sends. */
final class AuthApi {

    /** IM id of the customer service account. */
    static final String SERVICE_ID = "76f8585587fa44df98a61126714314bd";

    private AuthApi() {
    }

    static void register(Router r) {
        r.on("POST", "store/login", AuthApi::login);
        r.on("POST", "sys/refresh_token", AuthApi::refresh);
        r.on("POST", "api-n/notification-anon/codes", AuthApi::sendCode);
        r.on("POST", "api-u/users-anon/store/register", AuthApi::register);
        r.on("PUT", "api-u/users-anon/forget/password", AuthApi::forget);
        r.on("GET", "api-u/wechat/app/login", AuthApi::wechatLogin);
        r.on("GET", "sys/logout", AuthApi::logout);
        r.on("GET", "api-u/users/info", q -> {
            State.User u = q.needUser();
            return ok(m("nickName", nick(u), "userIcon", u.headImgUrl, "phone", u.phone, "uuid", u.uuid));
        });
        r.on("PUT", "api-u/customer/me", AuthApi::modifyInfo);
        r.on("POST", "api-f/store/image/logo", q -> {
            q.needUser();
            return ok(FileApi.store(q, q.need("file", "请选择图片")));
        });
        r.on("PUT", "api-u/update/status", AuthApi::closeAccount);
        r.on("POST", "api-u/users/binding", q -> {
            State.User u = q.needUser();
            boolean wx = !empty(u.unionid);
            return ok(m("type", wx ? 1 : 0, "name", wx ? u.wxName : "", "phone", u.phone == null ? "" : u.phone));
        });
        r.on("POST", "api-u/users/binding/phone", AuthApi::bindPhone);
        r.on("POST", "api-u/users/dismiss/phone", AuthApi::dismissPhone);
        r.on("POST", "api-u/users/binding/wx", AuthApi::bindWx);
        r.on("POST", "api-u/users/dismiss/wx", AuthApi::dismissWx);
        r.on("PUT", "api-u/token", AuthApi::userSig);
        r.on("GET", "api-u/token", AuthApi::userSig);
        r.on("POST", "api-u/token/list", AuthApi::chatFaces);
        r.on("GET", "api-b/version/user", q -> ok(m("no", q.st.version.no, "url", q.url(q.st.version.url))));
    }

    static String nick(State.User u) {
        if (!empty(u.nickname)) return u.nickname;
        return u.phone != null && u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : "用户";
    }

    private static Map<String, Object> session(Req r, State.User u) {
        String[] t = r.st.login(u);
        String username = empty(u.phone) ? "wx_" + u.unionid : u.phone;
        return m("access_token", t[0], "refresh_token", t[1], "token_type", "bearer", "nickname", nick(u),
                "loginUser", m("uuid", u.uuid, "phone", u.phone == null ? "" : u.phone, "username", username,
                        "type", u.type, "nickname", nick(u), "headImgUrl", u.headImgUrl));
    }

    private static Object login(Req r) {
        String phone = r.need("username", "手机号或密码不能为空");
        String pwd = r.need("password", "手机号或密码不能为空");
        State.User u = r.st.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (u.status != 1) throw fail("该账号已注销");
        if (!pwd.equals(u.password)) throw fail("手机号或密码错误");
        return ok(session(r, u));
    }

    /** Raw answer (no envelope): HTTP 200 with new tokens, or HTTP 401. */
    private static Object refresh(Req r) {
        State.Session s = r.st.refreshTokens.get(r.s("refresh_token", ""));
        State.User u = s == null ? null : r.st.user(s.uid);
        if (s == null || s.expires < System.currentTimeMillis() || u == null || u.status != 1) {
            return new Api.Raw(401, "application/json;charset=UTF-8",
                    "{\"error\":\"invalid_token\"}".getBytes(StandardCharsets.UTF_8));
        }
        String access = r.st.issue(u, r.st.accessTokens, r.st.accessTtlMillis).token;
        String json = Router.GSON.toJson(m("access_token", access, "refresh_token", s.token, "token_type", "bearer"));
        return new Api.Raw(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Object sendCode(Req r) {
        String phone = r.need("phone", "手机号不能为空");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        State.Sms sms = new State.Sms();
        sms.phone = phone;
        sms.code = r.st.randomDigits(6);
        sms.key = r.st.randomToken();
        sms.time = System.currentTimeMillis();
        r.st.smsCodes.put(phone, sms);
        ShopServer.log("SMS code for " + phone + ": " + sms.code);
        return ok(m("key", sms.key));
    }

    /** Checks (and uses up) the SMS code sent to this phone. */
    private static void checkCode(Req r, String phone, String code, String key) {
        State.Sms sms = r.st.smsCodes.get(phone);
        if (empty(code)) throw fail("验证码不能为空");
        if (sms == null || !sms.code.equals(code.trim()) || (key != null && !sms.key.equals(key))) throw fail("验证码错误");
        if (System.currentTimeMillis() - sms.time > r.st.smsTtlMillis) throw fail("验证码已过期，请重新获取");
        r.st.smsCodes.remove(phone);
    }

    private static Object register(Req r) {
        String phone = r.need("loginName", "手机号不能为空");
        String pwd = r.need("password", "密码不能为空");
        if (!pwd.equals(r.s("tpassword", pwd))) throw fail("两次输入的密码不一致");
        State.User old = r.st.userByPhone(phone);
        if (old != null && old.status == 1) throw fail("该手机号已注册");
        checkCode(r, phone, r.s("smsCode"), r.s("key"));
        if (old != null) old.phone = "";
        State.User u = new State.User();
        u.uuid = r.st.newUuid();
        u.phone = phone;
        u.password = pwd;
        r.st.users.add(u);
        return ok();
    }

    private static Object forget(Req r) {
        String phone = r.need("phone", "手机号不能为空");
        String pwd = r.need("password", "密码不能为空");
        if (!pwd.equals(r.s("surePassword"))) throw fail("两次输入的密码不一致");
        State.User u = r.st.userByPhone(phone);
        if (u == null || u.status != 1) throw fail("该手机号未注册");
        checkCode(r, phone, r.s("code"), r.s("key"));
        u.password = pwd;
        r.st.dropSessions(u.uuid);
        return ok();
    }

    private static Object wechatLogin(Req r) {
        String unionid = r.need("unionid", "微信授权失败");
        State.User u = null;
        for (State.User x : r.st.users) if (unionid.equals(x.unionid)) u = x;
        if (u != null && u.status != 1) throw fail("该账号已注销");
        if (u == null) {
            u = new State.User();
            u.uuid = r.st.newUuid();
            u.phone = "";
            u.unionid = unionid;
            u.openId = r.s("openId");
            u.nickname = r.s("nickName", "微信用户");
            u.wxName = u.nickname;
            u.headImgUrl = r.s("userIcon", "");
            u.sex = r.s("sex", "0");
            r.st.users.add(u);
        }
        return ok(session(r, u));
    }

    private static Object logout(Req r) {
        String token = r.s("access_token");
        State.Session s = token == null ? null : r.st.accessTokens.remove(token);
        if (s != null) r.st.refreshTokens.values().removeIf(x -> x.uid.equals(s.uid));
        return ok();
    }

    private static Object modifyInfo(Req r) {
        State.User u = r.needUser();
        String nickname = r.s("nickname"), head = r.s("headImgUrl");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) throw fail("昵称不能为空");
            if (nickname.trim().length() > 20) throw fail("昵称不能超过20个字");
            u.nickname = nickname.trim();
        }
        if (!empty(head)) u.headImgUrl = head;
        return ok(m("nickname", nick(u), "headImgUrl", u.headImgUrl));
    }

    private static Object closeAccount(Req r) {
        State.User u = r.needUser();
        if (!u.uuid.equals(r.s("uuid", u.uuid))) throw fail("无权注销该账号");
        u.status = 0;
        r.st.dropSessions(u.uuid);
        r.st.cart.removeIf(c -> c.uid.equals(u.uuid));
        return ok();
    }

    private static Object bindPhone(Req r) {
        State.User u = r.needUser();
        String phone = r.need("phone", "手机号不能为空");
        String pwd = r.need("password", "密码不能为空");
        if (!pwd.equals(r.s("surePassword"))) throw fail("两次输入的密码不一致");
        State.User other = r.st.userByPhone(phone);
        if (other != null && other != u && other.status == 1) throw fail("该手机号已绑定其他账号");
        checkCode(r, phone, r.s("code"), r.s("key"));
        u.phone = phone;
        u.password = pwd;
        return ok();
    }

    private static Object dismissPhone(Req r) {
        State.User u = r.needUser();
        if (empty(u.phone) || !u.phone.equals(r.s("phone"))) throw fail("该手机号未绑定");
        if (empty(u.unionid)) throw fail("请先绑定微信，否则解绑后将无法登录");
        u.phone = "";
        return ok();
    }

    private static Object bindWx(Req r) {
        State.User u = r.needUser();
        String unionid = r.need("unionId", "微信授权失败");
        for (State.User x : r.st.users) if (x != u && unionid.equals(x.unionid) && x.status == 1) throw fail("该微信已绑定其他账号");
        u.unionid = unionid;
        u.wxName = r.s("nickName", "微信用户");
        return ok();
    }

    private static Object dismissWx(Req r) {
        State.User u = r.needUser();
        if (empty(u.unionid)) throw fail("未绑定微信");
        if (empty(u.phone)) throw fail("请先绑定手机号，否则解绑后将无法登录");
        u.unionid = null;
        u.wxName = null;
        return ok();
    }

    private static Object userSig(Req r) {
        State.User u = r.needUser();
        long expire = System.currentTimeMillis() / 1000 + 86400 * 180L;
        String sig = java.util.Base64.getEncoder().encodeToString((u.uuid + ":" + expire + ":" + r.st.randomToken())
                .getBytes(StandardCharsets.UTF_8));
        return ok(sig);
    }

    /** Names and avatars for IM ids, in the order asked. */
    private static Object chatFaces(Req r) {
        r.needUser();
        List<Object> beans = new ArrayList<>();
        JsonElement ids = r.json("rectoken");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                String id = e.getAsString();
                State.User u = r.st.user(id);
                State.Shop s = r.st.shop(id);
                String name = u != null ? nick(u) : s != null ? s.name : SERVICE_ID.equals(id) ? "在线客服" : id;
                String photo = u != null ? u.headImgUrl : s != null ? r.url(s.logo) : "";
                beans.add(m("rectoken", id, "nickName", name, "photo", photo));
            }
        }
        return ok(beans, "beans", beans);
    }
}
