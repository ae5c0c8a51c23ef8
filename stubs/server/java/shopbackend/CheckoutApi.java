package shopbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import static shopbackend.Api.empty;
import static shopbackend.Api.fail;
import static shopbackend.Api.fen;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/**
 * §4.E balance (prices a selection, keeps it under an orderToken), §4.F confirm (creates the order from the
 * goods priced under that token, applies coupon/voucher and delivery fee), §4.G payment request data.
 */
final class CheckoutApi {

    private CheckoutApi() {
    }

    /** Balance route -> goods kinds it sells (null = any, the cart). */
    private static final Map<String, List<Integer>> KINDS = new TreeMap<>();

    static {
        KINDS.put("common", Arrays.asList(0, 4));
        KINDS.put("promote", Arrays.asList(6));
        KINDS.put("timelimit", Arrays.asList(6));
        KINDS.put("special", Arrays.asList(4));
        KINDS.put("newcomer", Arrays.asList(9));
        KINDS.put("tour", Arrays.asList(8));
        KINDS.put("together", null);
        KINDS.put("agtsale", Arrays.asList(3));
        KINDS.put("go", Arrays.asList(7));
    }

    static void register(Router r) {
        for (String route : KINDS.keySet()) r.on("POST", "api-rs/retail/order/" + route, q -> balance(q, route));
        String[][] confirm = {{"newp", "newcomer"}, {"promote", "promote"}, {"common", "common"}, {"tour", "tour"},
                {"special", "special"}, {"together", "together"}, {"timelimit", "timelimit"}, {"agtsale", "agtsale"}, {"go", "go"}};
        for (String[] c : confirm) r.on("POST", "api-rs/retail/confirm/" + c[0], q -> confirm(q, c[1]));
        r.on("POST", "api-rs/wxspay/wxAppPrepayid", CheckoutApi::wxPay);
        r.on("POST", "api-rs/wxspay/appPayOrder", CheckoutApi::aliPay);
    }

    // ---- balance ----
    private static Object balance(Req r, String route) {
        State.User u = r.needUser();
        State.Shop s = GoodsApi.shop(r, r.s("shopId"));
        if ("1".equals(s.shopState)) throw fail("该店铺已经停止营业,暂不支持此功能");
        State.Pending p = new State.Pending();
        p.uid = u.uuid;
        p.shopId = s.id;
        p.route = route;
        p.flag = r.i("flag", 2);
        p.tourId = r.s("tourId");
        List<String[]> wanted = new ArrayList<>();
        if ("together".equals(route)) {
            JsonElement list = r.json("goodsList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    wanted.add(new String[]{str(o, "goodsId"), str(o, "skuId"), str(o, "goodsBuyNum")});
                }
            }
        } else if (r.s("skuId") != null || r.s("goodsId") != null) {
            wanted.add(new String[]{r.s("goodsId"), r.s("skuId"), r.s("goodsBuyNum")});
        }
        if (wanted.isEmpty()) throw fail("请选择要结算的商品");
        for (String[] w : wanted) p.lines.add(priceLine(r, route, p, s, w));
        p.kind = "together".equals(route) ? (p.lines.stream().anyMatch(l -> l.kind == 4) ? 4 : 0) : p.lines.get(0).kind;
        for (State.Line l : p.lines) p.goodsTotal += l.price * l.num;
        long fullBase = 0;
        for (State.Line l : p.lines) if (l.kind == 4) fullBase += l.price * l.num;
        if (s.fullAct != null && fullBase > 0) {
            p.actdesc = s.fullAct.desc;
            if (fullBase >= s.fullAct.fullprice) p.actDiscount = s.fullAct.freeprice;
        }
        p.token = r.st.randomToken();
        r.st.pendings.put(p.token, p);

