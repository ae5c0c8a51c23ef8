package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static shopbackend.Api.empty;
import static shopbackend.Api.fail;
import static shopbackend.Api.fen;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/** §4.C goods, store, collections, footprints; plus the goods helpers (prices, activity windows, list rows). */
final class GoodsApi {

    private GoodsApi() {
    }

    static void register(Router r) {
        r.on("GET", "api-re/goods/details", GoodsApi::detail);
        r.on("GET", "api-re/goods/tour/details", GoodsApi::detail);
        r.on("GET", "api-re/goodscCmt/list", GoodsApi::comments);
        r.on("GET", "api-re/operate/shop/details", GoodsApi::shopDetail);
        r.on("GET", "api-b/shop/img", q -> {
            List<Object> rows = new ArrayList<>();
            for (String img : shop(q, q.s("shopId")).briefImgs) rows.add(m("img", q.url(img)));
            return ok(rows);
        });
        r.on("GET", "api-re/operate/shop/goods", GoodsApi::storeGoods);
        r.on("GET", "api-re/goods/commoditycode", GoodsApi::byCode);
        r.on("GET", "api-re/goods/tour/list", GoodsApi::tours);
        r.on("GET", "api-re/order/tour/group/info", GoodsApi::tourInfo);
        r.on("POST", "api-rs/collect", GoodsApi::collect);
        r.on("GET", "api-re/collect/list", GoodsApi::collectList);
        r.on("GET", "api-re/favo/retail/carts", GoodsApi::favo);
        r.on("GET", "api-re/browse/list", GoodsApi::browseList);
        r.on("DELETE", "api-rs/browse/delall", q -> {
            String uid = q.needUser().uuid;
            q.st.browses.removeIf(b -> b.uid.equals(uid));
            return ok();
        });
        r.prefix("DELETE", "api-rs/browse/", q -> {
            String uid = q.needUser().uuid, id = q.path.substring("api-rs/browse/".length());
            if (!q.st.browses.removeIf(b -> b.uid.equals(uid) && b.id.equals(id))) throw fail("足迹不存在");
            return ok();
        });
    }

    // ---- helpers ----
    static State.Shop shop(Req r, String id) {
        State.Shop s = id == null ? null : r.st.shop(id);
        if (s == null) throw fail("店铺不存在");
        return s;
    }

