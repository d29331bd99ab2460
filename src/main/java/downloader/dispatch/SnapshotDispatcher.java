/*
 * Process-wide singleton, reached through getInstance, that routes each snapshot by type. Direct
 * snapshots call the listener immediately. The rest go through a FlowDispatcher that setListener
 * creates. Until a listener is set, or after it is cleared with null, the dispatcher drops
 * snapshots without notice.
 */
package downloader.dispatch;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * 用于将消息快照进行分发
 */
public class SnapshotDispatcher {
    /**
     * Replaced on each setListener call. Snapshots already queued on an old dispatcher still run
     * there with the old listener.
     */
    volatile public FlowDispatcher flowDispatcher;

    volatile public SnapshotListener listener;

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }

    /**
     * An IFlowDirectly snapshot skips the flows and runs on the caller's thread; all others are queued by id.
     */
    public void dispatch(MessageSnapshot snapshot) {
        // IFlowDirectly 快照直接交给监听器，其余快照按 id 分流处理
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else {
            if (flowDispatcher != null) {
                flowDispatcher.dispatch(snapshot);
            }
        }
    }

    public void setListener(SnapshotListener listener) {
        this.listener = listener;
        if (listener == null) {
            flowDispatcher = null;
        } else {
            // Each non-null listener gets a new dispatcher with five flows, so at most five ids
            // are handled in parallel.
            flowDispatcher = new FlowDispatcher(5, listener);
        }
    }

    // --- 单例
    public static final class InstanceHolder {
        public static final SnapshotDispatcher INSTANCE = new SnapshotDispatcher();

        public static SnapshotDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static SnapshotDispatcher getInstance() {
        return SnapshotDispatcher.InstanceHolder.getInstance();
    }
}
