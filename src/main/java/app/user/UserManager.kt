/*
 * Holds process-wide state for the signed-in user: the profile, feature flags, payment keys and
 * five conversation lists, reached through the lazily created companion instance. Each
 * conversation list is a synchronized list, and one shared lock also guards them. The replace
 * methods clear and refill a list under that lock, while the getters return the live list itself.
 * The pinned list is read from persistent storage on first use and written back by savePinnedList,
 * under a key built from keyPrefix and keySuffix. setUserInfo stores the profile and persists its
 * uid, and actions such as sending a heart pass through runWhenAllowed.
 */
package app.user

import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.fragment.app.FragmentActivity
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.IMPinnedListData
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.ReportPayingBean
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.bugly.crashreport.CrashReport
import common.R
import app.viewscope.launchApi
import kotlinx.coroutines.MainScope
import app.log.LogUploader
import app.route.Navigator
import app.util.MmkvUtil
import java.util.ArrayList
import java.util.Collections

class UserManager private constructor() {

    private var callEnabled = false
    private var chatEnabled = false

    private var teenModeActive = false
    private var teenModeChecked = false
    private var experienceEntered = false
    private var profileLoaded = false
    private var alreadyLoaded = false
    /**
     * Ids sent by reportPaying; either may be null, and a null key is left out of the report.
     */
    private var payingKeyA: String? = null
    private var payingKeyB: String? = null
    private var level: Int = 0

    var userInfo: UserBaseInfoResponse? = null
        private set
    private var imChat: ImChatResponse? = null
    /**
     * Starts as an empty string, so the getter returns null only after setLastUserId(null).
     */
    private var lastUserId: String? = ""

    /** Avatar of the peer of the open 1:1 chat, as last seen on one of the peer's messages. */
    var peerFaceUrl: String? = ""

    /** Callback of the open 1:1 chat page; the page clears it when its view is destroyed. */
    var chatPageListener: ActionCallback? = null
    /**
     * Set to true by setUserInfo even when the info is null, so it records that a load finished,
     * not that a profile exists.
     */
    private var userInfoLoaded = false

    private val keyPrefix = "tc"
    /**
     * Selects which stored pinned list is read and written, so set it before getPinnedListLoaded
     * or savePinnedList runs.
     */
    var keySuffix = ""

    var pinnedList: MutableList<ImRecentConversation> =
        Collections.synchronizedList(ArrayList<ImRecentConversation>())
    private val recentConversations: MutableList<ImRecentConversation> =
        Collections.synchronizedList(ArrayList<ImRecentConversation>())
    private val unreadList: MutableList<ImRecentConversation> =
        Collections.synchronizedList(ArrayList<ImRecentConversation>())
    private val followList: MutableList<ImRecentConversation> =
        Collections.synchronizedList(ArrayList<ImRecentConversation>())
    private val friendList: MutableList<ImRecentConversation> =
        Collections.synchronizedList(ArrayList<ImRecentConversation>())

    /**
     * One monitor for all five lists, on top of each list's own synchronization, so a
     * clear-then-addAll replacement looks like one step to any code holding the same lock.
     */
    private val lock = Any()
    /**
     * Scope for the network calls in refreshUserInfo and reportPaying; MainScope dispatches their
     * results on the main thread.
     */
    private val scope = MainScope()
    private val repository: UserRepository by lazy { UserRepository() }

    fun getLock(): Any = lock

    /**
     * Returns the live list, not a copy; the synchronized block covers only the return, so code
     * that iterates it while another thread may replace it should hold getLock() for the whole
     * loop.
     */
    fun getFriendList(): List<ImRecentConversation> {
        synchronized(lock) {
            return friendList
        }
    }

    fun getRecentConversations(): List<ImRecentConversation> {
        synchronized(lock) {
            return recentConversations
        }
    }

    fun getUnreadList(): List<ImRecentConversation> {
        synchronized(lock) {
            return unreadList
        }
    }

    fun getFollowList(): List<ImRecentConversation> {
        synchronized(lock) {
            return followList
        }
    }


