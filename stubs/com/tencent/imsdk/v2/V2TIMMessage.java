// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// a C2C message of the in-process IM. Created by V2TIMMessageManager.create*Message (msgID is set at
// creation); sending fills sender/userID (userID = the peer of the conversation), seq, timestamp
// (seconds), status and the sender's nick/face. Each of the two users keeps its own copy (isSelf
// true for the sender's, false for the receiver's).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    final int elemType;
    String msgID;
    int status = V2TIM_MSG_STATUS_SENDING;
    long seq;
    long timestamp;
    String sender = "";
    String userID = "";
    boolean self = true;
    boolean read = true;
    boolean peerRead;
    String nickName = "";
    String faceUrl = "";
    String cloudCustomData = "";
    int localCustomInt;
    V2TIMOfflinePushInfo offlinePushInfo;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
        this.msgID = ImStore.newMsgId();
        this.timestamp = ImStore.now();
    }

    public int getElemType() {
        return elemType;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getStatus() {
        return status;
    }

    public long getSeq() {
        return seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        this.cloudCustomData = data == null ? "" : data;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int value) {
        this.localCustomInt = value;
    }

    /** Never null: a message sent without push info carries an empty one. */
    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        if (offlinePushInfo == null) {
            offlinePushInfo = new V2TIMOfflinePushInfo();
        }
        return offlinePushInfo;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    /** The receiver's copy of a sent message. */
    V2TIMMessage copyForReceiver() {
        V2TIMMessage c = new V2TIMMessage(elemType);
        c.msgID = msgID;
        c.status = status;
        c.seq = seq;
        c.timestamp = timestamp;
        c.sender = sender;
        c.userID = sender;
        c.self = false;
        c.read = false;
        c.peerRead = false;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.cloudCustomData = cloudCustomData;
        c.offlinePushInfo = offlinePushInfo == null ? null : offlinePushInfo.copy();
        c.textElem = textElem == null ? null : textElem.copy();
        c.customElem = customElem == null ? null : customElem.copy();
        c.imageElem = imageElem == null ? null : imageElem.copy();
        c.soundElem = soundElem == null ? null : soundElem.copy();
        return c;
    }
}
