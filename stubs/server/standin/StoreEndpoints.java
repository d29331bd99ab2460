// Stand-in backend (see StandInServer): the store items an account owns (bought in the H5 mall) with
// their quantities, the list the H5 mall shows of them, and giving some of an item to another user
// (the quantity moves from the giver to the receiver); and the remark I set on another user, which
// the profile page then shows in place of the nickname.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreEndpoints {
    static final int FIELD_ERROR = 1997;

    /** The items of the mall: id -> name, icon, colours of a colour nickname, pretty number and its picture. */
    static final Map<String, List<Object>> ITEMS = Map.of(
            "1", List.of("彩色昵称", "", List.of("#FF5A5F", "#FFB400"), "", ""),
            "2", List.of("靓号", "", List.of(), "888888", ""),
            "3", List.of("甜蜜座驾", "", List.of(), "", ""));

    private StoreEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // the items I own, as the mall lists them (and hands them to the app's bridge, action 10)
        s.route("GET", "/store/myList", c -> {
            synchronized (st) {
                List<Map<String, Object>> list = new ArrayList<>();
                c.account.storeItems.forEach((id, num) -> {
                    if (num > 0) list.add(item(id, num));
                });
                return Map.of("list", list);
            }
        });
        // give num of item id to toUserId
        s.route("POST", "/store/send", c -> {
            Account to = ProfileEndpoints.find(st, c.require("toUserId"), null);
            if (to == c.account) throw new StandInServer.ApiError(FIELD_ERROR, "不能赠送给自己");
            String id = c.require("id");
            int num = HomeEndpoints.parseInt(c.require("num"), 0);
            synchronized (st) {
                int have = c.account.storeItems.getOrDefault(id, 0);
                if (num < 1 || num > have) throw new StandInServer.ApiError(FIELD_ERROR, "数量不足");
                c.account.storeItems.put(id, have - num);
                to.storeItems.merge(id, num, Integer::sum);
                // what is left of the item
                return item(id, have - num);
            }
        });
        // my remark on targetUid (an empty one clears it); the app shows showName
        s.route("POST", "/user/setRemark", c -> {
            Account a = ProfileEndpoints.find(st, c.require("targetUid"), null);
            String remark = c.param("remark") == null ? "" : c.param("remark").trim();
            if (remark.isEmpty()) c.account.remarks.remove(a.uid);
            else c.account.remarks.put(a.uid, remark);
            return Map.of("showName", remark.isEmpty() ? a.nickname : remark);
        });
    }

    static Map<String, Object> item(String id, int num) {
        List<Object> d = ITEMS.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", d.get(0));
        m.put("num", num);
        m.put("icon", d.get(1));
        m.put("colorNickname", d.get(2));
        m.put("prettyNumber", d.get(3));
        m.put("prettyNumberPic", d.get(4));
        return m;
    }
}
