// Stand-in backend (see StandInServer): hearts and gifts. The gift panel lists the gift catalogue
// below; a gift or a heart (the catalogue's first gift) costs its price in diamonds from the sender's
// balance (1998 when it is short) and adds the same amount to the receiver's gold (the income the
// wallet exchanges). A sent gift reaches the receiver as an IM custom message of type 5 (the chat's
// gift row and animation), from the sender, through the IM stand-in. The fast heart sends a heart to
// each user of a batch that the server pushes (socket 1014). The gift bag (背包) lists the gifts an
// account holds (Account.bag) with their counts.
package standin;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.LocalImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GiftEndpoints {
    static final int NOT_ENOUGH_DIAMONDS = 1998;
    /** The gift catalogue: id, name, price in diamonds. The first one is the heart (心动). */
    static final Object[][] GIFTS = {{1, "心动", 20}, {2, "玫瑰", 10}, {3, "告白气球", 99}, {4, "跑车", 520}};
    static final List<Integer> NUMBERS = List.of(1, 10, 66, 99);
    /** The socket event that opens the fast-heart dialog. */
    static final int FAST_HEART_PUSH = 1014;
    /** The IM custom message type of a gift (CustomBean.type 5). */
    static final int IM_GIFT = 5;

    private GiftEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/gift/list", c -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Object[] g : GIFTS) gifts.add(gift(s, g));
            return Map.of("gifts", gifts, "numOptions", NUMBERS);
        });
        s.route("GET", "/gift/bagList", c -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Object[] g : GIFTS) {
                Integer held = c.account.bag.get((int) g[0]);
                if (held == null || held <= 0) continue;
                Map<String, Object> m = gift(s, g);
                m.put("num", held);
                gifts.add(m);
            }
            return Map.of("gifts", gifts, "numOptions", NUMBERS);
        });
        // {receiverId, type, peerType}
        s.route("POST", "/heart/send", c -> {
            Account to = ProfileEndpoints.find(st, c.require("receiverId"), null);
            give(st, c.account, to, (int) GIFTS[0][2]);
            return Map.of("gift", gift(s, GIFTS[0]).get("icon"));
        });
        // {userIdList}: a heart to each user the fast-heart dialog kept selected; one price for all of them
        s.route("POST", "/heart/fastHeart", c -> {
            List<Account> to = new ArrayList<>();
            for (com.google.gson.JsonElement uid : c.body.getAsJsonArray("userIdList")) to.add(ProfileEndpoints.find(st, uid.getAsString(), null));
            give(st, c.account, null, (int) GIFTS[0][2] * to.size());
            List<Object> icons = new ArrayList<>();
            synchronized (st) {
                for (Account a : to) {
                    a.gold += (int) GIFTS[0][2];
                    icons.add(gift(s, GIFTS[0]).get("icon"));
                }
            }
            return Map.of("isFinishInfo", c.account.avatar.isEmpty() || c.account.sign.isEmpty() ? 0 : 1, "gift", icons);
        });
        // {giftNumber, receiverid, giftid}
        s.route("POST", "/gift/send", c -> {
            Account to = ProfileEndpoints.find(st, c.require("receiverid"), null);
            int id = HomeEndpoints.parseInt(c.require("giftid"), 0);
            int number = Math.max(1, HomeEndpoints.parseInt(c.param("giftNumber"), 1));
            Object[] g = null;
            for (Object[] x : GIFTS) if ((int) x[0] == id) g = x;
            if (g == null) throw new StandInServer.ApiError(404, "礼物不存在");
            give(st, c.account, to, (int) g[2] * number);
            Map<String, Object> sent = gift(s, g);
            String json = new Gson().toJson(Map.of("type", IM_GIFT, "title", g[1], "count", number, "giftId", g[0] + "",
                    "diamond", (int) g[2] * number, "image", sent.get("icon"), "svga", sent.get("svga"), "svgaLevel", 1,
                    "content", "价值" + (int) g[2] * number + "钻石"));
            LocalImServer.deliver(c.account.uid, to.uid,
                    V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8), "[礼物]", ""));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", c.account.gold + "");
            m.put("diamond", c.account.diamonds + "");
            return m;
        });
    }

    /** Moves [price] diamonds from [from] to [to]'s gold (none: the caller shares them out), or refuses with 1998. */
    private static void give(State st, Account from, Account to, int price) throws StandInServer.ApiError {
        synchronized (st) {
            if (from.diamonds < price) throw new StandInServer.ApiError(NOT_ENOUGH_DIAMONDS, "钻石不足，请充值");
            from.diamonds -= price;
            if (to != null) to.gold += price;
        }
    }

    /**
     * The server's fast-heart push (socket 1014) to [uid]: up to six other women with a profile who
     * are online, newest first, for a heart each.
     */
    public static void pushFastHeart(StandInServer s, String uid) {
        List<Account> women = new ArrayList<>();
        synchronized (s.state) {
            for (Account a : s.state.accountsByUid.values()) {
                if (!a.uid.equals(uid) && !a.isNew && a.sex == EntertainmentEndpoints.WOMAN && a.token != null) women.add(a);
            }
        }
        women.sort((x, y) -> Integer.compare(Integer.parseInt(y.uid), Integer.parseInt(x.uid)));
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Account a : women.subList(0, Math.min(6, women.size()))) {
            recommend.add(Map.of("uid", a.uid, "nickname", a.nickname, "avatar", ObjectStore.url(s.baseUrl(), a.avatar), "frame", ""));
        }
        s.push.push(uid, FAST_HEART_PUSH, Map.of("recommend", recommend));
    }

    private static Map<String, Object> gift(StandInServer s, Object[] g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allowCombo", 1);
        m.put("badgeDot", "");
        m.put("icon", s.baseUrl() + "gift/" + g[0] + ".png");
        m.put("id", g[0]);
        m.put("name", g[1]);
        m.put("price", g[2]);
        m.put("svga", s.baseUrl() + "gift/" + g[0] + ".svga");
        m.put("num", null);
        m.put("info", "");
        return m;
    }
}
