// Stand-in backend (see StandInServer): following and unfollowing a user, and the friends /
// following / fans lists (the app's RelationFragment), computed from each account's follows.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RelationEndpoints {
    static final int PAGE_SIZE = 20;
    /** The list types the app asks for: those I follow, those who follow me, both ways. */
    static final int FOLLOWING = 1;
    static final int FANS = 2;
    static final int FRIENDS = 3;

    private RelationEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // BaseRequest{userId, action}: action true follows the user, false unfollows
        s.route("POST", "/user/follow", c -> {
            String target = c.require("userId");
            if (!st.accountsByUid.containsKey(target)) throw new StandInServer.ApiError(404, "no such user");
            boolean follow = Boolean.parseBoolean(c.param("action"));
            Set<String> mine = c.account.follows;
            if (follow) mine.add(target);
            else mine.remove(target);
            return Map.of("isFollowed", mine.contains(target) ? 1 : 0);
        });
        // newest uid first; lastId is the uid the previous page ended at (0 or none: the first
        // page), and 0 in the answer when no page follows
        s.route("GET", "/user/friendFollowFans", c -> {
            int type = HomeEndpoints.parseInt(c.query.get("type"), FOLLOWING);
            int lastId = HomeEndpoints.parseInt(c.query.get("lastId"), 0);
            if (lastId <= 0) lastId = Integer.MAX_VALUE;
            String me = c.account.uid;
            List<Account> users = new ArrayList<>();
            for (Account a : st.accountsByUid.values()) {
                if (a.uid.equals(me) || Integer.parseInt(a.uid) >= lastId) continue;
                boolean iFollow = follows(st, me, a.uid);
                boolean followsMe = follows(st, a.uid, me);
                if (type == FOLLOWING ? iFollow : type == FANS ? followsMe : iFollow && followsMe) users.add(a);
            }
            users.sort((x, y) -> Integer.compare(Integer.parseInt(y.uid), Integer.parseInt(x.uid)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : users.subList(0, Math.min(PAGE_SIZE, users.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", a.uid);
                m.put("nickname", a.nickname);
                m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
                m.put("age", a.age());
                m.put("sex", a.sex);
                m.put("isFollowed", follows(st, me, a.uid) ? 1 : 0);
                m.put("isVip", false);
                m.put("sign", "");
                m.put("decoration", null);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("lastId", users.size() > PAGE_SIZE ? Integer.parseInt(users.get(PAGE_SIZE - 1).uid) : 0);
            return m;
        });
    }

    static boolean follows(State st, String follower, String followed) {
        Account a = st.accountsByUid.get(follower);
        return a != null && a.follows.contains(followed);
    }
}
