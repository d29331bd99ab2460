// Stand-in backend (see StandInServer): the endpoints, each computed from the state and the request.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Endpoints {
    /** Error codes of this server. Codes the app does not list (HttpError) are shown to the user as a toast. */
    static final int BAD_PHONE = 1001;
    static final int PHONE_NOT_BOUND = 1002;
    static final int WRONG_CODE = 1003;
    static final int PHONE_TAKEN = 1004;
    static final int ONE_KEY_UNAVAILABLE = 1005;
    static final int THIRD_LOGIN_UNAVAILABLE = 1006;
    static final int PASSWORD_REFUSED = 1007;
    static final int BAD_PROFILE = 1008;
    /** The app's HttpError.SEX_ERROR_3 (未满18岁). */
    static final int UNDER_18 = 1986;

    /** The login types of the app's LoginResponse. */
    static final int PHONE_MODE = 3;

    private static final String[] NICK_FIRST = {"温柔的", "安静的", "快乐的", "认真的", "爱笑的", "勇敢的", "慢热的", "清爽的",
            "自在的", "可爱的", "阳光的", "淡定的"};
    private static final String[] NICK_SECOND = {"小鹿", "橘子", "海风", "星星", "云朵", "柠檬", "月亮", "小熊", "向日葵",
            "薄荷", "鲸鱼", "白桃"};

    private Endpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        Gson gson = new Gson();

        // --- service and configuration (open: the app asks before anyone logs in)
        s.openRoute("GET", "/common/checkService", c -> "ok");
        s.openRoute("GET", "/config/appConfig", c -> new LinkedHashMap<>(st.appConfig));
        // the app's VersionBean: an update (1, or 2 when forced) when the app's version (the osv
        // header) is older than the current one, otherwise (or when the app sends none) 0
        s.openRoute("GET", "/config/version", c -> {
            String appVersion = c.headers.getOrDefault("osv", "");
            boolean older = !appVersion.isEmpty() && compareVersions(appVersion, st.versionName) < 0;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", st.versionInfo);
            m.put("updateType", older ? (st.forceUpdate ? 2 : 1) : 0);
            m.put("url", st.apkUrl);
            m.put("title", older ? "发现新版本 " + st.versionName : "");
            m.put("version", st.versionName);
            m.put("versionCode", st.versionCode);
            return m;
        });

        // --- device reports and event logs (open: sent from the start on); kept as received
        s.openRoute("POST", "/user/pushDeviceMes", c -> {
            String device = c.headers.getOrDefault("device2", "");
            String key = device.isEmpty() ? c.headers.getOrDefault("oaid", "") : device;
            String deviceToken = st.deviceTokens.computeIfAbsent(key, k -> st.newSecret());
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("type", c.param("type"));
            report.put("uid", c.account == null ? "" : c.account.uid);
            report.put("device2", device);
            report.put("model", c.headers.getOrDefault("model", ""));
            report.put("channel", c.headers.getOrDefault("channel", ""));
            report.put("pushToken", c.headers.getOrDefault("devicetoken", ""));
            report.put("time", System.currentTimeMillis());
            st.deviceReports.add(report);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceToken", deviceToken);
            return m;
        });
        s.openRoute("POST", "/log/htlog", c -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("uid", c.account == null ? "" : c.account.uid);
            entry.put("eventId", c.param("eventId"));
            entry.put("body", c.body.toString());
            entry.put("time", System.currentTimeMillis());
            st.eventLogs.add(entry);
            return new LinkedHashMap<>();
        });

        // --- login by phone and SMS code
        StandInServer.Handler sendCode = c -> {
            String phone = c.require("phone");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError(BAD_PHONE, "手机号格式不正确");
            Account a = st.accountsByPhone.get(phone);
            if (a != null && a.punishment != null) return codeResponse(a);
            sendSms(st, phone);
            return codeResponse(null);
        };
        s.openRoute("POST", "/customer/sendCode", sendCode);
        s.openRoute("POST", "/customer/sendPhoneCode", sendCode);
        s.openRoute("POST", "/customer/phonelogin", c -> {
            String phone = c.require("phone");
            String code = c.require("code");
            if (!st.smsCodeMatches(phone, code)) throw new StandInServer.ApiError(WRONG_CODE, "验证码错误或已过期");
            st.consumeSmsCode(phone);
            Account a = st.accountsByPhone.get(phone);
            if (a == null) a = st.createAccount(phone);
            return login(s, a, PHONE_MODE);
        });
        s.openRoute("POST", "/customer/login", c -> {
            String account = c.require("account");
            String password = c.require("password");
            Account a = st.accountsByPhone.get(account);
            if (a == null) a = st.accountsByUid.get(account);
            if (a == null) {
                for (Account x : st.accountsByUid.values()) if (x.ttno.equals(account)) a = x;
            }
            if (a == null || a.password == null) {
                throw new StandInServer.ApiError(PASSWORD_REFUSED, "该账号未设置密码，请使用验证码登录");
            }
            if (!a.password.equals(password)) throw new StandInServer.ApiError(PASSWORD_REFUSED, "账号或密码错误");
            return login(s, a, PHONE_MODE);
        });
        // The carrier's one-click token and the WeChat auth code can only be checked with the
        // carrier and with WeChat, which this server can't reach: both are refused.
        s.openRoute("POST", "/customer/onekeyLogin", c -> {
            c.require("token");
            throw new StandInServer.ApiError(ONE_KEY_UNAVAILABLE, "本机号码校验失败，请使用验证码登录");
        });
        s.openRoute("POST", "/customer/thirdLogin", c -> {
            c.require("code");
            throw new StandInServer.ApiError(THIRD_LOGIN_UNAVAILABLE, "微信授权校验失败，请使用手机号登录");
        });

        // --- the logged-in user
        s.route("GET", "/user/getImSig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sign", c.account.imSig);
            return m;
        });
        s.route("POST", "/user/logout", c -> {
            st.logout(c.account);
            return new LinkedHashMap<>();
        });
        s.route("GET", "/user/baseInfo", c -> c.account.baseInfo(ObjectStore.url(s.baseUrl(), c.account.avatar)));
        s.route("GET", "/user/info", c -> ProfileMediaEndpoints.detail(s, c.account));
        s.route("GET", "/user/getRandomNickname", c -> {
            // a name nobody has yet; after a few tries, one with a number added
            String nickname = "";
            for (int i = 0; i < 40 && (i == 0 || nicknameTaken(st, nickname, c.account)); i++) {
                nickname = NICK_FIRST[st.nextInt(NICK_FIRST.length)] + NICK_SECOND[st.nextInt(NICK_SECOND.length)]
                        + (i < 20 ? "" : String.valueOf(st.nextInt(1000)));
            }
            String avatar = st.objects.defaultAvatars.get(st.nextInt(st.objects.defaultAvatars.size()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", avatar);
            m.put("fullPathAvatar", ObjectStore.url(s.baseUrl(), avatar));
            m.put("nickname", nickname);
            return m;
        });
        s.route("POST", "/user/editForNewUser", c -> {
            Account a = c.account;
            if (!a.isNew) throw new StandInServer.ApiError(BAD_PROFILE, "资料已完善");
            String nickname = c.param("nickname") == null ? "" : c.param("nickname").trim();
            String sexText = c.param("sex");
            String birthday = c.param("birthday") == null ? "" : c.param("birthday").trim();
            String avatar = ObjectStore.keyOf(s.baseUrl(), c.param("avatar") == null ? "" : c.param("avatar").trim());
            String inviteCode = c.param("inviteCode") == null ? "" : c.param("inviteCode").trim();
            if (nickname.isEmpty()) throw new StandInServer.ApiError(BAD_PROFILE, "请填写昵称");
            if (nickname.codePointCount(0, nickname.length()) > 12) throw new StandInServer.ApiError(BAD_PROFILE, "昵称不能超过12个字");
            int sex = "1".equals(sexText) ? 1 : "2".equals(sexText) ? 2 : 0;
            if (sex == 0) throw new StandInServer.ApiError(BAD_PROFILE, "请选择性别");
            if (!birthday.isEmpty()) {
                LocalDate date;
                try {
                    date = LocalDate.parse(birthday);
                } catch (DateTimeParseException e) {
                    throw new StandInServer.ApiError(BAD_PROFILE, "生日格式不正确");
                }
                if (date.plusYears(18).isAfter(LocalDate.now())) throw new StandInServer.ApiError(UNDER_18, "未满18岁");
            } else if (sex == 2) {
                throw new StandInServer.ApiError(BAD_PROFILE, "请选择生日");
            }
            if (avatar.isEmpty()) {
                if (sex == 2) throw new StandInServer.ApiError(BAD_PROFILE, "请上传头像");
                // men without a photo get one of the default avatars
                avatar = st.objects.defaultAvatars.get(Integer.parseInt(a.uid) % st.objects.defaultAvatars.size());
            } else {
                ObjectStore.StoredObject o = st.objects.get(avatar);
                if (o == null || !(o.ownerUid.isEmpty() || o.ownerUid.equals(a.uid))) {
                    throw new StandInServer.ApiError(BAD_PROFILE, "头像无效，请重新上传");
                }
            }
            if (!inviteCode.isEmpty()) {
                Account inviter = st.accountByInviteCode(inviteCode);
                if (inviter == null || inviter == a) throw new StandInServer.ApiError(BAD_PROFILE, "邀请码不存在");
                a.invitedBy = inviter.inviteCode;
            }
            a.nickname = nickname;
            a.sex = sex;
            a.birthday = birthday;
            a.avatar = avatar;
            a.isNew = false;
            return a.baseInfo(ObjectStore.url(s.baseUrl(), a.avatar));
        });

        // --- phone binding, code checks and the login password (logged in)
        s.route("POST", "/user/sendPhoneCode", c -> {
            Account a = c.account;
            int type = c.param("type") == null ? 0 : Integer.parseInt(c.param("type"));
            String phone = c.param("phone");
            if (type == 4) {
                phone = SettingEndpoints.teenResetPhone(a, phone);
            } else if (type == 2) {
                // binding a (new) phone: the code goes to that number
                if (phone == null || !phone.matches("1\\d{10}")) throw new StandInServer.ApiError(BAD_PHONE, "手机号格式不正确");
                Account owner = st.accountsByPhone.get(phone);
                if (owner != null && owner != a) throw new StandInServer.ApiError(PHONE_TAKEN, "该手机号已绑定其他账号");
            } else {
                // other checks (password, teen mode, real name, ...) go to the bound phone
                if (a.phone.isEmpty()) throw new StandInServer.ApiError(PHONE_NOT_BOUND, "请先绑定手机号");
                if (phone != null && !phone.isEmpty() && !phone.equals(a.phone)) {
                    throw new StandInServer.ApiError(BAD_PHONE, "与绑定的手机号不一致");
                }
                phone = a.phone;
            }
            sendSms(st, phone);
            return codeResponse(null);
        });
        s.route("POST", "/user/bindPhone", c -> {
            String phone = c.require("phone");
            String code = c.require("code");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError(BAD_PHONE, "手机号格式不正确");
            Account owner = st.accountsByPhone.get(phone);
            if (owner != null && owner != c.account) throw new StandInServer.ApiError(PHONE_TAKEN, "该手机号已绑定其他账号");
            if (!st.smsCodeMatches(phone, code)) throw new StandInServer.ApiError(WRONG_CODE, "验证码错误或已过期");
            st.consumeSmsCode(phone);
            st.bindPhone(c.account, phone);
            return new LinkedHashMap<>();
        });
        // Checks a code sent to the bound phone; the code stays valid for the step that follows
        // (e.g. setLoginPassword sends it again as smsCode).
        s.route("POST", "/user/verifyCode", c -> {
            String code = c.require("code");
            // 7: the code sent to the phone of a withdrawal bank card (WalletMoreEndpoints)
            if ("7".equals(c.param("type"))) return WalletMoreEndpoints.bindBankCard(st, c.account, code);
            if (SettingEndpoints.teenResetChecked(st, c.account, code)) return new LinkedHashMap<>();
            if (c.account.phone.isEmpty()) throw new StandInServer.ApiError(PHONE_NOT_BOUND, "请先绑定手机号");
            if (!st.smsCodeMatches(c.account.phone, code)) throw new StandInServer.ApiError(WRONG_CODE, "验证码错误或已过期");
            return new LinkedHashMap<>();
        });
        s.route("POST", "/user/setLoginPassword", c -> {
            String password = c.require("password");
            String code = c.require("smsCode");
            Account a = c.account;
            if (a.phone.isEmpty()) throw new StandInServer.ApiError(PHONE_NOT_BOUND, "请先绑定手机号");
            if (!st.smsCodeMatches(a.phone, code)) throw new StandInServer.ApiError(WRONG_CODE, "验证码错误或已过期");
            st.consumeSmsCode(a.phone);
            a.password = password;
            return new LinkedHashMap<>();
        });

        // --- uploads: credentials for the object storage (see ObjectStore), encoded as the app
        // decodes them (Base64 of the STS JSON, app/util/TokenDecoder.kt)
        s.route("GET", "/ali/uploadToken", c -> {
            State.UploadCredential cred = st.issueUploadCredential(c.account);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject sts = new JsonObject();
            sts.addProperty("StatusCode", 200);
            sts.addProperty("Bucket", ObjectStore.BUCKET);
            String base = s.baseUrl();
            sts.addProperty("Endpoint", base.substring(0, base.length() - 1));
            sts.addProperty("AccessKeyId", cred.accessKeyId);
            sts.addProperty("AccessKeySecret", cred.accessKeySecret);
            sts.addProperty("Expiration", iso.format(new Date(cred.expiresAt)));
            sts.addProperty("SecurityToken", cred.securityToken);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", Base64.getEncoder().encodeToString(gson.toJson(sts).getBytes(StandardCharsets.UTF_8)));
            return m;
        });
    }

    /** Compares dotted version names numerically ("4.2.10" > "4.2.3"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0, q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sends a new code to phone: it stands in for the SMS gateway, so a person reads the code in the log. */
    static void sendSms(State st, String phone) {
        String code = st.sendSmsCode(phone);
        StandInServer.log("SMS code for " + phone + ": " + code);
    }

    /** The app's CodeResponse: sent, or refused because the account is punished. */
    private static Map<String, Object> codeResponse(Account punished) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countDown", 60);
        m.put("isPunished", punished == null ? 0 : 1);
        m.put("punishData", punished == null ? null : punishData(punished));
        return m;
    }

    private static Map<String, Object> punishData(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "账号已被处罚");
        m.put("content", a.punishment);
        m.put("userId", a.uid);
        m.put("avatar", "");
        m.put("nickname", a.nickname);
        return m;
    }

    private static boolean nicknameTaken(State st, String nickname, Account self) {
        for (Account a : st.accountsByUid.values()) {
            if (a != self && a.nickname.equals(nickname)) return true;
        }
        return false;
    }

    /** Logs a in (unless punished) and answers the app's LoginResponse. */
    private static Map<String, Object> login(StandInServer s, Account a, int loginType) {
        boolean punished = a.punishment != null;
        if (!punished) s.state.login(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isnew", a.isNew ? 1 : 0);
        m.put("uid", a.uid);
        m.put("token", punished ? "" : a.token);
        m.put("inviteCode", a.invitedBy);
        m.put("nickname", a.nickname);
        m.put("avatar", ObjectStore.url(s.baseUrl(), a.avatar));
        m.put("sex", a.sex);
        m.put("loginType", loginType);
        m.put("isPunished", punished ? 1 : 0);
        m.put("punishData", punished ? punishData(a) : null);
        m.put("baseInfo", a.baseInfo(ObjectStore.url(s.baseUrl(), a.avatar)));
        return m;
    }
}
