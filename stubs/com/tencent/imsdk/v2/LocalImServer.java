// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// the server-side hooks of the in-process IM. Not part of the real SDK.
//
// The stand-in V2TIM* classes keep every user's C2C conversations in one static, process-wide store
// (keyed by user id). Only one user is logged in per process (V2TIMManager.login); messages to
// users who are not logged in are stored and show up in their history/conversation list when they
// log in. A local stand-in server running in the same JVM (or a test) uses this class to act as
// "the cloud":
//
//   V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(UTF_8), "desc", "");
//   String msgID = LocalImServer.deliver("admin", "10001", m);   // system/custom message to user 10001
//   LocalImServer.kickOffline("10001");     // -> V2TIMSDKListener.onKickedOffline, status LOGOUT
//   LocalImServer.expireUserSig("10001");   // -> onUserSigExpired; that userSig is refused (70001) later
//   LocalImServer.markRead("10001", "me");  // 10001 read the chat with "me" -> onRecvC2CReadReceipt
//   LocalImServer.setProfile("10001", "Nick", "https://host/face.png");  // nickName/faceUrl/showName
//   LocalImServer.reset();                  // forget all users, login state and listeners (tests)
//
// deliver() stores the message exactly like sendMessage does (sender's copy isSelf, receiver's copy
// unread) and raises onRecvNewMessage / conversation events when the receiver or the sender is the
// logged-in user.
// Events and callbacks run on the main thread (Robolectric: idle the main looper).
package com.tencent.imsdk.v2;

public final class LocalImServer {
    private LocalImServer() {
    }

    /**
     * Posts message (created with V2TIMMessageManager.create*Message, not yet sent) from
     * fromUserId to toUserId. The sender need not be logged in. Returns the msgID.
     *
     * @throws IllegalArgumentException for empty ids, a null or already-sent message, or a
     *                                  missing image/sound file
     */
    public static String deliver(String fromUserId, String toUserId, V2TIMMessage message) {
        if (message == null) {
            throw new IllegalArgumentException("message is null");
        }
        synchronized (ImStore.LOCK) {
            try {
                ImStore.post(fromUserId, toUserId, message, null, false);
                // sent on the sender's behalf: the sender's own logged-in device gets it too
                if (!fromUserId.equals(toUserId)) {
                    V2TIMMessageManager.INSTANCE.fireNew(fromUserId, message);
                }
            } catch (ImStore.ImError e) {
                throw new IllegalArgumentException(e.getMessage() + " (" + e.code + ")");
            }
        }
        return message.getMsgID();
    }

    /** Kicks userId offline if it is the logged-in user; returns whether it was. */
    public static boolean kickOffline(String userId) {
        return V2TIMManager.INSTANCE.forceOffline(userId, false);
    }

    /** Expires the userSig of userId if it is the logged-in user; returns whether it was. */
    public static boolean expireUserSig(String userId) {
        return V2TIMManager.INSTANCE.forceOffline(userId, true);
    }

    /** readerUserId reads its conversation with peerUserId (peer gets a read receipt if logged in). */
    public static void markRead(String readerUserId, String peerUserId) {
        synchronized (ImStore.LOCK) {
            ImStore.markRead(readerUserId, peerUserId);
        }
    }

    /** Sets the nick name and face URL that messages and conversations show for userId. */
    public static void setProfile(String userId, String nickName, String faceUrl) {
        ImStore.setProfile(userId, nickName, faceUrl);
    }

    /** Clears all stored users and conversations, the login state and all registered listeners. */
    public static void reset() {
        V2TIMManager.INSTANCE.reset();
        V2TIMMessageManager.INSTANCE.reset();
        V2TIMConversationManager.INSTANCE.reset();
        ImStore.reset();
    }
}
