// Stand-in backend (see StandInServer): one user account.
package standin;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Account {
    public final String uid;
    /** The number shown to other users (TT号). */
    public final String ttno;
    /** The bound phone number; empty when none is bound. */
    public String phone;
    public String token;
    public String imSig;
    /** The login password as the app sends it (already hashed by the app); null until one is set. */
    public String password;
    public String nickname = "";
    /** Object key of the avatar in the object store (see ObjectStore), or "". */
    public String avatar = "";
    /** 1 male, 2 female, 0 not set. */
    public int sex;
    public String birthday = "";
    /** This account's own invite code, and the code it registered with. */
    public final String inviteCode;
    public String invitedBy = "";
    /** True until the new-user profile is filled in. */
    public boolean isNew = true;
    /** When not null, login is refused with this punishment notice (isPunished 1). */
    public String punishment;
    /** When the account was created (ms), for the new-user tab of the recommend list. */
    public final long createdAt = System.currentTimeMillis();
    /** Diamonds held; the daily sign-in adds to them. */
    public int diamonds;
    /** 1 normal, 6 under review, 7 suspended (the app's user state). */
    public int state = 1;

    /** Gold held (earnings); it can be exchanged for diamonds. */
    public int gold;
    /** The gift bag: gift id (of GiftEndpoints.GIFTS) to how many are held; nothing here fills it but a test. */
    public final Map<Integer, Integer> bag = new LinkedHashMap<>();
    /** The days signed in a row (1-7) and the day (yyyy-MM-dd) of the last sign-in. */
    public int signDays;
    public String lastSignDay = "";
    /** The users this account blocked: uid to when (ms), oldest first. */
    public final Map<String, Long> blacklist = new LinkedHashMap<>();
    /** Teen mode: 1 on, 0 off; the PIN as the app sends it (hashed by the app), kept while on. */
    public int teenState;
    public String teenPin;
    /** The number a code for resetting a forgotten teen-mode PIN went to, until it is checked. */
    public String teenResetPhone;
    /** The profile fields edited on the editor (POST /user/edit): introduction, height, weight, ... */
    public String sign = "";
    public String height = "";
    public String weight = "";
    public String career = "";
    public String purpose = "";
    /** The income level picked on the editor: an id of ReportEndpoints.INCOMES, 0 none. */
    public int annualIncomeId;
    public List<String> bodyPartSatisfied = new ArrayList<>();
    /** The profile's media (object keys, "" for none): photos, the voice signature and its seconds, the intro video. */
    public List<String> userPhotos = new ArrayList<>();
    public String audio = "";
    public int audioLength;
    public String bgVideo = "";
    public List<String> bodyPartExpected = new ArrayList<>();
    /** The status chosen on the mine tab (POST /user/switch): 1 online, 2 "加油", 3 busy. */
    public int onlineState = 1;
    /** The uids this account follows. */
    public final Set<String> follows = new LinkedHashSet<>();
    /** Store items I own (StoreEndpoints): item id -> quantity. */
    public final Map<String, Integer> storeItems = new LinkedHashMap<>();
    /** My remarks on other users: uid -> remark. */
    public final Map<String, String> remarks = new LinkedHashMap<>();
    /** Close friends (ContactEndpoints) I pinned to the top, and those I took off the list. */
    public final Set<String> closeFriendsTop = new LinkedHashSet<>();
    public final Set<String> closeFriendsDeleted = new LinkedHashSet<>();
    /** Task red packets granted and not opened yet: task id -> diamonds (StandInServer.grantTaskRedPacket). */
    public final Map<Integer, Integer> redPackets = new LinkedHashMap<>();
    /** A VIP member: bought with diamonds or gold, or by a paid VIP order (WalletMoreEndpoints). */
    public boolean vip;
    /** The name and ID number of a passed real-name check, "" while none passed (no face is checked here, so nothing in the server sets them). */
    public String realName = "";
    public String idNumber = "";
    /** Real-person (avatar) verification as my page shows it: 0 none, 1 under review, 2 passed (no face is checked here, so nothing in the server sets it). */
    public int avatarStatus;
    /** A bank card waiting for its SMS code (WalletMoreEndpoints): mobile, cardNo; or null. */
    public Map<String, String> pendingBankCard;
    /** Coupons granted (WalletMoreEndpoints.grantCoupon), as the app's CouponBean. */
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    /** Rewards granted (HomeEndpoints.grantReward), as the app's RewardListResponse. */
    public final List<Map<String, Object>> rewards = new ArrayList<>();
    /** Withdrawal accounts bound: wxpay / alipay / bankpay -> the account as shown. */
    public final Map<String, String> withdrawAccounts = new LinkedHashMap<>();
    /** My message settings (MineEndpoints): price ids and 0/1 switches, by the app's field names. */
    public final Map<String, Integer> messageSetting = new LinkedHashMap<>();
    /** Hometown and where I live now: province and city ids of ProfileEndpoints.PROVINCES, 0 none. */
    public int homeProvinceId, homeCityId, nowProvinceId, nowCityId;
    /** The recommend list's filter (FilterEndpoints), by the app's field names. */
    public final Map<String, Object> homeFilter = new LinkedHashMap<>();
    /** Who opened my profile: visitor uid -> {visit id, times, last visit millis}. */
    public final Map<String, long[]> visitors = new LinkedHashMap<>();

    Account(String uid, String phone) {
        this.uid = uid;
        this.ttno = String.valueOf(Long.parseLong(uid) + 8_000_000L);
        this.phone = phone == null ? "" : phone;
        this.inviteCode = Long.toString(Long.parseLong(uid) * 7 + 1_000_000L, 36).toUpperCase();
    }

    /** Age in whole years from the birthday (yyyy-MM-dd), 0 when unknown. */
    int age() {
        try {
            return birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    /** The ids and names of a place (prefix "home" or "now"), as the app's profile beans name them. */
    private static void putPlace(Map<String, Object> m, String prefix, int provinceId, int cityId) {
        m.put(prefix + "CityId", cityId);
        m.put(prefix + "ProvinceId", provinceId);
        m.put(prefix + "City", ProfileEndpoints.placeName(provinceId, cityId));
        m.put(prefix + "Province", ProfileEndpoints.placeName(provinceId, 0));
    }

    /** The account as the app's UserBaseInfoResponse; avatarUrl is the avatar's full URL. */
    Map<String, Object> baseInfo(String avatarUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("avatar", avatarUrl);
        m.put("avatarBig", avatarUrl);
        m.put("nickname", nickname);
        m.put("ttno", ttno);
        m.put("height", height);
        m.put("sex", sex);
        m.put("birthday", birthday);
        m.put("age", age());
        m.put("teenState", teenState);
        m.put("phone", phone);
        // a passed real-name check (1), shown masked: the name's first character, the ID's middle
        m.put("idCardState", realName.isEmpty() ? 0 : 1);
        m.put("idCardName", realName.isEmpty() ? "" : "*" + realName.substring(1));
        m.put("idCardNumber", idNumber.length() < 2 ? "" : idNumber.charAt(0) + "*".repeat(idNumber.length() - 2) + idNumber.charAt(idNumber.length() - 1));
        m.put("idCardAvatar", realName.isEmpty() ? "" : avatarUrl);
        m.put("thirdAccount", new ArrayList<>());
        m.put("bankCard", null);
        m.put("bankCards", new ArrayList<>());
        // this answer's form: 1 passed
        m.put("avatarStatus", avatarStatus == 2 ? 1 : 0);
        m.put("career", "");
        m.put("assets", "");
        m.put("purpose", purpose);
        putPlace(m, "home", homeProvinceId, homeCityId);
        putPlace(m, "now", nowProvinceId, nowCityId);
        m.put("figureAuditStatus", 0);
        m.put("figureText", "");
        m.put("isShowUserInfoReward", 0);
        m.put("enjoyFirstRechargeActivity", 0);
        m.put("firstRechargeBanner", "");
        m.put("inviteText", "");
        m.put("isVip", false);
        m.put("bgVideo", "");
        m.put("decoration", null);
        m.put("pinned", false);
        m.put("state", state);
        return m;
    }

    /** The account as the app's MyDetailBean (my profile for editing). */
    Map<String, Object> detail(String avatarUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        // share of the profile that is filled in: avatar, nickname, sex, birthday
        int filled = (avatar.isEmpty() ? 0 : 1) + (nickname.isEmpty() ? 0 : 1) + (sex == 0 ? 0 : 1)
                + (birthday.isEmpty() ? 0 : 1);
        m.put("userInfoPercent", filled * 25);
        m.put("age", age());
        m.put("assets", "");
        m.put("avatar", avatarUrl);
        m.put("userPhotos", new ArrayList<>());
        m.put("nobilityLevelIcon", null);
        m.put("birthday", birthday);
        m.put("career", career);
        m.put("height", height);
        m.put("weight", weight);
        m.put("annualIncome", ReportEndpoints.incomeName(annualIncomeId));
        putPlace(m, "home", homeProvinceId, homeCityId);
        m.put("nickname", nickname);
        putPlace(m, "now", nowProvinceId, nowCityId);
        m.put("phone", phone);
        m.put("purpose", purpose);
        m.put("sex", sex);
        m.put("sign", sign);
        m.put("audio", "");
        m.put("audioLength", 0);
        m.put("bgImage", "");
        m.put("star", "");
        m.put("teenState", teenState);
        m.put("thirdAccount", new ArrayList<>());
        m.put("ttno", ttno);
        m.put("uid", uid);
        m.put("nowAddressTip", "");
        m.put("isDefaultAvatar", avatar.startsWith(ObjectStore.DEFAULT_AVATAR_DIR) ? 1 : 0);
        m.put("bodyPartSatisfied", new ArrayList<>(bodyPartSatisfied));
        m.put("bodyPartExpected", new ArrayList<>(bodyPartExpected));
        m.put("bgVideo", "");
        m.put("bgVideoImage", "");
        m.put("canEditBgVideo", true);
        m.put("decoration", null);
        m.put("headSculptureStatus", 0);
        m.put("avatarStatus", 0);
        m.put("signState", -1);
        m.put("audioState", -1);
        m.put("bgVideoState", -1);
        m.put("avatarTaskTip", "");
        m.put("userPhotosTaskTip", "");
        m.put("audioTaskTip", "");
        m.put("videoTaskTip", "");
        m.put("basicInfoTaskTip", "");
        m.put("signTaskTip", "");
        m.put("careerTips", "");
        m.put("userInfoRewardTips", "");
        return m;
    }
}
