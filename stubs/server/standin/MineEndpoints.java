// Stand-in backend (see StandInServer): my page's endpoints: my message settings (prices, call and
// privacy switches, kept on the Account; privacy needs VIP: 30100), who saw me (a visit is recorded
// when someone opens a profile), the recharge type and the VIP info (the plans; WalletMoreEndpoints sells them).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class MineEndpoints {
    static final int INPUT_ERROR = 1996;
    static final int VIP_SETTING_ERROR = 30100;
    static final int PAGE = 20;

    /** Price options, id -> name: per message, per voice minute, per video minute. */
    static final String[] MESSAGE_PRICES = {"免费", "10钻石/条", "20钻石/条", "50钻石/条"};
    static final String[] VOICE_PRICES = {"60钻石/分钟", "100钻石/分钟", "200钻石/分钟"};
    static final String[] VIDEO_PRICES = {"100钻石/分钟", "200钻石/分钟", "300钻石/分钟"};
    static final String[] SWITCHES = {"isEnableVoiceCall", "isEnableVideoCall", "isEnableFateRecommend"};
    static final String[] PRIVACY = {"isHideLocation", "isHideNobilityLevel", "isHideVisitor", "isHideHome"};
    /** VIP plans: id, days, price, discount price (yuan). */
    static final int[][] PLANS = {{1, 30, 68, 38}, {2, 90, 198, 98}, {3, 365, 588, 298}};

    private static final AtomicLong visitIds = new AtomicLong();

    private MineEndpoints() {
    }

    /** A setting of [a], with its default: the first price, calls and recommendations on, nothing hidden. */
    static int setting(Account a, String name) {
        return a.messageSetting.getOrDefault(name, name.startsWith("isHide") ? 0 : 1);
    }

    /** [visitor] opened [target]'s profile: counted, unless it is their own or they hide their visits. */
    static void visit(Account target, Account visitor) {
        if (target == visitor || setting(visitor, "isHideVisitor") == 1) return;
        long[] v = target.visitors.computeIfAbsent(visitor.uid, k -> new long[3]);
        v[0] = visitIds.incrementAndGet();
        v[1]++;
        v[2] = System.currentTimeMillis();
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/userMessageSetting/info", c -> {
            Account a = c.account;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("acceptMessageTypeDist", List.of(Map.of("key", 1, "value", "所有人")));
            m.put("messageChargeTypeDist", List.of(Map.of("key", 1, "value", "按条收费")));
            m.put("messagePriceDist", dist(MESSAGE_PRICES));
            m.put("voicePriceDist", dist(VOICE_PRICES));
            m.put("videoPriceDist", dist(VIDEO_PRICES));
            m.put("acceptMessageType", 1);
            m.put("messageChargeType", 1);
            m.put("acceptMessageText", "所有人");
            m.put("messageChargeText", "按条收费");
            price(m, "messageChargePrice", MESSAGE_PRICES, setting(a, "messageChargePrice"));
            price(m, "voiceCallPrice", VOICE_PRICES, setting(a, "voiceCallPrice"));
            price(m, "videoCallPrice", VIDEO_PRICES, setting(a, "videoCallPrice"));
            for (String k : SWITCHES) m.put(k, setting(a, k));
            for (String k : PRIVACY) m.put(k, setting(a, k));
            return m;
        });
        s.route("POST", "/userMessageSetting/edit", c -> {
            Map<String, Integer> edit = new LinkedHashMap<>();
            checked(c, edit, "messageChargePrice", MESSAGE_PRICES.length, 1);
            checked(c, edit, "voiceCallPrice", VOICE_PRICES.length, 1);
            checked(c, edit, "videoCallPrice", VIDEO_PRICES.length, 1);
            for (String k : SWITCHES) checked(c, edit, k, 1, 0);
            for (String k : PRIVACY) {
                checked(c, edit, k, 1, 0);
                if (edit.containsKey(k) && !c.account.vip) {
                    throw new StandInServer.ApiError(VIP_SETTING_ERROR, "开通会员后才能设置");
                }
            }
            c.account.messageSetting.putAll(edit);
            return new LinkedHashMap<>();
        });

        // --- who saw me, the latest visit first, paged by the visit id
        s.route("GET", "/user/visitors", c -> {
            String last = c.param("lastId");
            long lastId = last == null || last.isEmpty() || last.equals("null") ? 0 : Long.parseLong(last);
            SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
            List<Map.Entry<String, long[]>> visits = new ArrayList<>(c.account.visitors.entrySet());
            visits.removeIf(e -> lastId > 0 && e.getValue()[0] >= lastId);
            visits.sort((x, y) -> Long.compare(y.getValue()[0], x.getValue()[0]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, long[]> e : visits.subList(0, Math.min(PAGE, visits.size()))) {
                Account v = st.accountsByUid.get(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", v.uid);
                m.put("avatar", ObjectStore.url(s.baseUrl(), v.avatar));
                m.put("nickname", v.nickname);
                m.put("age", String.valueOf(v.age()));
                m.put("sex", v.sex);
                m.put("profile", v.sign);
                m.put("times", (int) e.getValue()[1]);
                m.put("updateTime", time.format(new Date(e.getValue()[2])));
                m.put("isVip", v.vip);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            // 0: no further page
            m.put("lastId", visits.size() > PAGE ? visits.get(PAGE - 1).getValue()[0] : 0);
            m.put("vip", c.account.vip);
            return m;
        });

        s.route("GET", "/config/rechargeType", c -> Map.of("nativePay", st.nativePay));

        // --- the VIP info: my state, the plans and the ways to pay (no order is served here)
        s.route("GET", "/v2/vip/info", c -> {
            Account a = c.account;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", a.uid);
            info.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
            info.put("nickname", a.nickname);
            // 1 a member, 0 not
            info.put("status", a.vip ? 1 : 0);
            info.put("availableDate", "");
            info.put("diamond", String.valueOf(a.diamonds));
            info.put("amount", "0");
            List<Map<String, Object>> privilege = List.of(
                    Map.of("icon", "", "title", "查看访客", "desc", "看到谁看过我"),
                    Map.of("icon", "", "title", "隐私设置", "desc", "隐藏位置、贵族等级、访问记录和主页"));
            List<Map<String, Object>> price = new ArrayList<>();
            for (int[] p : PLANS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", p[1] / 30 + "个月");
                m.put("day", p[1]);
                m.put("discount", String.valueOf(p[3] * 10 / p[2]));
                m.put("price", String.valueOf(p[2]));
                m.put("discountPrice", String.valueOf(p[3]));
                m.put("dailyPrice", String.format(Locale.ROOT, "%.2f", p[3] / (double) p[1]));
                m.put("isFirst", p == PLANS[0]);
                m.put("id", p[0]);
                m.put("isSelected", p == PLANS[0]);
                m.put("diamondPayPrice", String.valueOf(p[3] * 10));
                m.put("amountPayPrice", String.valueOf(p[3]));
                m.put("privilege", privilege);
                price.add(m);
            }
            List<Map<String, Object>> platforms = new ArrayList<>();
            String[][] ways = {{"wxpay", "微信支付"}, {"alipay", "支付宝"}, {"diamondExchange", "钻石兑换"}};
            for (String[] w : ways) {
                platforms.add(new LinkedHashMap<>(Map.of("type", w[0], "name", w[1], "discountPrice", "", "choice", false)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", info);
            m.put("price", price);
            m.put("privilege", privilege);
            m.put("platforms", platforms);
            return m;
        });
    }

    private static List<Map<String, Object>> dist(String[] names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) list.add(Map.of("id", i + 1, "name", names[i], "allowChoose", 1));
        return list;
    }

    /** The chosen price as the app reads it: its name under [key], its id under [key]Id. */
    private static void price(Map<String, Object> m, String key, String[] names, int id) {
        m.put(key, names[id - 1]);
        m.put(key + "Id", String.valueOf(id));
    }

    /** Takes [name] from the request into [edit] when sent; it must be a number from [min] to [max]. */
    private static void checked(StandInServer.Call c, Map<String, Integer> edit, String name, int max, int min)
            throws StandInServer.ApiError {
        String v = c.param(name);
        if (v == null) return;
        try {
            int n = Integer.parseInt(v);
            if (n >= min && n <= max) {
                edit.put(name, n);
                return;
            }
        } catch (NumberFormatException e) {
            // falls through to the error
        }
        throw new StandInServer.ApiError(INPUT_ERROR, "参数错误");
    }
}
