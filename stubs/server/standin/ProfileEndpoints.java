// Stand-in backend (see StandInServer): the profile endpoints (someone's profile page, follow and
// the blacklist, editing my own profile), each computed from the state and the request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {
    /** Longest nickname that an edit accepts (the editor cuts its input at 8). */
    static final int MAX_NICKNAME = 8;
    static final int MAX_SIGN = 100;
    /** The app's HttpError.VIEW_ERROR: the message is shown under the field being edited. */
    static final int VIEW_ERROR = 1997;

    /** The body-part tags a profile offers: displayType 1 the parts I am pleased with, 2 those I look for. */
    static final List<String> SATISFIED_PARTS = List.of("眼睛", "鼻子", "嘴唇", "酒窝", "锁骨", "腰", "腿", "手");
    static final List<String> EXPECTED_PARTS = List.of("大眼睛", "长头发", "高个子", "好身材", "笑容", "声音");

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // someone's profile page (the app's UserDetailBean), by uid or by TT number
        s.route("GET", "/user/detail", c -> {
            Account a = find(st, c.param("targetUid"), c.param("ttno"));
            Account me = c.account;
            MineEndpoints.visit(a, me);
            boolean iFollow = me.follows.contains(a.uid);
            boolean followsMe = a.follows.contains(me.uid);
            String avatar = ObjectStore.url(s.baseUrl(), a.avatar);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("age", a.age());
            m.put("audio", "");
            m.put("audioLength", 0);
            m.put("avatar", avatar);
            m.put("avatarBig", avatar);
            m.put("avatarStatus", 0);
            m.put("baseinfo", baseInfo(a));
            m.put("bgImage", "");
            m.put("bgVideo", "");
            m.put("bgVideoImage", "");
            m.put("bodyPartExpected", new ArrayList<>(a.bodyPartExpected));
            m.put("bodyPartSatisfied", new ArrayList<>(a.bodyPartSatisfied));
            m.put("feedNum", FeedEndpoints.postCount(st, a.uid, me));
            m.put("newFeedNum", 0);
            m.put("feedPics", new ArrayList<>());
            // 0 none, 1 I follow them, 2 they follow me, 3 both
            m.put("followStatus", (iFollow ? 1 : 0) + (followsMe ? 2 : 0));
            m.put("idCardState", 0);
            m.put("isGreet", 0);
            m.put("isSelf", a == me ? 1 : 0);
            m.put("isVip", false);
            m.put("nickname", a.nickname);
            m.put("nobilityLevelIcon", "");
            m.put("sex", a.sex);
            m.put("sharePic", avatar);
            m.put("shareTitle", a.nickname);
            m.put("shareUrl", s.baseUrl() + "share/user?uid=" + a.uid);
            m.put("sharedSubtitle", a.sign);
            m.put("sign", a.sign);
            m.put("ttno", a.ttno);
            m.put("uid", a.uid);
            m.put("userPhotos", new ArrayList<>());
            m.put("videoCallPrice", CallEndpoints.priceName(a, false));
            m.put("videoCallSwitch", MineEndpoints.setting(a, "isEnableVideoCall"));
            m.put("videoCardDesc", "");
            m.put("voiceCallPrice", CallEndpoints.priceName(a, true));
            m.put("voiceCallSwitch", MineEndpoints.setting(a, "isEnableVoiceCall"));
            m.put("inMyBlackList", me.blacklist.containsKey(a.uid) ? 1 : 0);
            m.put("goddessLevelIcon", "");
            m.put("decoration", null);
            m.put("remark", me.remarks.get(a.uid));
            return ProfileMediaEndpoints.put(s, a, m);
        });
        // follow (iAction true) or unfollow someone
        s.route("POST", "/common/follow", c -> {
            Account a = find(st, c.require("uid"), null);
            if (a == c.account) throw new StandInServer.ApiError(400, "不能关注自己");
            if (Boolean.parseBoolean(c.require("iAction"))) c.account.follows.add(a.uid);
            else c.account.follows.remove(a.uid);
            return null;
        });
        // my online status on the mine tab
        s.route("POST", "/user/switch", c -> {
            int state = HomeEndpoints.parseInt(c.require("onlineState"), 0);
            if (state < 1 || state > 3) throw new StandInServer.ApiError(400, "unknown onlineState");
            c.account.onlineState = state;
            return null;
        });
        // the invite code of the account that invited me, once
        s.route("POST", "/user/saveInviteCode", c -> {
            Account inviter = st.accountByInviteCode(c.require("inviteCode").trim());
            if (inviter == null || inviter == c.account) throw new StandInServer.ApiError(VIEW_ERROR, "邀请码不存在");
            if (!c.account.invitedBy.isEmpty()) throw new StandInServer.ApiError(VIEW_ERROR, "已填写过邀请码");
            c.account.invitedBy = inviter.inviteCode;
            return null;
        });
        s.route("GET", "/config/provinceList", c -> PROVINCES);
        // the careers whose name holds the keyword
        s.route("GET", "/user/career/search", c -> {
            String keyword = c.require("keyword");
            List<String> found = new ArrayList<>();
            for (String career : CAREERS) if (career.contains(keyword)) found.add(career);
            return found;
        });
        s.route("GET", "/user/info/listBodyPart", c -> {
            switch (HomeEndpoints.parseInt(c.require("displayType"), 0)) {
                case 1: return SATISFIED_PARTS;
                case 2: return EXPECTED_PARTS;
                default: throw new StandInServer.ApiError(400, "unknown displayType");
            }
        });
        // my profile edits (the app's EditRequest, only the fields being changed are set); the
        // answer is my profile as it now is
        s.route("POST", "/user/edit", c -> {
            Account a = c.account;
            String nickname = c.param("nickname");
            if (nickname != null) {
                nickname = nickname.trim();
                if (nickname.isEmpty()) throw new StandInServer.ApiError(VIEW_ERROR, "昵称不能为空");
                if (nickname.length() > MAX_NICKNAME) throw new StandInServer.ApiError(VIEW_ERROR, "昵称不能超过" + MAX_NICKNAME + "个字");
                a.nickname = nickname;
            }
            String sign = c.param("sign");
            if (sign != null) {
                if (sign.length() > MAX_SIGN) throw new StandInServer.ApiError(VIEW_ERROR, "简介不能超过" + MAX_SIGN + "个字");
                a.sign = sign.trim();
            }
            if (c.param("avatar") != null) a.avatar = c.param("avatar");
            if (c.param("birthday") != null) a.birthday = c.param("birthday");
            if (c.param("height") != null) a.height = c.param("height");
            if (c.param("weight") != null) a.weight = c.param("weight");
            if (c.param("career") != null) a.career = c.param("career");
            if (c.param("purpose") != null) a.purpose = c.param("purpose");
            if (c.param("annualIncomeId") != null) {
                int income = HomeEndpoints.parseInt(c.param("annualIncomeId"), 0);
                if (ReportEndpoints.incomeName(income).isEmpty()) throw new StandInServer.ApiError(400, "unknown annualIncomeId");
                a.annualIncomeId = income;
            }
            if (c.param("homeProvinceId") != null) a.homeProvinceId = Integer.parseInt(c.param("homeProvinceId"));
            if (c.param("homeCityId") != null) a.homeCityId = Integer.parseInt(c.param("homeCityId"));
            if (c.param("nowProvinceId") != null) a.nowProvinceId = Integer.parseInt(c.param("nowProvinceId"));
            if (c.param("nowCityId") != null) a.nowCityId = Integer.parseInt(c.param("nowCityId"));
            if (c.body.has("bodyPartSatisfied")) a.bodyPartSatisfied = tags(c.body.get("bodyPartSatisfied"), SATISFIED_PARTS);
            if (c.body.has("bodyPartExpected")) a.bodyPartExpected = tags(c.body.get("bodyPartExpected"), EXPECTED_PARTS);
            ProfileMediaEndpoints.edit(s, c);
            return ProfileMediaEndpoints.detail(s, a);
        });
    }

    /** The careers the profession search knows. */
    static final List<String> CAREERS = List.of("教师", "医生", "护士", "律师", "工程师", "设计师", "会计", "销售", "厨师", "公务员");

    /** The provinces and their cities that the location pickers offer: {id, name, cites}. */
    static final List<Map<String, Object>> PROVINCES = List.of(
            province(11, "北京", 1101, "东城区", 1102, "海淀区"),
            province(31, "上海", 3101, "黄浦区", 3102, "浦东新区"),
            province(44, "广东", 4401, "广州", 4403, "深圳"));

    private static Map<String, Object> province(int id, String name, Object... cities) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < cities.length; i += 2) list.add(Map.of("id", cities[i], "name", cities[i + 1]));
        return Map.of("id", id, "name", name, "cites", list);
    }

    /** The name of a province (cityId 0) or of one of its cities; "" when unknown. */
    static String placeName(int provinceId, int cityId) {
        for (Map<String, Object> p : PROVINCES) {
            if (!p.get("id").equals(provinceId)) continue;
            if (cityId == 0) return (String) p.get("name");
            for (Object c : (List<?>) p.get("cites")) {
                if (((Map<?, ?>) c).get("id").equals(cityId)) return (String) ((Map<?, ?>) c).get("name");
            }
        }
        return "";
    }

    /** The account with this uid, else with this TT number; 404 when none. */
    static Account find(State st, String uid, String ttno) throws StandInServer.ApiError {
        Account a = uid == null || uid.isEmpty() ? null : st.accountsByUid.get(uid);
        if (a == null && ttno != null && !ttno.isEmpty()) {
            for (Account x : st.accountsByUid.values()) {
                // the app sends a key of up to 17 characters as a TT number; this server's uids
                // are that short, so a uid sent that way names its account too
                if (ttno.equals(x.ttno) || ttno.equals(x.uid)) a = x;
            }
        }
        if (a == null) throw new StandInServer.ApiError(404, "用户不存在");
        return a;
    }

    /** The filled-in basic fields of a profile, as the app's BaseInfo rows. */
    static List<Map<String, Object>> baseInfo(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] rows = {{"身高", a.height}, {"体重", a.weight}, {"职业", a.career}, {"交友目的", a.purpose}};
        for (String[] r : rows) {
            if (r[1].isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", r[0]);
            m.put("info", r[1]);
            list.add(m);
        }
        return list;
    }

    /** The tags of a JSON array, each one of the offered ones (400 otherwise). */
    static List<String> tags(JsonElement e, List<String> offered) throws StandInServer.ApiError {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            JsonArray arr = e.getAsJsonArray();
            for (JsonElement x : arr) {
                if (!offered.contains(x.getAsString())) throw new StandInServer.ApiError(400, "unknown tag " + x.getAsString());
                list.add(x.getAsString());
            }
        }
        return list;
    }
}