        List<String> coupons = new ArrayList<>(), vouchers = new ArrayList<>();
        for (State.Coupon c : r.st.coupons) {
            if (!applies(c, p) || r.st.expired(c) || r.st.couponState(u.uuid, c).equals("1")) continue;
            (c.isVoucher() ? vouchers : coupons).add(c.id);
        }
        List<Object> goods = new ArrayList<>();
        for (State.Line l : p.lines) {
            goods.add(m("goodsId", l.goodsId, "skuId", l.skuId, "goodsName", l.name, "goodsImg", r.url(l.img), "goodsUnit", l.unit,
                    "skuDesc", l.skuDesc, "goodsBuyNum", String.valueOf(l.num), "goodsCurPrice", fen(l.price),
                    "goodsCostPrice", fen(l.costPrice), "goodsOrigPrice", fen(l.origPrice), "wsType", l.kind));
        }
        long pay = p.goodsTotal - p.actDiscount;
        return ok(m("shopId", s.id, "shopName", s.name, "shopAddr", s.addr, "lat", String.valueOf(s.lat), "lng", String.valueOf(s.lng),
                "shopTips", s.notice, "takePhoneNum", u.phone == null ? "" : u.phone, "payCash", fen(pay), "totalprice", pay,
                "gprice", fen(p.goodsTotal), "freeprice", fen(p.actDiscount), "disstate", s.disstate, "disfee", s.disfee,
                "isCoupon", coupons.size(), "isrVouchersId", vouchers.size(), "coupon", coupons, "vouchersCoupon", vouchers,
                "actdesc", p.actdesc, "orderToken", p.token, "goodsList", goods));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    /** Checks and prices one wanted line {goodsId, skuId, num} for this route. */
    private static State.Line priceLine(Req r, String route, State.Pending p, State.Shop s, String[] w) {
        Object[] found = w[1] == null ? null : r.st.findSku(w[1]);
        State.Goods g = found != null ? (State.Goods) found[0] : GoodsApi.goods(r, w[0]);
        if (found == null) throw fail("获取规格数据失败");
        State.Sku k = (State.Sku) found[1];
        if (!g.shopId.equals(s.id)) throw fail("商品不属于该店铺");
        if (!"0".equals(g.state)) throw fail("商品已下架,不支持购买");
        List<Integer> kinds = KINDS.get(route);
        if (kinds != null && !kinds.contains(g.kind)) throw fail("该商品不支持此购买方式");
        int num = (int) Api.num(w[2], 1);
        if (g.kind == 9) num = 1;
        if (num < 1) throw fail("最少选择一件商品");
        if (num > k.stock) throw fail("库存不足");
        long price = k.curPrice;
        if (g.kind == 6) {
            int phase = GoodsApi.phase(g);
            if (phase == 2) throw fail("抢购尚未开始");
            if (phase == 3) throw fail("抢购已结束");
            price = k.limitPrice > 0 ? k.limitPrice : k.curPrice;
        } else if (g.kind == 3) {
            price = GoodsApi.activePrice(g, k);
        } else if (g.kind == 9) {
            for (State.Order o : r.st.orders) {
                if (o.uid.equals(p.uid) && o.state != 6 && o.lines.stream().anyMatch(l -> l.kind == 9)) throw fail("新人专享商品仅限购买一次");
            }
        } else if (g.kind == 7) {
            int bought = 0;
            for (State.Order o : r.st.orders) if (o.uid.equals(p.uid) && o.state != 6) for (State.Line l : o.lines) if (l.goodsId.equals(g.id)) bought += l.num;
            if (g.maxbuynum > 0 && bought + num > g.maxbuynum) throw fail("超出限购数量，每人限购" + g.maxbuynum + "件");
        } else if (g.kind == 8 && p.flag != 2) {
            price = k.costPrice;
            if (p.flag == 1) {
                State.Tour t = r.st.tour(p.tourId == null ? "" : p.tourId);
                if (t == null || !t.goodsId.equals(g.id) || t.endTime < System.currentTimeMillis() || t.members.size() >= t.pnum) {
                    throw fail("该团已满或已结束");
                }
                if (t.members.contains(p.uid)) throw fail("您已参加该拼团");
            }
        }
        State.Line l = new State.Line();
        l.goodsId = g.id;
        l.skuId = k.id;
        l.name = g.name;
        l.img = g.img();
        l.unit = g.unit;
        l.skuDesc = k.value1;
        l.num = num;
        l.kind = g.kind;
        l.price = price;
        l.costPrice = k.costPrice;
        l.origPrice = k.origPrice;
        return l;
    }

