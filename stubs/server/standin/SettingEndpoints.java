// Stand-in backend (see StandInServer): the settings endpoints (the blacklist, teen mode with its
// PIN and the SMS reset of a forgotten PIN, cancelling the account), each computed from the state
// and the request.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SettingEndpoints {
    static final int NO_SUCH_USER = 1001;
    static final int TEEN_STATE = 1020;
    static final int WRONG_PIN = 1021;

    private SettingEndpoints() {
    }

    /**
     * POST /user/sendPhoneCode with sendWay 4, a forgotten teen-mode PIN: the code goes to the bound
     * phone or, with none bound, to the number given. Returns the number to send it to.
     */
    static String teenResetPhone(Account a, String phone) throws StandInServer.ApiError {
        if (a.phone.isEmpty() && (phone == null || !phone.matches("1\\d{10}"))) {
            throw new StandInServer.ApiError(Endpoints.BAD_PHONE, "手机号格式不正确");
        }
        if (!a.phone.isEmpty() && phone != null && !phone.isEmpty() && !phone.equals(a.phone)) {
            throw new StandInServer.ApiError(Endpoints.BAD_PHONE, "与绑定的手机号不一致");
        }
        a.teenResetPhone = a.phone.isEmpty() ? phone : a.phone;
        return a.teenResetPhone;
    }

    /** POST /user/verifyCode: whether code is the one sent for a teen-mode PIN reset, which then turns teen mode off. */
    static boolean teenResetChecked(State st, Account a, String code) {
        if (a.teenResetPhone == null || !st.smsCodeMatches(a.teenResetPhone, code)) return false;
        st.consumeSmsCode(a.teenResetPhone);
        a.teenResetPhone = null;
        a.teenState = 0;
        a.teenPin = null;
        return true;
    }

    static void register(StandInServer s) {
        State st = s.state;
        // --- the blacklist (the app's BlackBean), oldest first
        // the Alipay auth request for binding an account, signed with the server's key (HMAC-SHA256)
        s.route("GET", "/ali/loginAuthSign", c -> {
            String content = "apiname=com.alipay.account.auth&app_id=standin&auth_type=AUTHACCOUNT&scope=kuaijie"
                    + "&target_id=" + c.account.uid + "-" + System.currentTimeMillis() + "&sign_type=HMAC-SHA256";
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new javax.crypto.spec.SecretKeySpec(s.state.serverKey, "HmacSHA256"));
                byte[] sign = mac.doFinal(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return Map.of("signContent", content, "sign", java.util.Base64.getEncoder().encodeToString(sign));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });
        s.route("GET", "/user/blacklist", c -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : c.account.blacklist.entrySet()) {
                Account a = st.accountsByUid.get(e.getKey());
                if (a == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickname", a.nickname);
                m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
                m.put("time", day.format(new Date(e.getValue())));
                m.put("uid", a.uid);
                list.add(m);
            }
            return list;
        });
        s.route("POST", "/user/addBlacklist", c -> {
            String uid = c.require("uid");
            if (!st.accountsByUid.containsKey(uid) || uid.equals(c.account.uid)) {
                throw new StandInServer.ApiError(NO_SUCH_USER, "用户不存在");
            }
            c.account.blacklist.putIfAbsent(uid, System.currentTimeMillis());
            // a blocked user is no longer followed
            c.account.follows.remove(uid);
            return new LinkedHashMap<>();
        });
        s.route("POST", "/user/removeBlacklist", c -> {
            if (c.account.blacklist.remove(c.require("uid")) == null) {
                throw new StandInServer.ApiError(NO_SUCH_USER, "该用户不在黑名单中");
            }
            return new LinkedHashMap<>();
        });

        // --- teen mode: opening keeps the PIN (as the app sends it), closing must give it again
        s.route("POST", "/user/openTeenMode", c -> {
            String pin = c.require("password");
            Account a = c.account;
            if (a.teenState == 1) throw new StandInServer.ApiError(TEEN_STATE, "青少年模式已开启");
            a.teenPin = pin;
            a.teenState = 1;
            return new LinkedHashMap<>();
        });
        s.route("POST", "/user/closeTeenMode", c -> {
            String pin = c.require("password");
            Account a = c.account;
            if (a.teenState != 1) throw new StandInServer.ApiError(TEEN_STATE, "青少年模式未开启");
            if (!pin.equals(a.teenPin)) throw new StandInServer.ApiError(WRONG_PIN, "密码错误");
            a.teenPin = null;
            a.teenState = 0;
            return new LinkedHashMap<>();
        });

        // --- cancelling the account (the app's AccountCancelNoticeResponse): the account is
        // removed, its phone is free again and its token stops working
        s.route("GET", "/user/accountCancelNotice", c -> Map.of("text",
                "注销后，账号<b>" + c.account.ttno + "</b>的资料、钻石和聊天记录将被删除且无法恢复。"));
        s.route("POST", "/user/accountCancel", c -> {
            Account a = c.account;
            st.logout(a);
            st.accountsByUid.remove(a.uid);
            if (!a.phone.isEmpty()) st.accountsByPhone.remove(a.phone);
            for (Account other : st.accountsByUid.values()) other.blacklist.remove(a.uid);
            return Map.of("text", "账号" + a.ttno + "已注销");
        });
    }
}
