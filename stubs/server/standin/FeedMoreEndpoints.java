// Stand-in backend (see StandInServer): the feed's confession wall (loves: one user's words to
// another, with pictures, views and blessings) and its hot posts (blessed like loves), each computed
// from the loves and hot posts held in State and the request. Operators publish them (addLove, addHot).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FeedMoreEndpoints {
    /** The wall's header (PageFeedLoveBean's title, desc). */
    static final String WALL_TITLE = "心之所向";
    static final String WALL_DESC = "把心意说给TA听";

    /** One confession on the wall: from uid to targetUid. */
    public static final class Love {
        public final int id;
        public final String uid;
        public final String targetUid;
        public final String title;
        public final String content;
        /** Object keys (see ObjectStore) of the pictures. */
        public final List<String> pics;
        public int views;
        /** The users who blessed it, in the order they did. */
        public final Set<String> blessedBy = new LinkedHashSet<>();

        Love(int id, String uid, String targetUid, String title, String content, List<String> pics) {
            this.id = id;
            this.uid = uid;
            this.targetUid = targetUid;
            this.title = title;
            this.content = content;
            this.pics = pics;
        }
    }

    /** One hot post: a title, its text, pictures and an editor's review. */
    public static final class Hot {
        public final int id;
        public final String title;
        public final String content;
        public final String review;
        public final List<String> pics;
        public final Set<String> blessedBy = new LinkedHashSet<>();

        Hot(int id, String title, String content, String review, List<String> pics) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.review = review;
            this.pics = pics;
        }
    }

    private FeedMoreEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // the wall, newest first, paged by lastId like the feed (0: no more pages)
        s.route("GET", "/feed/loveList", c -> {
            int lastId = HomeEndpoints.parseInt(c.query.get("lastId"), 0);
            if (lastId <= 0) lastId = Integer.MAX_VALUE;
            List<Map<String, Object>> list = new ArrayList<>();
            int views = 0;
            String cover = null;
            int last = 0;
            synchronized (st) {
                for (int i = st.loves.size() - 1; i >= 0; i--) {
                    Love l = st.loves.get(i);
                    views += l.views;
                    if (cover == null && !l.pics.isEmpty()) cover = ObjectStore.url(s.baseUrl(), l.pics.get(0));
                    if (l.id >= lastId) continue;
                    if (list.size() == FeedEndpoints.PAGE_SIZE) {
                        last = (Integer) list.get(list.size() - 1).get("id");
                        continue;
                    }
                    list.add(love(s, l, c.account));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", WALL_TITLE);
            m.put("desc", WALL_DESC);
            m.put("viewNum", String.valueOf(views));
            m.put("pic", cover == null ? "" : cover);
            m.put("list", list);
            m.put("lastId", last);
            return m;
        });
        // opening a love counts a view
        s.route("GET", "/feed/loveDetail", c -> {
            synchronized (st) {
                Love l = love(st, c.require("id"));
                l.views++;
                return love(s, l, c.account);
            }
        });
        // a user blesses a love once; the answer is the caller's state and the count
        s.route("POST", "/feed/loveBless", c -> {
            synchronized (st) {
                Love l = love(st, c.require("id"));
                l.blessedBy.add(c.account.uid);
                return Map.of("loveId", l.id, "status", 1, "loveHotNum", String.valueOf(l.blessedBy.size()));
            }
        });
        s.route("GET", "/feed/hotDetail", c -> {
            synchronized (st) {
                return hot(s, hot(st, c.require("id")), c.account);
            }
        });
        s.route("POST", "/feed/hotBless", c -> {
            synchronized (st) {
                Hot h = hot(st, c.require("id"));
                h.blessedBy.add(c.account.uid);
                return Map.of("hotId", h.id, "status", 1, "hotCount", String.valueOf(h.blessedBy.size()));
            }
        });
    }

    /** An operator puts [from]'s confession to [to] on the wall; returns it. */
    public static Love addLove(State st, String from, String to, String title, String content, List<String> pics) {
        synchronized (st) {
            Love l = new Love(st.nextLoveId++, from, to, title, content, pics);
            st.loves.add(l);
            return l;
        }
    }

    /** An operator publishes a hot post; returns it. */
    public static Hot addHot(State st, String title, String content, String review, List<String> pics) {
        synchronized (st) {
            Hot h = new Hot(st.nextLoveId++, title, content, review, pics);
            st.hots.add(h);
            return h;
        }
    }

    /** The feed list's first page starts with the newest love and the hot posts (the app's FeedNewBean rows). */
    static List<Map<String, Object>> leadRows(StandInServer s, Account viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!s.state.loves.isEmpty()) rows.add(row(1, "love", love(s, s.state.loves.get(s.state.loves.size() - 1), viewer)));
        for (Hot h : s.state.hots) rows.add(row(3, "hot", hot(s, h, viewer)));
        return rows;
    }

    private static Map<String, Object> row(int type, String key, Map<String, Object> value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("feed", null);
        row.put("love", null);
        row.put("hot", null);
        row.put("bannerList", null);
        row.put(key, value);
        return row;
    }

    private static Love love(State st, String id) throws StandInServer.ApiError {
        int n = HomeEndpoints.parseInt(id, -1);
        for (Love l : st.loves) if (l.id == n) return l;
        throw new StandInServer.ApiError(404, "表白不存在");
    }

    private static Hot hot(State st, String id) throws StandInServer.ApiError {
        int n = HomeEndpoints.parseInt(id, -1);
        for (Hot h : st.hots) if (h.id == n) return h;
        throw new StandInServer.ApiError(404, "热点不存在");
    }

    private static List<Map<String, Object>> pics(StandInServer s, List<String> keys) {
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String key : keys) {
            String url = ObjectStore.url(s.baseUrl(), key);
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("height", 0);
            pic.put("url", url);
            pic.put("width", 0);
            pic.put("smallPic", url);
            pics.add(pic);
        }
        return pics;
    }

    /** A love as the app's FeedLove, as the viewer sees it (bless: whether they blessed it). */
    static Map<String, Object> love(StandInServer s, Love l, Account viewer) {
        Account from = s.state.accountsByUid.get(l.uid);
        Account to = s.state.accountsByUid.get(l.targetUid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("loveId", l.id);
        m.put("loveTitle", l.title);
        m.put("loveContent", l.content);
        m.put("loveUserAvatar", ObjectStore.url(s.baseUrl(), from.avatar));
        m.put("loveUserNickname", from.nickname);
        m.put("loveDecoration", null);
        m.put("loveTargetUserAvatar", ObjectStore.url(s.baseUrl(), to.avatar));
        m.put("loveTargetUserNickname", to.nickname);
        m.put("loveTargetDecoration", null);
        m.put("lovePicList", pics(s, l.pics));
        m.put("loveHotNum", String.valueOf(l.blessedBy.size()));
        m.put("loveViewNum", String.valueOf(l.views));
        m.put("bless", l.blessedBy.contains(viewer.uid) ? 1 : 0);
        return m;
    }

    /** A hot post as the app's FeedHot, as the viewer sees it. */
    static Map<String, Object> hot(StandInServer s, Hot h, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hotContent", h.content);
        m.put("hotCount", String.valueOf(h.blessedBy.size()));
        m.put("hotId", h.id);
        m.put("hotImages", pics(s, h.pics));
        m.put("hotTitle", h.title);
        m.put("reviewContent", h.review);
        m.put("haveAddHot", h.blessedBy.contains(viewer.uid) ? 1 : 0);
        return m;
    }
}