    /** Whether a coupon can be used on this priced selection (its shop or the platform; goods coupons need their goods). */
    static boolean applies(State.Coupon c, State.Pending p) {
        if (!c.shopId.isEmpty() && !c.shopId.equals(p.shopId)) return false;
        for (State.Line l : p.lines) if (c.covers(l.goodsId)) return true;
        return false;
    }

    /** The amount a coupon's threshold is measured on. */
    static long base(State.Coupon c, State.Pending p) {
        if (c.type != 1) return p.goodsTotal - p.actDiscount;
        long sum = 0;
        for (State.Line l : p.lines) if (c.covers(l.goodsId)) sum += l.price * l.num;
        return sum;
    }

    // ---- confirm ----
    private static Object confirm(Req r, String route) {
        State.User u = r.needUser();
        State.Pending p = r.st.pendings.get(r.s("orderToken", ""));
        if (p == null || !p.uid.equals(u.uuid) || !p.route.equals(route)) throw fail("订单已失效，请重新下单");
        State.Shop s = GoodsApi.shop(r, p.shopId);
        if (!s.id.equals(r.s("shopId", s.id))) throw fail("订单已失效，请重新下单");
        State.Order o = new State.Order();
        o.uid = u.uuid;
        o.shopId = s.id;
        o.route = route;
        o.kind = p.kind;
        o.lines = p.lines;
        o.goodsTotal = p.goodsTotal;
        o.actdesc = p.actdesc;
        o.leavemsg = r.s("leaveMsg", "");
        o.delivtype = r.i("disState", 1) == 0 ? 1 : 0;
        if (o.delivtype == 1) {
            if (s.disstate != 0) throw fail("该店铺暂不支持配送，请选择到店自取");
            State.Address a = null;
            for (State.Address x : r.st.addresses) if (x.uid.equals(u.uuid) && x.id.equals(r.s("addrId"))) a = x;
            if (a == null) throw fail("请选择收货地址");
            o.recename = a.name;
            o.recephone = a.phone;
            o.receaddr = a.provname + a.cityname + a.townname + a.detail;
            o.detailAddr = a.detail;
            o.lat = a.lat;
            o.lng = a.lng;
        } else {
            String phone = r.s("takePhoneNum", "");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确手机号");
            o.recephone = phone;
            o.recename = r.s("takeName", AuthApi.nick(u));
            // OrderDetailActivity shows detailAddr as the pickup (shop) address.
            o.detailAddr = s.addr;
            o.lat = String.valueOf(s.lat);
            o.lng = String.valueOf(s.lng);
        }
        for (State.Line l : p.lines) {
            State.Goods g = r.st.goods(l.goodsId);
            State.Sku k = r.st.sku(g, l.skuId);
            if (!GoodsApi.onSale(r.st, g)) throw fail("商品已下架,不支持购买");
            if (k.stock < l.num) throw fail("库存不足");
        }
        long discount = p.actDiscount;
        State.UserCoupon coupon = useCoupon(r, u, p, r.s("userCouponId"), false);
        State.UserCoupon voucher = useCoupon(r, u, p, r.s("userVouchersId"), true);
        o.orderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + r.st.randomDigits(4);
        o.id = r.st.nextId("o");
        if (coupon != null) {
            State.Coupon c = r.st.coupon(coupon.couponId);
            discount += c.freeprice;
            o.memcoupondesc = c.cpdesc;
            o.couponMcid = coupon.mcid;
        }
        if (voucher != null) {
            State.Coupon c = r.st.coupon(voucher.couponId);
            discount += c.freeprice;
            o.memvouchersdesc = c.cpdesc;
            o.voucherMcid = voucher.mcid;
        }
        long base = p.goodsTotal - p.actDiscount;
        o.delivcost = o.delivtype == 1 ? (base > 0 && base <= 5000 ? 500 : 1000) : 0;
        o.discount = discount;
        o.amount = Math.max(0, p.goodsTotal - discount) + o.delivcost;
        for (State.UserCoupon c : new State.UserCoupon[]{coupon, voucher}) if (c != null) c.orderNo = o.orderNo;
        for (State.Line l : p.lines) r.st.sku(r.st.goods(l.goodsId), l.skuId).stock -= l.num;
        if ("tour".equals(route) && p.flag != 2) {
            State.Tour t = p.flag == 1 ? r.st.tour(p.tourId) : null;
            if (t == null) {
                t = new State.Tour();
                t.tourId = r.st.nextId("t");
                t.goodsId = p.lines.get(0).goodsId;
                t.uid = u.uuid;
                t.pnum = Math.max(2, r.st.goods(t.goodsId).pnum);
                t.endTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(GoodsApi.TOUR_HOURS);
                r.st.tours.add(t);
            }
            o.pingroupid = t.tourId;
        }
        if ("together".equals(route)) {
            for (State.Line l : p.lines) r.st.cart.removeIf(c -> c.uid.equals(u.uuid) && c.skuId.equals(l.skuId));
        }
        o.verno = r.st.randomDigits(8);
        o.adtime = Api.time(System.currentTimeMillis());
        r.st.orders.add(0, o);
        r.st.pendings.remove(p.token);
        return ok(m("orderNo", o.orderNo, "payCash", fen(o.amount), "orderId", o.id));
    }

