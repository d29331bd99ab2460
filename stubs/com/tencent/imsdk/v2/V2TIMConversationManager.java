// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// C2C conversations of the logged-in user (conversationID "c2c_" + peer userID), kept in ImStore.
// getConversationList pages pinned-first/most-recent-first with nextSeq as the list offset;
// deleteConversation also drops that user's history with the peer (succeeds if already gone);
// pinConversation fails with 6017 for an unknown conversation.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final CopyOnWriteArrayList<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result;
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (count <= 0 || nextSeq < 0) {
                ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "invalid nextSeq/count");
                return;
            }
            List<ImStore.Conv> all = ImStore.sorted(me);
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(all.size(), from + count);
            result = new V2TIMConversationResult(ImStore.snapshots(all.subList(from, to)), to, to >= all.size());
        }
        ImStore.value(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation snapshot;
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            ImStore.Conv c = ImStore.find(me, ImStore.peerOf(conversationID));
            if (c == null) {
                ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
                return;
            }
            snapshot = ImStore.snapshot(c);
        }
        ImStore.value(callback, snapshot);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String peer = ImStore.peerOf(conversationID);
            if (peer == null) {
                ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
                return;
            }
            ImStore.deleteConversation(me, peer);
        }
        ImStore.ok(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            ImStore.Conv c = ImStore.find(me, ImStore.peerOf(conversationID));
            if (c == null) {
                ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
                return;
            }
            ImStore.pin(me, c, isPinned);
        }
        ImStore.ok(callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total;
        synchronized (ImStore.LOCK) {
            String me = V2TIMManager.INSTANCE.currentUser();
            if (me == null) {
                ImStore.fail(callback, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            total = ImStore.totalUnread(me);
        }
        ImStore.value(callback, total);
    }

    /** snapshot may be null (conversation removed); totalUnread < 0 means unchanged. */
    void fire(String owner, V2TIMConversation snapshot, boolean created, long totalUnread) {
        ImStore.main(() -> {
            if (!V2TIMManager.INSTANCE.isOnline(owner)) {
                return;
            }
            for (V2TIMConversationListener l : listeners) {
                if (snapshot != null) {
                    List<V2TIMConversation> list = new ArrayList<>();
                    list.add(snapshot);
                    if (created) {
                        l.onNewConversation(list);
                    } else {
                        l.onConversationChanged(list);
                    }
                }
                if (totalUnread >= 0) {
                    l.onTotalUnreadMessageCountChanged(totalUnread);
                }
            }
        });
    }

    void reset() {
        listeners.clear();
    }
}
