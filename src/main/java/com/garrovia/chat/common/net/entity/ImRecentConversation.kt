package com.garrovia.chat.common.net.entity

/**
 * 最近会话，built from a V2TIMConversation and its last message (RecentContactViewModel builds it
 * with all constructor arguments in this order), and also sent to / returned by the pinned-list
 * endpoints.
 *
 * equals and hashCode go by conversationID only: RecentContactViewModel replaces a stale entry by
 * looking up the freshly built one with contains/indexOf, which has to match the same
 * conversation even when its unread count, timestamp or last message changed.
 */
data class ImRecentConversation(
    var msgId: String? = null,
    var msgType: Int = 0,
    var customBean: CustomBean? = null,
    var userId: String = "",
    var localCustomInt: Int = 0,
    var conversationID: String = "",
    var faceUrl: String? = null,
    var showName: String = "",
    var unreadCount: Int = 0,
    var elemType: Int = 0,
    var isSelf: Boolean = false,
    var status: Int = 0,
    var timestamp: Long = 0L,
    var timeString: String? = null,
    var isRead: Boolean = false,
    var content: String? = null,
    var cloudCustomBean: CloudCustomBean? = null,
    var isPinned: Boolean = false,
    var isPeerRead: Boolean = false
) {
    /**
     * Peer online flag, handed to UserOnlineBean when the user is first seen.
     */
    var online: Int = 0

    /**
     * Whether the peer is a user whose online state is fetched.
     */
    var isUser: Boolean = true

    /**
     * True while onlineUsers holds no entry for this conversation's user, i.e. its online state
     * still has to be fetched.
     */
    fun hasGetOnlineStatus(onlineUsers: Map<String, *>): Boolean = !onlineUsers.containsKey(userId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImRecentConversation) return false
        return conversationID == other.conversationID
    }

    override fun hashCode(): Int = conversationID.hashCode()
}
