// Stand-in backend (see StandInServer): the home page's endpoints (the recommend list of the other
// accounts, the daily sign-in, the home dialogs and the rewards granted), each computed from the state
// and the request.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeEndpoints {
    static final int PAGE_SIZE = 20;
    /** The recommend list's tabs: everyone, and the accounts of the last 7 days. */
    static final int TAB_ALL = 1;
    static final int TAB_NEW = 2;
    static final long NEW_USER_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /** Diamonds for the 1st to 7th day of signing in a row. */
    static final int[] SIGN_REWARDS = {5, 10, 15, 20, 25, 30, 50};
    static final int ALREADY_SIGNED = 1010;
    static final int NO_RED_PACKET = 1011;

    private HomeEndpoints() {
    }

    /**
     * An operator grants [a] a reward of [type] (1: a man's register reward, 3: a woman's reward for
     * completing the profile), named [title] and worth [amountText], which /task/rewardList then lists.
     */
    public static void grantReward(State st, Account a, int type, String title, String amountText) {
        synchronized (st) {
            Map<String, Object> bean = new LinkedHashMap<>();
            for (String key : new String[] {"tip", "icon", "avatar", "userId", "button", "nickname", "subTitle", "extInfo"}) {
                bean.put(key, "");
            }
            bean.put("title", title);
            bean.put("diamondText", amountText);
            bean.put("amountText", amountText);
            bean.put("amountTextDesc", title);
            bean.put("realVerify", 0);
            bean.put("avatarVerify", 0);
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("type", type);
            reward.put("data", List.of(bean));
            a.rewards.add(reward);
        }
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/home/info", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("todayIsSignIn", signedToday(c.account) ? 1 : 0);
            m.put("version", "1");
            m.put("recommendModule", new ArrayList<>());
            m.put("homeTabTitles", List.of(tab("推荐", TAB_ALL, 1), tab("新人", TAB_NEW, 0)));
            return m;
        });
        // other accounts with a profile, newest first; lastId is the uid the previous page ended at
        // (0 or none: the first page)
        s.route("GET", "/home/list", c -> {
            int type = parseInt(c.query.get("type"), TAB_ALL);
            int lastId = parseInt(c.query.get("lastId"), 0);
            if (lastId <= 0) lastId = Integer.MAX_VALUE;
            List<Account> others = new ArrayList<>();
            synchronized (st) {
                for (Account a : st.accountsByUid.values()) {
                    if (a == c.account || a.isNew || Integer.parseInt(a.uid) >= lastId) continue;
                    if (type == TAB_NEW && !isNewUser(a)) continue;
                    if (!FilterEndpoints.passes(c.account, a)) continue;
                    others.add(a);
                }
            }
            others.sort((x, y) -> Integer.compare(Integer.parseInt(y.uid), Integer.parseInt(x.uid)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : others.subList(0, Math.min(PAGE_SIZE, others.size()))) list.add(TipsEndpoints.withNote(s, card(a, s.baseUrl()), a));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("lastId", list.isEmpty() ? null : Integer.parseInt((String) list.get(list.size() - 1).get("userId")));
            m.put("banner", null);
            m.put("bannerList", new ArrayList<>());
            return m;
        });
        s.route("GET", "/home/cityInfo", c -> Map.of("isShowHometownDialog", 0));
        // the running activity, if any; none: an empty jump text, which the app shows no dialog for
        s.route("GET", "/home/activeDialog", c -> {
            if (st.homeActivity != null) return st.homeActivity;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "");
            m.put("imageUrl", "");
            m.put("subTitle", "");
            m.put("router", "");
            m.put("jumpTxt", "");
            return m;
        });
        s.route("GET", "/home/quitInfo", c -> {
            Account a = st.accountsByUid.get(c.query.get("userId"));
            if (a == null) throw new StandInServer.ApiError(404, "no such user");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sex", a.sex);
            m.put("age", a.age());
            m.put("hometown", null);
            return m;
        });
        // the rewards granted to the caller (grantReward)
        s.route("GET", "/task/rewardList", c -> {
            synchronized (st) {
                return new ArrayList<>(c.account.rewards);
            }
        });
        // opening a task red packet credits its diamonds once
        s.route("POST", "/task/openRedPacket", c -> {
            Account a = c.account;
            synchronized (st) {
                Integer diamonds = a.redPackets.remove(Integer.parseInt(c.param("id")));
                if (diamonds == null) throw new StandInServer.ApiError(NO_RED_PACKET, "红包不存在");
                a.diamonds += diamonds;
                WalletEndpoints.log(st, a, WalletEndpoints.DIAMOND, diamonds, "任务红包", WalletEndpoints.OTHER);
                return new LinkedHashMap<>();
            }
        });
        // the mine tab: counters, sign-in, VIP and invite entries of the account
        s.route("GET", "/v2/getMyInfo", c -> {
            Account a = c.account;
            Map<String, Object> m = new LinkedHashMap<>();
            // the verification state: 0 none, 1 under review, 2 passed
            m.put("avatarStatus", a.avatarStatus);
            m.put("banner", new ArrayList<>());
            m.put("zenraRioNum", "0");
            m.put("feedNum", String.valueOf(FeedEndpoints.postCount(st, a.uid, a)));
            // who opened my profile (the who-saw-me list), each once
            m.put("visitorNum", String.valueOf(a.visitors.size()));
            int fans = 0, friends = 0;
            synchronized (st) {
                for (Account other : st.accountsByUid.values()) {
                    if (!other.follows.contains(a.uid)) continue;
                    fans++;
                    if (a.follows.contains(other.uid)) friends++;
                }
            }
            m.put("fansNum", String.valueOf(fans));
            m.put("figureStatus", 0);
            m.put("followNum", String.valueOf(a.follows.size()));
            m.put("friendNum", String.valueOf(friends));
            m.put("haveNewVersion", 0);
            m.put("isShowUserInfoReward", 0);
            m.put("realStatus", a.realName.isEmpty() ? 0 : 2);
            // the row that opens the task centre (UserStore.getTaskUrl)
            m.put("taskText", "任务中心");
            m.put("taskTypeName", "");
            m.put("todaySignInRecord", signRecord(a));
            m.put("hasRechargeFirst", false);
            m.put("vip", Map.of("explain", "开通会员享更多特权", "button", "开通会员"));
            m.put("unread", Map.of("visitor", 0));
            m.put("lastVisitorAvatar", "");
            m.put("inviteText", "");
            m.put("needFillInviteCode", a.invitedBy.isEmpty() ? 1 : 0);
            m.put("womanLevel", null);
            m.put("inviteShow", 1);
            m.put("hasNewReport", 0);
            return m;
        });
        s.route("GET", "/v2/checkin/info", c -> signRecord(c.account));
        s.route("GET", "/v2/checkin/exec", c -> {
            Account a = c.account;
            synchronized (st) {
                if (signedToday(a)) throw new StandInServer.ApiError(ALREADY_SIGNED, "已签到，明日再来");
                boolean inARow = LocalDate.now().minusDays(1).toString().equals(a.lastSignDay);
                a.signDays = inARow && a.signDays < SIGN_REWARDS.length ? a.signDays + 1 : 1;
                a.lastSignDay = LocalDate.now().toString();
                int reward = SIGN_REWARDS[a.signDays - 1];
                a.diamonds += reward;
                WalletEndpoints.log(st, a, WalletEndpoints.DIAMOND, reward, "签到奖励", WalletEndpoints.OTHER);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bottomTitle", "已连续签到" + a.signDays + "天");
                m.put("icon", "");
                m.put("isNeedRealVerify", 0);
                m.put("subTitle", "+" + reward + "钻石");
                m.put("title", "签到成功");
                return m;
            }
        });
    }

    static boolean signedToday(Account a) {
        return LocalDate.now().toString().equals(a.lastSignDay);
    }

    /** The sign-in week: the days signed so far in this run are checked, today's reward comes next. */
    static Map<String, Object> signRecord(Account a) {
        boolean today = signedToday(a);
        boolean running = today || LocalDate.now().minusDays(1).toString().equals(a.lastSignDay);
        int done = running ? a.signDays : 0;
        if (!today && done == SIGN_REWARDS.length) done = 0;
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("num", SIGN_REWARDS[i]);
            d.put("numText", "+" + SIGN_REWARDS[i]);
            d.put("text", "第" + (i + 1) + "天");
            d.put("pic", "");
            d.put("isCheckIn", i < done ? 1 : 0);
            days.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("todaySignIn", today ? 1 : 0);
        m.put("homeDialog", today ? 0 : 1);
        m.put("signDays", String.valueOf(done));
        m.put("activityDesc", "连续签到" + SIGN_REWARDS.length + "天领更多钻石");
        m.put("signInList", days);
        return m;
    }

    static Map<String, Object> tab(String title, int type, int isDefault) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("type", type);
        m.put("needRecommend", 0);
        m.put("isDefault", isDefault);
        return m;
    }

    /** An account as a card of the recommend list (the app's HomeListBean). */
    static Map<String, Object> card(Account a, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        String avatar = ObjectStore.url(baseUrl, a.avatar);
        m.put("avatar", avatar);
        m.put("avatarBig", avatar);
        m.put("sex", a.sex);
        m.put("age", String.valueOf(a.age()));
        m.put("nickname", a.nickname);
        m.put("isActive", a.token == null ? 0 : 1);
        m.put("userId", a.uid);
        m.put("picList", new ArrayList<>());
        m.put("tagList", new ArrayList<>());
        m.put("isGreet", 0);
        m.put("isNewUser", isNewUser(a) ? 1 : 0);
        return m;
    }

    /** An account of the last 7 days. */
    static boolean isNewUser(Account a) {
        return System.currentTimeMillis() - a.createdAt <= NEW_USER_MILLIS;
    }

    static int parseInt(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
