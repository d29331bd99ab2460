// Stand-in backend (see StandInServer): the home page's video cards and the paying state. A video
// card is held by an account (State.videoCards): title, desc, expiresAt (millis), used; the home
// page lists them with whether each can still be used and a status text computed from that. The
// paying state (/user/reportPaying, ReportPayingBean{targetUids,status}) is kept per account: status
// 1 while a top-up page or buy sheet is open over a call with those users, 0 when it closes.
package standin;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MoreEndpoints {
    private MoreEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/home/videoCard", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Map<String, Object> card : st.videoCards.getOrDefault(c.account.uid, List.of())) {
                boolean used = Boolean.TRUE.equals(card.get("used"));
                boolean expired = ((Number) card.get("expiresAt")).longValue() <= now;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", card.get("title"));
                m.put("desc", card.get("desc"));
                m.put("available", !used && !expired);
                m.put("status", used ? "已使用" : expired ? "已过期" : "可使用");
                list.add(m);
            }
            return Map.of("list", list);
        });
        s.route("POST", "/user/reportPaying", c -> {
            JsonElement ids = c.body.get("targetUids");
            if (ids == null || !ids.isJsonArray()) throw new StandInServer.ApiError(400, "missing targetUids");
            Set<String> targets = new LinkedHashSet<>();
            ids.getAsJsonArray().forEach(e -> targets.add(e.getAsString()));
            synchronized (st.paying) {
                if ("1".equals(c.require("status"))) {
                    st.paying.computeIfAbsent(c.account.uid, k -> new LinkedHashSet<>()).addAll(targets);
                } else {
                    Set<String> held = st.paying.get(c.account.uid);
                    if (held != null && held.removeAll(targets) && held.isEmpty()) st.paying.remove(c.account.uid);
                }
            }
            return new LinkedHashMap<>();
        });
    }
}