    // ======================= LRU 缓存：NinePatch =======================
    val imageCache: LruCache<String, NinePatchDrawable> by lazy {
        // sizeOf estimates each drawable's ARGB_8888 pixel bytes, so this caps the cache at
        // about 5 * 1024 * 1024 bytes.
        object : LruCache<String, NinePatchDrawable>(5 * 1024 * 1024) {
            /**
             * Counts 4 bytes per pixel, e.g. 40x20 gives 40*20*4 = 3200; coerceAtLeast(1) makes a
             * drawable that reports -1 for its size count as 4 bytes instead of a negative size.
             */
            override fun sizeOf(key: String, value: NinePatchDrawable): Int =
                (value.intrinsicWidth.coerceAtLeast(1) * value.intrinsicHeight.coerceAtLeast(1) * 4)
        }
    }

    // ======================= 置顶会话列表 =======================
    fun getPinnedListLoaded(): List<ImRecentConversation> {

            // Filled from storage only while empty; when nothing is stored it stays empty, and
            // storage is read again on the next call.
            synchronized(lock) {
                if (pinnedList.isEmpty()) {
                    val key = "${keyPrefix}_${keySuffix}"
                    Log.i("Key", key)
                    val data = MmkvUtil.getPersistentObject(key, IMPinnedListData::class.java)
                    if (data != null) {
                        pinnedList.addAll(data.list)
                    }
                }
                // Sorts in place on every call, by timestamp, then unread (false before true),
                // then userId; after the reverse, timestamps 9 and 5 come out as 9 first, and with
                // equal timestamps unread entries lead.
                if (pinnedList.isNotEmpty()) {
                    // Sorted ascending, then reversed so the newest entries come first
                    pinnedList.sortWith(
                        compareBy<ImRecentConversation>(
                            { it.timestamp },
                            { it.unreadCount > 0 },
                            { it.userId })
                    )
                    pinnedList.reverse()
                }
                return pinnedList
            }

    }

    // ======================= 用户状态方法 =======================
    fun isVip(): Boolean = if (userInfo != null) userInfo!!.isVip == true else false

    fun getUid(): String? = userInfo?.uid

    fun hasHomeLocation(): Boolean {
        // Both the province and the city id must be positive; a missing profile or a missing id
        // counts as 0 and gives false.
        return userInfo?.homeProvinceId ?: 0 > 0 && userInfo?.homeCityId ?: 0 > 0
    }

    fun hasNowLocation(): Boolean {
        return userInfo?.nowProvinceId ?: 0 > 0 && userInfo?.nowCityId ?: 0 > 0
    }

    fun getRealPeopleVerifyDeclaration(): String {
        // Reads back what saveRealPeopleVerifyDeclaration stored.
        return MmkvUtil.getShardedString("REAL_PEOPLE_VERIFY_DECLARATION", "").toString()
    }

    fun isMale(): Boolean = userInfo != null && userInfo!!.sex == 1

    fun isRealNameVerified(): Boolean = userInfo != null && userInfo!!.isRealName()

    fun isRealPortraitVerified(): Boolean = userInfo != null && userInfo!!.isRealPortrait()

    fun isMinor(): Boolean = userInfo != null && userInfo!!.teenState == 1

    fun isPendingReview(): Boolean = userInfo != null && userInfo!!.state == 6

    fun isSuspended(): Boolean = userInfo != null && userInfo!!.state == 7

    fun isFigureAuditPassed(): Boolean = userInfo != null && userInfo!!.isFigureAuditStatus()

    fun hasPhone(): Boolean = !userInfo?.phone.isNullOrEmpty()

    fun hasAssets(): Boolean = !userInfo?.assets.isNullOrBlank()

    fun hasHeight(): Boolean = !userInfo?.height.isNullOrBlank()

    fun hasPurpose(): Boolean = !userInfo?.purpose.isNullOrBlank()

    /**
     * Uses alreadyLoaded, the flag written by setProfileLoaded, not the one written by
     * setAlreadyLoaded.
     */
    fun hasPrivilege(): Boolean = instance.chatEnabled || instance.alreadyLoaded

    fun isChatEnabled(): Boolean = chatEnabled

    fun isCallEnabled(): Boolean = callEnabled

