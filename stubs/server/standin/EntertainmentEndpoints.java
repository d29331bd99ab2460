// Stand-in backend (see StandInServer): the entertainment tab. Its tabs are the two call types
// (voice, video); a tab lists the other women with a profile, newest first and paged by user id,
// each with her price and switch for that call type from her message settings (MineEndpoints);
// a user's info card (the friend call sheet) carries her voice price, or her video price when she
// takes no voice calls.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EntertainmentEndpoints {
    static final int VIDEO = 2;
    static final int WOMAN = 2;

    private EntertainmentEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/entertainment/table", c -> Map.of("table",
                List.of(HomeEndpoints.tab("语音", CallEndpoints.VOICE, 1), HomeEndpoints.tab("视频", VIDEO, 0))));
        // lastId is the uid the previous page ended at (0 or none: the first page)
        s.route("GET", "/entertainment/list", c -> {
            int type = HomeEndpoints.parseInt(c.query.get("type"), CallEndpoints.VOICE);
            int lastId = HomeEndpoints.parseInt(c.query.get("lastId"), 0);
            if (lastId <= 0) lastId = Integer.MAX_VALUE;
            List<Account> women = new ArrayList<>();
            synchronized (st) {
                for (Account a : st.accountsByUid.values()) {
                    if (a == c.account || a.isNew || a.sex != WOMAN || Integer.parseInt(a.uid) >= lastId) continue;
                    women.add(a);
                }
            }
            women.sort((x, y) -> Integer.compare(Integer.parseInt(y.uid), Integer.parseInt(x.uid)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : women.subList(0, Math.min(HomeEndpoints.PAGE_SIZE, women.size()))) list.add(user(s, a, type));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("lastId", list.isEmpty() ? null : Integer.parseInt((String) list.get(list.size() - 1).get("userId")));
            return m;
        });
        s.route("GET", "/entertainment/info", c -> {
            Account a = ProfileEndpoints.find(st, c.require("id"), null);
            int type = MineEndpoints.setting(a, "isEnableVoiceCall") == 1 ? CallEndpoints.VOICE : VIDEO;
            return Map.of("info", user(s, a, type));
        });
    }

    /** [a] as a card of a [type] tab (the app's HomeEntertainmentUser). */
    private static Map<String, Object> user(StandInServer s, Account a, int type) {
        boolean voice = type == CallEndpoints.VOICE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
        m.put("isOnline", a.token == null ? 0 : 1);
        m.put("isRealName", !a.realName.isEmpty());
        m.put("isRealPerson", 0);
        m.put("nickname", a.nickname);
        m.put("price", CallEndpoints.priceName(a, voice));
        m.put("profile", a.sign);
        m.put("type", type);
        m.put("userId", a.uid);
        m.put("videoCardDesc", null);
        m.put("faceScore", 0);
        m.put("bgVideo", null);
        m.put("enableCall", MineEndpoints.setting(a, voice ? "isEnableVoiceCall" : "isEnableVideoCall"));
        m.put("decoration", null);
        return m;
    }
}
