/*
 * Declares the verification back end: one network setup call and seven request methods. Each
 * request takes its input plus an APICallback that delivers a map result, and returns a boolean.
 */
package app.face.verify;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

public interface FaceVerifyApi {


    /**
     * The only method here with neither a callback nor a return value.
     */
    void initNetwork(Context context, Map<String, Object> header);


    boolean zimInit(Map<String, Object> param, APICallback<Map<String, Object>> callback);


    boolean zimValidate(Map<String, Object> param, APICallback<Map<String, Object>> callback);


    boolean zimOCRIdentify(Map<String, Object> param, APICallback<Map<String, Object>> callback);


    /**
     * Unlike the other requests, this takes raw image bytes rather than a parameter map.
     */
    boolean zimFileUpload(byte[] imageData, APICallback<Map<String, Object>> callback);


    boolean zimUploadLog(Map<String, Object> param, APICallback<Map<String, Object>> callback);


    boolean checkSMSCode(Map<String, Object> param, APICallback<Map<String, Object>> callback);


    boolean requestSMSVerifyCode(Map<String, Object> param, APICallback<Map<String, Object>> callback);
}
