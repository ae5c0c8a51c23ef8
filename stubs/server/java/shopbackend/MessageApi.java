package shopbackend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.Api.empty;
import static shopbackend.Api.fail;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/** §4.K messages (per-user read state), appeals, FAQ answers, feedback. */
final class MessageApi {

    private MessageApi() {
    }

    static void register(Router r) {
        r.on("GET", "api-b/message/user/read/count", q -> {
            String uid = q.needUser().uuid;
            int n = 0;
            for (State.Message m : q.st.messages) if (m.visibleTo(uid) && !m.readBy.contains(uid)) n++;
            return ok(n, "count", n);
        });
        r.on("GET", "api-b/message/user/message/list", MessageApi::list);
        r.on("GET", "api-b/message/info", q -> {
            String uid = q.needUser().uuid;
            State.Message m = message(q, uid, q.s("id"));
            m.readBy.add(uid);
            return ok(row(m, uid));
        });
        r.on("POST", "api-b/feedBack", MessageApi::feedback);
        r.on("GET", "api-b/appealmsg/type", q -> ok(q.st.appealTypes));
        r.on("POST", "api-b/appealmsg", MessageApi::appeal);
        r.on("GET", "api-b/appealmsg/user/list", MessageApi::appeals);
        r.on("GET", "api-b/appealmsg/info", MessageApi::appealInfo);
        r.on("GET", "api-b/question/user/list", q -> {
            List<Object> rows = new ArrayList<>();
            for (State.Answer a : q.st.answers) rows.add(m("id", a.id, "title", a.title, "content", a.content));
            return ok(rows);
        });
    }

    static State.Message message(Req r, String uid, String id) {
        for (State.Message m : r.st.messages) if (m.id.equals(id) && m.visibleTo(uid)) return m;
        throw fail("消息不存在");
    }

    static Map<String, Object> row(State.Message m, String uid) {
        return m("messageId", m.id, "messageTitle", m.title, "messageContent", m.content, "messageTime", m.time,
                "orderNo", m.orderNo, "readFlag", m.readBy.contains(uid) ? 1 : 0, "titleState", m.titleState,
                "state", m.readBy.contains(uid) ? 1 : 0);
    }

    private static Object list(Req r) {
        String uid = r.needUser().uuid;
        List<Object> rows = new ArrayList<>();
        for (State.Message m : r.st.messages) if (m.visibleTo(uid)) rows.add(row(m, uid));
        return ok(Api.paged("messageList", rows, r));
    }

    private static Object feedback(Req r) {
        State.User u = r.needUser();
        State.Feedback f = new State.Feedback();
        f.uid = u.uuid;
        f.quest = r.need("quest", "标题不能为空");
        f.detail = r.need("detail", "内容不能为空");
        f.phoneNum = r.need("phoneNum", "手机号不能为空");
        if (!f.phoneNum.matches("\\d{11}")) throw fail("手机号填写不正确");
        f.source = r.s("source", "1");
        f.time = Api.time(System.currentTimeMillis());
        r.st.feedbacks.add(f);
        return ok();
    }

    private static Object appeal(Req r) {
        State.User u = r.needUser();
        State.Appeal a = new State.Appeal();
        a.id = r.st.nextId("ap");
        a.uid = u.uuid;
        a.type = r.i("type", 0);
        a.subtype = r.s("subtype", "");
        if (empty(a.subtype)) throw fail("请选择申诉类型");
        a.title = r.s("title", r.s("name", "")).trim();
        if (a.title.isEmpty()) throw fail("请填写申诉标题");
        a.content = r.s("content", "").trim();
        if (a.content.isEmpty()) throw fail("请填写申诉内容");
        JsonElement imgs = r.json("imgs");
        StringBuilder b = new StringBuilder();
        if (imgs != null && imgs.isJsonArray()) for (JsonElement i : imgs.getAsJsonArray()) b.append(b.length() > 0 ? "," : "").append(i.getAsString());
        a.imgs = b.toString();
        a.elevancesid = r.s("elevancesid", "");
        a.elevancesname = r.s("elevancesname", "");
        a.elevancesimg = r.s("elevancesimg", "");
        a.elevancesprice = r.s("elevancesprice", "");
        a.elevancesshopname = r.s("elevancesshopname", "");
        a.source = r.s("source", "1");
        a.adtime = Api.time(System.currentTimeMillis());
        a.uptime = a.adtime;
        r.st.appeals.add(0, a);
        return ok();
    }

    private static Object appeals(Req r) {
        String uid = r.needUser().uuid;
        int state = r.i("state", 0);
        List<Object> rows = new ArrayList<>();
        for (State.Appeal a : r.st.appeals) {
            if (a.uid.equals(uid) && (state == 0 ? a.state == 0 : a.state != 0)) {
                rows.add(m("id", a.id, "title", a.title, "type", a.type, "subtype", a.subtype, "adtime", a.adtime, "state", a.state));
            }
        }
        return ok(Api.paged("appealList", rows, r));
    }

    private static Object appealInfo(Req r) {
        String uid = r.needUser().uuid;
        for (State.Appeal a : r.st.appeals) {
            if (a.uid.equals(uid) && a.id.equals(r.s("appealmsgId"))) {
                return ok(m("id", a.id, "uid", a.uid, "type", a.type, "subtype", a.subtype, "title", a.title, "content", a.content,
                        "state", a.state, "adtime", a.adtime, "uptime", a.uptime, "imgs", a.imgs, "remarks", a.remarks,
                        "reply", a.reply, "elevancesid", a.elevancesid, "elevancesimg", a.elevancesimg,
                        "elevancesname", a.elevancesname, "elevancesprice", a.elevancesprice,
                        "elevancesshopname", a.elevancesshopname, "source", a.source, "delflag", 0));
            }
        }
        throw fail("申诉不存在");
    }
}
