/*
 * Process-wide singleton for instant messaging that decides how an incoming message is shown,
 * gates navigation to the audio and video call screens, and keeps the launcher badge and the
 * offline push manager in step with app state. An incoming message goes to showNotification, which
 * raises a system notification when the app is in the background, or an in-app banner otherwise.
 * The mutable fields below live in this object and are shared by every caller. The hi prompt
 * methods share two MMKV keys: shouldShowHiPrompt reads the count and resets it when the window
 * expires, showHiPrompt increments it, and suppressHiPrompt pushes it past the limit.
 */
package app.user

import android.animation.ObjectAnimator
import android.view.View
import app.badge.BadgeManager
import app.config.R
import app.route.Navigator
import app.util.JsonParser
import app.util.MmkvUtil
import app.util.NetworkUtil
import app.util.RomUtils as PushVendor
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.PushManager
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.manager.NewMessageUtil
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.common.net.entity.OfflineMessageContainerBeanJava
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ImManager {

    /**
     * When true, showNotification returns before raising either a system notification or a banner;
     * nothing in this object sets it.
     */
    var notificationSuppressed: Boolean = false

    /**
     * User IDs that received an in-app banner within the last 5 seconds; showNotification adds
     * each one and a delayed coroutine removes it.
     */
    var recentUserIds: MutableList<String> = mutableListOf()

    /**
     * Run after startVideoCall navigates; startAudioCall never runs them.
     */
    val listeners = mutableSetOf<ActionCallback>()

    /**
     * Reported to the offline push manager by enterBackground; nothing in this object updates it.
     */
    var unreadCount: Int = 0

    /** The input box of the chat on screen, attached when the chat opens. */
    var chatInput: java.lang.ref.WeakReference<android.widget.EditText>? = null

    fun attachInput(input: android.widget.EditText) {
        // Held weakly, so this singleton does not keep the EditText reachable after its screen is
        // gone.
        chatInput = java.lang.ref.WeakReference(input)
    }

    // The prompt is shown at most 3 times within a 7-day window
    fun shouldShowHiPrompt(): Boolean {
        val currentTime = System.currentTimeMillis()
        val mmKvInstance = MmkvUtil
        val lastShowTime = mmKvInstance.getShardedLong("HI_LAST_TIME_KEY", 0)

        // The window is 604,800,000 ms, which still fits in an Int. Example: shown 2 days ago with
        // count 2 returns true, and with count 3 returns false. Shown 8 days ago, or never shown
        // (stored time 0), resets the count to 0, stamps the time and returns true. This method
        // never increments the count.
        return if (currentTime - lastShowTime < 1000 * 60 * 60 * 24 * 7) {
            mmKvInstance.getShardedInt("HI_SHOW_COUNT_KEY", 0) < 3
        } else {
            mmKvInstance.putShardedInt("HI_SHOW_COUNT_KEY", 0)
            mmKvInstance.putShardedLong("HI_LAST_TIME_KEY", System.currentTimeMillis())
            true
        }
    }
    fun clearPushNotifications() {
        // Vivo and Huawei land in an empty branch, so no vendor call is made for them, and vendors
        // matching no branch are left untouched too.
        if (PushVendor.isVivo() || PushVendor.isHuawei()) {
        } else if (PushVendor.isOppo()) {
            HeytapPushManager.clearNotifications()
        } else if (PushVendor.isXiaomi()) {
            MiPushClient.clearNotification(
                BaseApplication
                    .instance
            )
        } else if (PushVendor.isMeizu()) {
            PushManager.clearNotification(BaseApplication.instance)
        }
    }

    fun suppressHiPrompt() {
        val mmKvInstance = MmkvUtil
        // 4 is above the limit of 3, so shouldShowHiPrompt returns false until the 7-day window
        // lapses and resets the count.
        mmKvInstance.putShardedInt("HI_SHOW_COUNT_KEY", 4)
    }

    fun updateBadge(unreadCount: String?) {
        try {
            val badge = BadgeManager.get(BaseApplication.instance)
            // Null or non-numeric text becomes 0, e.g. "12" gives 12 and "abc" gives 0. Any
            // exception from the badge call is printed and swallowed.
            val unreadCount: Int = (unreadCount?.toLongOrNull() ?: 0).toInt()
            badge.update(unreadCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun removeRecentUser(userId: String) {
        if (recentUserIds.contains(userId)) {
            recentUserIds.remove(userId)
        }
    }

    fun openP2pChat(uid: String, avatar: String = "", nickname: String = "") {
        // Existing P2P message screens are finished through ActivityStack before routing to the
        // new chat.
        ActivityStack.getInstance().finishP2PMessageActivities()
        val bean = ImBean(uid, avatar, nickname)
        routeToP2p(bean)
    }

    fun startAudioCall(beanVideo: AudioVideoCallBean) {

        // Each check fails fast with a toast. The order is audio window, isCallEnabled, video
        // window, isProfileLoaded, then network. isCallEnabled shows the audio text and
        // isProfileLoaded the video text.
        if (AudioCallNotifier.hasActiveWindows()) {
            AppToast.show(BaseApplication.instance.getString(R.string.audio_call_in_progress))
            return
        }

        val userAppManager: UserManager = UserManager.instance

        if (userAppManager.isCallEnabled()) {
            AppToast.show(BaseApplication.instance.getString(R.string.audio_call_in_progress))
            return
        }

        if (VideoCallNotificationManager.hasWindows()) {
            AppToast.show(BaseApplication.instance.getString(R.string.video_call_in_progress))
            return
        }


        if (userAppManager.isProfileLoaded()) {
            AppToast.show(BaseApplication.instance.getString(R.string.video_call_in_progress))
            return
        }

        if (NetworkUtil.isNetworkConnected(BaseApplication.instance).not()) {
            AppToast.show(BaseApplication.instance.getString(R.string.network_unavailable))
            return
        }

        Navigator.navigateWithParcelable("/audio/chat", beanVideo)
    }

    fun startVideoCall(beanVideo: AudioVideoCallBean) {

        // Same five checks as startAudioCall, but the video-related ones run first, so when
        // several conditions hold the toast shown can differ.
        if (VideoCallNotificationManager.hasWindows()) {
            AppToast.show(BaseApplication.instance.getString(R.string.video_call_in_progress))
            return
        }

        val userAppManager: UserManager = UserManager.instance

        if (userAppManager.isProfileLoaded()) {
            AppToast.show(BaseApplication.instance.getString(R.string.video_call_in_progress))
            return
        }


        if (AudioCallNotifier.hasActiveWindows()) {
            AppToast.show(BaseApplication.instance.getString(R.string.audio_call_in_progress))
            return
        }

        if (userAppManager.isCallEnabled()) {
            AppToast.show(BaseApplication.instance.getString(R.string.audio_call_in_progress))
            return
        }

        if (NetworkUtil.isNetworkConnected(BaseApplication.instance).not()) {
            AppToast.show(BaseApplication.instance.getString(R.string.network_unavailable))
            return
        }

        Navigator.navigateWithParcelable("/video/chat", beanVideo)

        // The listeners run only after navigation is requested; the list that map returns is
        // discarded.
        listeners.map { it.run() }
    }


    fun startShakeAnimation(v: View) {
        // Moves the view down 20 px and back over 1 s, repeating forever. The animator is not
        // kept, so nothing here can stop it.
        val shakeAnimator = ObjectAnimator.ofFloat(v, "translationY", 0f, 20f, 0f)
        shakeAnimator.duration = 1000
        shakeAnimator.repeatCount = ObjectAnimator.INFINITE
        shakeAnimator.start()
    }

    fun showHiPrompt(v: View) {
        val mmKvInstance = MmkvUtil
        // Increments the shared count, e.g. 2 becomes 3, which makes shouldShowHiPrompt return
        // false within the window.
        mmKvInstance.putShardedInt(
            "HI_SHOW_COUNT_KEY",
            mmKvInstance.getShardedInt(
                "HI_SHOW_COUNT_KEY",
                0
            ) + 1
        )
        startShakeAnimation(v)
    }

    fun showNotification(info: V2TIMMessage) {
        if (info.isSelf){
            return
        }
        // Messages stamped at or before the application's start timestamp are ignored entirely.
        if (info.timestamp > BaseApplication.instance.startTimestamp()) {
            try {
                if (info.getOfflinePushInfo().isDisablePush()) {
                    return
                }
                // Reads the router from the offline push ext JSON. A parse failure or a missing
                // entity gives "", which is passed on as the last argument of the system
                // notification.
                val str: String = info.getOfflinePushInfo().ext.let {
                    kotlin.runCatching {
                        JsonParser.getInstance().n(
                            String(it, Charsets.UTF_8),
                            OfflineMessageContainerBeanJava::class.java
                        ).entity?.router
                    }
                }.getOrNull() ?: ""


                // A custom message prefers a non-blank offline push description and otherwise uses
                // its element's description. An empty result stops processing.
                var desc: String = when (info.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> BaseApplication.instance
                        .getString(R.string.message_type_none)

                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> info.textElem.text
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        if (info.offlinePushInfo.desc.isNullOrBlank())
                            info.customElem.description
                        else info.offlinePushInfo.desc
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> BaseApplication.instance
                        .getString(R.string.message_type_image)

                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> BaseApplication.instance
                        .getString(R.string.message_type_voice)

                    else -> BaseApplication.instance.getString(R.string.message_type_other)
                }
                if (desc.isEmpty()) {
                    return
                }

                val customBean: CustomBean? = try {

                    // Parsed for every message type; any failure is printed and yields null, which
                    // fails the type 5/7 checks below.
                    JsonParser.getInstance().n(
                        String(info.customElem.data, Charsets.UTF_8),
                        CustomBean::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Senders whose ID has 4 or fewer characters are skipped.
                if (!(info.userID.length > 4)) return
                // Only text, image and sound messages, or custom data of type 5 or 7, pass; custom
                // type 6, for example, is dropped.
                if (!(info.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT || info.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE || info.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND || customBean?.type == 5 || customBean?.type == 7)) return
                if (notificationSuppressed) {
                    return
                }

                if (AudioCallNotifier.hasActiveWindows() || VideoCallNotificationManager.hasWindows()) {
                    return
                }

                val userAppManager: UserManager = UserManager.instance

                // && binds tighter than ||, so this returns on (loaded and no profile) or (chat
                // enabled and calls not enabled).
                if (userAppManager.isAlreadyLoaded() && !userAppManager.isProfileLoaded() || (userAppManager.isChatEnabled()
                        && !userAppManager.isCallEnabled())
                ) {
                    return
                }

                val mContext = ActivityStack.getInstance().currentActivity

                var customBeanCloud: CloudCustomBean? = null
                if (info.cloudCustomData != null && info.cloudCustomData.isNotEmpty()) {
                    try {
                        customBeanCloud = JsonParser.getInstance().n(
                            info.cloudCustomData, CloudCustomBean::class.java
                        )
                        // Swap heartbeat status 1 and 2
                        if (customBeanCloud != null && customBeanCloud.heartBeatStatus == 1) {
                            customBeanCloud.heartBeatStatus = 2
                        } else if (customBeanCloud != null && customBeanCloud.heartBeatStatus == 2) {
                            customBeanCloud.heartBeatStatus = 1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (BaseApplication.instance.inBackground) {
                    NotificationHelper.showNotification(
                        BaseApplication.instance,
                        if (customBeanCloud?.receiverRemark == null) info.nickName else customBeanCloud.receiverRemark,
                        desc,
                        info.userID.toString().toLongOrNull()?.toInt() ?: 0,
                        str
                    )
                    // Returning here means a backgrounded app never also gets an in-app banner.
                    return
                }

                // Activities are compared by simple class name, so no banner appears over a P2P
                // chat screen or when there is no current activity.
                if (mContext != null && mContext::class.java.simpleName != "P2PMessageActivity") {
                    if (recentUserIds.contains(info.userID)) {
                        return
                    }
                    recentUserIds.add(info.userID);
                    NewMessageUtil.showNewMessage(
                        mContext, info, desc, customBeanCloud
                    )

                    // A new MainScope is created on each call; after 5 s the same sender can
                    // trigger a banner again.
                    MainScope().launch {
                        delay(5000)  // Let this user trigger a notice again after 5 seconds
                        removeRecentUser(info.userID);
                    }
                }

            } catch (e: Exception) {
                // Every failure inside the message handling is printed and swallowed, so the
                // caller never sees an exception.
                e.printStackTrace()
            }
        }
    }

    fun clearUnread() {
        BadgeManager.get(BaseApplication.instance).clear()
    }

    fun enterBackground(){
        // Reports unreadCount to the offline push manager, with no completion callback.
        V2TIMManager.getOfflinePushManager().doBackground(unreadCount, null)
    }

    fun enterForeground(){
        V2TIMManager.getOfflinePushManager().doForeground(null)
    }

    fun routeToP2p(bean: ImBean) {
        // Each route method passes the bean as a parcelable to the path it names.
        Navigator.navigateWithParcelable("/im/p2p", bean)
    }

    fun routeToNotification(bean: ImBean) {
        Navigator.navigateWithParcelable(
            "/sys/notification",
            bean
        )
    }

    fun sendSystemNotification(uid: String, avatar: String, nickname: String) {
        // Builds the bean the same way openP2pChat does, but does not finish any open screens
        // first.
        val bean = ImBean(uid, avatar, nickname)
        routeToNotification(bean)
    }
}
