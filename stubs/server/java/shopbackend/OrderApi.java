package shopbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static shopbackend.Api.empty;
import static shopbackend.Api.fail;
import static shopbackend.Api.fen;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/** §4.H orders (list/detail by state, cancel, refund, reviews) and image uploads. */
final class OrderApi {

    private OrderApi() {
    }

    /** States an order may be refunded in (paid, not finished or cancelled). */
    private static final List<Integer> REFUNDABLE = Arrays.asList(1, 2, 3, 4, 14);

    static void register(Router r) {
        r.on("GET", "api-re/order/group/num", OrderApi::counts);
        r.on("GET", "api-re/order/list", OrderApi::list);
        r.on("GET", "api-re/order/info", q -> ok(detail(q, own(q, q.s("orderNo")))));
        r.on("POST", "api-rs/retail/order/cancel", OrderApi::cancel);
        r.on("POST", "api-rs/retail/order/request/refund", OrderApi::refund);
        r.on("POST", "api-rs/goodscmt", OrderApi::review);
        r.on("POST", "api-f/goods/image", q -> {
            q.needUser();
            List<String> files = q.all("file");
            if (files.isEmpty()) throw fail("请选择图片");
            List<String> urls = new ArrayList<>();
            for (String f : files) urls.add(FileApi.store(q, f));
            return ok(urls);
        });
    }

    static State.Order own(Req r, String orderNo) {
        State.User u = r.needUser();
        State.Order o = orderNo == null ? null : r.st.order(orderNo);
        if (o == null || !o.uid.equals(u.uuid)) throw fail("订单不存在");
        return o;
    }

    /** List tab: -1 all, 0 to pay, 2 to pick up / receive, 4 to review, 10 refunds. */
    static boolean inTab(State.Order o, int tab) {
        switch (tab) {
            case 0: return o.state == 0;
            case 2: return o.state == 2 || o.state == 3 || o.state == 14;
            case 4: return o.state == 4;
            case 10: return o.state == 10 || !o.rfstate.isEmpty();
            default: return true;
        }
    }

    private static Object counts(Req r) {
        String uid = r.needUser().uuid;
        int[] n = new int[4];
        int[] tabs = {0, 2, 4, 10};
        for (State.Order o : r.st.orders) {
            if (!o.uid.equals(uid)) continue;
            for (int i = 0; i < 4; i++) if (inTab(o, tabs[i])) n[i]++;
        }
        return ok(m("cst0Num", n[0], "cst2Num", n[1], "cst3Num", n[2], "cst4Num", n[3]));
    }

    private static Object list(Req r) {
        String uid = r.needUser().uuid;
        int tab = r.i("state", -1);
        List<Object> rows = new ArrayList<>();
        for (State.Order o : r.st.orders) {
            if (!o.uid.equals(uid) || !inTab(o, tab)) continue;
            State.Shop s = r.st.shop(o.shopId);
            rows.add(m("orderno", o.orderNo, "id", o.id, "amount", fen(o.amount), "state", o.state, "orderType", o.kind,
                    "rfstate", o.rfstate, "shopname", s.name, "verno", o.verno, "tourId", o.pingroupid, "orderGoods", goods(r, o)));
        }
        return ok(Api.table(rows, r));
    }

    static List<Object> goods(Req r, State.Order o) {
        List<Object> rows = new ArrayList<>();
        for (State.Line l : o.lines) {
            State.Goods g = r.st.goods(l.goodsId);
            rows.add(m("id", o.id + "-" + l.skuId, "orderno", o.orderNo, "goodsid", l.goodsId, "goodsname", l.name,
                    "goodsimg", r.url(l.img), "goodsunit", l.unit, "goodscurprice", fen(l.price), "goodscostprice", fen(l.costPrice),
                    "goodsprice", fen(l.price * l.num), "goodsbuynum", String.valueOf(l.num), "skuid", l.skuId, "skudesc", l.skuDesc,
                    "wstype", l.kind, "type", l.kind, "goodsstate", g != null && GoodsApi.onSale(r.st, g) ? "0" : "1",
                    "sellofflimitflag", g != null && GoodsApi.stock(g) == 0 ? "1" : "0", "goodslimitprice", fen(l.price)));
        }
        return rows;
    }

