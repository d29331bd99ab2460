// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// the in-process "IM server": a static registry, keyed by user id, of each user's C2C conversations
// (history, unread count, pin), shared by the whole JVM. Not part of the SDK's API; used by the
// managers and by LocalImServer. All state is guarded by LOCK; callbacks and listener events are
// posted to the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class ImStore {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_SUPPORTED = 7013;
    static final int ERR_REVOKE_TIME_LIMIT = 6223;
    static final int ERR_USER_SIG_EXPIRED = 70001;
    static final int ERR_LOGIN_CANCELLED = 6206;
    /** A message can be revoked by its sender within this many seconds. */
    static final long REVOKE_WINDOW_SECONDS = 120;
    static final String C2C_PREFIX = "c2c_";

    static final class ImError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ImError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final class Conv {
        final String owner;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>(); // ascending seq
        int unread;
        boolean pinned;
        long orderKey;

        Conv(String owner, String peer) {
            this.owner = owner;
            this.peer = peer;
        }
    }

    static final Object LOCK = new Object();
    private static final Map<String, Map<String, Conv>> USERS = new HashMap<>();
    private static final Map<String, String[]> PROFILES = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong();
    private static long lastSeq;

    private ImStore() {
    }

    // ---- threading / callbacks ----

    static void main(Runnable r) {
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            r.run();
        } else {
            new Handler(looper).post(r);
        }
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) {
            main(cb::onSuccess);
        }
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            main(() -> cb.onError(code, desc));
        }
    }

    static <T> void value(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            main(() -> cb.onSuccess(value));
        }
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) {
            main(() -> cb.onError(code, desc));
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String newMsgId() {
        return "local-" + System.currentTimeMillis() + "-" + IDS.incrementAndGet();
    }

    // ---- profiles ----

    static void setProfile(String userId, String nickName, String faceUrl) {
        synchronized (LOCK) {
            PROFILES.put(userId, new String[]{nickName == null ? "" : nickName, faceUrl == null ? "" : faceUrl});
        }
    }

    private static String nick(String userId) {
        String[] p = PROFILES.get(userId);
        return p == null ? "" : p[0];
    }

    private static String face(String userId) {
        String[] p = PROFILES.get(userId);
        return p == null ? "" : p[1];
    }

    // ---- conversations (callers hold LOCK) ----

    private static Map<String, Conv> convMap(String owner) {
        return USERS.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    static Conv find(String owner, String peer) {
        Map<String, Conv> m = USERS.get(owner);
        return m == null ? null : m.get(peer);
    }

    static String peerOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith(C2C_PREFIX)
                || conversationID.length() == C2C_PREFIX.length()) {
            return null;
        }
        return conversationID.substring(C2C_PREFIX.length());
    }

    static long totalUnread(String owner) {
        long total = 0;
        Map<String, Conv> m = USERS.get(owner);
        if (m != null) {
            for (Conv c : m.values()) {
                total += c.unread;
            }
        }
        return total;
    }

    static V2TIMConversation snapshot(Conv c) {
        String name = nick(c.peer);
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return new V2TIMConversation(C2C_PREFIX + c.peer, c.peer, c.unread, last,
                name.isEmpty() ? c.peer : name, face(c.peer), c.pinned);
    }

    /** Pinned first, then most recent activity first. */
    static List<Conv> sorted(String owner) {
        Map<String, Conv> m = USERS.get(owner);
        List<Conv> list = m == null ? new ArrayList<>() : new ArrayList<>(m.values());
        list.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    private static void changed(String owner, Conv c, boolean created, long unreadBefore) {
        if (!V2TIMManager.INSTANCE.isOnline(owner)) {
            return;
        }
        long total = totalUnread(owner);
        V2TIMConversationManager.INSTANCE.fire(owner, c == null ? null : snapshot(c), created,
                total != unreadBefore ? total : -1);
    }

    // ---- operations (callers hold LOCK) ----

    /** Sends msg from one user to another: stores both copies and notifies the receiver. */
    static void post(String from, String to, V2TIMMessage msg, V2TIMOfflinePushInfo push,
                     boolean onlineUserOnly) throws ImError {
        if (empty(from) || empty(to)) {
            throw new ImError(ERR_INVALID_PARAMETERS, "sender and receiver must not be empty");
        }
        if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                || msg.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            throw new ImError(ERR_INVALID_PARAMETERS, "message " + msg.msgID + " was already sent");
        }
        if (msg.imageElem != null) {
            msg.imageElem.upload();
        }
        if (msg.soundElem != null) {
            msg.soundElem.upload();
        }
        msg.seq = ++lastSeq;
        msg.timestamp = now();
        msg.sender = from;
        msg.userID = to;
        msg.self = true;
        msg.read = true;
        msg.peerRead = false;
        msg.nickName = nick(from);
        msg.faceUrl = face(from);
        if (push != null) {
            msg.offlinePushInfo = push;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMMessage copy = from.equals(to) ? null : msg.copyForReceiver();
        if (copy != null) {
            V2TIMMessageManager.INSTANCE.fireNew(to, copy);
        }
        if (onlineUserOnly) {
            return;
        }
        store(from, to, msg, false);
        if (copy != null) {
            store(to, from, copy, true);
        }
    }

    private static void store(String owner, String peer, V2TIMMessage m, boolean unread) {
        Map<String, Conv> map = convMap(owner);
        Conv c = map.get(peer);
        boolean created = c == null;
        if (created) {
            c = new Conv(owner, peer);
            map.put(peer, c);
        }
        long before = totalUnread(owner);
        c.messages.add(m);
        c.orderKey = m.seq;
        if (unread) {
            c.unread++;
        }
        changed(owner, c, created, before);
    }

    static List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage anchor, boolean older) {
        List<V2TIMMessage> out = new ArrayList<>();
        Conv c = find(owner, peer);
        if (c == null || count <= 0) {
            return out;
        }
        long anchorSeq = anchor == null || anchor.seq == 0 ? -1 : anchor.seq;
        if (older) {
            for (int i = c.messages.size() - 1; i >= 0 && out.size() < count; i--) {
                V2TIMMessage m = c.messages.get(i);
                if (anchorSeq < 0 || m.seq < anchorSeq) {
                    out.add(m);
                }
            }
        } else {
            for (int i = 0; i < c.messages.size() && out.size() < count; i++) {
                V2TIMMessage m = c.messages.get(i);
                if (anchorSeq < 0 || m.seq > anchorSeq) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** reader read everything from peer (peer null: all of reader's conversations). */
    static void markRead(String reader, String peer) {
        List<Conv> convs = new ArrayList<>();
        if (peer == null) {
            convs.addAll(sorted(reader));
        } else {
            Conv c = find(reader, peer);
            if (c != null) {
                convs.add(c);
            }
        }
        for (Conv c : convs) {
            long before = totalUnread(reader);
            int wasUnread = c.unread;
            for (V2TIMMessage m : c.messages) {
                if (!m.self) {
                    m.read = true;
                }
            }
            c.unread = 0;
            Conv back = find(c.peer, reader);
            if (back != null) {
                for (V2TIMMessage m : back.messages) {
                    if (m.self) {
                        m.peerRead = true;
                    }
                }
            }
            if (wasUnread != 0) {
                V2TIMMessageManager.INSTANCE.fireReceipt(c.peer, new V2TIMMessageReceipt(reader, now()));
                changed(reader, c, false, before);
            }
        }
    }

    static void revoke(String owner, V2TIMMessage msg) throws ImError {
        if (!msg.self || !owner.equals(msg.sender) || msg.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            throw new ImError(ERR_INVALID_PARAMETERS, "only a sent message of the logged-in user can be revoked");
        }
        if (now() - msg.timestamp > REVOKE_WINDOW_SECONDS) {
            throw new ImError(ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
        }
        String peer = msg.userID;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        Conv mine = find(owner, peer);
        if (mine != null) {
            for (V2TIMMessage m : mine.messages) {
                if (m.msgID.equals(msg.msgID)) {
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                }
            }
            changed(owner, mine, false, totalUnread(owner));
        }
        Conv theirs = find(peer, owner);
        if (theirs != null) {
            long before = totalUnread(peer);
            for (V2TIMMessage m : theirs.messages) {
                if (m.msgID.equals(msg.msgID)) {
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                    if (!m.read) {
                        m.read = true;
                        theirs.unread = Math.max(0, theirs.unread - 1);
                    }
                }
            }
            changed(peer, theirs, false, before);
        }
        V2TIMMessageManager.INSTANCE.fireRevoked(peer, msg.msgID);
    }

    /** Deletes the given messages from owner's own history only. */
    static void delete(String owner, List<V2TIMMessage> msgs) {
        Map<Conv, Boolean> touched = new LinkedHashMap<>();
        long before = totalUnread(owner);
        for (V2TIMMessage target : msgs) {
            if (target == null) {
                continue;
            }
            Conv c = find(owner, target.userID);
            if (c == null) {
                continue;
            }
            for (Iterator<V2TIMMessage> it = c.messages.iterator(); it.hasNext(); ) {
                V2TIMMessage m = it.next();
                if (m.msgID.equals(target.msgID)) {
                    if (!m.self && !m.read) {
                        c.unread = Math.max(0, c.unread - 1);
                    }
                    it.remove();
                    touched.put(c, Boolean.TRUE);
                }
            }
        }
        for (Conv c : touched.keySet()) {
            changed(owner, c, false, before);
            before = totalUnread(owner);
        }
    }

    static boolean deleteConversation(String owner, String peer) {
        Map<String, Conv> m = USERS.get(owner);
        if (m == null) {
            return false;
        }
        long before = totalUnread(owner);
        Conv removed = m.remove(peer);
        if (removed != null && removed.unread != 0) {
            changed(owner, null, false, before);
        }
        return removed != null;
    }

    static void pin(String owner, Conv c, boolean pinned) {
        if (c.pinned != pinned) {
            c.pinned = pinned;
            changed(owner, c, false, totalUnread(owner));
        }
    }

    static void reset() {
        synchronized (LOCK) {
            USERS.clear();
            PROFILES.clear();
            lastSeq = 0;
        }
    }

    static List<V2TIMConversation> snapshots(List<Conv> convs) {
        List<V2TIMConversation> out = new ArrayList<>(convs.size());
        for (Conv c : convs) {
            out.add(snapshot(c));
        }
        return out;
    }

    static <T> List<T> one(T t) {
        return new ArrayList<>(Collections.singletonList(t));
    }
}
