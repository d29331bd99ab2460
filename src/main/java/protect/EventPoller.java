/*
 * Runs one background thread that polls a native bridge once a second and passes the events it
 * reports to registered listeners. addListener stores the listener and, if no poller is marked
 * running, starts a thread on the shared singleton. That thread first waits for status one to
 * answer "true", then reads "type&payload" strings from status two until the bridge stops
 * answering, and finally calls status three. The listener list is shared state guarded by the
 * class lock, and the volatile running flag is cleared whenever the thread ends, so a later
 * addListener can start a new one.
 */
package protect;

import java.util.ArrayList;
import java.util.Iterator;

import nativecore.NativeBridge;

public class EventPoller implements Runnable {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;


    /**
     * Raw list of Listener objects; every read and write of it holds the EventPoller class lock.
     */
    public static ArrayList listeners = new ArrayList();
    public static Thread worker;
    public static volatile boolean running = false;
    public static volatile EventPoller instance;
    public static NativeBridge nativeBridge;
    public EventPoller() {
    }

    public static void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        synchronized (EventPoller.class) {
            listeners.add(listener);
        }
        if (!running) {
            running = true;
            // getInstance also creates nativeBridge, so the bridge exists before the thread makes
            // its first query.
            worker = new Thread(getInstance());
            worker.start();
        }
    }

    public static EventPoller getInstance() {
        if (instance == null) {
            synchronized (EventPoller.class) {
                if (instance == null) {
                    instance = new EventPoller();
                    nativeBridge = new NativeBridge();
                }
            }
        }
        return instance;
    }

    /**
     * A missing native library yields "-1", which never equals "true" in run's startup check; the
     * other two queries map the same error to "-1", which run treats as its stop signal.
     */
    public static String queryStatusOne() {
        try {
            return nativeBridge.query(1, "");
        } catch (UnsatisfiedLinkError ex) {
            return "-1";
        }
    }

    public static String queryStatusThree() {
        try {
            return nativeBridge.query(3, "");
        } catch (UnsatisfiedLinkError ex) {
            return "-1";
        }
    }

    public static String queryStatusTwo() {
        try {
            return nativeBridge.query(2, "");
        } catch (UnsatisfiedLinkError ex) {
            return "-1";
        }
    }

    public static void notifyListeners(int eventType, String payload) {
        if (payload == null) {
            return;
        }
        try {
            // Copying under the lock lets listeners be added while events are delivered; an
            // exception from one listener is swallowed and skips the remaining listeners for that
            // event.
            ArrayList snapshot = new ArrayList();
            synchronized (EventPoller.class) {
                snapshot.addAll(listeners);
            }

            Iterator iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                ((Listener) iterator.next()).onEvent(eventType, payload);
            }
        } catch (Exception ex) {
        }
    }

    public void run() {
        int attempt = 0;

        // Makes up to eleven queries one second apart: attempt is raised before the check and the
        // loop continues while it is at most 10, so after the eleventh failed query attempt is 11.
        do {
            ++attempt;
            if (queryStatusOne().equals("true")) {
                break;
            }

            try {
                Thread.sleep(1000L);
            } catch (Exception ex) {
            }
        } while (attempt <= 10);

        // Once the counter has passed 10 the poller gives up without reading any events and clears
        // running.
        if (attempt > 10) {
            running = false;
            return;
        }

        try {
            while (true) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception ex) {
                }

                try {
                    String raw = queryStatusTwo();
                    // A null or "-1" reply, a reply without '&', or a non-numeric prefix (its
                    // NumberFormatException is caught below) ends polling, while a type of 0 or
                    // less only skips that reply.
                    if (raw == null || raw.equals("-1")) {
                        break;
                    }

                    // 38 is the '&' character; for "5&abc", pos is 1, type is 5 and the payload is
                    // "abc".
                    int pos = raw.indexOf(38);
                    if (pos == -1) {
                        break;
                    }

                    int type = Integer.parseInt(raw.substring(0, pos));
                    if (type <= 0) {
                        continue;
                    }

                    String payload = raw.substring(pos + 1);
                    if (payload == null) {
                        continue;
                    }

                    notifyListeners(type, payload);
                } catch (Exception ex) {
                    break;
                }
            }
        } finally {
            // Runs on every exit from the event loop, including a break or an escaping error.
            queryStatusThree();
            running = false;
        }
    }


    public interface Listener {
        void onEvent(int i, String s);
    }
}
