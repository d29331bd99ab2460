// Stand-in backend (see StandInServer): the endpoints, each computed from the state and the request.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class Endpoints {
    private Endpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;

        // --- service and configuration (open: the app asks before anyone logs in)
        s.openRoute("GET", "/common/checkService", c -> "ok");
        s.openRoute("GET", "/config/appConfig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // amode 2: login goes on without asking for the phone state permission
            m.put("amode", 2);
            m.put("zegoTimeoutDuration", 15);
            m.put("scriptNoLogin", 0);
            m.put("disableWomanReg", 0);
            m.put("officialIdList", new ArrayList<>());
            return m;
        });
        s.openRoute("GET", "/config/version", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("versionCode", st.versionCode);
            m.put("versionName", st.versionName);
            m.put("url", st.apkUrl);
            return m;
        });
        s.openRoute("POST", "/user/pushDeviceMes", c -> new LinkedHashMap<>());

        // --- login by phone and SMS code
        StandInServer.Handler sendCode = c -> {
            String phone = c.require("phone");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError(1001, "手机号格式不正确");
            String code = st.newSmsCode();
            st.smsCodes.put(phone, code);
            st.smsSentAt.put(phone, System.currentTimeMillis());
            // stands in for the SMS gateway: a person reads the code here
            StandInServer.log("SMS code for " + phone + ": " + code);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("countDown", 60);
            m.put("isPunished", 0);
            return m;
        };
        s.openRoute("POST", "/customer/sendCode", sendCode);
        s.openRoute("POST", "/customer/sendPhoneCode", sendCode);
        s.openRoute("POST", "/customer/phonelogin", c -> {
            String phone = c.require("phone");
            String code = c.require("code");
            if (!code.equals(st.smsCodes.get(phone))) throw new StandInServer.ApiError(1003, "验证码错误");
            st.smsCodes.remove(phone);
            Account a = st.accountsByPhone.get(phone);
            if (a == null) a = st.createAccount(phone);
            st.login(a);
            return loginResponse(a, 2);
        });
        s.route("GET", "/user/getImSig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sign", c.account.imSig);
            return m;
        });
    }

    /** The account as the app's LoginResponse. */
    static Map<String, Object> loginResponse(Account a, int loginType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isnew", a.isNew ? 1 : 0);
        m.put("uid", a.uid);
        m.put("token", a.token);
        m.put("nickname", a.nickname);
        m.put("avatar", a.avatar);
        m.put("sex", a.sex);
        m.put("loginType", loginType);
        m.put("isPunished", 0);
        m.put("punishData", null);
        m.put("baseInfo", a.baseInfo());
        return m;
    }
}
