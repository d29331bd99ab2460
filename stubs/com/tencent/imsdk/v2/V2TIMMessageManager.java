// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// messages of the in-process IM (C2C only; group messages are refused with 7013).
//  - create*Message: text, custom (bytes [+ description, extension]), image (local path), sound
//    (local path, seconds). Image/sound files are resolved ("uploaded") when the message is sent.
//  - sendMessage: needs a logged-in sender; stores the message in both users' conversation (the
//    receiver's copy is unread), updates last message/unread count, and raises onRecvNewMessage on
//    the main thread if the receiver is the logged-in user. priority is ignored; onlineUserOnly
//    messages are delivered but not stored. Returns the msgID ("" for a null message); the
//    callback always arrives later, on the main thread.
//  - history: newest first for "older" queries; markC2CMessageAsRead(null) marks every C2C
//    conversation; revokeMessage (own messages, within 120 s, else 6223) marks both copies
//    LOCAL_REVOKED and raises onRecvMessageRevoked for the peer; deleteMessages removes messages
//    from the logged-in user's history only.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Imitates the SDK's message manager without any network. Each send, history, read, revoke and
 * delete call first checks the logged-in user, then does its store work under ImStore.LOCK, so all
 * of them see one in-process state. Results go back through ImStore helpers rather than a server
 * reply. Listeners sit in a copy-on-write list, so the fire methods loop over a snapshot while
 * listeners are added or removed.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    // ---- creation ----

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data, description, extension);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem(soundPath, duration);
        return m;
    }

    // ---- sending ----

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "message is null");
            return "";
        }
        try {
            synchronized (ImStore.LOCK) {
                String me = V2TIMManager.INSTANCE.currentUser();
                if (me == null) {
                    throw new ImStore.ImError(ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                }
                if (!ImStore.empty(groupID)) {
                    throw new ImStore.ImError(ImStore.ERR_NOT_SUPPORTED, "group messages are not supported by the local IM");
                }
                if (ImStore.empty(receiver)) {
                    throw new ImStore.ImError(ImStore.ERR_INVALID_PARAMETERS, "receiver is empty");
                }
                ImStore.post(me, receiver, message, offlinePushInfo, onlineUserOnly);
            }
            // The real SDK reports upload progress in steps while a file uploads. Here an image or
            // sound message gets a single onProgress(100) just before onSuccess, and other
            // messages get none.
            boolean media = message.imageElem != null || message.soundElem != null;
            if (callback != null) {
                ImStore.main(() -> {
                    if (media) {
                        callback.onProgress(100);
                    }
                    callback.onSuccess(message);
                });
            }
        } catch (ImStore.ImError e) {
            if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            ImStore.fail(callback, e.code, e.getMessage());
        }
        return message.getMsgID();
    }

    // ---- history ----

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        query(userID, count, lastMsg, true, callback);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option,
                                      V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (option == null) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "option is null");
            return;
        }
        // The real SDK reads the cloud types from the server and the local types from the device
        // cache. Here cloud and local are treated alike: only the direction is kept, and both read
        // the same in-process store.
        int type = option.getGetType();
        boolean older = type == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || type == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        boolean newer = type == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                || type == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        if (!older && !newer) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "unknown getType " + type);
            return;
        }
        query(option.getUserID(), option.getCount(), option.getLastMsg(), older, callback);
    }

    private void query(String userID, int count, V2TIMMessage anchor, boolean older,
                       V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result;
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (ImStore.empty(userID)) {
                ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "userID is empty (group history is not supported)");
                return;
            }
            result = ImStore.history(me, userID, count, anchor, older);
        }
        ImStore.value(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            ImStore.markRead(me, userID);
        }
        ImStore.ok(callback);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        try {
            synchronized (ImStore.LOCK) {
                String me = V2TIMManager.INSTANCE.currentUser();
                if (me == null) {
                    throw new ImStore.ImError(ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                }
                if (msg == null) {
                    throw new ImStore.ImError(ImStore.ERR_INVALID_PARAMETERS, "message is null");
                }
                ImStore.revoke(me, msg);
            }
            ImStore.ok(callback);
        } catch (ImStore.ImError e) {
            ImStore.fail(callback, e.code, e.getMessage());
        }
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (messages != null) {
                ImStore.delete(me, messages);
            }
        }
        ImStore.ok(callback);
    }

    // ---- events (posted to the main thread; delivered only while owner is logged in) ----

    void fireNew(String owner, V2TIMMessage msg) {
        if (!V2TIMManager.INSTANCE.isOnline(owner)) {
            return;
        }
        ImStore.main(() -> {
            if (V2TIMManager.INSTANCE.isOnline(owner)) {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvNewMessage(msg);
                }
            }
        });
    }

    void fireReceipt(String owner, V2TIMMessageReceipt receipt) {
        if (!V2TIMManager.INSTANCE.isOnline(owner)) {
            return;
        }
        ImStore.main(() -> {
            if (V2TIMManager.INSTANCE.isOnline(owner)) {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvC2CReadReceipt(ImStore.one(receipt));
                }
            }
        });
    }

    void fireRevoked(String owner, String msgID) {
        if (!V2TIMManager.INSTANCE.isOnline(owner)) {
            return;
        }
        ImStore.main(() -> {
            if (V2TIMManager.INSTANCE.isOnline(owner)) {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvMessageRevoked(msgID);
                }
            }
        });
    }

    void reset() {
        listeners.clear();
    }
}