    static State.Goods goods(Req r, String id) {
        State.Goods g = id == null ? null : r.st.goods(id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** On shelf and its shop open. */
    static boolean onSale(State st, State.Goods g) {
        State.Shop s = st.shop(g.shopId);
        return "0".equals(g.state) && s != null && !"1".equals(s.shopState);
    }

    static long minPrice(State.Goods g) {
        long min = Long.MAX_VALUE;
        for (State.Sku k : g.skus) min = Math.min(min, k.curPrice);
        return g.skus.isEmpty() ? 0 : min;
    }

    static long minOf(State.Goods g, String field) {
        long min = Long.MAX_VALUE;
        for (State.Sku k : g.skus) {
            long v = field.equals("orig") ? k.origPrice : field.equals("cost") ? k.costPrice : k.limitPrice;
            if (v > 0) min = Math.min(min, v);
        }
        return min == Long.MAX_VALUE ? 0 : min;
    }

    static int stock(State.Goods g) {
        int n = 0;
        for (State.Sku k : g.skus) n += k.stock;
        return n;
    }

    /** Activity window [start, end] in millis, or null when the goods has none (computed around now). */
    static long[] window(State.Goods g) {
        long now = System.currentTimeMillis();
        if (g.kind == 6) {
            long start = Api.topOfHour(now) + TimeUnit.HOURS.toMillis(g.slot);
            return new long[]{start, start + TimeUnit.HOURS.toMillis(1) - 1000};
        }
        if (g.kind == 3 && g.limitDays > 0) {
            return new long[]{Api.endOfDay(now) - TimeUnit.DAYS.toMillis(1) + 1000, Api.endOfDay(now + TimeUnit.DAYS.toMillis(g.limitDays - 1))};
        }
        if (g.kind == 7) {
            return new long[]{Api.endOfDay(now) - TimeUnit.DAYS.toMillis(1) + 1000, Api.endOfDay(now + TimeUnit.DAYS.toMillis(6))};
        }
        return null;
    }

    /** 0 no window, 1 ongoing, 2 upcoming, 3 over. */
    static int phase(State.Goods g) {
        long[] w = window(g);
        long now = System.currentTimeMillis();
        return w == null ? 0 : now < w[0] ? 2 : now > w[1] ? 3 : 1;
    }

    /** The price a buyer pays for one SKU of this goods in an activity now (limit price while it runs). */
    static long activePrice(State.Goods g, State.Sku k) {
        if ((g.kind == 6 || g.kind == 3) && k.limitPrice > 0 && phase(g) == 1) return k.limitPrice;
        return k.curPrice;
    }

    static String hour(State.Goods g) {
        long[] w = window(g);
        return w == null ? "" : new java.text.SimpleDateFormat("HH").format(w[0]);
    }

    static int groupSales(State st, State.Goods g) {
        int n = 0;
        for (State.Order o : st.orders) if (o.paid && o.state != 6) for (State.Line l : o.lines) if (l.goodsId.equals(g.id)) n += l.num;
        return n;
    }

    /** One goods row for every list (the union of the keys the list beans read). */
    static Map<String, Object> row(Req r, State.Goods g) {
        State.Shop s = r.st.shop(g.shopId);
        long cur = minPrice(g), limit = minOf(g, "limit"), orig = minOf(g, "orig");
        long shown = (g.kind == 6 || (g.kind == 3 && limit > 0)) && limit > 0 && phase(g) != 3 ? limit : cur;
        String img = r.url(g.img());
        long[] w = window(g);
        String start = w == null ? "" : Api.time(w[0]), end = w == null ? "" : Api.time(w[1]);
        int soldout = stock(g) > 0 ? 0 : 1;
        String kind = String.valueOf(g.kind);
        Map<String, Object> m = m("goodsId", g.id, "id", g.id, "goodsid", g.id, "wssubtype", kind, "shopType", kind,
                "rtType", kind, "goodsType", kind, "wsType", kind, "goodsName", g.name, "name", g.name, "goodsname", g.name,
                "goodsImg", img, "img", img, "goodsimg", img, "img2", g.imgs.size() > 1 ? r.url(g.imgs.get(1)) : img);
        m.putAll(m("minPrice", fen(shown), "minprice", fen(shown), "curprice", fen(cur), "goodsCurPrice", fen(cur),
                "originPrice", fen(orig), "origprice", fen(orig), "originprice", fen(orig), "goodsCostPrice", fen(minOf(g, "cost")),
                "goodsLimitPrice", fen(limit), "sellOffLimitFlag", soldout == 1 ? "1" : "0",
                "goodsSales", String.valueOf(g.sales), "sales", g.sales, "goodssales", g.sales, "goodsScore", State.percent(g.score),
                "goodsUnit", g.unit, "unit", g.unit, "goodsunit", g.unit, "goodsState", g.state, "soldout", soldout,
                "producttypes", g.producttypes, "skuId", g.skus.isEmpty() ? "" : g.skus.get(0).id));
        m.putAll(m("shopId", g.shopId, "shopName", s == null ? "" : s.name, "shopDistance", Api.dist(s, r),
                "shopdisstate", s != null && s.disstate == 0 ? "0" : "1", "distribut", s != null && s.disstate == 0 ? "0" : "1",
                "pnum", String.valueOf(g.pnum), "num", String.valueOf(g.goNum), "orderNum", String.valueOf(groupSales(r.st, g)),
                "tourDesc", g.kind == 8 ? g.pnum + "人团" : "", "agtstate", g.kind == 3 ? 1 : 0,
                "actStarttime", start, "actEndtime", end, "actStartTime", start, "actEndTime", end,
                "goStartTime", start, "goEndTime", end, "starttime", start, "endtime", end, "hour", hour(g)));
        return m;
    }

    static List<Object> rows(Req r, List<State.Goods> list) {
        List<Object> out = new ArrayList<>();
        for (State.Goods g : list) out.add(row(r, g));
        return out;
    }

    /** Sorted by the flag the app sends: 4 recommended, 2 distance, 0 orders/sales, 1 rating. */
    static List<State.Goods> sort(Req r, List<State.Goods> list, int flag) {
        Comparator<State.Goods> c;
        if (flag == 2) c = Comparator.comparingDouble(g -> Api.metres(r.st.shop(g.shopId), r));
        else if (flag == 0) c = Comparator.comparingInt((State.Goods g) -> g.sales).reversed();
        else if (flag == 1) c = Comparator.comparingDouble((State.Goods g) -> Double.parseDouble(g.score)).reversed();
        else c = Comparator.comparingInt((State.Goods g) -> g.recommend).reversed();
        List<State.Goods> out = new ArrayList<>(list);
        out.sort(c.thenComparing(g -> g.id));
        return out;
    }

    /** Goods on sale matching an optional category (pfgtypeid1) and search key. */
    static List<State.Goods> find(Req r, String pfg, String key) {
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : r.st.goods) {
            if (!onSale(r.st, g)) continue;
            if (!empty(pfg) && !pfg.equals(g.pfgTypeId1)) continue;
            State.Shop s = r.st.shop(g.shopId);
            if (!Api.contains(g.name, key) && !Api.contains(s.name, key)) continue;
            out.add(g);
        }
        return out;
    }

    static boolean collected(State st, String uid, String type, String id) {
        if (uid == null) return false;
        for (State.Collect c : st.collects) if (c.uid.equals(uid) && c.type.equals(type) && c.id.equals(id)) return true;
        return false;
    }

    static int cartNum(State st, String uid, String shopId) {
        int n = 0;
        if (uid != null) for (State.CartLine c : st.cart) if (c.uid.equals(uid) && (shopId == null || c.shopId.equals(shopId))) n += c.num;
        return n;
    }

    // ---- handlers ----
    private static Object detail(Req r) {
        State.Goods g = goods(r, r.s("goodsId"));
        State.Shop s = shop(r, g.shopId);
        State.User u = r.userOrParam();
        String uid = u == null ? null : u.uuid;
        if (uid != null) {
            // Footprints are kept by day: a goods seen again the same day moves to the top, one
            // seen on another day gets a new entry.
            long now = System.currentTimeMillis();
            r.st.browses.removeIf(b -> b.uid.equals(uid) && b.goodsId.equals(g.id) && Api.endOfDay(b.time) == Api.endOfDay(now));
            State.Browse b = new State.Browse();
            b.id = r.st.nextId("b");
            b.uid = uid;
            b.goodsId = g.id;
            b.time = now;
            r.st.browses.add(0, b);
        }
        Map<String, Object> d = row(r, g);
        List<String> imgs = new ArrayList<>();
        for (String i : g.imgs) imgs.add(r.url(i));
        long[] w = window(g);
        List<Object> skus = new ArrayList<>();
        for (State.Sku k : g.skus) {
            skus.add(m("goodSkuId", k.id, "skuValue1", k.value1, "goodsCurPrice", fen(k.curPrice), "goodsCostPrice", fen(k.costPrice),
                    "goodsOrigPrice", fen(k.origPrice), "goodsLimitPrice", fen(k.limitPrice), "skuNum", k.stock,
                    "goodsImg", r.url(k.img == null ? g.img() : k.img), "isselect", false,
                    "goodsid", g.id, "tourNum", String.valueOf(g.pnum)));
        }
        List<Object> tours = new ArrayList<>();
        for (State.Tour t : openTours(r.st, g.id)) tours.add(tourRow(r, t));
        List<Object> coupons = new ArrayList<>();
        for (State.Coupon c : r.st.coupons) {
            if (c.shopId.equals(g.shopId) && !r.st.expired(c) && c.covers(g.id)) {
                coupons.add(m("category", c.category, "freeprice", fen(c.freeprice), "fullprice", fen(c.fullprice)));
            }
        }
        int phase = phase(g);
        d.putAll(m("goodsImg", imgs, "goodsDesc", r.url(g.desc), "goodsPrice1", fen(minPrice(g)), "goodsOrigPrice", fen(minOf(g, "orig")),
                "goSales", String.valueOf(groupSales(r.st, g)), "goNum", g.goNum, "maxbuynum", String.valueOf(g.maxbuynum),
                "maxBuyNum", String.valueOf(g.maxbuynum), "minbuynum", 1, "state", g.state, "goodsState", g.state,
                "isCollect", collected(r.st, uid, "0", g.id) ? 1 : 0, "shopCollect", collected(r.st, uid, "1", s.id) ? 1 : 0,
                "shopLogo", r.url(s.logo), "shopScore", State.percent(s.score), "shopRate", s.rate, "shopPhone", s.phone, "shopAddr", s.addr,
                "detailaddr", s.addr, "goodsdistribut", s.disstate == 0 ? "0" : "1", "shopdisfee", s.disfee,
                "shareUrl", r.url("share/goods/" + g.id), "shopCartNum", String.valueOf(cartNum(r.st, uid, null)),
                "tourNum", String.valueOf(g.pnum), "tourTime", String.valueOf(TOUR_HOURS), "tourList", tours, "goodSkuList", skus, "couponList", coupons,
                "actDes", s.fullAct != null && g.kind == 4 ? s.fullAct.desc : "", "typeid", g.pfgTypeId1,
                "startTime", w == null ? "" : Api.time(w[0]), "endTime", w == null ? "" : Api.time(w[1]),
                "limitstarttime", w == null ? "" : Api.time(w[0]), "limitendtime", w == null ? "" : Api.time(w[1]),
                "limitstate", phase == 1 ? "1" : phase == 2 ? "-1" : "0", "csgEndTime", w == null ? "" : Api.time(w[1]),
                "saleeTime", phase == 3 ? "0" : "1", "promote", g.kind == 6 ? 1 : 0, "shopRcToken", s.id));
        return ok(d);
    }

    private static Object comments(Req r) {
        String goodsId = r.s("goodsId");
        List<Object> rows = new ArrayList<>();
        for (State.Comment c : r.st.comments) {
            if (!c.goodsId.equals(goodsId)) continue;
            StringBuilder imgs = new StringBuilder();
            for (String i : c.imgs.split(",")) if (!i.trim().isEmpty()) imgs.append(imgs.length() > 0 ? "," : "").append(r.url(i.trim()));
            rows.add(m("userIcon", r.url(c.userIcon), "nickName", c.nickName, "star", c.star, "commentContent", c.content,
                    "imgs", imgs.toString(), "adtime", c.time));
        }
        return ok(Api.paged("commentList", rows, r));
    }

    private static Object shopDetail(Req r) {
        State.Shop s = shop(r, r.s("shopId"));
        State.User u = r.user();
        List<Object> brief = new ArrayList<>(), side = new ArrayList<>();
        for (String i : s.briefImgs) brief.add(m("img", r.url(i)));
        for (State.SideImg i : s.sideImgs) side.add(m("img", r.url(i.img), "urltype", i.urltype, "urlvalue", i.urlvalue, "goodsType", i.goodsType));
        int[] kinds = new int[10];
        for (State.Goods g : r.st.goods) if (g.shopId.equals(s.id) && "0".equals(g.state)) kinds[g.kind]++;
        boolean coupons = false;
        for (State.Coupon c : r.st.coupons) coupons |= c.shopId.equals(s.id) && !r.st.expired(c);
        return ok(m("shopId", s.id, "shopName", s.name, "shopLogo", r.url(s.logo), "actdesc", s.notice, "shopPhone", s.phone,
                "shopAddr", s.addr, "busiTime", s.busiTime, "remarks", s.remarks, "busiRemark", s.remarks, "shopDesc", s.desc,
                "shopRate", s.rate, "shopScore", State.percent(s.score), "shopState", s.shopState, "disstate", s.disstate, "disfee", s.disfee,
                "distributions", s.distributions, "isCollect", u != null && collected(r.st, u.uuid, "1", s.id) ? 1 : 0,
                "couFlag", coupons ? 1 : 0, "groBuyGoodsFlag", kinds[7] + kinds[8] > 0 ? 1 : 0, "fullRedGoodsFlag", kinds[4] > 0 ? 1 : 0,
                "timeLimGoodsFlag", kinds[6] > 0 ? 1 : 0, "clusterGoodsFlag", kinds[8] > 0 ? 1 : 0, "agtGoodsFlag", kinds[3] > 0 ? 1 : 0,
                "shopLat", String.valueOf(s.lat), "shopLng", String.valueOf(s.lng), "shopDistance", Api.dist(s, r),
                "shopTypeName", typeName(r.st, s.typeId), "shopRcToken", s.id, "shareUrl", r.url("share/shop/" + s.id),
                "shopBriefImgs", brief, "shopSideImg", side, "goodsTypeList", s.goodsTypes));
    }

    static String typeName(State st, String typeId) {
        for (State.ShopType t : st.shopTypes) if (t.id.equals(typeId)) return t.name;
        return "";
    }

    private static Object storeGoods(Req r) {
        State.Shop s = shop(r, r.s("shopId"));
        String typeId = r.s("typeId"), key = r.s("searchKey");
        int kind = r.i("wssubType", -1);
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : r.st.goods) {
            if (!g.shopId.equals(s.id) || !"0".equals(g.state)) continue;
            if (!empty(typeId) && !typeId.equals(g.typeId)) continue;
            if (kind >= 0 && g.kind != kind) continue;
            if (Api.contains(g.name, key)) list.add(g);
        }
        // the store always sends flag "0": its goods come best-recommended first
        return ok(Api.table(rows(r, sort(r, list, 4)), r));
    }

