// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// sound element. The local IM "uploads" the sound at send time by resolving the local file;
// getUrl then gives its file:// URL (an error before the message was sent or if the file is gone).
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

public class V2TIMSoundElem {
    private final String path;
    private final int duration;
    private String uuid = "";
    private long dataSize;
    private String url;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return (int) dataSize;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        String u = url;
        if (u == null) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "sound has not been sent");
        } else if (!new File(path).isFile()) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "sound file no longer exists: " + path);
        } else {
            ImStore.value(callback, u);
        }
    }

    void upload() throws ImStore.ImError {
        if (url != null) {
            return;
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            throw new ImStore.ImError(ImStore.ERR_INVALID_PARAMETERS, "sound file not found: " + path);
        }
        uuid = UUID.randomUUID().toString();
        dataSize = file.length();
        url = "file://" + file.getAbsolutePath();
    }

    V2TIMSoundElem copy() {
        V2TIMSoundElem c = new V2TIMSoundElem(path, duration);
        c.uuid = uuid;
        c.dataSize = dataSize;
        c.url = url;
        return c;
    }
}
