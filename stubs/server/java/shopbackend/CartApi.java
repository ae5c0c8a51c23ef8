package shopbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.Api.fail;
import static shopbackend.Api.fen;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/** §4.D cart: lines keyed by SKU id (or commodity code for code goods), grouped by shop. */
final class CartApi {

    private CartApi() {
    }

    static void register(Router r) {
        r.on("POST", "api-rs/cart", CartApi::add);
        r.on("POST", "api-rs/cart/commoditycode", CartApi::add);
        r.on("GET", "api-re/cart", q -> ok(cart(q, q.needUser().uuid, null)));
        r.on("GET", "api-re/cart/shop/in", q -> ok(cart(q, q.needUser().uuid, q.need("shopId", "店铺不存在"))));
        r.on("PUT", "api-rs/cart", CartApi::change);
        r.on("POST", "api-rs/cart/del", CartApi::remove);
    }

    /** The cart key of a line: the SKU id, or the commodity code for code (non-normal) goods. */
    static String key(State st, State.CartLine c) {
        State.Goods g = st.goods(c.goodsId);
        return g != null && g.producttypes != 0 && c.commoditycode != null ? c.commoditycode : c.skuId;
    }

    static State.CartLine line(State st, String uid, String shopId, String key) {
        for (State.CartLine c : st.cart) {
            if (c.uid.equals(uid) && c.shopId.equals(shopId) && key(st, c).equals(key)) return c;
        }
        return null;
    }

    private static Object add(Req r) {
        String uid = r.needUser().uuid;
        String skuId = r.s("goodSkuId"), code = r.s("commoditycode");
        Object[] found = r.st.findSku(Api.empty(skuId) ? code : skuId);
        if (found == null) throw fail("获取规格数据失败");
        State.Goods g = (State.Goods) found[0];
        State.Sku k = (State.Sku) found[1];
        int num = r.i("joinnum", 1);
        if (num < 1) throw fail("最少选择一件商品");
        if (!GoodsApi.onSale(r.st, g)) throw fail("商品已下架,不支持购买");
        State.CartLine c = line(r.st, uid, g.shopId, g.producttypes != 0 && code != null ? code : k.id);
        if ((c == null ? 0 : c.num) + num > k.stock) throw fail("库存不足");
        if (c == null) {
            c = new State.CartLine();
            c.uid = uid;
            c.shopId = g.shopId;
            c.goodsId = g.id;
            c.skuId = k.id;
            c.commoditycode = Api.empty(code) ? g.commoditycode : code;
            r.st.cart.add(0, c);
        }
        c.num += num;
        return ok();
    }

    /** PUT api-rs/cart: num is a delta (+1 / -1). */
    private static Object change(Req r) {
        String uid = r.needUser().uuid;
        State.CartLine c = line(r.st, uid, r.s("shopId"), r.s("skuId", ""));
        if (c == null) throw fail("购物车中没有该商品");
        State.Goods g = r.st.goods(c.goodsId);
        State.Sku k = r.st.sku(g, c.skuId);
        int n = c.num + r.i("num", 0);
        if (r.i("num", 0) > 0 && (k == null || n > k.stock)) throw fail("库存不足");
        if (n <= 0) r.st.cart.remove(c);
        else c.num = n;
        return ok(cart(r, uid, c.shopId));
    }

    /** skuIds = JSON array [{shopId, skuId}]. */
    private static Object remove(Req r) {
        String uid = r.needUser().uuid;
        JsonElement list = r.json("skuIds");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请选择要删除的商品");
        // Lines already gone are skipped: a -1 that takes a line to 0 removes it, and the app then asks to
        // delete it too.
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String shopId = o.has("shopId") ? o.get("shopId").getAsString() : null;
            State.CartLine c = line(r.st, uid, shopId, o.has("skuId") ? o.get("skuId").getAsString() : "");
            if (c != null) r.st.cart.remove(c);
        }
        return ok();
    }

    /** The user's cart grouped by shop (one shop when shopId is given). */
    static List<Object> cart(Req r, String uid, String shopId) {
        Map<String, List<State.CartLine>> byShop = new LinkedHashMap<>();
        for (State.CartLine c : r.st.cart) {
            if (c.uid.equals(uid) && (shopId == null || c.shopId.equals(shopId))) byShop.computeIfAbsent(c.shopId, x -> new ArrayList<>()).add(c);
        }
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<String, List<State.CartLine>> e : byShop.entrySet()) {
            State.Shop s = r.st.shop(e.getKey());
            boolean delivers = s.disstate == 0;
            List<Object> deliver = new ArrayList<>(), other = new ArrayList<>();
            long total = 0, totalNo = 0;
            for (State.CartLine c : e.getValue()) {
                State.Goods g = r.st.goods(c.goodsId);
                State.Sku k = r.st.sku(g, c.skuId);
                long price = GoodsApi.activePrice(g, k);
                boolean onSale = GoodsApi.onSale(r.st, g);
                Object actId = g.kind == 4 && s.fullAct != null ? s.fullAct.actId : null;
                Map<String, Object> row = m("goodsid", g.id, "name", g.name, "img", r.url(g.img()),
                        "curprice", fen(price), "goodsskuid", k.id, "num", c.num, "skuname", k.value1, "goodsstate", onSale ? 0 : 1,
                        "stocknum", k.stock, "wssubtype", g.kind, "wsType", g.kind, "producttypes", g.producttypes,
                        "commoditycode", c.commoditycode == null ? "" : c.commoditycode, "actid", actId,
                        "actdesc", actId == null ? "" : s.fullAct.desc, "fullprice", actId == null ? "0" : fen(s.fullAct.fullprice),
                        "freeprice", actId == null ? "0" : fen(s.fullAct.freeprice), "isGoodsSelect", false);
                // Every line can be picked up at the shop, so the second section lists them all (the cart row
                // reads its first entry unconditionally); normal goods of a shop that delivers are also listed
                // for delivery.
                if (delivers && g.producttypes == 0) {
                    deliver.add(row);
                    if (onSale) total += price * c.num;
                }
                other.add(new LinkedHashMap<>(row));
                if (onSale) totalNo += price * c.num;
            }
            shops.add(m("shopid", s.id, "shopname", s.name, "totalPrice", fen(total), "totalPriceNo", fen(totalNo), "expireDate", "",
                    "isSelect", false, "isDeliverySelect", false, "isEnabled", false, "isDeliveryEnabled", false,
                    "deliverygoodslist", deliver, "notDeliverygoodslist", other));
        }
        return shops;
    }
}
