package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopbackend.Api.fail;
import static shopbackend.Api.fen;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/**
 * §4.I coupons. mcstate: "" not taken, "0" taken/unused, "1" used, "2" expired. category 3 shop coupon,
 * 4 cash voucher, else platform. type 1 goods coupon. mcid = the user's coupon id sent back at checkout.
 */
final class CouponApi {

    private CouponApi() {
    }

    static void register(Router r) {
        r.on("GET", "api-re/coupon/nearfree", CouponApi::nearFree);
        r.on("POST", "api-rs/coupon/receive", CouponApi::receive);
        r.on("GET", "api-re/coupon/user/list", CouponApi::shopCoupons);
        r.on("GET", "api-re/coupon/user/received/list", CouponApi::mine);
        r.on("GET", "api-re/coupon/pay/list", CouponApi::payList);
        r.on("GET", "api-re/coupon/goods/use", CouponApi::forGoods);
        r.on("GET", "api-re/goods/coupon/available", q -> {
            List<Object> rows = GoodsApi.rows(q, goodsOf(q, coupon(q, q.s("couponId")), q.s("searchKey")));
            return ok(Api.table(rows, q), "goodsList", Api.page(rows, q), "totalPage", rows.size());
        });
    }

    static State.Coupon coupon(Req r, String id) {
        State.Coupon c = id == null ? null : r.st.coupon(id);
        if (c == null) throw fail("优惠券不存在");
        return c;
    }

    /** Goods a coupon can be used on (optionally one category via pfgTypeId1 and a search key). */
    static List<State.Goods> goodsOf(Req r, State.Coupon c, String key) {
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, r.s("pfgTypeId1"), key)) {
            if (!c.shopId.isEmpty() && !c.shopId.equals(g.shopId)) continue;
            if (!c.covers(g.id)) continue;
            out.add(g);
        }
        return out;
    }

    /** One coupon row with every key the coupon beans read. */
    static Map<String, Object> row(Req r, State.Coupon c, String uid) {
        State.Shop s = c.shopId.isEmpty() ? null : r.st.shop(c.shopId);
        State.UserCoupon held = uid == null ? null : r.st.heldCoupon(uid, c.id);
        String state = r.st.couponState(uid, c);
        // userCouponId is the coupon's id: the goods coupon list takes and opens coupons by it.
        Map<String, Object> m = m("id", c.id, "couponId", c.id, "mcid", held == null ? "" : held.mcid,
                "userCouponId", c.id, "mcstate", state, "category", c.category, "type", c.type,
                "cpdesc", c.cpdesc, "endtime", c.endtime, "fullprice", fen(c.fullprice), "freeprice", fen(c.freeprice),
                "fullSubPrice", fen(c.fullprice), "freeCouponPrice", fen(c.freeprice), "goodsid", c.goodsIds);
        m.putAll(m("shopid", c.shopId, "shopId", c.shopId, "shopName", s == null ? "平台通用" : s.name,
                "shopAddr", s == null ? "" : s.addr, "shopDistance", s == null ? "0" : Api.dist(s, r),
                "shopScore", s == null ? "1" : String.valueOf(Double.parseDouble(s.score) / 5),
                "shopLogo", s == null ? "" : r.url(s.logo)));
        return m;
    }

    private static List<State.Coupon> live(Req r) {
        List<State.Coupon> out = new ArrayList<>();
        for (State.Coupon c : r.st.coupons) {
            State.Shop s = r.st.shop(c.shopId);
            if (!r.st.expired(c) && (s == null || !"1".equals(s.shopState))) out.add(c);
        }
        out.sort(Comparator.comparingDouble(c -> c.shopId.isEmpty() ? 0 : Api.metres(r.st.shop(c.shopId), r)));
        return out;
    }

    private static Object nearFree(Req r) {
        String uid = r.uid();
        int type = r.i("type", -1);
        List<Object> rows = new ArrayList<>();
        for (State.Coupon c : live(r)) if (type < 0 || c.category == type) rows.add(row(r, c, uid));
        return ok(Api.paged("shopBeanList", rows, r));
    }

    private static Object receive(Req r) {
        State.User u = r.needUser();
        State.Coupon c = coupon(r, r.s("couponId"));
        if (r.st.expired(c)) throw fail("优惠券已过期");
        if (r.st.heldCoupon(u.uuid, c.id) != null) throw fail("您已领取过该优惠券");
        State.UserCoupon uc = new State.UserCoupon();
        uc.mcid = r.st.nextId("mc");
        uc.couponId = c.id;
        uc.uid = u.uuid;
        r.st.userCoupons.add(0, uc);
        return ok();
    }

    private static Object shopCoupons(Req r) {
        String uid = r.uid(), shopId = r.s("shopId");
        List<Object> rows = new ArrayList<>();
        for (State.Coupon c : live(r)) if (c.shopId.equals(shopId)) rows.add(row(r, c, uid));
        return ok(Api.paged("freeCouponList", rows, r));
    }

    private static Object mine(Req r) {
        String uid = r.needUser().uuid, state = r.s("state", "0");
        List<Object> rows = new ArrayList<>();
        for (State.UserCoupon uc : r.st.userCoupons) {
            State.Coupon c = r.st.coupon(uc.couponId);
            if (uc.uid.equals(uid) && state.equals(r.st.couponState(uid, c))) rows.add(row(r, c, uid));
        }
        return ok(Api.paged("shopBeans", rows, r));
    }

    /** The coupons offered at checkout (ids from the balance), with the user's mcid when held. */
    private static Object payList(Req r) {
        String uid = r.needUser().uuid;
        List<Object> rows = new ArrayList<>();
        for (String id : r.s("couponId", "").split(",")) {
            State.Coupon c = r.st.coupon(id.trim());
            if (c != null && !r.st.expired(c)) rows.add(row(r, c, uid));
        }
        return ok(Api.table(rows, r), "totalPage", rows.size());
    }

    private static Object forGoods(Req r) {
        String uid = r.uid(), goodsId = r.s("goodsId"), shopId = r.s("shopId");
        long amount = Api.num(r.s("amount"), 0);
        List<Object> rows = new ArrayList<>();
        for (State.Coupon c : live(r)) {
            if (!c.shopId.isEmpty() && !c.shopId.equals(shopId)) continue;
            if (!c.covers(goodsId)) continue;
            Map<String, Object> row = row(r, c, uid);
            row.put("usable", amount <= 0 || amount >= c.fullprice ? 1 : 0);
            rows.add(row);
        }
        return ok(Api.paged("couponList", rows, r));
    }
}
