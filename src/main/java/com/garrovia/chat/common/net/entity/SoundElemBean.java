package com.garrovia.chat.common.net.entity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Voice element of a chat message. Written in Java because callers read the id both as the field
 * UUID and through getUUID().
 */
public class SoundElemBean {

    /**
     * Download progress and result of {@link #downloadSound}.
     */
    public interface SoundDownloadCallback {
        void onProgress(long currentSize, long totalSize);

        void onSuccess();

        void onError(int code, String desc);
    }

    public String UUID = "";
    public int duration;

    private V2TIMSoundElem soundElem;

    /**
     * Returns null unless the message wraps an IM sound element.
     */
    public static SoundElemBean createSoundElemBean(ImMessageInfo info) {
        if (info == null) {
            return null;
        }
        V2TIMMessage message = info.getTimMessage();
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            return null;
        }
        V2TIMSoundElem elem = message.getSoundElem();
        if (elem == null) {
            return null;
        }
        SoundElemBean bean = new SoundElemBean();
        bean.soundElem = elem;
        bean.UUID = elem.getUUID() == null ? "" : elem.getUUID();
        bean.duration = elem.getDuration();
        return bean;
    }

    public String getUUID() {
        return UUID;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Copies the sound file behind the element's URL to path.
     */
    public void downloadSound(final String path, final SoundDownloadCallback callback) {
        if (soundElem == null) {
            if (callback != null) {
                callback.onError(-1, "no sound element");
            }
            return;
        }
        soundElem.getUrl(new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String url) {
                try {
                    long size = copy(url, path);
                    if (callback != null) {
                        callback.onProgress(size, size);
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(-1, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    private static long copy(String url, String path) throws Exception {
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = 0;
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }
}