    /** The SKUs of this shop's goods carrying the scanned code; totalNum is the quantity the popup starts at (one). */
    private static Object byCode(Req r) {
        String shopId = r.s("shopId"), code = r.need("commoditycode", "条形码不能为空");
        List<Object> rows = new ArrayList<>();
        for (State.Goods g : r.st.goods) {
            if (!g.shopId.equals(shopId) || !code.equals(g.commoditycode) || !"0".equals(g.state)) continue;
            for (State.Sku k : g.skus) {
                rows.add(m("id", g.id, "skuid", k.id, "commoditycode", code, "name", g.name,
                        "goodsimg", r.url(g.img()), "origprice", fen(k.origPrice),
                        "scancodeprice", fen(k.curPrice), "unit", g.unit, "value1", k.value1, "totalNum", 1,
                        "wssubtype", g.kind, "producttypes", g.producttypes));
            }
        }
        return ok(rows);
    }

    // ---- small groups (kind 8) ----
    /** Hours a small group stays open after it is started. */
    static final int TOUR_HOURS = 24;

    static List<State.Tour> openTours(State st, String goodsId) {
        List<State.Tour> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (State.Tour t : st.tours) if (t.goodsId.equals(goodsId) && t.endTime > now && !t.members.isEmpty() && t.members.size() < t.pnum) out.add(t);
        return out;
    }