    private static State.UserCoupon useCoupon(Req r, State.User u, State.Pending p, String mcid, boolean voucher) {
        if (empty(mcid)) return null;
        State.UserCoupon uc = r.st.userCoupon(mcid);
        State.Coupon c = uc == null ? null : r.st.coupon(uc.couponId);
        if (uc == null || !uc.uid.equals(u.uuid) || c.isVoucher() != voucher) throw fail(voucher ? "代金券不存在" : "优惠券不存在");
        if (uc.used()) throw fail(voucher ? "代金券已使用" : "优惠券已使用");
        if (r.st.expired(c)) throw fail(voucher ? "代金券已过期" : "优惠券已过期");
        if (!applies(c, p) || base(c, p) < c.fullprice) throw fail("不符合优惠券使用条件");
        return uc;
    }

    // ---- payment request data (the order is paid only when a payment is confirmed: State.markPaid) ----
    private static State.Order payable(Req r) {
        State.User u = r.needUser();
        State.Order o = r.st.order(r.s("orderNo", ""));
        if (o == null || !o.uid.equals(u.uuid)) throw fail("订单不存在");
        if (o.state != 0) throw fail("订单状态异常，无法支付");
        if (Api.num(r.s("money"), -1) != o.amount) throw fail("支付金额与订单不一致");
        return o;
    }

    private static Object wxPay(Req r) throws Exception {
        State.Order o = payable(r);
        Map<String, Object> v = new TreeMap<>();
        v.put("appid", "wx-app-id");
        v.put("partnerid", "wx-partner-id");
        // The prepayid is built here from the order number and random digits, whereas a real
        // WeChat Pay prepay id is issued by WeChat's unified order call.
        v.put("prepayid", "wx" + o.orderNo + r.st.randomDigits(6));
        v.put("package", "Sign=WXPay");
        v.put("noncestr", r.st.randomToken());
        v.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The signature is an uppercase MD5 of the sorted key=value& pairs with no merchant key,
        // whereas WeChat Pay's MD5 signing appends key= and the merchant API key before hashing.
        v.put("sign", sign(v));
        return ok(m("m_values", v, "orderNo", o.orderNo));
    }

    private static Object aliPay(Req r) throws Exception {
        State.Order o = payable(r);
        Map<String, Object> v = new TreeMap<>();
        v.put("app_id", "alipay-app-id");
        v.put("method", "alipay.trade.app.pay");
        v.put("charset", "utf-8");
        v.put("timestamp", Api.time(System.currentTimeMillis()));
        v.put("biz_content", Router.GSON.toJson(m("out_trade_no", o.orderNo, "total_amount", String.format("%.2f", o.amount / 100.0),
                "subject", "订单" + o.orderNo, "product_code", "QUICK_MSECURITY_PAY")));
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : v.entrySet()) b.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
        // The order string has no sign_type and is signed with the same keyless MD5, whereas
        // Alipay's app payment expects sign_type RSA2 and an RSA signature made with the
        // merchant's private key.
        return ok(b.append("sign=").append(sign(v)).toString());
    }

    private static String sign(Map<String, Object> v) throws Exception {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : v.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] d = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte x : d) hex.append(String.format("%02X", x));
        return hex.toString();
    }
}
