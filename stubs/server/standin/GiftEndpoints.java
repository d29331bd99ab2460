// Stand-in backend (see StandInServer): hearts and gifts. The gift panel lists the gift catalogue
// below; a gift or a heart (the catalogue's first gift) costs its price in diamonds from the sender's
// balance (1998 when it is short) and adds the same amount to the receiver's gold (the income the
// wallet exchanges).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GiftEndpoints {
    static final int NOT_ENOUGH_DIAMONDS = 1998;
    /** The gift catalogue: id, name, price in diamonds. The first one is the heart (心动). */
    static final Object[][] GIFTS = {{1, "心动", 20}, {2, "玫瑰", 10}, {3, "告白气球", 99}, {4, "跑车", 520}};
    static final List<Integer> NUMBERS = List.of(1, 10, 66, 99);

    private GiftEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/gift/list", c -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Object[] g : GIFTS) gifts.add(gift(s, g));
            return Map.of("gifts", gifts, "numOptions", NUMBERS);
        });
        // {receiverId, type, peerType}
        s.route("POST", "/heart/send", c -> {
            Account to = ProfileEndpoints.find(st, c.require("receiverId"), null);
            give(st, c.account, to, (int) GIFTS[0][2]);
            return Map.of("gift", gift(s, GIFTS[0]).get("icon"));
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
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", c.account.gold + "");
            m.put("diamond", c.account.diamonds + "");
            return m;
        });
    }

    /** Moves [price] diamonds from [from] to [to]'s gold, or refuses with 1998. */
    private static void give(State st, Account from, Account to, int price) throws StandInServer.ApiError {
        synchronized (st) {
            if (from.diamonds < price) throw new StandInServer.ApiError(NOT_ENOUGH_DIAMONDS, "钻石不足，请充值");
            from.diamonds -= price;
            to.gold += price;
        }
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
