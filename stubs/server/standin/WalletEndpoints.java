// Stand-in backend (see StandInServer): the wallet's endpoints (balance, top-up products and orders,
// the order query, the asset log, the gold-to-diamond exchange), each computed from the state and the
// request. An order stays unpaid until payNotify marks it paid, as the payment provider's callback would.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletEndpoints {
    static final int PAGE_SIZE = 20;
    static final int NOT_ENOUGH_GOLD = 1996;
    static final int NO_SUCH_ORDER = 404;
    /** accountType of an asset log entry: 1 gold, else diamonds (AssetLog.accountTypeName). */
    static final int GOLD = 1;
    static final int DIAMOND = 2;
    /** businessType of an asset log entry, as the records screen's menu numbers them (0: all). */
    static final int RECHARGE = 2;
    static final int SPEND = 3;
    static final int INCOME = 4;
    static final int OTHER = 5;
    /** timeType of the records screen: the last 7 or 30 days. */
    static final int[] TIME_DAYS = {0, 7, 30};
    /** Top-up products: id, price (yuan), diamonds, bonus diamonds. */
    static final int[][] RECHARGE_PRODUCTS = {{1, 6, 60, 0}, {2, 30, 300, 10}, {3, 98, 980, 50}};
    /** Exchange tiers: id, gold spent, diamonds given. */
    static final int[][] EXCHANGE_PRODUCTS = {{11, 100, 10}, {12, 1000, 100}};

    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        st.appConfig.put("assetLogTimeType", List.of(Map.of("type", 1, "name", "近7天"), Map.of("type", 2, "name", "近30天")));
        s.route("GET", "/config/rechargeType", c -> Map.of("nativePay", 1));
        s.route("GET", "/money/balance", c -> balance(c.account, null));
        s.route("GET", "/recharge/productlist", c -> {
            List<Map<String, Object>> products = new ArrayList<>();
            for (int[] p : RECHARGE_PRODUCTS) {
                products.add(goods(p[0], "¥" + p[1], p[2], p[3], 1, p == RECHARGE_PRODUCTS[0]));
            }
            Map<String, Object> m = balance(c.account, products);
            m.put("userCouponInfo", null);
            m.put("isHaveCoupon", 0);
            m.put("platforms", List.of(platform("wxpay", 1, "微信支付"), platform("alipay", 2, "支付宝")));
            m.put("defaultPay", "wxpay");
            return m;
        });
        // id: the product, method: 1 WeChat, 2 Alipay; the order is created unpaid
        s.route("POST", "/v2/recharge/order", c -> {
            int[] p = find(RECHARGE_PRODUCTS, c.require("id"));
            Map<String, Object> order = new LinkedHashMap<>();
            synchronized (st) {
                String sn = "R" + System.currentTimeMillis() + st.nextInt(1000);
                order.put("sn", sn);
                order.put("uid", c.account.uid);
                order.put("diamonds", p[2] + p[3]);
                order.put("payState", 0);
                order.put("method", c.require("method"));
                st.rechargeOrders.put(sn, order);
            }
            return payInfo(st, order);
        });
        s.route("GET", "/recharge/orderQuery", c -> {
            Map<String, Object> order = st.rechargeOrders.get(c.require("sn"));
            if (order == null || !c.account.uid.equals(order.get("uid"))) throw new StandInServer.ApiError(NO_SUCH_ORDER, "订单不存在");
            return payInfo(st, order);
        });
        // newest first; lastId: the id the previous page ended at (none: the first page)
        s.route("GET", "/money/assetLogList", c -> {
            int business = HomeEndpoints.parseInt(c.param("businessType"), 0);
            int timeType = HomeEndpoints.parseInt(c.param("timeType"), 0);
            int lastId = HomeEndpoints.parseInt(c.param("lastId"), Integer.MAX_VALUE);
            long since = timeType > 0 && timeType < TIME_DAYS.length ? System.currentTimeMillis() - TIME_DAYS[timeType] * 86_400_000L : 0;
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (st) {
                for (int i = st.assetLogs.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
                    Map<String, Object> e = st.assetLogs.get(i);
                    if (!c.account.uid.equals(e.get("uid")) || (int) e.get("assetLogId") >= lastId) continue;
                    if ((business != 0 && business != (int) e.get("businessType")) || (long) e.get("at") < since) continue;
                    list.add(e);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("lastId", list.isEmpty() ? null : list.get(list.size() - 1).get("assetLogId"));
            return m;
        });
        s.route("GET", "/money/productlist", c -> balance(c.account, exchangeProducts(c.account)));
        s.route("POST", "/money/exchangeV2", c -> {
            int[] p = find(EXCHANGE_PRODUCTS, c.require("productId"));
            Account a = c.account;
            synchronized (st) {
                if (a.gold < p[1]) throw new StandInServer.ApiError(NOT_ENOUGH_GOLD, "金币不足");
                a.gold -= p[1];
                a.diamonds += p[2];
                log(st, a, GOLD, -p[1], "金币兑换钻石", SPEND);
                log(st, a, DIAMOND, p[2], "金币兑换钻石", INCOME);
            }
            return balance(a, exchangeProducts(a));
        });
    }

    /** The payment provider's callback: marks the order paid and credits its diamonds (once). */
    public static void payNotify(State st, String sn) {
        synchronized (st) {
            Map<String, Object> order = st.rechargeOrders.get(sn);
            if (order == null || (int) order.get("payState") == 1) return;
            order.put("payState", 1);
            Account a = st.accountsByUid.get((String) order.get("uid"));
            a.diamonds += (int) order.get("diamonds");
            log(st, a, DIAMOND, (int) order.get("diamonds"), "充值", RECHARGE);
        }
    }

    /** Adds one balance change of the account to the asset log, with the balances after it. */
    static void log(State st, Account a, int accountType, int change, String title, int businessType) {
        synchronized (st) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("assetLogId", st.assetLogs.size() + 1);
            e.put("uid", a.uid);
            e.put("accountType", accountType);
            e.put("amount", (change >= 0 ? "+" : "") + change + (accountType == GOLD ? "金币" : "钻石"));
            e.put("diamondNewNum", a.diamonds + "");
            e.put("newAmount", a.gold + "");
            long at = System.currentTimeMillis();
            e.put("at", at);
            e.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at)));
            e.put("title", title);
            e.put("hiddenRightInfo", 0);
            e.put("incomeVirtualDiamondNum", 0);
            e.put("detail", "");
            e.put("withdrawStatus", -1);
            e.put("withdrawStatusContent", null);
            e.put("businessType", businessType);
            st.assetLogs.add(e);
        }
    }

    private static Map<String, Object> balance(Account a, List<Map<String, Object>> products) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", a.gold + "");
        m.put("diamond", a.diamonds + "");
        if (products != null) m.put("products", products);
        return m;
    }

    private static List<Map<String, Object>> exchangeProducts(Account a) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (int[] p : EXCHANGE_PRODUCTS) products.add(goods(p[0], p[1] + "金币", p[2], 0, a.gold >= p[1] ? 1 : 0, false));
        return products;
    }

    private static Map<String, Object> goods(int id, String price, int num, int award, int canExchange, boolean selected) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("price", price);
        m.put("no", "");
        m.put("tag", "");
        m.put("canExchange", canExchange);
        m.put("num", num);
        m.put("awardDiamond", award);
        m.put("tagIcon", "");
        m.put("default", selected ? 1 : 0);
        m.put("bottomTip", null);
        return m;
    }

    private static Map<String, Object> platform(String type, int id, String name) {
        return Map.of("name", name, "type", type, "id", id, "platformName", name);
    }

    private static int[] find(int[][] products, String id) throws StandInServer.ApiError {
        for (int[] p : products) if ((p[0] + "").equals(id)) return p;
        throw new StandInServer.ApiError(400, "no such product " + id);
    }

    static Map<String, Object> payInfo(State st, Map<String, Object> order) {
        String sn = (String) order.get("sn");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sn", sn);
        m.put("appid", "");
        m.put("partnerid", "");
        m.put("prepayid", "wx" + sn);
        m.put("noncestr", sn);
        m.put("timestamp", "" + System.currentTimeMillis() / 1000);
        m.put("sign", "");
        m.put("wxpackage", "Sign=WXPay");
        m.put("order", "out_trade_no=" + sn);
        m.put("payState", order.get("payState"));
        m.put("useLLP", 0);
        m.put("payChannel", 1);
        m.put("payUrl", null);
        return m;
    }
}
