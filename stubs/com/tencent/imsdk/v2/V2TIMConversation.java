// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// snapshot of one C2C conversation of the logged-in user (conversationID "c2c_" + peer userID).
// showName is the peer's nick (LocalImServer.setProfile) or else the peer's userID.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private final String conversationID;
    private final String userID;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;
    private final String showName;
    private final String faceUrl;
    private final boolean pinned;

    V2TIMConversation(String conversationID, String userID, int unreadCount, V2TIMMessage lastMessage,
                      String showName, String faceUrl, boolean pinned) {
        this.conversationID = conversationID;
        this.userID = userID;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.pinned = pinned;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isPinned() {
        return pinned;
    }
}
