/*
 * Holds one message row's data as plain get/set pairs over private fields, plus one public int
 * field. Callers build it with the no-argument constructor and then fill it through setters;
 * nothing is computed or checked, so any field left unset keeps Java's default of null, 0 or
 * false, except id, which starts as "". Each setter stores the reference it is given, so the
 * V2TIMMessage and the custom beans are the caller's own objects, not copies.
 */
package com.garrovia.chat.common.net.entity;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One chat message as shown in the message lists, wrapping the IM SDK message.
 *
 * Written in Java because the Kotlin callers use both accessor styles: properties
 * (info.customBean, info.isSelf, info.checked, msg.peerRead) and getter calls
 * (getCustomBean(), isSelf()).
 *
 * msgTime is in seconds. extra holds the display text (revoke notice, fate countdown, text
 * content) and is read through toString(). customInt is the local played / clicked mark the
 * holders compare against.
 */
public class ImMessageInfo {

    /**
     * Starts as "" rather than null, so getId returns a non-null value until setId(null) is
     * called.
     */
    private String id = "";
    private V2TIMMessage timMessage;
    private long msgTime;
    private int msgType;
    private String userId;
    private String fromUser;
    private String faceUrl;
    private String clientId;
    /**
     * Typed as Object, so setExtra accepts any value and nothing here converts it; whatever is
     * stored must produce the wanted display text from its own toString().
     */
    private Object extra;
    private int status;
    private boolean self;
    private boolean peerRead;
    private CustomBean customBean;
    private CloudCustomBean cloudCustomBean;
    private LocalCustomBean localCustomBean;
    private String dataPath;
    /**
     * Starts at 0, so a message whose mark was never set reads as 0 in any comparison.
     */
    private int customInt;
    private int imgWidth;
    private int imgHeight;
    /**
     * Exposed only through getChecked and setChecked, which Kotlin maps to the property name
     * checked; there is no isChecked form.
     */
    private boolean checked;

    /**
     * Read by callers as info.isInnerChatDailyExpression; written through
     * setInnerChatDailyExpression (info.innerChatDailyExpression = ...).
     */
    public int isInnerChatDailyExpression;

    public ImMessageInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The "is" prefix makes Kotlin expose this getter as the property isSelf, the name callers
     * use.
     */
    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    /**
     * A second getter for the same field: Kotlin maps isPeerRead() to the property isPeerRead and
     * getPeerRead() to peerRead, so both call styles compile against one stored value.
     */
    public boolean getPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public CustomBean getCustomBean() {
        return customBean;
    }

    public void setCustomBean(CustomBean customBean) {
        this.customBean = customBean;
    }

    public CloudCustomBean getCloudCustomBean() {
        return cloudCustomBean;
    }

    public void setCloudCustomBean(CloudCustomBean cloudCustomBean) {
        this.cloudCustomBean = cloudCustomBean;
    }

    public LocalCustomBean getLocalCustomBean() {
        return localCustomBean;
    }

    public void setLocalCustomBean(LocalCustomBean localCustomBean) {
        this.localCustomBean = localCustomBean;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * This getter and the public field read the same value, so a write through the setter or
     * straight to the field is seen by both.
     */
    public int getInnerChatDailyExpression() {
        return isInnerChatDailyExpression;
    }

    public void setInnerChatDailyExpression(int innerChatDailyExpression) {
        this.isInnerChatDailyExpression = innerChatDailyExpression;
    }
}
