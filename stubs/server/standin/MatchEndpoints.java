// Stand-in backend (see StandInServer): the male user's fast match. Switching it on
// (/match/switch {fastMatchType 1 video / 2 voice, switch 1}) opens a match and looks for a woman
// who is online (holds a token) and takes that kind of call at a price within the man's diamonds;
// when one is found the match gets its log id and the man is pushed the match popup (socket code
// 1008, the MatchSocketBean). Switching it off ends the waiting match; /match/closeDialog closes a
// shown match popup (the man ignored it). Matches live in State.fastMatches.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MatchEndpoints {
    static final int MATCH_PUSH = 1008;
    static final int NO_SUCH_MATCH = 404;

    private MatchEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("POST", "/match/switch", c -> {
            int type = HomeEndpoints.parseInt(c.require("fastMatchType"), 1);
            boolean on = "1".equals(c.param("switch"));
            Map<String, Object> match = null;
            Account found = null;
            synchronized (st) {
                st.fastMatches.stream().filter(m -> c.account.uid.equals(m.get("uid")) && "waiting".equals(m.get("state")))
                        .forEach(m -> m.put("state", "off"));
                if (on) {
                    match = new LinkedHashMap<>();
                    match.put("id", st.fastMatches.size() + 1);
                    match.put("uid", c.account.uid);
                    match.put("type", type);
                    match.put("targetUid", "0");
                    match.put("state", "waiting");
                    st.fastMatches.add(match);
                    for (Account a : st.accountsByUid.values()) {
                        if (a.sex != 2 || a.token == null || a.uid.equals(c.account.uid)) continue;
                        try {
                            CallEndpoints.check(c.account, a, type == 1 ? 2 : CallEndpoints.VOICE);
                        } catch (StandInServer.ApiError refused) {
                            continue;
                        }
                        found = a;
                        break;
                    }
                    if (found != null) {
                        match.put("targetUid", found.uid);
                        match.put("state", "shown");
                    }
                }
            }
            if (found != null && s.push != null) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("fastMatchLogId", match.get("id"));
                bean.put("targetUserId", found.uid);
                bean.put("fastMatchType", type);
                bean.put("avatar", ObjectStore.url(s.baseUrl(), found.avatar));
                bean.put("nickname", found.nickname);
                bean.put("extInfo", "");
                bean.put("subTitle", "");
                bean.put("price", CallEndpoints.priceName(found, type != 1));
                bean.put("realVerify", 0);
                bean.put("avatarVerify", 0);
                bean.put("bgVideo", null);
                bean.put("bgVideoImg", "");
                bean.put("cardTitle", "");
                s.push.push(c.account.uid, MATCH_PUSH, bean);
            }
            return Map.of("fastMatchType", type, "switch", on ? 1 : 0);
        });
        s.route("POST", "/match/closeDialog", c -> {
            int id = HomeEndpoints.parseInt(c.require("fastMatchLogId"), 0);
            synchronized (st) {
                Map<String, Object> m = st.fastMatches.stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
                if (m == null || !c.account.uid.equals(m.get("uid")) || !"shown".equals(m.get("state"))) {
                    throw new StandInServer.ApiError(NO_SUCH_MATCH, "匹配已结束");
                }
                m.put("state", "closed");
            }
            return new LinkedHashMap<>();
        });
    }
}
