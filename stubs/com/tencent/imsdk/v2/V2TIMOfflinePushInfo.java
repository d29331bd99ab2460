// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// offline-push payload attached to a sent message. It travels with the message (the receiver's copy
// carries it); no push is ever sent.
package com.tencent.imsdk.v2;

/**
 * Holds the push title, description, extension bytes and channel settings as plain values. copy()
 * clones the ext array, so a copy shares no bytes with its source.
 */
public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private byte[] ext;
    private boolean disablePush;
    private String androidOPPOChannelID;
    private String androidVIVOCategory;
    private String androidHuaWeiCategory;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public boolean isDisablePush() {
        return disablePush;
    }

    public void disablePush(boolean disable) {
        this.disablePush = disable;
    }

    public String getAndroidOPPOChannelID() {
        return androidOPPOChannelID;
    }

    public void setAndroidOPPOChannelID(String id) {
        this.androidOPPOChannelID = id;
    }

    public String getAndroidVIVOCategory() {
        return androidVIVOCategory;
    }

    public void setAndroidVIVOCategory(String category) {
        this.androidVIVOCategory = category;
    }

    public String getAndroidHuaWeiCategory() {
        return androidHuaWeiCategory;
    }

    public void setAndroidHuaWeiCategory(String category) {
        this.androidHuaWeiCategory = category;
    }

    V2TIMOfflinePushInfo copy() {
        V2TIMOfflinePushInfo c = new V2TIMOfflinePushInfo();
        c.title = title;
        c.desc = desc;
        c.ext = ext == null ? null : ext.clone();
        c.disablePush = disablePush;
        c.androidOPPOChannelID = androidOPPOChannelID;
        c.androidVIVOCategory = androidVIVOCategory;
        c.androidHuaWeiCategory = androidHuaWeiCategory;
        return c;
    }
}
