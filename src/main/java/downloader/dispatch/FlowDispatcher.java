/*
 * Routes message snapshots onto a fixed set of flows, each running on its own one-thread executor.
 * While an id still has pending snapshots, later snapshots with that id join the same flow, so the
 * listener sees them in order. dispatch picks a flow while holding the lock on the flows list,
 * records the id, then queues the snapshot. Each queued task calls the listener, then removes one
 * entry for its id under the same lock.
 */
package downloader.dispatch;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowDispatcher {
    public final SnapshotDispatcher.SnapshotListener listener;
    public final List<Flow> flows;

    public FlowDispatcher(int count, SnapshotDispatcher.SnapshotListener listener) {
        this.listener = listener;
        this.flows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            flows.add(new Flow(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        Flow useFlow = null;
        try {
            synchronized (flows) {
                int id = snapshot.getId();
                for (Flow flow : flows) {
                    if (flow.pendingIds.contains(id)) {
                        useFlow = flow;
                        break;
                    }
                }
                // No flow holds the id, so take the first empty flow, else the one with the fewest
                // pending entries; sizes 3, 1, 2 pick the second.
                if (useFlow == null) {
                    // 最优选择
                    // case1: 一个新id加入，分发到负载最低的流中进行
                    int currN = 0;
                    for (Flow flow : flows) {
                        // 首先加入空闲的flow，只要有一条空闲的流就将其用起来
                        if (flow.pendingIds.size() <= 0) {
                            useFlow = flow;
                            break;
                        }
                        // 0 < min <= n
                        if (currN == 0 || flow.pendingIds.size() < currN) {
                            useFlow = flow;
                            currN = flow.pendingIds.size();
                        }
                    }
                }
                // One entry is added per queued snapshot, so an id with two snapshots in flight
                // stays listed until both finish.
                useFlow.addId(id); // 不要忘记加入id！！！！
            }
        } finally {
            useFlow.enqueue(snapshot);
        }
    }

    public class Flow {
        public final List<Integer> pendingIds;
        public final Executor executor;

        public Flow(int index) {
            this.pendingIds = new ArrayList<>();
            // A pool of one thread runs this flow's tasks one at a time, in the order they were
            // queued.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + index);
        }

        public void addId(int id) {
            pendingIds.add(id);
        }

        public void enqueue(MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onSnapshot(snapshot);
                    synchronized (flows) {
                        // The Integer cast selects remove(Object), dropping one occurrence of the
                        // id rather than the element at that index.
                        pendingIds.remove((Integer) (snapshot.getId()));
                    }
                }
            });
        }
    }
}
