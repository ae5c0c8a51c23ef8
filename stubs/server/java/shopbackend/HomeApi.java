package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static shopbackend.Api.empty;
import static shopbackend.Api.fen;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/** §4.B home, lists, zones, search. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Router r) {
        r.on("GET", "api-re/retail/home/oki/info", HomeApi::mainInfo);
        r.on("GET", "api-b/shop/type/distance/list", q -> {
            List<Object> rows = new ArrayList<>();
            for (State.ShopType t : q.st.shopTypes) if (Api.contains(t.name, q.s("searchKey"))) rows.add(m("id", t.id, "name", t.name));
            return ok(rows);
        });
        r.on("GET", "api-re/retail/home/act/front/limit/time", HomeApi::limitTime);
        r.on("POST", "api-re/retail/home/act/front/limit/goods", HomeApi::limitGoods);
        r.on("GET", "api-re/retail/home/recom/goods", q -> goodsList(q, null));
        r.on("GET", "api-re/retail/home/pfg/goods", q -> goodsList(q, q.s("pfgtypeid1")));
        r.on("GET", "api-re/operate/distance", q -> q.s("goodsId") != null ? sellingShops(q) : shopList(q));
        r.on("GET", "api-re/retail/home/oki/recommend", HomeApi::recommendShops);
        r.on("GET", "api-re/retail/home/nearby/goods", q -> {
            searched(q);
            List<State.Goods> list = GoodsApi.find(q, q.s("pfgtypeid1"), q.s("searchKey"));
            return ok(Api.paged("goodsList", GoodsApi.rows(q, GoodsApi.sort(q, list, 2)), q));
        });
        r.on("GET", "api-re/retail/home/nearby/code", HomeApi::byCode);
        r.on("GET", "api-re/goods/retail/ng", q -> {
            List<State.Goods> list = new ArrayList<>();
            for (State.Goods g : GoodsApi.find(q, null, q.s("searchKey"))) if (g.shopId.equals(q.s("shopId"))) list.add(g);
            return ok(Api.paged("goodsList", GoodsApi.rows(q, GoodsApi.sort(q, list, 4)), q));
        });
        r.on("GET", "api-b/hoserach", q -> ok(q.st.hotSearches));
        r.on("POST", "api-re/classify/pft/first/level", HomeApi::zoneTypes);
        r.on("POST", "api-re/retail/home/act/goods", q -> ok(Api.paged("goodsList", GoodsApi.rows(q, zone(q, true)), q)));
        r.on("POST", "api-re/retail/home/act/csg/limit/goods", HomeApi::csgLimit);
        r.on("GET", "api-re/retail/home/price/goods", HomeApi::oneYuan);
        r.on("GET", "api-re/ad/list", HomeApi::adList);
        r.on("POST", "api-re/retail/home/full/shop", HomeApi::fullShops);
        r.on("GET", "api-re/retail/home/full/goods", HomeApi::fullGoods);
        r.on("GET", "api-re/goods/coupon/pft", HomeApi::couponTypes);
        r.on("GET", "api-b/address/backend-anon/lng/code", HomeApi::townCode);
    }

    // ---- shops ----
    static List<State.Shop> shopsByDistance(Req r, boolean openOnly) {
        List<State.Shop> out = new ArrayList<>();
        for (State.Shop s : r.st.shops) if (!openOnly || !"1".equals(s.shopState)) out.add(s);
        out.sort(Comparator.comparingDouble(s -> Api.metres(s, r)));
        return out;
    }

    static Map<String, Object> shopCard(Req r, State.Shop s) {
        List<State.Goods> own = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, null, null)) if (g.shopId.equals(s.id)) own.add(g);
        List<Object> recommend = new ArrayList<>();
        for (State.Goods g : GoodsApi.sort(r, own, 4)) {
            if (recommend.size() == 3) break;
            recommend.add(GoodsApi.row(r, g));
        }
        int cmt = 0;
        for (State.Comment c : r.st.comments) if (r.st.goods(c.goodsId) != null && r.st.goods(c.goodsId).shopId.equals(s.id)) cmt++;
        return m("shopId", s.id, "shopName", s.name, "shopLogo", r.url(s.logo), "shopScore", s.score, "shopDistance", Api.dist(s, r),
                "totalcmtnum", String.valueOf(cmt), "detailAddr", s.addr, "shopAddr", s.addr, "shopState", s.shopState,
                "recommendGoods", recommend);
    }

    private static Object mainInfo(Req r) {
        List<Object> acts = new ArrayList<>(), ads = new ArrayList<>(), bomb = new ArrayList<>();
        for (State.Activity a : r.st.activities) acts.add(m("type", a.type, "classify", a.classify, "name", a.name, "img", r.url(a.img)));
        for (State.Ad a : r.st.ads) {
            // MainInfoBean1 reads urltype and wssubtype as ints: a shop banner's empty kind is sent as 0.
            if ("home".equals(a.place)) ads.add(m("img", r.url(a.img), "urltype", Api.num(a.urltype, 0), "urlvalue", a.urlvalue,
                    "wssubtype", Api.num(a.wssubtype, 0)));
        }
        for (State.Ad a : r.st.bombAds) bomb.add(m("adImg", r.url(a.img), "urlvalue", a.urlvalue, "urltype", Api.num(a.urltype, 0),
                "wssubtype", Api.num(a.wssubtype, 0)));
        List<State.Shop> near = shopsByDistance(r, true);
        Object main = near.isEmpty() ? m() : shopCard(r, near.get(0));
        return ok(m("activityUser", acts, "ad", ads, "bombAd", bomb, "mainInfo", main));
    }

    private static Object shopList(Req r) {
        searched(r);
        String type = r.s("typeId"), key = r.s("searchKey");
        List<Object> rows = new ArrayList<>();
        State.Shop first = null;
        for (State.Shop s : shopsByDistance(r, false)) {
            if (!empty(type) && !type.equals(s.typeId)) continue;
            if (!Api.contains(s.name, key)) continue;
            if (first == null) first = s;
            Map<String, Object> card = shopCard(r, s);
            card.put("shopScore", State.percent(s.score));
            rows.add(card);
        }
        return ok(m("adImg", first == null ? "" : r.url(first.adImg), "adUrl", first == null ? "" : first.id,
                "shopList", Api.table(rows, r)));
    }

    /** Other shops selling the same article (same commodity code) as this goods. */
    private static Object sellingShops(Req r) {
        State.Goods g = GoodsApi.goods(r, r.s("goodsId"));
        List<Object> rows = new ArrayList<>();
        for (State.Shop s : shopsByDistance(r, true)) {
            if (s.id.equals(g.shopId)) continue;
            for (State.Goods o : r.st.goods) {
                if (o.shopId.equals(s.id) && "0".equals(o.state) && g.commoditycode != null && g.commoditycode.equals(o.commoditycode)) {
                    Map<String, Object> card = shopCard(r, s);
                    card.put("goodsId", o.id);
                    rows.add(card);
                    break;
                }
            }
        }
        return ok(m("shopList", Api.table(rows, r)));
    }

    private static Object recommendShops(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Shop s : shopsByDistance(r, true)) if (Api.contains(s.name, r.s("searchKey"))) rows.add(shopCard(r, s));
        return ok(m("total", rows.size(), "totalPage", rows.size(), "shopList", Api.page(rows, r)));
    }

    // ---- search ----
    /** Hot searches are the keys searched last (newest first), then the seeded ones, at most 10. */
    static final int HOT_MAX = 10;

    static void searched(Req r) {
        String key = r.s("searchKey");
        if (empty(key)) return;
        key = key.trim();
        r.st.hotSearches.remove(key);
        r.st.hotSearches.add(0, key);
        while (r.st.hotSearches.size() > HOT_MAX) r.st.hotSearches.remove(r.st.hotSearches.size() - 1);
    }

    // ---- goods lists ----
    private static Object goodsList(Req r, String pfg) {
        List<State.Goods> list = GoodsApi.sort(r, GoodsApi.find(r, pfg, r.s("searchKey")), r.i("flag", 4));
        return ok(Api.paged("goodsList", GoodsApi.rows(r, list), r));
    }

    private static Object byCode(Req r) {
        String code = r.s("searchKey", "");
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, null, null)) if (code.trim().equals(g.commoditycode)) list.add(g);
        return ok(Api.paged("goodsList", GoodsApi.rows(r, GoodsApi.sort(r, list, 2)), r));
    }

    // ---- flash sale ----
    /** Two one-hour slots: the one running now and the next one. */
    private static Object limitTime(Req r) {
        long start = Api.topOfHour(System.currentTimeMillis());
        List<Object> slots = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            long t = start + TimeUnit.HOURS.toMillis(i);
            slots.add(m("starttime", Api.time(t), "hour", new java.text.SimpleDateFormat("HH").format(t),
                    "state", i == 0 ? 1 : 2));
        }
        return ok(slots);
    }

    private static Object limitGoods(Req r) {
        String hour = r.s("time");
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, null, null)) {
            if (g.kind != 6) continue;
            if (empty(hour) ? GoodsApi.phase(g) == 1 : hour.equals(GoodsApi.hour(g))) list.add(g);
        }
        return ok(Api.paged("data", GoodsApi.rows(r, GoodsApi.sort(r, list, 4)), r));
    }

    // ---- zones ----
    /** Goods of a zone: wssubtype (-1 = one-yuan, see isOneYuan; none = every kind), store scope (type 1 + shopId), fstype (flash: 1 ongoing, 2 upcoming). */
    static List<State.Goods> zone(Req r, boolean withCategory) {
        int kind = r.i("wssubtype", -1), fstype = r.i("fstype", 0);
        boolean everyKind = empty(r.s("wssubtype"));
        String shopId = r.i("type", 0) == 1 ? r.s("shopId") : null;
        String pfg = withCategory ? r.s("pfgTypeId1") : null;
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, pfg, r.s("searchKey"))) {
            if (!everyKind && (kind == -1 ? !isOneYuan(g, 100) : g.kind != kind)) continue;
            if (!empty(shopId) && !shopId.equals(g.shopId)) continue;
            if (kind == 6 && fstype > 0 && GoodsApi.phase(g) != fstype) continue;
            if (kind == 6 && GoodsApi.phase(g) == 3) continue;
            out.add(g);
        }
        return GoodsApi.sort(r, out, 4);
    }

    private static Object zoneTypes(Req r) {
        return ok(types(r, zone(r, false)));
    }

    static List<Object> types(Req r, List<State.Goods> goods) {
        Set<String> ids = new LinkedHashSet<>();
        for (State.Goods g : goods) ids.add(g.pfgTypeId1);
        List<Object> rows = new ArrayList<>();
        for (State.PfgType t : r.st.pfgTypes) {
            if (ids.contains(t.id)) rows.add(m("pfgTypeId1", t.id, "pfgTypeName1", t.name, "id", t.id, "name", t.name));
        }
        return rows;
    }

    private static Object csgLimit(Req r) {
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : zone(r, true)) if (GoodsApi.minOf(g, "limit") > 0 && GoodsApi.phase(g) == 1) list.add(g);
        return ok(Api.paged("goodsList", GoodsApi.rows(r, list), r));
    }

    /** The one-yuan rule that the zone's categories and its goods list share: priced at most price, no flash sale. */
    private static boolean isOneYuan(State.Goods g, long price) {
        return GoodsApi.minPrice(g) <= price && g.kind != 6;
    }

    private static Object oneYuan(Req r) {
        long price = Api.num(r.s("price"), 100);
        List<State.Goods> all = new ArrayList<>(), page = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, null, null)) if (isOneYuan(g, price)) all.add(g);
        for (State.Goods g : GoodsApi.find(r, r.s("pfgtypeid1"), r.s("searchKey"))) if (all.contains(g)) page.add(g);
        List<Object> recom = GoodsApi.rows(r, GoodsApi.sort(r, all, 4));
        return ok(m("recomGoodsList", recom.subList(0, Math.min(3, recom.size())),
                "page", Api.table(GoodsApi.rows(r, GoodsApi.sort(r, page, 0)), r)));
    }

    private static Object adList(Req r) {
        String type = r.s("type", "");
        List<Object> rows = new ArrayList<>();
        for (State.Ad a : r.st.ads) {
            if (type.equals(a.place)) rows.add(m("adImg", r.url(a.img), "adUrl", a.urlvalue, "urlType", Api.num(a.urltype, 0), "wssubtype", a.wssubtype));
        }
        return ok(Api.table(rows, r));
    }

    // ---- full reduction (kind 4) ----
    private static List<State.Goods> fullGoodsOf(Req r, State.Shop s, String key) {
        List<State.Goods> out = new ArrayList<>();
        for (State.Goods g : GoodsApi.find(r, null, key)) if (g.kind == 4 && g.shopId.equals(s.id)) out.add(g);
        return out;
    }

    private static Map<String, Object> fullRow(Req r, State.Goods g) {
        return m("goodsid", g.id, "goodsname", g.name, "goodsimg", r.url(g.img()),
                "goodsunit", g.unit, "minprice", fen(GoodsApi.minPrice(g)), "curprice", fen(GoodsApi.minPrice(g)),
                "goodssales", g.sales, "soldout", GoodsApi.stock(g) > 0 ? 0 : 1, "skuId", g.skus.isEmpty() ? "" : g.skus.get(0).id);
    }

    private static Object fullShops(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Shop s : shopsByDistance(r, true)) {
            List<State.Goods> goods = fullGoodsOf(r, s, null);
            if (s.fullAct == null || goods.isEmpty()) continue;
            List<Object> g = new ArrayList<>();
            for (State.Goods x : goods) g.add(fullRow(r, x));
            rows.add(m("shopid", s.id, "actid", s.fullAct.actId, "shopname", s.name, "shoplogo1", r.url(s.logo),
                    "actdesc", s.fullAct.desc, "shopDistance", Api.dist(s, r), "goodsList", g));
        }
        return ok(Api.paged("shopList", rows, r));
    }

    private static Object fullGoods(Req r) {
        State.Shop s = GoodsApi.shop(r, r.s("shopId"));
        List<Object> rows = new ArrayList<>();
        for (State.Goods g : fullGoodsOf(r, s, r.s("searchKey"))) rows.add(fullRow(r, g));
        return ok(Api.table(rows, r));
    }

    /** Categories of the goods a coupon applies to. */
    private static Object couponTypes(Req r) {
        State.Coupon c = CouponApi.coupon(r, r.s("couponId"));
        return ok(types(r, CouponApi.goodsOf(r, c, r.s("searchKey"))));
    }

    /** The district a point lies in; no data outside every known district. */
    private static Object townCode(Req r) {
        for (State.District d : r.st.districts) {
            if (d.holds(r.d("lng", 0), r.d("lat", 0))) return ok(m("towncode", d.code, "townname", d.name, "cityname", d.city, "provname", d.prov));
        }
        return ok(null);
    }
}
