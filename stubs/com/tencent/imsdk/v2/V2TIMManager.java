// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// entry point of the in-process IM (one logged-in user per process; the store of all users is in
// ImStore, the stand-in server hooks in LocalImServer).
//  - initSDK remembers the listener, returns true and reports onConnecting/onConnectSuccess (the
//    local server is always reachable). The app id and config are only remembered.
//  - login: error 6013 before initSDK, 6017 for an empty userID/userSig, 70001 for a userSig that
//    LocalImServer.expireUserSig invalidated; otherwise LOGINING at once, then LOGINED and
//    onSuccess on the main thread. logout always succeeds (and cancels a pending login).
//  - getServerTime: seconds (the local server shares the device clock).
//  - getUserStatus: ONLINE for the logged-in user, OFFLINE for everybody else.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final V2TIMManager INSTANCE = new V2TIMManager();

    // guarded by ImStore.LOCK
    private boolean initialized;
    private int sdkAppID;
    private V2TIMSDKConfig config;
    private V2TIMSDKListener sdkListener;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private String loginSig;
    private int loginGeneration;
    private final Map<String, String> expiredSigs = new HashMap<>();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        synchronized (ImStore.LOCK) {
            this.initialized = true;
            this.sdkAppID = sdkAppID;
            this.config = config;
            this.sdkListener = listener;
        }
        if (listener != null) {
            ImStore.main(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        final int generation;
        synchronized (ImStore.LOCK) {
            if (!initialized) {
                ImStore.fail(callback, ImStore.ERR_SDK_NOT_INITIALIZED, "initSDK has not been called");
                return;
            }
            if (ImStore.empty(userID) || ImStore.empty(userSig)) {
                ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "userID and userSig must not be empty");
                return;
            }
            if (userSig.equals(expiredSigs.get(userID))) {
                ImStore.fail(callback, ImStore.ERR_USER_SIG_EXPIRED, "userSig expired");
                return;
            }
            if (loginStatus == V2TIM_STATUS_LOGINED && userID.equals(loginUser)) {
                loginSig = userSig;
                ImStore.ok(callback);
                return;
            }
            loginStatus = V2TIM_STATUS_LOGINING;
            loginUser = null;
            loginSig = null;
            generation = ++loginGeneration;
        }
        ImStore.main(() -> {
            boolean done;
            synchronized (ImStore.LOCK) {
                done = generation == loginGeneration && loginStatus == V2TIM_STATUS_LOGINING;
                if (done) {
                    loginStatus = V2TIM_STATUS_LOGINED;
                    loginUser = userID;
                    loginSig = userSig;
                }
            }
            if (callback != null) {
                if (done) {
                    callback.onSuccess();
                } else {
                    callback.onError(ImStore.ERR_LOGIN_CANCELLED, "login was cancelled");
                }
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        synchronized (ImStore.LOCK) {
            signOut();
        }
        ImStore.ok(callback);
    }

    public String getLoginUser() {
        synchronized (ImStore.LOCK) {
            return loginUser;
        }
    }

    public int getLoginStatus() {
        synchronized (ImStore.LOCK) {
            return loginStatus;
        }
    }

    public long getServerTime() {
        return ImStore.now();
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> out = new ArrayList<>();
        synchronized (ImStore.LOCK) {
            if (currentUser() == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList != null) {
                for (String id : userIDList) {
                    out.add(new V2TIMUserStatus(id, isOnline(id)
                            ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE));
                }
            }
        }
        ImStore.value(callback, out);
    }

    // ---- package-private, callers hold ImStore.LOCK where it matters ----

    /** The logged-in user, or null. */
    String currentUser() {
        return loginStatus == V2TIM_STATUS_LOGINED ? loginUser : null;
    }

    boolean isOnline(String userID) {
        synchronized (ImStore.LOCK) {
            return userID != null && userID.equals(currentUser());
        }
    }

    private void signOut() {
        loginStatus = V2TIM_STATUS_LOGOUT;
        loginUser = null;
        loginSig = null;
        loginGeneration++;
    }

    /** Ends userID's session (kick or expired sig); returns false if userID is not logged in. */
    boolean forceOffline(String userID, boolean sigExpired) {
        V2TIMSDKListener listener;
        synchronized (ImStore.LOCK) {
            if (userID == null || !userID.equals(currentUser())) {
                return false;
            }
            if (sigExpired) {
                expiredSigs.put(userID, loginSig);
            }
            signOut();
            listener = sdkListener;
        }
        if (listener != null) {
            ImStore.main(sigExpired ? listener::onUserSigExpired : listener::onKickedOffline);
        }
        return true;
    }

    void reset() {
        synchronized (ImStore.LOCK) {
            signOut();
            initialized = false;
            sdkAppID = 0;
            config = null;
            sdkListener = null;
            expiredSigs.clear();
        }
    }
}