    static Map<String, Object> tourRow(Req r, State.Tour t) {
        State.User u = r.st.user(t.uid);
        return m("tourId", t.tourId, "initiId", t.uid, "initiName", u == null ? "" : AuthApi.nick(u),
                "initiIcon", u == null ? "" : u.headImgUrl, "nownum", t.members.size(), "num", t.pnum - t.members.size(),
                "pnum", t.pnum, "tourEndDate", Api.time(t.endTime));
    }

    private static Object tours(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Tour t : openTours(r.st, r.s("goodsId"))) rows.add(tourRow(r, t));
        return ok(Api.table(rows, r));
    }

    private static Object tourInfo(Req r) {
        r.needUser();
        State.Tour t = r.st.tour(r.s("tourId", ""));
        if (t == null) {
            State.Order o = r.st.order(r.s("orderNo", ""));
            if (o != null) t = r.st.tour(o.pingroupid);
        }
        if (t == null) throw fail("拼团不存在");
        State.Goods g = goods(r, t.goodsId);
        List<Object> members = new ArrayList<>(), skus = new ArrayList<>();
        for (String id : t.members) {
            State.User u = r.st.user(id);
            members.add(m("memberIcon", u == null ? "" : u.headImgUrl, "memberId", id, "memberName", u == null ? "" : AuthApi.nick(u)));
        }
        for (State.Sku k : g.skus) {
            skus.add(m("goodSkuId", k.id, "goodsCostPrice", k.costPrice, "goodsCurPrice", k.curPrice, "skuValue1", k.value1,
                    "skuNum", k.stock, "goodsImg", r.url(g.img())));
        }
        State.User me = r.user();
        return ok(m("goodsId", g.id, "goodsName", g.name, "goodsImg", r.url(g.img()),
                "goodsCostPrice", fen(minOf(g, "cost")), "pnum", String.valueOf(t.pnum), "missNum", Math.max(0, t.pnum - t.members.size()),
                "endTime", Api.time(t.endTime), "tourId", t.tourId, "memTourFlag", me != null && t.members.contains(me.uuid) ? 1 : 0,
                "tourMemList", members, "goodsSkuList", skus));
    }

    // ---- collections, favourites, footprints ----
    private static Object collect(Req r) {
        String uid = r.needUser().uuid;
        String type = r.s("type", "0"), id = r.need("correlationid", "收藏对象不能为空");
        if ("1".equals(type)) shop(r, id);
        else goods(r, id);
        if (!r.st.collects.removeIf(c -> c.uid.equals(uid) && c.type.equals(type) && c.id.equals(id))) {
            State.Collect c = new State.Collect();
            c.uid = uid;
            c.type = type;
            c.id = id;
            c.time = System.currentTimeMillis();
            r.st.collects.add(0, c);
        }
        return ok();
    }

    private static Object collectList(Req r) {
        String uid = r.needUser().uuid, type = r.s("type", "0");
        List<Object> rows = new ArrayList<>();
        for (State.Collect c : r.st.collects) {
            if (!c.uid.equals(uid) || !c.type.equals(type)) continue;
            if ("1".equals(type)) {
                State.Shop s = r.st.shop(c.id);
                rows.add(m("shopId", s.id, "shopName", s.name, "shopLogo", r.url(s.logo), "shopAddr", s.addr, "shopState", s.shopState,
                        "shopScore", s.score, "shopDistance", Api.dist(s, r)));
            } else {
                rows.add(row(r, r.st.goods(c.id)));
            }
        }
        return ok(Api.table(rows, r), "total", rows.size());
    }

    /** Recommendations shown under the cart: goods on sale the user has not put in the cart, best first. */
    private static Object favo(Req r) {
        String uid = r.needUser().uuid;
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : find(r, null, null)) {
            boolean inCart = false;
            for (State.CartLine c : r.st.cart) inCart |= c.uid.equals(uid) && c.goodsId.equals(g.id);
            if (!inCart && g.kind != 6) list.add(g);
        }
        return ok(Api.paged("goodsList", rows(r, sort(r, list, 4)), r));
    }

    private static Object browseList(Req r) {
        String uid = r.needUser().uuid;
        List<Object> rows = new ArrayList<>();
        for (State.Browse b : r.st.browses) {
            if (!b.uid.equals(uid)) continue;
            Map<String, Object> row = row(r, r.st.goods(b.goodsId));
            row.put("browId", b.id);
            row.put("adtime", Api.time(b.time));
            rows.add(row);
        }
        return ok(Api.paged("goodsList", rows, r));
    }
}
