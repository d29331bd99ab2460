// Stand-in for the Tencent Cloud Huiyan face-verification SDK (outside Maven Central; native, needs the server):
// initSdk checks the "inputData" in the bundle and reports a WBFaceErrorDomainParams error when it is
// missing or a required field is empty; otherwise it reports that the service is not available
// (WBFaceErrorDomainNotAvailable). It never logs in, so startWbFaceVerifySdk finishes with a failed
// result. Listeners are called on the main looper.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data == null ? null : data.getSerializable(INPUT_DATA);
        String missing = input instanceof InputData ? ((InputData) input).missingField() : INPUT_DATA;
        WbFaceError error = missing != null
                ? new WbFaceError(WbFaceError.WBFaceErrorDomainParams, missing + " is empty")
                : new WbFaceError(WbFaceError.WBFaceErrorDomainNotAvailable,
                        "face verification service not available");
        if (listener != null) {
            main.post(() -> listener.onLoginFailed(error));
        }
    }

    /** Not logged in (initSdk never succeeds), so the result is a failure. */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        if (listener != null) {
            WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainNotAvailable,
                    "not logged in to the face verification service");
            main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, error)));
        }
    }

    public void release() {
    }

    /** The verification request, put in the initSdk bundle under "inputData". */
    public static class InputData implements Serializable {
        private static final long serialVersionUID = 1L;

        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /** Name of the first required field that is empty, or null. */
        String missingField() {
            String[][] fields = {{"faceId", faceId}, {"agreementNo", agreementNo}, {"openApiAppId", openApiAppId},
                    {"openApiAppVersion", openApiAppVersion}, {"openApiNonce", openApiNonce},
                    {"openApiUserId", openApiUserId}, {"openApiSign", openApiSign}, {"keyLicence", keyLicence}};
            for (String[] f : fields) {
                if (f[1] == null || f[1].isEmpty()) {
                    return f[0];
                }
            }
            return verifyMode == null ? "verifyMode" : null;
        }
    }
}