    /**
     * isProfileLoaded and setProfileLoaded share alreadyLoaded, while isAlreadyLoaded and
     * setAlreadyLoaded share profileLoaded, so each getter still matches its setter by name.
     */
    fun isProfileLoaded(): Boolean = alreadyLoaded

    fun isAlreadyLoaded(): Boolean = profileLoaded

    fun getLastUserId(): String? = lastUserId

    fun isUserInfoLoaded(): Boolean = userInfoLoaded

    fun isTeenModeChecked(): Boolean = teenModeChecked

    fun isTeenModeActive(): Boolean = teenModeActive

    fun getPayingKeyA(): String? = payingKeyA

    fun getPayingKeyB(): String? = payingKeyB

    fun getImChat(): ImChatResponse? = imChat

    fun getLevel(): Int = level

    /**
     * Writes the uid under USER_ID_CACHE, which setCrashUserId reads as its fallback; it does
     * nothing while no profile is set.
     */
    fun saveUserId() {
        userInfo?.let {
            MmkvUtil.putShardedString("USER_ID_CACHE", it.uid)
        }
    }

    fun saveRealPeopleVerifyDeclaration(content: String) {
        MmkvUtil.putShardedString("REAL_PEOPLE_VERIFY_DECLARATION", content)
    }

    // ======================= 状态方法 =======================
    fun setPayingKeyB(key: String?) {
        payingKeyB = key
    }

    fun setPayingKeyA(key: String?) {
        payingKeyA = key
    }

    fun setLastUserId(lastUserId: String?) {
        this.lastUserId = lastUserId
    }

    fun setUserInfoLoaded(loaded: Boolean) {
        userInfoLoaded = loaded
    }

    fun setChatEnabled(enabled: Boolean) {
        chatEnabled = enabled
    }

    fun setCallEnabled(enabled: Boolean) {
        callEnabled = enabled
    }

    fun setAlreadyLoaded(loaded: Boolean) {
        profileLoaded = loaded
    }

    fun setProfileLoaded(loaded: Boolean) {
        alreadyLoaded = loaded
    }

    fun setTeenModeActive(on: Boolean) {
        teenModeActive = on
    }

    /**
     * Marks that a route opened the experience centre, so the home tab it lands on can show it.
     */
    fun enterExperience() {
        experienceEntered = true
    }

    fun isExperienceEntered(): Boolean = experienceEntered

    fun setTeenModeChecked(fetched: Boolean) {
        teenModeChecked = fetched
    }

