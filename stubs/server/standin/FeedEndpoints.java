// Stand-in backend (see StandInServer): the feed's endpoints (the feed tabs and list, a post and
// its comments, likes and what others did to one's posts, publishing, deleting and hiding one's own
// posts, my and others' moments, topics), each computed from the posts held in State and the request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class FeedEndpoints {
    static final int PAGE_SIZE = 20;
    /** The feed list's tab: every post its viewer may see, newest first. */
    static final int TAB_RECOMMEND = 1;
    /** The app's LifeFeedType.FEED (a row that carries a post). */
    static final int ROW_FEED = 2;
    /** The app's HttpError.FEED_NOT_FOUND: no such post, or one its author hides from others. */
    static final int FEED_NOT_FOUND = 1981;
    static final int NOT_ALLOWED = 403;
    /** A post's type: 1 text and pictures, 2 video. */
    static final int TYPE_PICTURES = 1;
    static final int TYPE_VIDEO = 2;

    /** One post of the feed. */
    public static final class Post {
        public final int id;
        public final String uid;
        public final String content;
        /** Object keys (see ObjectStore) of the pictures, or of the video. */
        public final List<String> pics;
        public final String video;
        public final Integer topicId;
        public final long time = System.currentTimeMillis();
        /** 1: others see it in the feed; 0: only its author does. */
        public int isAllowOtherSee = 1;
        /** The users who like it, in the order they did. */
        public final Set<String> praisedBy = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();

        Post(int id, String uid, String content, List<String> pics, String video, Integer topicId) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.pics = pics;
            this.video = video;
            this.topicId = topicId;
        }
    }

    /** A comment on a post; parentId names the comment it replies to, or is null. */
    public static final class Comment {
        public final int id;
        public final String uid;
        public final String content;
        public final Integer parentId;
        public final long time = System.currentTimeMillis();

        Comment(int id, String uid, String content, Integer parentId) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.parentId = parentId;
        }
    }

    /** A topic posts can be filed under. */
    public static final class Topic {
        public final int id;
        public final String title;
        public final String intro;

        public Topic(int id, String title, String intro) {
            this.id = id;
            this.title = title;
            this.intro = intro;
        }
    }

    private FeedEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // the recommend tab asks for recommended users while the caller's feed is empty (when
        // /feed/recommendUserList answers them)
        s.route("GET", "/feed/table", c -> {
            Map<String, Object> tab = HomeEndpoints.tab("推荐", TAB_RECOMMEND, 1);
            tab.put("needRecommend", emptyFeed(st, c.account) ? 1 : 0);
            return Map.of("table", List.of(tab));
        });
        // the posts the caller may see (a topic's only when feedTopicId is given), newest first;
        // lastId is the id the previous page ended at (0 or none: the first page)
        s.route("GET", "/feed/listNew", c -> {
            int topicId = HomeEndpoints.parseInt(c.query.get("feedTopicId"), -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            int last;
            synchronized (st) {
                List<Post> page = page(st, c, p -> visible(p, c.account) && (topicId <= 0 || Integer.valueOf(topicId).equals(p.topicId)));
                last = nextLastId(page);
                if (topicId <= 0 && HomeEndpoints.parseInt(c.query.get("lastId"), 0) <= 0) rows.addAll(FeedMoreEndpoints.leadRows(s, c.account));
                for (Post p : page) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", ROW_FEED);
                    row.put("feed", moment(s, p, c.account));
                    row.put("love", null);
                    row.put("hot", null);
                    row.put("bannerList", null);
                    rows.add(row);
                }
            }
            return pageOf(rows, last);
        });
        // people to follow in place of an empty feed (the app hides the feed when there are any):
        // the other accounts with a profile, newest first; none while the caller has posts, loves or hot posts to see
        s.route("GET", "/feed/recommendUserList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (st) {
                for (Post p : st.posts) if (visible(p, c.account)) return Map.of("list", list);
                if (!st.loves.isEmpty() || !st.hots.isEmpty()) return Map.of("list", list);
                List<Account> others = new ArrayList<>();
                for (Account a : st.accountsByUid.values()) if (a != c.account && !a.isNew) others.add(a);
                others.sort((x, y) -> Integer.compare(Integer.parseInt(y.uid), Integer.parseInt(x.uid)));
                for (Account a : others.subList(0, Math.min(PAGE_SIZE, others.size()))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("age", a.age());
                    m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
                    m.put("nickname", a.nickname);
                    m.put("recommendIconType", 0);
                    m.put("recommendTitle", "");
                    m.put("sex", a.sex);
                    m.put("userId", a.uid);
                    m.put("decoration", null);
                    list.add(m);
                }
            }
            return Map.of("list", list);
        });
        // likes others gave the caller's posts
        s.route("GET", "/feed/praiseNewNum", c -> {
            int num = 0;
            synchronized (st) {
                for (Post p : st.posts) {
                    if (!p.uid.equals(c.account.uid)) continue;
                    for (String u : p.praisedBy) if (!u.equals(c.account.uid)) num++;
                }
            }
            return Map.of("num", num);
        });
        // what others did to the caller's posts, newest post first and latest first within one:
        // type 1 ("喜欢") their likes, 0 ("互动") their comments; lastId is how many rows the
        // previous pages held
        s.route("GET", "/feed/praiseLog", c -> {
            boolean likes = "1".equals(c.query.get("type"));
            int from = Math.max(0, HomeEndpoints.parseInt(c.query.get("lastId"), 0));
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (st) {
                for (int i = st.posts.size() - 1; i >= 0; i--) {
                    Post p = st.posts.get(i);
                    if (!p.uid.equals(c.account.uid)) continue;
                    List<String> who = new ArrayList<>();
                    List<String> what = new ArrayList<>();
                    List<Long> when = new ArrayList<>();
                    if (likes) for (String u : p.praisedBy) {
                        who.add(u);
                        what.add(p.content);
                        when.add(p.time);
                    }
                    else for (Comment k : p.comments) {
                        who.add(k.uid);
                        what.add(k.content);
                        when.add(k.time);
                    }
                    for (int j = who.size() - 1; j >= 0; j--)
                        if (!who.get(j).equals(c.account.uid)) all.add(praiseLog(s, p, all.size() + 1, who.get(j), what.get(j), when.get(j)));
                }
            }
            List<Map<String, Object>> list = all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()));
            return pageOf(new ArrayList<>(list), from + PAGE_SIZE < all.size() ? from + PAGE_SIZE : 0);
        });
        s.route("GET", "/feed/info", c -> {
            synchronized (st) {
                return moment(s, seen(st, c, c.require("id")), c.account);
            }
        });
        s.route("GET", "/feed/commentlist", c -> {
            synchronized (st) {
                Post p = seen(st, c, c.require("id"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Comment k : p.comments) list.add(comment(s, p, k, c.account));
                return list;
            }
        });
        // a comment, or with commentId a reply to a comment of the same post
        s.route("POST", "/feed/comment", c -> {
            String content = c.require("content").trim();
            if (content.isEmpty()) throw new StandInServer.ApiError(400, "评论内容不能为空");
            synchronized (st) {
                Post p = seen(st, c, c.require("feedId"));
                String parent = c.param("commentId");
                Integer parentId = parent == null || parent.isEmpty() ? null : Integer.valueOf(parent);
                if (parentId != null && find(p, parentId) == null) throw new StandInServer.ApiError(404, "评论不存在");
                p.comments.add(new Comment(st.nextCommentId++, c.account.uid, content, parentId));
                return Map.of("commentNum", p.comments.size());
            }
        });
        // the comment's author or the post's author may delete it; replies to it go with it
        s.route("POST", "/feed/commentdelete", c -> {
            int id = Integer.parseInt(c.require("id"));
            synchronized (st) {
                for (Post p : st.posts) {
                    Comment k = find(p, id);
                    if (k == null) continue;
                    if (!k.uid.equals(c.account.uid) && !p.uid.equals(c.account.uid))
                        throw new StandInServer.ApiError(NOT_ALLOWED, "无权删除该评论");
                    p.comments.removeIf(x -> x.id == id || Integer.valueOf(id).equals(x.parentId));
                    return Map.of("commentNum", p.comments.size());
                }
            }
            throw new StandInServer.ApiError(404, "评论不存在");
        });
        // type 1 likes, 0 takes the like back; the answer is the likes of the others (the app adds the
        // caller's own like to it: FeedManager.feedPraise)
        s.route("POST", "/feed/praise", c -> {
            boolean like = "1".equals(c.require("type"));
            synchronized (st) {
                Post p = seen(st, c, c.require("id"));
                if (like) p.praisedBy.add(c.account.uid);
                else p.praisedBy.remove(c.account.uid);
                int others = p.praisedBy.size() - (p.praisedBy.contains(c.account.uid) ? 1 : 0);
                return Map.of("praiseNum", others);
            }
        });
        s.route("GET", "/feed/mylist", c -> myOrOthers(s, c, c.account.uid));
        s.route("GET", "/feed/otherlist", c -> myOrOthers(s, c, c.require("uid")));
        // publishing needs pictures or a video (the app uploads them first)
        s.route("POST", "/feed/post", c -> {
            List<String> pics = new ArrayList<>();
            JsonElement pic = c.body.get("pic");
            if (pic != null && pic.isJsonArray()) for (JsonElement e : (JsonArray) pic) pics.add(ObjectStore.keyOf(s.baseUrl(), e.getAsString()));
            String video = c.param("video") == null ? null : ObjectStore.keyOf(s.baseUrl(), c.param("video"));
            if (pics.isEmpty() && (video == null || video.isEmpty())) throw new StandInServer.ApiError(400, "请选择图片或视频");
            // the media must have been uploaded to the object store
            List<String> media = new ArrayList<>(pics);
            if (pics.isEmpty()) media.add(video);
            for (String key : media) if (st.objects.get(key) == null) throw new StandInServer.ApiError(400, "文件未上传: " + key);
            String topic = c.param("topicId");
            synchronized (st) {
                Integer topicId = topic == null || topic.isEmpty() ? null : Integer.valueOf(topic);
                if (topicId != null && topic(st, topicId) == null) throw new StandInServer.ApiError(404, "话题不存在");
                String content = c.param("content");
                Post p = new Post(st.nextFeedId++, c.account.uid, content == null ? "" : content, pics, pics.isEmpty() ? video : null, topicId);
                st.posts.add(p);
                return Map.of("id", p.id);
            }
        });
        s.route("POST", "/feed/delete", c -> {
            synchronized (st) {
                Post p = own(st, c, c.require("id"));
                st.posts.remove(p);
                return Map.of();
            }
        });
        s.route("POST", "/feed/updateFeedSee", c -> {
            String see = c.require("isAllowOtherSee");
            synchronized (st) {
                own(st, c, c.require("feedId")).isAllowOtherSee = "0".equals(see) ? 0 : 1;
                return Map.of();
            }
        });
        s.route("GET", "/feed/topics", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (st) {
                for (Topic t : st.topics) list.add(topicMap(st, t));
            }
            return list;
        });
        s.route("GET", "/feed/topicInfo", c -> {
            synchronized (st) {
                Topic t = topic(st, Integer.parseInt(c.require("feedTopicId")));
                if (t == null) throw new StandInServer.ApiError(404, "话题不存在");
                return topicMap(st, t);
            }
        });
    }

    /** A user's posts, newest first, paged by lastId; others see only the ones their author shows. */
    private static Map<String, Object> myOrOthers(StandInServer s, StandInServer.Call c, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        int last;
        synchronized (s.state) {
            List<Post> page = page(s.state, c, p -> p.uid.equals(uid) && visible(p, c.account));
            last = nextLastId(page);
            for (Post p : page) list.add(moment(s, p, c.account));
        }
        return pageOf(list, last);
    }

    /** How many of [uid]'s posts [viewer] sees (all of them when it is their own). */
    static int postCount(State st, String uid, Account viewer) {
        int n = 0;
        synchronized (st) {
            for (Post p : st.posts) if (p.uid.equals(uid) && visible(p, viewer)) n++;
        }
        return n;
    }

    /** Whether [viewer]'s feed has nothing to show: no post they may see, no love, no hot post. */
    static boolean emptyFeed(State st, Account viewer) {
        synchronized (st) {
            for (Post p : st.posts) if (visible(p, viewer)) return false;
            return st.loves.isEmpty() && st.hots.isEmpty();
        }
    }

    static boolean visible(Post p, Account viewer) {
        return p.isAllowOtherSee == 1 || p.uid.equals(viewer.uid);
    }

    /**
     * The posts that pass, newest first, after the request's lastId: one page, and one more post
     * when there is one, which tells that another page follows.
     */
    private static List<Post> page(State st, StandInServer.Call c, Predicate<Post> pass) {
        int lastId = HomeEndpoints.parseInt(c.query.get("lastId"), 0);
        if (lastId <= 0) lastId = Integer.MAX_VALUE;
        List<Post> out = new ArrayList<>();
        for (int i = st.posts.size() - 1; i >= 0 && out.size() <= PAGE_SIZE; i--) {
            Post p = st.posts.get(i);
            if (p.id < lastId && pass.test(p)) out.add(p);
        }
        return out;
    }

    /** Drops the look-ahead post; the page's last id, or 0 (the app's "no more pages") when none follows. */
    private static int nextLastId(List<Post> page) {
        if (page.size() <= PAGE_SIZE) return 0;
        page.remove(PAGE_SIZE);
        return page.get(PAGE_SIZE - 1).id;
    }

    private static Map<String, Object> pageOf(List<Map<String, Object>> list, int last) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("lastId", last);
        return m;
    }

    /** The post the caller may see, or FEED_NOT_FOUND. */
    private static Post seen(State st, StandInServer.Call c, String id) throws StandInServer.ApiError {
        Post p = post(st, id);
        if (p == null || !visible(p, c.account)) throw new StandInServer.ApiError(FEED_NOT_FOUND, "feed不可见");
        return p;
    }

    /** The caller's own post, or an error. */
    private static Post own(State st, StandInServer.Call c, String id) throws StandInServer.ApiError {
        Post p = post(st, id);
        if (p == null) throw new StandInServer.ApiError(FEED_NOT_FOUND, "feed不可见");
        if (!p.uid.equals(c.account.uid)) throw new StandInServer.ApiError(NOT_ALLOWED, "不是你的动态");
        return p;
    }

    private static Post post(State st, String id) {
        int n = HomeEndpoints.parseInt(id, -1);
        for (Post p : st.posts) if (p.id == n) return p;
        return null;
    }

    private static Comment find(Post p, int id) {
        for (Comment k : p.comments) if (k.id == id) return k;
        return null;
    }

    private static Topic topic(State st, int id) {
        for (Topic t : st.topics) if (t.id == id) return t;
        return null;
    }

    private static Map<String, Object> topicMap(State st, Topic t) {
        int used = 0;
        for (Post p : st.posts) if (Integer.valueOf(t.id).equals(p.topicId)) used++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("pic", null);
        m.put("intro", t.intro);
        m.put("useCount", String.valueOf(used));
        m.put("tabList", List.of(HomeEndpoints.tab("推荐", TAB_RECOMMEND, 1)));
        return m;
    }

    /** A post as the app's LifeMoment, as the viewer sees it. */
    static Map<String, Object> moment(StandInServer s, Post p, Account viewer) {
        Account a = s.state.accountsByUid.get(p.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("age", a.age());
        m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
        m.put("content", p.content);
        m.put("id", p.id);
        m.put("nickname", a.nickname);
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String key : p.pics) {
            String url = ObjectStore.url(s.baseUrl(), key);
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("height", 0);
            pic.put("url", url);
            pic.put("width", 0);
            pic.put("smallPic", url);
            pics.add(pic);
        }
        m.put("pic", pics);
        m.put("praiseState", p.praisedBy.contains(viewer.uid) ? 1 : 0);
        m.put("sex", a.sex);
        m.put("time", time(p.time));
        m.put("uid", p.uid);
        m.put("praiseCount", p.praisedBy.size());
        m.put("isFollowed", 0);
        m.put("idCardState", 0);
        m.put("commentNum", p.comments.size());
        m.put("type", p.video != null ? TYPE_VIDEO : TYPE_PICTURES);
        m.put("isShowTips", 0);
        m.put("isVip", false);
        m.put("isRecommend", 0);
        Topic t = p.topicId == null ? null : topic(s.state, p.topicId);
        m.put("topic", t == null ? null : topicMap(s.state, t));
        m.put("video", p.video == null ? null : ObjectStore.url(s.baseUrl(), p.video));
        m.put("videoFirst", null);
        m.put("isAllowOtherSee", p.isAllowOtherSee);
        m.put("decoration", null);
        m.put("isGreet", 0);
        m.put("avatarStatus", 0);
        m.put("isOnline", a.token == null ? 0 : 1);
        m.put("tagList", new ArrayList<>());
        return m;
    }

    /** One row of /feed/praiseLog as the app's PraiseLog: who did it, on which of the caller's posts. */
    static Map<String, Object> praiseLog(StandInServer s, Post p, int id, String uid, String content, long at) {
        Account a = s.state.accountsByUid.get(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("age", a.age());
        m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
        m.put("feedFirstPic", p.pics.isEmpty() ? null : ObjectStore.url(s.baseUrl(), p.pics.get(0)));
        m.put("id", id);
        m.put("nickname", a.nickname);
        m.put("sex", a.sex);
        m.put("time", time(at));
        m.put("uid", uid);
        m.put("content", content);
        m.put("isRead", 0);
        m.put("idCardState", 0);
        m.put("isVideo", p.video != null ? 1 : 0);
        m.put("feedId", String.valueOf(p.id));
        m.put("isVip", false);
        m.put("heartBeatStatus", 0);
        m.put("decoration", null);
        return m;
    }

    /** A comment as the app's FeedComment. */
    static Map<String, Object> comment(StandInServer s, Post p, Comment k, Account viewer) {
        Account a = s.state.accountsByUid.get(k.uid);
        Comment parent = k.parentId == null ? null : find(p, k.parentId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("age", a.age());
        m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
        m.put("content", k.content);
        m.put("id", k.id);
        m.put("idCardState", 0);
        m.put("isSelfComment", k.uid.equals(viewer.uid) ? 1 : 0);
        m.put("nickname", a.nickname);
        m.put("parentId", k.parentId == null ? 0 : k.parentId);
        m.put("parentNickname", parent == null ? null : s.state.accountsByUid.get(parent.uid).nickname);
        m.put("sex", a.sex);
        m.put("time", time(k.time));
        m.put("uid", k.uid);
        m.put("isShowTips", 0);
        m.put("decoration", null);
        return m;
    }

    /** "刚刚", "N分钟前", "N小时前", or the date. */
    static String time(long at) {
        long ago = (System.currentTimeMillis() - at) / 60000;
        if (ago < 1) return "刚刚";
        if (ago < 60) return ago + "分钟前";
        if (ago < 24 * 60) return ago / 60 + "小时前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(at));
    }
}