    static Map<String, Object> detail(Req r, State.Order o) {
        State.Shop s = r.st.shop(o.shopId);
        int count = 0;
        for (State.Line l : o.lines) count += l.num;
        Map<String, Object> d = m("id", o.id, "orderno", o.orderNo, "state", o.state, "rfstate", o.rfstate, "type", o.kind,
                "chtype", o.chtype, "paychannel", String.valueOf(o.chtype), "delivtype", o.delivtype,
                "recename", o.recename, "recephone", o.recephone, "receaddr", o.receaddr, "detailAddr", o.detailAddr,
                "delivcost", fen(o.delivcost), "shopDisFee", fen(o.delivcost), "shopaddr", s.addr, "shopname", s.name,
                "shopid", s.id, "shopphone", s.phone, "shoptips", s.notice, "lat", o.lat, "lng", o.lng);
        // freeprice is the waived delivery fee (免配送费): this replacement waives none, the order pays its delivcost.
        d.putAll(m("gprice", fen(o.goodsTotal), "actdesc", o.actdesc, "memcoupondesc", o.memcoupondesc,
                "memvouchersdesc", o.memvouchersdesc, "memcouponid", o.couponMcid == null ? "" : o.couponMcid,
                "memvouchersid", o.voucherMcid == null ? "" : o.voucherMcid, "freeprice", fen(0),
                "amount", fen(o.amount), "totalprice", fen(o.amount), "ordersum", fen(o.amount), "totalamt", count,
                "orderAdtime", o.adtime, "adtime", o.adtime, "leavemsg", o.leavemsg, "verno", o.verno,
                "pingroupid", o.pingroupid, "rfdreason", o.refundReason, "rfdimg", o.refundImgs, "uid", o.uid,
                "goodsList", goods(r, o)));
        return d;
    }

    private static Object cancel(Req r) {
        State.Order o = own(r, r.s("orderNo"));
        if (o.state != 0) throw fail("订单当前状态不能取消");
        o.state = 6;
        for (State.Line l : o.lines) {
            State.Goods g = r.st.goods(l.goodsId);
            State.Sku k = g == null ? null : r.st.sku(g, l.skuId);
            if (k != null) k.stock += l.num;
        }
        for (String mcid : new String[]{o.couponMcid, o.voucherMcid}) {
            State.UserCoupon uc = mcid == null ? null : r.st.userCoupon(mcid);
            if (uc != null) uc.orderNo = null;
        }
        r.st.tours.removeIf(t -> t.tourId.equals(o.pingroupid) && t.members.isEmpty()
                && r.st.orders.stream().noneMatch(x -> t.tourId.equals(x.pingroupid) && x.state != 6));
        r.st.notify(o.uid, "订单已取消", "您的订单" + o.orderNo + "已取消", o.orderNo);
        return ok();
    }

    private static Object refund(Req r) {
        State.Order o = own(r, r.s("orderon"));
        String reason = r.s("refundReason", "").trim();
        if (reason.isEmpty()) throw fail("请填写申请退款的原因");
        if (!o.rfstate.isEmpty()) throw fail("该订单已申请过退款");
        if (!REFUNDABLE.contains(o.state)) throw fail("该订单当前状态不能申请退款");
        o.rfstate = "0";
        o.state = 10;
        o.refundReason = reason;
        JsonElement imgs = r.json("imgList");
        if (imgs != null && imgs.isJsonArray()) for (JsonElement e : imgs.getAsJsonArray()) o.refundImgs.add(e.getAsString());
        r.st.notify(o.uid, "退款申请已提交", "您的订单" + o.orderNo + "退款申请已提交，等待商家处理", o.orderNo);
        return ok();
    }

    private static Object review(Req r) {
        State.User u = r.needUser();
        State.Order o = own(r, r.s("orderNo"));
        if (o.state != 4) throw fail("该订单当前不能评价");
        JsonElement list = r.json("cmtList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请填写评价内容");
        List<State.Comment> added = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String skuId = c.has("skuId") ? c.get("skuId").getAsString() : "";
            State.Line line = null;
            for (State.Line l : o.lines) if (l.skuId.equals(skuId)) line = l;
            if (line == null) throw fail("评价的商品不在该订单中");
            int star = c.has("star") ? (int) Api.num(c.get("star").getAsString(), 5) : 5;
            if (star < 1 || star > 5) throw fail("请选择评分");
            State.Comment cm = new State.Comment();
            cm.goodsId = line.goodsId;
            cm.uid = u.uuid;
            cm.nickName = AuthApi.nick(u);
            cm.userIcon = u.headImgUrl;
            cm.star = String.valueOf(star);
            cm.content = c.has("content") && !c.get("content").isJsonNull() ? c.get("content").getAsString() : "";
            StringBuilder imgs = new StringBuilder();
            if (c.has("selectImgList") && c.get("selectImgList").isJsonArray()) {
                for (JsonElement i : c.getAsJsonArray("selectImgList")) {
                    String url = i.isJsonPrimitive() ? i.getAsString() : i.isJsonObject() && i.getAsJsonObject().has("img")
                            ? i.getAsJsonObject().get("img").getAsString() : "";
                    if (!empty(url)) imgs.append(imgs.length() > 0 ? "," : "").append(url);
                }
            }
            cm.imgs = imgs.toString();
            cm.time = Api.time(System.currentTimeMillis());
            added.add(cm);
        }
        r.st.comments.addAll(0, added);
        o.state = 5;
        return ok();
    }
}
