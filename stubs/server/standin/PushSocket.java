// Stand-in backend (see StandInServer): the server push channel that the app's socket.io client
// (io.socket 2.x: Engine.IO protocol 4, Socket.IO protocol 5, websocket transport) connects to. It
// speaks the small part of Engine.IO/Socket.IO that the client uses: the open packet, the namespace
// connect, the server's pings and "message" events, on a WebSocket server from the Java-WebSocket
// library. The server pushes the
// events that its state produces to the connections of the account they concern.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PushSocket extends WebSocketServer {
    private static final int PING_INTERVAL_MILLIS = 25000;
    private static final int PING_TIMEOUT_MILLIS = 20000;

    private final State state;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final CountDownLatch started = new CountDownLatch(1);
    /** The open connections of each account, by uid. */
    private final Map<String, List<WebSocket>> connections = new ConcurrentHashMap<>();

    PushSocket(State state, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.state = state;
        setReuseAddr(true);
    }

    /** Starts and waits until the port is bound. */
    PushSocket startAndWait() throws InterruptedException {
        start();
        started.await();
        return this;
    }

    /** The URL the app's socket client is pointed at. */
    public String url() {
        return "http://" + getAddress().getHostString() + ":" + getPort() + "/";
    }

    /** Whether the account has a connected client. */
    public boolean isConnected(String uid) {
        List<WebSocket> list = connections.get(uid);
        return list != null && !list.isEmpty();
    }

    /** Sends the event {code, data} as a "message" to every connection of the account. */
    public void push(String uid, int code, Object data) {
        String payload = gson.toJson(Map.of("code", code, "data", data));
        String packet = "42" + gson.toJson(List.of("message", payload));
        List<WebSocket> list = connections.getOrDefault(uid, List.of());
        StandInServer.log("push " + code + " to " + uid + " (" + list.size() + " connection(s))");
        for (WebSocket ws : list) ws.send(packet);
    }

    @Override
    public void onStart() {
        StandInServer.log("push socket listening on " + url());
        // Engine.IO 4: the server pings each connection, the client answers with a pong
        ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "push socket pings");
            t.setDaemon(true);
            return t;
        });
        pinger.scheduleAtFixedRate(() -> broadcast("2"), PING_INTERVAL_MILLIS, PING_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        Account account = state.accountForToken(queryParam(handshake.getResourceDescriptor(), "token"));
        // the connect to the namespace decides whether the client is let in
        if (account != null) ws.setAttachment(account.uid);
        ws.send("0" + gson.toJson(Map.of("sid", UUID.randomUUID().toString(), "upgrades", List.of(),
                "pingInterval", PING_INTERVAL_MILLIS, "pingTimeout", PING_TIMEOUT_MILLIS)));
    }

    @Override
    public void onMessage(WebSocket ws, String message) {
        if (!message.startsWith("40")) return;
        String uid = ws.getAttachment();
        if (uid == null) {
            // Socket.IO connect error for the namespace: the client is not let in
            ws.send("44" + gson.toJson(Map.of("message", "not logged in")));
            ws.close();
            return;
        }
        connections.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(ws);
        ws.send("40" + gson.toJson(Map.of("sid", UUID.randomUUID().toString())));
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        String uid = ws.getAttachment();
        if (uid != null) connections.getOrDefault(uid, List.of()).remove(ws);
    }

    @Override
    public void onError(WebSocket ws, Exception ex) {
        StandInServer.log("push socket: " + ex);
    }

    private static String queryParam(String resource, String name) {
        int q = resource.indexOf('?');
        if (q < 0) return null;
        for (String pair : resource.substring(q + 1).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(name)) {
                return URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
