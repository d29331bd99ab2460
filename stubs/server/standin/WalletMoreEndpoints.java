// Stand-in backend (see StandInServer): the rest of the wallet, computed from the state and the
// request: VIP bought with diamonds or gold (taken from the balance; too few diamonds is 1998), or
// by an order that stays unpaid until payNotifyVip (the payment provider's callback); the withdraw
// page and withdraw applications (a bound phone, a verified ID, a bound account and enough gold);
// binding a withdrawal bank card of the verified name (checked, then confirmed by an SMS code);
// my coupons (those granted to me that have not expired) and whether one may still be used.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WalletMoreEndpoints {
    static final int NOT_ENOUGH_DIAMONDS = 1998;
    static final int NEED_REAL_NAME = 1993;
    static final int REFUSED = 400;
    static final int VIEW_ERROR = 1997;
    static final int WRONG_CODE = Endpoints.WRONG_CODE;
    /** businessType of a withdrawal in the asset log (the records screen's "提现记录"). */
    static final int WITHDRAW = 1;
    /** Withdraw products: id, yuan paid out, gold it takes. */
    static final int[][] WITHDRAW_PRODUCTS = {{21, 10, 1000}, {22, 50, 5000}, {23, 100, 10000}};
    /** Withdrawal channels: type, id, name. */
    static final String[][] WITHDRAW_PLATFORMS = {{"wxpay", "1", "微信"}, {"alipay", "2", "支付宝"}, {"bankpay", "3", "银行卡"}};

    private WalletMoreEndpoints() {
    }

    /** A VIP plan's price in diamonds and in gold, as the buy-VIP dialog shows them from its discount price. */
    static int diamondPrice(int[] plan) {
        return plan[3] * 10;
    }

    static int goldPrice(int[] plan) {
        return plan[3];
    }

    static void register(StandInServer s) {
        State st = s.state;
        // goodsId: the plan; type: 2 diamonds, otherwise gold
        s.route("POST", "/v2/vip/diamondAndGoldBuy", c -> {
            int[] plan = plan(c.require("goodsId"));
            boolean diamonds = "2".equals(c.require("type"));
            int price = diamonds ? diamondPrice(plan) : goldPrice(plan);
            Account a = c.account;
            synchronized (st) {
                if (diamonds && a.diamonds < price) throw new StandInServer.ApiError(NOT_ENOUGH_DIAMONDS, "钻石不足");
                if (!diamonds && a.gold < price) throw new StandInServer.ApiError(REFUSED, "金币不足");
                if (diamonds) a.diamonds -= price;
                else a.gold -= price;
                a.vip = true;
                WalletEndpoints.log(st, a, diamonds ? WalletEndpoints.DIAMOND : WalletEndpoints.GOLD, -price,
                        "开通会员" + plan[1] + "天", WalletEndpoints.SPEND);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("diamond", a.diamonds + "");
            m.put("amount", a.gold + "");
            return m;
        });
        // goodsId: the plan, payMethod: 1 WeChat, 2 Alipay; the order is created unpaid
        s.route("POST", "/v2/vip/createOrder", c -> {
            int[] plan = plan(c.require("goodsId"));
            Map<String, Object> order = new LinkedHashMap<>();
            synchronized (st) {
                String sn = "V" + System.currentTimeMillis() + st.nextInt(1000);
                order.put("sn", sn);
                order.put("uid", c.account.uid);
                order.put("vipId", plan[0]);
                order.put("payState", 0);
                order.put("method", c.require("payMethod"));
                st.vipOrders.put(sn, order);
            }
            return WalletEndpoints.payInfo(st, order);
        });

        // the verified name and ID number, masked
        s.route("GET", "/user/getHideRealInfo", c -> {
            Account a = c.account;
            if (a.realName.isEmpty()) throw new StandInServer.ApiError(NEED_REAL_NAME, "请先完成实名认证");
            return Map.of("trueName", "*" + a.realName.substring(1),
                    "idNumber", a.idNumber.substring(0, 3) + "*".repeat(a.idNumber.length() - 7) + a.idNumber.substring(a.idNumber.length() - 4));
        });
        // a card of the verified name: checked, then the code goes to its phone (verifyCode type 7 binds it);
        // a wrong input answers 1997 with the input at fault (showPosition)
        s.route("POST", "/user/verifyWithdrawBankcard", c -> {
            Account a = c.account;
            if (a.realName.isEmpty()) throw new StandInServer.ApiError(NEED_REAL_NAME, "请先完成实名认证");
            String mobile = c.require("mobile");
            String cardNo = c.require("cardNo");
            if (!mobile.matches("1\\d{10}")) throw wrong("mobile", "手机号格式不正确");
            if (!cardNo.matches("\\d{16,19}") || !luhn(cardNo)) throw wrong("cardNo", "银行卡号不正确");
            if (!a.realName.equals(c.require("trueName"))) throw wrong("trueName", "姓名与实名认证不一致");
            a.pendingBankCard = Map.of("mobile", mobile, "cardNo", cardNo);
            Endpoints.sendSms(st, mobile);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("showPosition", null);
            m.put("countDown", 60);
            return m;
        });

        // the coupons not yet expired, the soonest to expire first
        s.route("GET", "/backpack/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : c.account.coupons) if (expiresAt(coupon) > System.currentTimeMillis()) list.add(coupon);
            list.sort((x, y) -> Long.compare(expiresAt(x), expiresAt(y)));
            return Map.of("list", list);
        });
        s.route("GET", "/backpack/checkValid", c -> {
            String id = c.require("id");
            boolean valid = false;
            for (Map<String, Object> coupon : c.account.coupons) {
                valid |= id.equals(String.valueOf(coupon.get("id"))) && expiresAt(coupon) > System.currentTimeMillis();
            }
            return Map.of("isValid", valid ? 1 : 0);
        });

        s.route("GET", "/money/withdrawPage", c -> withdrawPage(c.account, false));
        // id: the product, platform: wxpay / alipay / bankpay, accountId: the bank card's radio id
        s.route("POST", "/money/withdrawApply", c -> {
            Account a = c.account;
            int[] p = find(c.require("id"));
            String platform = c.require("platform");
            synchronized (st) {
                if (a.phone.isEmpty()) throw new StandInServer.ApiError(REFUSED, "请先绑定手机号");
                if (a.realName.isEmpty()) throw new StandInServer.ApiError(NEED_REAL_NAME, "请先完成实名认证");
                if (!a.withdrawAccounts.containsKey(platform)) throw new StandInServer.ApiError(REFUSED, "请先绑定提现账户");
                if (a.gold < p[2]) throw new StandInServer.ApiError(REFUSED, "可提现金额不足");
                a.gold -= p[2];
                WalletEndpoints.log(st, a, WalletEndpoints.GOLD, -p[2], "提现" + p[1] + "元到" + a.withdrawAccounts.get(platform), WITHDRAW);
                Map<String, Object> e = st.assetLogs.get(st.assetLogs.size() - 1);
                // 0: under review
                e.put("withdrawStatus", 0);
                e.put("withdrawStatusContent", "审核中");
            }
            return withdrawPage(a, true);
        });
    }

    /** The payment provider's callback for a VIP order: marks it paid and makes its buyer VIP (once). */
    public static void payNotifyVip(State st, String sn) {
        synchronized (st) {
            Map<String, Object> order = st.vipOrders.get(sn);
            if (order == null || (int) order.get("payState") == 1) return;
            order.put("payState", 1);
            st.accountsByUid.get((String) order.get("uid")).vip = true;
        }
    }

    /** An operator grants [a] a coupon valid until [expiresAt] (ms); returns its id. */
    public static int grantCoupon(State st, Account a, String title, String diamondText, String useCondition, long expiresAt) {
        synchronized (st) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            int id = st.nextInt(1_000_000);
            coupon.put("id", id);
            coupon.put("title", title);
            coupon.put("diamondText", diamondText);
            coupon.put("useCondition", useCondition);
            coupon.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expiresAt)));
            coupon.put("expire", null);
            coupon.put("explain", "");
            coupon.put("icon", "");
            coupon.put("tip", "");
            a.coupons.add(coupon);
            return id;
        }
    }

    private static long expiresAt(Map<String, Object> coupon) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) coupon.get("expireTime")).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** verifyCode type 7: the code sent for [a]'s pending bank card binds it as the withdrawal card. */
    static Map<String, Object> bindBankCard(State st, Account a, String code) throws StandInServer.ApiError {
        Map<String, String> card = a.pendingBankCard;
        if (card == null || !st.smsCodeMatches(card.get("mobile"), code)) throw new StandInServer.ApiError(WRONG_CODE, "验证码错误或已过期");
        st.consumeSmsCode(card.get("mobile"));
        String no = card.get("cardNo");
        a.withdrawAccounts.put("bankpay", "尾号" + no.substring(no.length() - 4));
        a.pendingBankCard = null;
        return new LinkedHashMap<>();
    }

    private static StandInServer.ApiError wrong(String position, String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("showPosition", position);
        data.put("countDown", null);
        return new StandInServer.ApiError(VIEW_ERROR, msg, data);
    }

    /** The Luhn check digit test of bank card numbers. */
    private static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The withdraw page of [a]; [applied]: after an application, which the operators review. */
    private static Map<String, Object> withdrawPage(Account a, boolean applied) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", String.format(Locale.ROOT, "%.2f", a.gold / 100.0));
        m.put("bindAlipayTip", "绑定支付宝账号后提现");
        m.put("bindBankCardTip", "绑定本人银行卡后提现");
        m.put("bindWeixinTip", "绑定微信后提现");
        m.put("faq", "");
        m.put("idcardVerify", a.realName.isEmpty() ? 0 : 1);
        m.put("mobileHasBind", a.phone.isEmpty() ? 0 : 1);
        List<Map<String, Object>> platforms = new ArrayList<>();
        for (String[] p : WITHDRAW_PLATFORMS) {
            // name: the bound account, empty while none is bound
            platforms.add(new LinkedHashMap<>(Map.of("name", a.withdrawAccounts.getOrDefault(p[0], ""),
                    "type", p[0], "id", Integer.parseInt(p[1]), "platformName", p[2])));
        }
        m.put("platforms", platforms);
        List<Map<String, Object>> products = new ArrayList<>();
        for (int[] p : WITHDRAW_PRODUCTS) {
            products.add(new LinkedHashMap<>(Map.of("amount", p[1], "canWithdraw", a.gold >= p[2] ? 1 : 0,
                    "goldCoin", p[2], "id", p[0] + "", "tag", "")));
        }
        m.put("products", products);
        m.put("needAudit", applied);
        m.put("dialogContent", applied ? "提现申请已提交，审核通过后到账" : "");
        m.put("bankCardMax", 1);
        m.put("bankCardIsMultiple", 0);
        return m;
    }

    private static int[] plan(String id) throws StandInServer.ApiError {
        for (int[] p : MineEndpoints.PLANS) if ((p[0] + "").equals(id)) return p;
        throw new StandInServer.ApiError(REFUSED, "no such plan " + id);
    }

    private static int[] find(String id) throws StandInServer.ApiError {
        for (int[] p : WITHDRAW_PRODUCTS) if ((p[0] + "").equals(id)) return p;
        throw new StandInServer.ApiError(REFUSED, "no such product " + id);
    }
}
