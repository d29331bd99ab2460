/*
 * Contract for a component that takes a callback supplying its enabled state, a stop action, a
 * business id and the wish, voice and OSS configurations.
 */
package app.pelsafen;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.VoiceConfig;
import com.dtf.face.config.WishConfig;

public interface WishControl {

    void setWishControlCallback(WishControlCallback callback);

    interface WishControlCallback {

        boolean isWishEnabled();

        void setWishEnabled(boolean enabled);

        void stopWish();

        String getBizId();

        WishConfig getWishConfig();

        VoiceConfig getVoiceConfig();

        OSSConfig getOSSConfig();
    }
}
