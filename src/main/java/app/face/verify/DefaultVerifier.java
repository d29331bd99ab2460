/*
 * Gives a partial FaceVerifyApi base. Subclasses must supply zimInit and zimValidate. Network
 * setup does nothing, and the OCR, file upload, log upload and both SMS requests return false
 * without calling their callback.
 */
package app.face.verify;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

public abstract class DefaultVerifier implements FaceVerifyApi {


    /**
     * These two abstract overrides are the only methods a concrete verifier has to implement.
     */
    @Override
    public abstract boolean zimInit(Map<String, Object> param, APICallback<Map<String, Object>> callback);

    @Override
    public abstract boolean zimValidate(Map<String, Object> param, APICallback<Map<String, Object>> callback);

    /**
     * Left empty so subclasses that need no context or header setup can skip it.
     */
    @Override
    public void initNetwork(Context context, Map<String, Object> header) {
    }

    @Override
    public boolean zimOCRIdentify(Map<String, Object> param, APICallback<Map<String, Object>> callback) {
        // Returning false without invoking the callback means no result ever arrives for this
        // request unless a subclass overrides it.
        return false;
    }

    @Override
    public boolean zimFileUpload(byte[] imageData, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean zimUploadLog(Map<String, Object> param, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean checkSMSCode(Map<String, Object> param, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean requestSMSVerifyCode(Map<String, Object> param, APICallback<Map<String, Object>> callback) {
        return false;
    }
}
