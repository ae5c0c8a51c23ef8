package shopbackend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * In-memory state of the shop backend replacement, seeded from shop-seed.json. Fields are public so
 * tests can read (and adjust) what the server holds: SMS codes, users, orders, coupons, messages ...
 * Handlers run one at a time under this object's lock.
 */
public class State {

    // ---- settings ----
    /** Lifetime of an access token (ms); default from -Dserver.tokenTtl (seconds), else 2 h. */
    public long accessTtlMillis = TimeUnit.SECONDS.toMillis(Long.getLong("server.tokenTtl", 7200L));
    /** Lifetime of a refresh token (ms). */
    public long refreshTtlMillis = TimeUnit.DAYS.toMillis(30);
    /** Lifetime of an SMS code (ms). */
    public long smsTtlMillis = TimeUnit.MINUTES.toMillis(10);

    // ---- seeded catalogue ----
    public List<ShopType> shopTypes = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<PfgType> pfgTypes = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<Ad> bombAds = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Answer> answers = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<String> appealTypes = new ArrayList<>();
    public List<String> hotSearches = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public Version version = new Version();
    /** Districts (areas by code), each a box [minLng, minLat, maxLng, maxLat]: the town code of a point. */
    public List<District> districts = new ArrayList<>();

    // ---- users and their data ----
    public List<User> users = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Collect> collects = new ArrayList<>();
    public List<Browse> browses = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Tour> tours = new ArrayList<>();
    public List<Appeal> appeals = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public Map<String, Sms> smsCodes = new LinkedHashMap<>();
    public Map<String, Session> accessTokens = new LinkedHashMap<>();
    public Map<String, Session> refreshTokens = new LinkedHashMap<>();
    public Map<String, Pending> pendings = new LinkedHashMap<>();
    public Map<String, Upload> uploads = new LinkedHashMap<>();

    private final transient SecureRandom random = new SecureRandom();
    private transient long seq = 1000;

    // ---- model ----
    public static class ShopType { public String id, name; }

    public static class Shop {
        public String id, name, logo, typeId, addr, phone, busiTime, notice, remarks, desc, adImg;
        public double lng, lat;
        public String score = "4.5", rate = "4.5", shopState = "0", disfee = "500";
        public int disstate, distributions;
        public List<String> briefImgs = new ArrayList<>();
        public List<SideImg> sideImgs = new ArrayList<>();
        public List<GoodsType> goodsTypes = new ArrayList<>();
        public FullAct fullAct;
    }
    public static class SideImg { public String img, urltype, urlvalue, goodsType; }
    public static class GoodsType { public String goodsTypeId, goodsTypeName; }
    public static class FullAct { public String actId, desc; public long fullprice, freeprice; }

    public static class PfgType { public String id, name; }

    public static class Goods {
        public String id, shopId, name, desc, unit = "件", pfgTypeId1, typeId, commoditycode;
        public int kind, sales, recommend, producttypes, goNum, maxbuynum, pnum;
        public String state = "0", score = "4.8";
        public List<String> imgs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        /** flash sale (kind 6): slot offset in hours from the current hour. */
        public int slot;
        /** special sale (kind 3) with a limited price: days the limited price lasts from today. */
        public int limitDays;

        /** The first picture's path, or "" when there is none. */
        public String img() { return imgs.isEmpty() ? "" : imgs.get(0); }
    }
    public static class Sku {
        public String id, value1, img;
        public long curPrice, origPrice, costPrice, limitPrice;
        public int stock = 999;
    }

    public static class Ad { public String img, urltype, urlvalue, wssubtype, place; }
    public static class Activity { public String type, classify, name, img; }

    public static class Coupon {
        public String id, shopId = "", cpdesc, goodsIds = "", endtime;
        /** 3 shop coupon, 4 cash voucher, else platform coupon. */
        public int category;
        /** 1 goods-specific, else shop-wide. */
        public int type;
        public long fullprice, freeprice;
        /** seed only: days from now to the end date (negative = already expired). */
        public int days;
        public boolean isVoucher() { return category == 4; }
        /** Whether the coupon can be used on this goods (shop-wide coupons: any goods). */
        public boolean covers(String goodsId) { return type != 1 || Arrays.asList(goodsIds.split(",")).contains(goodsId); }
    }
    /** A coupon a user took; orderNo is the order it was used on (null while unused). */
    public static class UserCoupon {
        public String mcid, couponId, uid, orderNo;
        public boolean used() { return orderNo != null; }
    }

    public static class Answer { public String id, title, content; }
    public static class Message {
        public String id, uid, title, content, time, orderNo = "";
        public int titleState;
        public Set<String> readBy = new HashSet<>();

