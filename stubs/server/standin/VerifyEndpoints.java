// Stand-in backend (see StandInServer): feedback, the verification endpoints (and the figure-auth state and
// the invitation of a chat peer to real-name verification) and the new avatar. Feedback is kept
// in the state with its image URLs. Real-name and real-person verification check what can be
// checked from the request (the ID number's form and check character, the sex and age it encodes,
// the name) and open a face verification order for the face SDK; no face can be checked here, so
// an order's result is never "passed".
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.imsdk.v2.LocalImServer;
import com.tencent.imsdk.v2.V2TIMManager;

final class VerifyEndpoints {
    static final int UNDER_18 = 1986;
    static final int SEX_FEMALE_TO_MALE = 1987;
    static final int SEX_MALE_TO_FEMALE = 1988;
    static final int FIELD_ERROR = 1997;
    static final int NO_ORDER = 1030;
    static final int FACE_NOT_PASSED = 1031;
    static final String APP_ID = "IDAStandIn";

    private VerifyEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // --- feedback: the text and the URLs of the uploaded images
        s.route("POST", "/user/feedback", c -> {
            String text = c.param("context");
            if (text == null || text.isBlank()) throw new StandInServer.ApiError(FIELD_ERROR, "请填写反馈内容");
            List<String> urls = new ArrayList<>();
            JsonElement list = c.body.get("imgUrls");
            if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> urls.add(e.getAsString()));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("uid", c.account.uid);
            f.put("context", text);
            f.put("imgUrls", urls);
            f.put("time", System.currentTimeMillis());
            st.feedbacks.add(f);
            return new LinkedHashMap<>();
        });

        // --- real-name verification (the app's RealPeopleCertifyInfoResponse), then its result
        s.route("GET", "/auth/realNameVerify", c -> {
            String name = c.param("name");
            String id = c.param("idNumber");
            if (name == null || name.trim().length() < 2) throw new StandInServer.ApiError(FIELD_ERROR, "请填写真实姓名");
            LocalDate birth = birthOf(id);
            if (birth == null) throw new StandInServer.ApiError(FIELD_ERROR, "身份证号码有误");
            if (Period.between(birth, LocalDate.now()).getYears() < 18) {
                throw new StandInServer.ApiError(UNDER_18, "身份信息不满18岁，无法完成实名认证");
            }
            int idSex = (id.charAt(id.length() == 18 ? 16 : 14) - '0') % 2 == 1 ? 1 : 2;
            if (c.account.sex == 1 && idSex == 2) throw new StandInServer.ApiError(SEX_MALE_TO_FEMALE, "身份信息性别和当前账号性别不一致");
            if (c.account.sex == 2 && idSex == 1) throw new StandInServer.ApiError(SEX_FEMALE_TO_MALE, "身份信息性别和当前账号性别不一致");
            Map<String, Object> order = order(st, c.account, "realName");
            order.put("name", name.trim());
            order.put("idNumber", id);
            return faceInput(order);
        });
        s.route("GET", "/auth/realNameResult", c -> result(st, c, "realName"));

        // --- real-person (avatar) verification: a face order for my avatar, then its result
        s.route("GET", "/auth/faceVerify", c -> faceInput(order(st, c.account, "realPeople")));
        s.route("GET", "/auth/faceResult", c -> result(st, c, "realPeople"));
        // the Aliyun variant: a certify id for the face SDK, then its result
        s.route("GET", "/ali/faceVerifyCertifyId", c -> Map.of("certifyId", order(st, c.account, "aliFace").get("orderNo")));
        s.route("GET", "/ali/faceVerifyDescribe", c -> result(st, c, "aliFace"));
        // --- figure (颜值) auth: the application is made on the H5 page, which this server does not take,
        // so no account has one (status 0; 4 would be the apply limit)
        s.route("GET", "/user/figureApplyInfo", c -> Map.of("status", 0));
        // --- inviting the chat peer to real-name verification: a system card from me to them that
        // opens their real-name page (1002 when there is no such user)
        s.route("POST", "/auth/invitePeerRealName", c -> {
            Account peer;
            synchronized (st) {
                peer = st.accountsByUid.get(c.require("targetUid"));
            }
            if (peer == null || peer == c.account) throw new StandInServer.ApiError(1002, "用户不存在");
            String title = "对方邀请你完成实名认证，去认证";
            String json = new Gson().toJson(Map.of("type", 2, "title", title, "routeType", 1,
                    "routers", List.of(Map.of("text", "去认证", "router", "tata://user/realName"))));
            LocalImServer.deliver(c.account.uid, peer.uid,
                    V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8), title, ""));
            return new LinkedHashMap<>();
        });
        // a new avatar (an uploaded object) before verifying again
        s.route("POST", "/user/setAavatar", c -> {
            c.account.avatar = ObjectStore.keyOf(s.baseUrl(), c.require("avatar"));
            return new LinkedHashMap<>();
        });
    }

    /** A new face verification order of [type] for the account, kept in the state. */
    private static Map<String, Object> order(State st, Account a, String type) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", UUID.randomUUID().toString().replace("-", ""));
        o.put("uid", a.uid);
        o.put("type", type);
        o.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        o.put("faceId", UUID.randomUUID().toString().replace("-", ""));
        st.verifyOrders.put((String) o.get("orderNo"), o);
        return o;
    }

    /** What the face SDK is started with: the order's ids, signed over their sorted values (SHA-1). */
    private static Map<String, Object> faceInput(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("faceId", o.get("faceId"));
        m.put("agreementNo", o.get("orderNo"));
        m.put("openApiAppId", APP_ID);
        m.put("openApiAppVersion", "1.0.0");
        m.put("openApiNonce", o.get("nonce"));
        m.put("openApiUserId", o.get("uid"));
        List<String> values = new ArrayList<>();
        for (Object v : m.values()) values.add(String.valueOf(v));
        values.sort(null);
        m.put("openApiSign", sha1(String.join("", values)));
        m.put("keyLicence", sha1(APP_ID + o.get("uid")));
        return m;
    }

    /** The result of the caller's order of [type]: never passed, since no face check runs here. */
    private static Object result(State st, StandInServer.Call c, String type) throws StandInServer.ApiError {
        Map<String, Object> o = st.verifyOrders.get(c.require("aliFace".equals(type) ? "certifyId" : "orderNo"));
        if (o == null || !c.account.uid.equals(o.get("uid")) || !type.equals(o.get("type"))) {
            throw new StandInServer.ApiError(NO_ORDER, "认证订单不存在");
        }
        throw new StandInServer.ApiError(FACE_NOT_PASSED, "人脸核身未完成");
    }

    /** The birth date of a well-formed ID number (18 with its check character, or 15 digits), else null. */
    static LocalDate birthOf(String id) {
        if (id == null) return null;
        String date;
        if (id.length() == 18) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                if (!Character.isDigit(id.charAt(i))) return null;
                sum += (id.charAt(i) - '0') * w[i];
            }
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) return null;
            date = id.substring(6, 14);
        } else if (id.length() == 15 && id.chars().allMatch(Character::isDigit)) {
            date = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        try {
            LocalDate d = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
