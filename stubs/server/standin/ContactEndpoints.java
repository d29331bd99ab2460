// Stand-in backend (see StandInServer): the messages tab's close friends (users who follow each
// other, with the pins and deletions each account keeps) and call records (State.logCall).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the messages tab's close-friend list and call history from the shared State, paging each
 * by PAGE_SIZE. A close friend is any other account that follows the user and is followed back,
 * minus those the user deleted. Pins and deletions live on the requesting Account, and the list,
 * pin and delete routes all test isCloseFriend first. Call records come from State.callLogs,
 * scanned under the state lock and prepended so the last logged comes first. For close friends
 * lastId is a row offset; for calls it is a record id.
 */
final class ContactEndpoints {
    static final int PAGE_SIZE = 20;

    private ContactEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // pinned first, then newest uid first; lastId is how many rows earlier pages held, 0 in
        // the answer when no page follows
        s.route("GET", "/user/closefriends", c -> {
            int from = Math.max(0, HomeEndpoints.parseInt(c.query.get("lastId"), 0));
            Account me = c.account;
            List<Account> friends = new ArrayList<>();
            for (Account a : st.accountsByUid.values()) {
                if (isCloseFriend(st, me, a.uid)) friends.add(a);
            }
            friends.sort((x, y) -> me.closeFriendsTop.contains(x.uid) != me.closeFriendsTop.contains(y.uid)
                    ? (me.closeFriendsTop.contains(x.uid) ? -1 : 1)
                    : Integer.compare(Integer.parseInt(y.uid), Integer.parseInt(x.uid)));
            List<Map<String, Object>> list = new ArrayList<>();
            int to = Math.min(friends.size(), from + PAGE_SIZE);
            for (Account a : friends.subList(Math.min(from, to), to)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", a.uid);
                m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
                m.put("nickname", a.nickname);
                m.put("degree", null);
                m.put("online_time", 0);
                m.put("last_msg_time", 0);
                m.put("isVip", a.vip);
                m.put("isOnline", a.token == null ? 0 : 1);
                m.put("decoration", null);
                m.put("isTop", me.closeFriendsTop.contains(a.uid) ? 1 : 0);
                m.put("sex", a.sex);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("lastId", to < friends.size() ? to : 0);
            return m;
        });
        // BaseRequest{targetUid}: pins the close friend, or unpins a pinned one
        s.route("POST", "/user/setZenraRioTop", c -> {
            String target = closeFriend(st, c);
            if (!c.account.closeFriendsTop.remove(target)) c.account.closeFriendsTop.add(target);
            return Map.of("isTop", c.account.closeFriendsTop.contains(target) ? 1 : 0);
        });
        // BaseRequest{targetUid}: takes the user off my close friends list
        s.route("POST", "/user/deleteCloseFriends", c -> {
            String target = closeFriend(st, c);
            c.account.closeFriendsTop.remove(target);
            c.account.closeFriendsDeleted.add(target);
            return Map.of();
        });
        // my calls, newest first; lastId is the id the previous page ended at, 0 when none follows
        s.route("GET", "/zego/calllog", c -> {
            int lastId = HomeEndpoints.parseInt(c.query.get("lastId"), 0);
            if (lastId <= 0) lastId = Integer.MAX_VALUE;
            String me = c.account.uid;
            List<State.CallLog> mine = new ArrayList<>();
            synchronized (st) {
                for (State.CallLog l : st.callLogs) {
                    if (l.id < lastId && (l.caller.equals(me) || l.callee.equals(me))) mine.add(0, l);
                }
            }
            SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.CallLog l : mine.subList(0, Math.min(PAGE_SIZE, mine.size()))) {
                boolean out = l.caller.equals(me);
                Account peer = st.accountsByUid.get(out ? l.callee : l.caller);
                if (peer == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", l.id);
                m.put("uid", peer.uid);
                m.put("nickname", peer.nickname);
                m.put("avatar", ObjectStore.url(s.baseUrl(), peer.avatar));
                m.put("type", l.type);
                m.put("subtype", out ? 1 : 2);
                m.put("tip", l.seconds > 0 ? String.format(Locale.ROOT, "通话时长 %02d:%02d", l.seconds / 60, l.seconds % 60)
                        : out ? "对方未接听" : "未接来电");
                m.put("tipRed", !out && l.seconds == 0 ? 1 : 0);
                m.put("time", time.format(new Date(l.at)));
                m.put("isOnline", peer.token == null ? 0 : 1);
                m.put("decoration", null);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("lastId", mine.size() > PAGE_SIZE ? mine.get(PAGE_SIZE - 1).id : 0);
            return m;
        });
    }

    /** Users who follow each other, unless I deleted them from the list. */
    static boolean isCloseFriend(State st, Account me, String uid) {
        return !uid.equals(me.uid) && !me.closeFriendsDeleted.contains(uid)
                && RelationEndpoints.follows(st, me.uid, uid) && RelationEndpoints.follows(st, uid, me.uid);
    }

    private static String closeFriend(State st, StandInServer.Call c) throws StandInServer.ApiError {
        String target = c.require("targetUid");
        if (!isCloseFriend(st, c.account, target)) throw new StandInServer.ApiError(404, "not a close friend");
        return target;
    }
}