    fun setImChat(imChat: ImChatResponse?) {
        this.imChat = imChat
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    /**
     * A null info clears the profile, saveUserId then writes nothing, and the log uploader gets an
     * empty user id.
     */
    fun setUserInfo(info: UserBaseInfoResponse?) {
        userInfoLoaded = true
        userInfo = info
        saveUserId()
        LogUploader.setUserId(info?.uid ?: "")
    }

    /**
     * Fetches the signed-in user's base profile again and stores it; a failed request keeps the
     * current profile.
     */
    fun refreshUserInfo() {
        // Only a successful response with non-null data replaces the profile; any other outcome
        // leaves it as it was.
        launchApi<UserBaseInfoResponse>(scope, { repository.getBaseUserInfo() }, { res ->
            if (res.isSuccess) res.data?.let { setUserInfo(it) }
        })
    }

    // ======================= 青少年模式控制 =======================
    fun setTeenModeOff() {
        // Changes only the in-memory profile's teenState; saveUserId then rewrites just the uid,
        // and with no profile both steps do nothing.
        userInfo?.teenState = 0
        saveUserId()
    }

    fun setTeenModeOn() {
        userInfo?.teenState = 1
        saveUserId()
    }

    // ======================= 更新列表方法 =======================
    fun replaceFriendList(data: List<ImRecentConversation>) {
        // Stores the references from data, so later changes to the caller's list do not reach this
        // one, but changes to its elements do.
        synchronized(lock) {
            friendList.clear()
            friendList.addAll(data)
        }
    }

    fun setRecentConversations(data: List<ImRecentConversation>) {
        synchronized(lock) {
            this.recentConversations.clear()
            this.recentConversations.addAll(data)
        }

    }

    fun replaceUnreadList(data: List<ImRecentConversation>) {
        synchronized(lock) {
            unreadList.clear()
            unreadList.addAll(data)
        }

    }

    fun replaceFollowList(data: List<ImRecentConversation>) {
        synchronized(lock) {
            followList.clear()
            followList.addAll(data)
        }
    }

    // ======================= 功能：是否可执行操作 =======================
    fun runWhenAllowed(runnable: () -> Unit) {
        // Suspension is checked before pending review; with no profile both checks are false and
        // the runnable runs.
        val user = instance
        when {
            user.isSuspended() -> AppToast.show(R.string.user_suspended_tip)
            user.isPendingReview() -> AppToast.show(R.string.user_reviewing_tip)
            else -> runnable()
        }
    }

    // ======================= 支付上报 =======================
    fun reportPaying(type: Int) {
        // Skips the call only when both keys are null; if one is set, only that one is sent.
        if (payingKeyA == null && payingKeyB == null) return
        // setOfNotNull drops null keys and merges equal ones, so A = "x" and B = "x" send just
        // {"x"}; the response is ignored.
        val ids = setOfNotNull(payingKeyA, payingKeyB)
        val reportBean = ReportPayingBean(ids, type)
        launchApi<Any>(scope, { repository.reportPaying(reportBean) }, { })
    }

    // ======================= 缓存置顶列表 =======================
    fun savePinnedList(data: List<ImRecentConversation>) {
        synchronized(lock) {
            // Rebuild without duplicate user ids and drop the custom payloads before persisting
            val newIdsSet = pinnedList.apply {
                clear()
                for (next in data) {
                    if (!any { it.userId == next.userId }) {
                        this.add(next)
                    }
                }
                for (chat in this) {
                    chat.cloudCustomBean = null
                    chat.customBean = null
                }
            }
            // Wraps the live pinnedList, so what is written is the list as it stands at this
            // moment.
            val pinnedData = IMPinnedListData(newIdsSet)
            val key = "${keyPrefix}_${keySuffix}"
            Log.i("Key1", key)
            // Stored under the same key that getPinnedListLoaded reads, so a later read with the
            // same keySuffix restores this list.
            MmkvUtil.putPersistentObject(key, pinnedData)
        }
    }

    // ======================= 崩溃统计 =======================
    fun setCrashUserId(id: String = "") {
        // An explicit id wins; otherwise the uid cached by saveUserId is used, and nothing is set
        // when neither exists.
        if (id.isNotEmpty())
            CrashReport.setUserId(id)
        else {
            val userId = MmkvUtil.getShardedString("USER_ID_CACHE", "")
            if (userId.isNullOrEmpty()) return
            CrashReport.setUserId(userId)
        }
    }

    fun sendHeart(
        activity: FragmentActivity,
        parent: ViewGroup,
        userId: String,
        source: Int? = null,
        bizId: Int? = null,
        fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage,
        onHeartSuccess: () -> Unit = {}
    ) {
        // The action runs only if runWhenAllowed lets it through; for a suspended or
        // pending-review user only the toast shows, and onHeartSuccess is never called.
        instance.runWhenAllowed(
            SessionStartAction(
                activity,
                userId,
                source,
                bizId,
                fromPage,
                parent,
                onHeartSuccess
            )
        )
    }

    fun sendHeartWithCallback(
        activity: FragmentActivity,
        parent: ViewGroup,
        userId: String,
        source: Int? = null,
        bizId: Int? = null,
        onHeart: (Boolean) -> Unit = {}
    ) {
        // As with sendHeart, onHeart is not invoked at all when runWhenAllowed blocks the action.
        instance.runWhenAllowed(
            HeartSendAction(
                activity,
                userId,
                source,
                bizId,
                parent,
                onHeart
            )
        )
    }

    companion object {
        /**
         * The private constructor makes this lazy value the only instance, so instance and this
         * refer to the same object.
         */
        val instance: UserManager by lazy { UserManager() }
        val loginToken: String
            get() {
                // Read from storage on every access and never null, since a null result becomes an
                // empty string.
                return MmkvUtil.getShardedString("LOGIN_TOKEN", "") ?: ""
            }

        fun openUserDetail(userId: String) {
            Navigator.navigate(
                "/home/userDetail",
                userId
            )
        }
    }
}
