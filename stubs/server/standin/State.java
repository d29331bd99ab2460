// Stand-in backend (see StandInServer): the server's state, held in memory.
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {
    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_TTL_MILLIS = 5 * 60 * 1000L;
    /** How long upload credentials stay valid. */
    public static final long UPLOAD_TOKEN_TTL_MILLIS = 60 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private int nextUid = 100001;

    /** Accounts by bound phone number; an account is created on the first phone login. */
    public final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    public final Map<String, Account> accountsByUid = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    /** The last SMS code sent to each phone number, and when it was sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsSentAt = new HashMap<>();

    /** Upload credentials handed out by /ali/uploadToken, by AccessKeyId. */
    public final Map<String, UploadCredential> uploadCredentials = new HashMap<>();
    /** The uploaded objects (and the default avatars), by object key. */
    public final ObjectStore objects = new ObjectStore();

    /** Event logs (/log/htlog) and device reports (/user/pushDeviceMes), as received. */
    public final List<Map<String, Object>> eventLogs = new ArrayList<>();
    public final List<Map<String, Object>> deviceReports = new ArrayList<>();
    /** Feedback sent by the app (/user/feedback): uid, context, imgUrls, time; oldest first. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Reports on users (/user/report, ReportEndpoints): uid, targetUid, type, reason, content, pic, chatlog, originId, itemId, time. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Face verification orders (VerifyEndpoints), by order number. */
    public final Map<String, Map<String, Object>> verifyOrders = new HashMap<>();

    /** Top-up orders by sn (WalletEndpoints): uid, diamonds, payState (1 paid). */
    public final Map<String, Map<String, Object>> rechargeOrders = new LinkedHashMap<>();
    /** Every balance change of every account, oldest first (WalletEndpoints.log). */
    public final List<Map<String, Object>> assetLogs = new ArrayList<>();
    /** VIP orders by sn (WalletMoreEndpoints): uid, vipId, payState (1 paid). */
    public final Map<String, Map<String, Object>> vipOrders = new LinkedHashMap<>();
    /** Call rooms by room id (CallEndpoints): caller, callee, type, price, state; gone once hung up. */
    public final Map<String, Map<String, Object>> callRooms = new java.util.concurrent.ConcurrentHashMap<>();
    /** Video cards held by each account (MoreEndpoints): title, desc, expiresAt (millis), used. */
    public final Map<String, List<Map<String, Object>>> videoCards = new java.util.concurrent.ConcurrentHashMap<>();
    /** Per account, the users of a call it is topping up for (/user/reportPaying status 1); gone at status 0. */
    public final Map<String, java.util.Set<String>> paying = new HashMap<>();
    /** Fast matches (MatchEndpoints): id, uid (the male who switched it on), type (1 video, 2 voice), targetUid (0: waiting), state. */
    public final List<Map<String, Object>> fastMatches = new ArrayList<>();
    /** Device tokens by device id (the app's device2 header). */
    public final Map<String, String> deviceTokens = new HashMap<>();

    /**
     * The app configuration (/config/appConfig, the app's AppConfigBean: every non-null field must
     * be present). Tests may change the switches, e.g. disableWomanReg.
     */
    public final Map<String, Object> appConfig = new LinkedHashMap<>();

    {
        // amode 1: the ordinary mode (2 is the app-store review mode, which skips the phone state
        // permission at login, the sign-in card and the read marks, and asks less at registration)
        appConfig.put("amode", 1);
        appConfig.put("androidShowRecreation", 0);
        appConfig.put("switchBuriedPoint", 0);
        // message expiry times: 0 keeps the app's own defaults
        appConfig.put("unreadMessagesSeconds", 0);
        appConfig.put("deleteMessagesSeconds", 0);
        appConfig.put("delete1v1MsgSecond", 0);
        appConfig.put("delete1v1FateMsgSecond", 0);
        appConfig.put("unreadFateMessagesSeconds", 0);
        appConfig.put("deleteFateMessagesSeconds", 0);
        appConfig.put("consumeRankListSwitch", 0);
        appConfig.put("assetLogTimeType", null);
        appConfig.put("zegoTimeoutDuration", 15);
        appConfig.put("withdrawalWay", null);
        appConfig.put("IMIsYiDun", 0);
        appConfig.put("femaleFastMatchShow", 0);
        appConfig.put("imStatusRefreshTime", 60);
        appConfig.put("imLimitCount", 1000);
        appConfig.put("wordMustNeedPic", 0);
        appConfig.put("disableWomanReg", 0);
        appConfig.put("disableManBind", 0);
        appConfig.put("showYoungerDialog", 0);
        appConfig.put("officialIdList", new ArrayList<String>());
        appConfig.put("scriptNoLogin", 0);
    }

    /** The feed's posts, oldest first, and the ids the next post and comment get (see FeedEndpoints). */
    public final List<FeedEndpoints.Post> posts = new ArrayList<>();
    int nextFeedId = 1;
    int nextCommentId = 1;
    /** The topics posts can be filed under. */
    public final List<FeedEndpoints.Topic> topics = new ArrayList<>(List.of(
            new FeedEndpoints.Topic(1, "日常", "分享你的日常"), new FeedEndpoints.Topic(2, "旅行", "在路上的风景")));

    /** The confession wall's loves and the hot posts, oldest first, and the id the next one gets (see FeedMoreEndpoints). */
    public final List<FeedMoreEndpoints.Love> loves = new ArrayList<>();
    public final List<FeedMoreEndpoints.Hot> hots = new ArrayList<>();
    int nextLoveId = 1;
    /** Each account's common phrases by uid, oldest first, and the id the next one gets (see PhraseEndpoints). */
    final Map<String, List<PhraseEndpoints.Phrase>> phrases = new HashMap<>();
    int nextPhraseId = 1;
    int nextRedPacketId = 1;
    /** The paper notes, oldest first, the id the next one gets, and each account's counts of the day by uid (see TipsEndpoints). */
    final List<TipsEndpoints.Note> notes = new ArrayList<>();
    int nextNoteId = 1;
    final Map<String, TipsEndpoints.Day> noteDays = new HashMap<>();

    /** The app's current version; the update check compares against it. */
    /** The key the server signs its payment-provider requests with. */
    public final byte[] serverKey = java.util.UUID.randomUUID().toString().getBytes();
    /** The running activity that the home page's popup shows (title, subTitle, imageUrl, router, jumpTxt); null: none. */
    public volatile Map<String, Object> homeActivity;
    public int versionCode = 4002003;
    public String versionName = "4.2.3";
    public String apkUrl = "";
    public String versionInfo = "";
    /** Whether an app older than the current version must update (updateType 2). */
    public boolean forceUpdate = false;
    /** The recharge type (/config/rechargeType): 1 the app's own pay sheets, else the web pay page. */
    public int nativePay = 1;

    /** The calls made, oldest first (ContactEndpoints lists them as call records). */
    final List<CallLog> callLogs = new ArrayList<>();
    private int nextCallLogId = 1;

    /**
     * Logs a call (the calls' server side calls this when a call ends): type 1 voice, 2 video;
     * seconds 0 for a call that was not answered.
     */
    public synchronized void logCall(String callerUid, String calleeUid, int type, int seconds) {
        callLogs.add(new CallLog(nextCallLogId++, callerUid, calleeUid, type, seconds, System.currentTimeMillis()));
    }

    /** One logged call. */
    static final class CallLog {
        final int id;
        final String caller;
        final String callee;
        final int type;
        final int seconds;
        final long at;

        CallLog(int id, String caller, String callee, int type, int seconds, long at) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.type = type;
            this.seconds = seconds;
            this.at = at;
        }
    }

    /** Temporary STS-style credentials for one upload session of one account. */
    public static final class UploadCredential {
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final String uid;
        public final long expiresAt;

        UploadCredential(String accessKeyId, String accessKeySecret, String securityToken, String uid, long expiresAt) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    synchronized Account accountForToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    int nextInt(int bound) {
        return random.nextInt(bound);
    }

    /** Records and returns a new SMS code for phone. */
    String sendSmsCode(String phone) {
        String code = newSmsCode();
        smsCodes.put(phone, code);
        smsSentAt.put(phone, System.currentTimeMillis());
        return code;
    }

    /** Whether code is the last code sent to phone and has not expired. */
    boolean smsCodeMatches(String phone, String code) {
        if (phone == null || phone.isEmpty() || code == null) return false;
        Long sentAt = smsSentAt.get(phone);
        return code.equals(smsCodes.get(phone)) && sentAt != null
                && System.currentTimeMillis() - sentAt <= SMS_CODE_TTL_MILLIS;
    }

    /** Uses up the code sent to phone. */
    void consumeSmsCode(String phone) {
        smsCodes.remove(phone);
        smsSentAt.remove(phone);
    }

    Account createAccount(String phone) {
        Account a = new Account(String.valueOf(nextUid++), phone);
        if (!a.phone.isEmpty()) accountsByPhone.put(phone, a);
        accountsByUid.put(a.uid, a);
        return a;
    }

    /** Binds phone to a (it must not be bound to another account). */
    void bindPhone(Account a, String phone) {
        if (!a.phone.isEmpty()) accountsByPhone.remove(a.phone);
        a.phone = phone;
        accountsByPhone.put(phone, a);
    }

    Account accountByInviteCode(String code) {
        for (Account a : accountsByUid.values()) {
            if (a.inviteCode.equalsIgnoreCase(code)) return a;
        }
        return null;
    }

    /** Issues a new login token (the old one stops working) and a new IM signature. */
    String login(Account a) {
        logout(a);
        a.token = newSecret();
        a.imSig = newSecret();
        accountsByToken.put(a.token, a);
        return a.token;
    }

    /** The account's token stops working. */
    void logout(Account a) {
        if (a.token != null) accountsByToken.remove(a.token);
        a.token = null;
    }

    UploadCredential issueUploadCredential(Account a) {
        UploadCredential c = new UploadCredential("STS." + newSecret().substring(0, 20), newSecret(), newSecret() + newSecret(),
                a.uid, System.currentTimeMillis() + UPLOAD_TOKEN_TTL_MILLIS);
        uploadCredentials.put(c.accessKeyId, c);
        return c;
    }
}
