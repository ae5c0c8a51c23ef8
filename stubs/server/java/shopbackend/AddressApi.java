package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.Api.fail;
import static shopbackend.Api.m;
import static shopbackend.Api.ok;

/**
 * §4.J delivery addresses: the default address is listed first. The state keeps isdefault 1 for the
 * default address; on the wire the app's convention holds: isdefault 0 is the default address (the red
 * dot of MyAddressAdapter), 1 any other.
 */
final class AddressApi {

    private AddressApi() {
    }

    static void register(Router r) {
        r.on("GET", "api-re/address/list", AddressApi::list);
        r.on("PUT", "api-rs/address/default", q -> {
            State.Address a = own(q, q.s("addressId"));
            for (State.Address x : q.st.addresses) if (x.uid.equals(a.uid)) x.isdefault = 0;
            a.isdefault = 1;
            return ok();
        });
        r.on("DELETE", "api-rs/address/del", q -> {
            State.Address a = own(q, q.s("addressId"));
            q.st.addresses.remove(a);
            if (a.isdefault == 1) {
                for (State.Address x : q.st.addresses) {
                    if (x.uid.equals(a.uid)) {
                        x.isdefault = 1;
                        break;
                    }
                }
            }
            return ok();
        });
        r.on("POST", "api-rs/address/add", q -> save(q, null));
        r.on("PUT", "api-rs/address/update", q -> save(q, own(q, q.s("id"))));
    }

    static State.Address own(Req r, String id) {
        String uid = r.needUser().uuid;
        for (State.Address a : r.st.addresses) if (a.uid.equals(uid) && a.id.equals(id)) return a;
        throw fail("地址不存在");
    }

    static Map<String, Object> row(State.Address a) {
        return m("id", a.id, "name", a.name, "phone", a.phone, "provname", a.provname, "cityname", a.cityname,
                "townname", a.townname, "towncode", a.towncode, "detail", a.detail, "isdefault", a.isdefault == 1 ? 0 : 1,
                "lat", a.lat, "lng", a.lng, "concataddr", a.concataddr);
    }

    private static Object list(Req r) {
        String uid = r.needUser().uuid;
        List<Object> rows = new ArrayList<>();
        for (State.Address a : r.st.addresses) if (a.uid.equals(uid) && a.isdefault == 1) rows.add(row(a));
        for (State.Address a : r.st.addresses) if (a.uid.equals(uid) && a.isdefault != 1) rows.add(row(a));
        return ok(Api.table(rows, r));
    }

    private static Object save(Req r, State.Address old) {
        String uid = r.needUser().uuid;
        String name = r.need("name", "请输入收货人姓名");
        String phone = r.need("phone", "请输入收货人手机号");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确手机号");
        String detail = r.need("detail", "请输入详细地址");
        State.Address a = old == null ? new State.Address() : old;
        if (old == null) {
            a.id = r.st.nextId("ad");
            a.uid = uid;
        }
        a.name = name;
        a.phone = phone;
        a.detail = detail;
        a.lat = r.s("lat", a.lat);
        a.lng = r.s("lng", a.lng);
        a.towncode = r.s("towncode", a.towncode);
        a.townname = r.s("townname", a.townname);
        State.District d = r.st.district(a.towncode);
        a.provname = r.s("provname", d == null ? a.provname : d.prov);
        a.cityname = r.s("cityname", d == null ? a.cityname : d.city);
        a.concataddr = r.s("concataddr", a.townname + detail);
        boolean first = true;
        for (State.Address x : r.st.addresses) first &= !(x.uid.equals(uid) && x != a);
        if (r.i("isdefault", 1) == 0 || first) {
            for (State.Address x : r.st.addresses) if (x.uid.equals(uid)) x.isdefault = 0;
            a.isdefault = 1;
        }
        if (old == null) r.st.addresses.add(0, a);
        return ok(row(a));
    }
}