        public boolean visibleTo(String uid) { return this.uid == null || this.uid.equals(uid); }
    }
    public static class Comment { public String goodsId, uid, nickName, userIcon, star, content, imgs = "", time; }
    public static class Version { public String no = "1.0.0.1", url = ""; }
    public static class District {
        public String code, name, city, prov;
        public double[] box;

        public boolean holds(double lng, double lat) { return lng >= box[0] && lat >= box[1] && lng <= box[2] && lat <= box[3]; }
    }

    public static class User {
        public String uuid, phone, password, nickname, headImgUrl = "", unionid, openId, wxName, sex;
        public String type = "5";
        /** 1 active, 0 closed. */
        public int status = 1;
    }
    public static class Session { public String token, uid; public long expires; }
    public static class Sms { public String phone, code, key; public long time; }

    public static class Address {
        public String id, uid, name, phone, provname = "", cityname = "", townname = "", towncode = "", detail = "",
                lat = "", lng = "", concataddr = "";
        public int isdefault;
    }
    public static class CartLine { public String uid, shopId, goodsId, skuId, commoditycode; public int num; }
    public static class Collect { public String uid, type, id; public long time; }
    public static class Browse { public String id, uid, goodsId; public long time; }

    public static class Line {
        public String goodsId, skuId, name, img, unit, skuDesc;
        public int num, kind;
        public long price, costPrice, origPrice;
    }
    /** Goods priced by a checkout "balance", kept under its orderToken until confirmed. */
    public static class Pending {
        public String token, uid, shopId, route, tourId, actdesc = "";
        public int kind, flag;
        public long goodsTotal, actDiscount;
        public List<Line> lines = new ArrayList<>();
    }
    public static class Order {
        public String id, orderNo, uid, shopId, rfstate = "", verno, pingroupid = "", leavemsg = "", recename = "",
                recephone = "", receaddr = "", detailAddr = "", lat = "", lng = "", actdesc = "", memcoupondesc = "",
                memvouchersdesc = "", couponMcid, voucherMcid, adtime, refundReason = "", route;
        /** 0 pay, 1 grouping, 2 to deliver, 3 delivering, 4 to review, 5 done, 6 cancelled, 10 refund, 14 to pick up. */
        public int state, kind, delivtype, chtype;
        public long goodsTotal, discount, delivcost, amount;
        public boolean paid;
        public List<Line> lines = new ArrayList<>();
        public List<String> refundImgs = new ArrayList<>();
    }
    public static class Tour { public String tourId, goodsId, uid; public int pnum; public long endTime; public List<String> members = new ArrayList<>(); }
    public static class Appeal {
        public String id, uid, title, content, subtype, imgs = "", elevancesid, elevancesname, elevancesimg,
                elevancesprice, elevancesshopname, source, adtime, remarks = "", reply = "", uptime = "";
        public int type, state;
    }
    public static class Feedback { public String uid, quest, detail, phoneNum, source, time; }
    public static class Upload { public String id, contentType; public byte[] bytes; }

    // ---- seed ----
    /** Loads the seed from the classpath (/shop-seed.json) or from stubs/server/data when run from the command line. */
    public static State load() {
        try (Reader in = open()) {
            State s = new Gson().fromJson(in, State.class);
            s.afterLoad();
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("shop-seed.json not readable", e);
        }
    }

    private static Reader open() throws java.io.IOException {
        InputStream in = State.class.getResourceAsStream("/shop-seed.json");
        if (in == null) {
            Path p = Paths.get(System.getProperty("server.seed", "stubs/server/data/shop-seed.json"));
            in = Files.newInputStream(p);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private void afterLoad() {
        long now = System.currentTimeMillis();
        for (Coupon c : coupons) {
            if (c.endtime == null) c.endtime = Api.time(Api.endOfDay(now + TimeUnit.DAYS.toMillis(c.days)));
        }
        for (Message m : messages) if (m.time == null) m.time = Api.time(now);
        for (Comment c : comments) if (c.time == null) c.time = Api.time(now);
        for (Address a : addresses) if (a.concataddr.isEmpty()) a.concataddr = a.provname + a.cityname + a.townname + a.detail;
    }

    // ---- ids and look-ups ----
    public synchronized String nextId(String prefix) { return prefix + (++seq); }

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** A new user id (letters and digits). */
    public String newUuid() { return randomToken().replace("-", "").replace("_", ""); }

    public String randomToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    public Shop shop(String id) { for (Shop s : shops) if (s.id.equals(id)) return s; return null; }
    public Goods goods(String id) { for (Goods g : goods) if (g.id.equals(id)) return g; return null; }
    public User user(String uuid) { for (User u : users) if (u.uuid.equals(uuid)) return u; return null; }
    public User userByPhone(String phone) { for (User u : users) if (phone != null && phone.equals(u.phone)) return u; return null; }
    public Coupon coupon(String id) { for (Coupon c : coupons) if (c.id.equals(id)) return c; return null; }
    public Order order(String no) { for (Order o : orders) if (o.orderNo.equals(no)) return o; return null; }
    public Tour tour(String id) { for (Tour t : tours) if (t.tourId.equals(id)) return t; return null; }
    public District district(String code) { for (District d : districts) if (d.code.equals(code)) return d; return null; }

    /** A score (stars of five) as a percentage, for the screens that print "%" after it. */
    public static String percent(String stars) { return String.valueOf(Math.round(Double.parseDouble(stars) * 20)); }

    public Sku sku(Goods g, String skuId) {
        for (Sku k : g.skus) if (k.id.equals(skuId)) return k;
        return null;
    }

    /** The goods and SKU with this SKU id (or, for code goods, this commodity code). */
    public Object[] findSku(String key) {
        for (Goods g : goods) for (Sku k : g.skus) if (k.id.equals(key)) return new Object[]{g, k};
        for (Goods g : goods) if (key != null && key.equals(g.commoditycode) && !g.skus.isEmpty()) return new Object[]{g, g.skus.get(0)};
        return null;
    }

    public UserCoupon userCoupon(String mcid) { for (UserCoupon u : userCoupons) if (u.mcid.equals(mcid)) return u; return null; }

    public UserCoupon heldCoupon(String uid, String couponId) {
        for (UserCoupon u : userCoupons) if (u.uid.equals(uid) && u.couponId.equals(couponId)) return u;
        return null;
    }

    /** Coupon state for a user: "" not taken, "0" unused, "1" used, "2" expired. */
    public String couponState(String uid, Coupon c) {
        UserCoupon u = uid == null ? null : heldCoupon(uid, c.id);
        if (u == null) return "";
        if (u.used()) return "1";
        return expired(c) ? "2" : "0";
    }

    public boolean expired(Coupon c) { return Api.millis(c.endtime) < System.currentTimeMillis(); }

    // ---- sessions ----
    public Session issue(User u, Map<String, Session> into, long ttl) {
        Session s = new Session();
        s.token = randomToken();
        s.uid = u.uuid;
        s.expires = System.currentTimeMillis() + ttl;
        into.put(s.token, s);
        return s;
    }

    /** Access and refresh tokens for a fresh login. */
    public String[] login(User u) {
        return new String[]{issue(u, accessTokens, accessTtlMillis).token, issue(u, refreshTokens, refreshTtlMillis).token};
    }

    /** Ends every session of a user (logout of all devices / closed account). */
    public void dropSessions(String uid) {
        accessTokens.values().removeIf(s -> s.uid.equals(uid));
        refreshTokens.values().removeIf(s -> s.uid.equals(uid));
    }

    // ---- events ----
    /** Adds a message for one user (uid null = every user). */
    public Message notify(String uid, String title, String content, String orderNo) {
        Message m = new Message();
        m.id = nextId("m");
        m.uid = uid;
        m.title = title;
        m.content = content;
        m.orderNo = orderNo == null ? "" : orderNo;
        m.titleState = orderNo == null ? 0 : 1;
        m.time = Api.time(System.currentTimeMillis());
        messages.add(0, m);
        return m;
    }

    /** Marks an order paid (no real payment exists; tests call this through state()). */
    public void markPaid(String orderNo, int chtype) {
        Order o = order(orderNo);
        if (o == null || o.state != 0) return;
        o.paid = true;
        o.chtype = chtype;
        for (Line l : o.lines) {
            Goods g = goods(l.goodsId);
            if (g != null) g.sales += l.num;
        }
        if (o.pingroupid != null && !o.pingroupid.isEmpty() && tour(o.pingroupid) != null) {
            Tour t = tour(o.pingroupid);
            t.members.add(o.uid);
            o.state = 1;
            if (t.members.size() >= t.pnum) {
                for (Order x : orders) if (t.tourId.equals(x.pingroupid) && x.state == 1) x.state = x.delivtype == 0 ? 14 : 2;
            }
        } else {
            o.state = o.delivtype == 0 ? 14 : 2;
        }
        notify(o.uid, "订单支付成功", "您的订单" + o.orderNo + "已支付成功", o.orderNo);
    }
}
