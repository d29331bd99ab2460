// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// one engine per process that keeps the room/stream bookkeeping and reports it through IZegoEventHandler,
// with no media, network or devices. Streams published by this process (or, through publishFromOtherDevice,
// by the peer's device that a test plays) in a room are announced to the
// handler (onRoomStreamUpdate ADD/DELETE); playing a stream reaches PLAYING once that stream is published
// in the room the engine is logged into, and stays PLAY_REQUESTING otherwise. Every callback is posted to
// the main looper (under Robolectric, idle the main looper to receive them) and is dropped after
// destroyEngine. Error codes below are the stand-in's own.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public final class ZegoExpressEngine {
    /** A room id, user id or stream id was empty. */
    public static final int ERROR_INVALID_PARAM = 1000001;
    /** The call needs a logged-in room (publishing, logout of a room not joined). */
    public static final int ERROR_NOT_LOGGED_IN = 1000002;
    /** Log upload needs ZEGO's server, which the stand-in has not. */
    public static final int ERROR_NO_SERVER = 1000003;

    private static final Object LOCK = new Object();
    private static ZegoExpressEngine instance;
    private static ZegoEngineConfig engineConfig;
    /** Streams published by this process, per room: roomID -> (streamID -> stream). */
    private static final Map<String, LinkedHashMap<String, ZegoStream>> ROOM_STREAMS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ZegoEngineProfile profile;
    private volatile IZegoEventHandler eventHandler;
    private volatile boolean destroyed;
    private IZegoCustomVideoProcessHandler customVideoProcessHandler;

    private String roomID;
    private ZegoUser user;
    private final Map<ZegoPublishChannel, String> publishing = new EnumMap<>(ZegoPublishChannel.class);
    /** Streams asked for with startPlayingStream and their current state. */
    private final Map<String, ZegoPlayerState> playing = new HashMap<>();

    private ZegoExpressEngine(ZegoEngineProfile profile) {
        this.profile = profile;
    }

    // ---- engine lifecycle -------------------------------------------------------------------

    /** Creates the process-wide engine, or returns the existing one (its handler is replaced when one is given). */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ZegoExpressEngine(profile);
            }
            if (eventHandler != null) {
                instance.eventHandler = eventHandler;
            }
            return instance;
        }
    }

    public static ZegoExpressEngine getEngine() {
        synchronized (LOCK) {
            return instance;
        }
    }

    /** Leaves the room silently, drops pending callbacks and frees the engine; the callback (if any) follows. */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine engine;
        synchronized (LOCK) {
            engine = instance;
            instance = null;
            if (engine != null) {
                engine.destroyed = true;
                engine.removeOwnStreamsLocked();
                engine.publishing.clear();
                engine.playing.clear();
                engine.roomID = null;
                engine.eventHandler = null;
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        synchronized (LOCK) {
            engineConfig = config;
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    // ---- room -------------------------------------------------------------------------------

    public void loginRoom(String roomID, ZegoUser user) {
        loginRoom(roomID, user, null, null);
    }

    /** Single-room mode: logging into another room leaves the current one first. */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        synchronized (LOCK) {
            if (isEmpty(roomID) || user == null || isEmpty(user.userID)) {
                postEvent(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, ERROR_INVALID_PARAM, new JSONObject()));
                postCallback(callback == null ? null : () -> callback.onRoomLoginResult(ERROR_INVALID_PARAM, new JSONObject()));
                return;
            }
            if (this.roomID != null && !this.roomID.equals(roomID)) {
                leaveRoomLocked();
            }
            this.roomID = roomID;
            this.user = user;
            postEvent(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
            postEvent(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
            postCallback(callback == null ? null : () -> callback.onRoomLoginResult(0, new JSONObject()));
        }
    }

    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        synchronized (LOCK) {
            if (this.roomID == null || !this.roomID.equals(roomID)) {
                postCallback(callback == null ? null : () -> callback.onRoomLogoutResult(ERROR_NOT_LOGGED_IN, new JSONObject()));
                return;
            }
            leaveRoomLocked();
            postCallback(callback == null ? null : () -> callback.onRoomLogoutResult(0, new JSONObject()));
        }
    }

    // ---- publishing -------------------------------------------------------------------------

    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        ZegoPublishChannel ch = channel == null ? ZegoPublishChannel.MAIN : channel;
        synchronized (LOCK) {
            if (isEmpty(streamID)) {
                postEvent(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_INVALID_PARAM, new JSONObject()));
                return;
            }
            if (roomID == null) {
                postEvent(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_LOGGED_IN, new JSONObject()));
                return;
            }
            String current = publishing.get(ch);
            if (streamID.equals(current)) {
                return;
            }
            if (current != null) {
                stopPublishingLocked(ch);
            }
            publishing.put(ch, streamID);
            ZegoStream stream = new ZegoStream(user, streamID);
            String room = roomID;
            ROOM_STREAMS.computeIfAbsent(room, k -> new LinkedHashMap<>()).put(streamID, stream);
            postEvent(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
            postEvent(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
            postEvent(h -> h.onRoomStreamUpdate(room, ZegoUpdateType.ADD, new ArrayList<>(Collections.singletonList(stream)), new JSONObject()));
            if (playing.get(streamID) == ZegoPlayerState.PLAY_REQUESTING) {
                setPlayerStateLocked(streamID, ZegoPlayerState.PLAYING, 0);
            }
        }
    }

    public void stopPublishingStream() {
        synchronized (LOCK) {
            stopPublishingLocked(ZegoPublishChannel.MAIN);
        }
    }

    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        // No CDN: publishing stays inside the (simulated) room.
    }

    /**
     * Another device (the peer of a call, which a test plays) publishes [streamID] as [userID] in
     * [roomID]: the engine logged into that room announces it (onRoomStreamUpdate ADD) and a
     * request to play it reaches PLAYING.
     */
    public static void publishFromOtherDevice(String roomID, String userID, String streamID) {
        synchronized (LOCK) {
            ZegoStream stream = new ZegoStream(new ZegoUser(userID), streamID);
            ROOM_STREAMS.computeIfAbsent(roomID, k -> new LinkedHashMap<>()).put(streamID, stream);
            ZegoExpressEngine e = instance;
            if (e != null && roomID.equals(e.roomID)) {
                e.postEvent(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, new ArrayList<>(Collections.singletonList(stream)), new JSONObject()));
                if (e.playing.get(streamID) == ZegoPlayerState.PLAY_REQUESTING) {
                    e.setPlayerStateLocked(streamID, ZegoPlayerState.PLAYING, 0);
                }
            }
        }
    }

    /** The ids of the streams published in [roomID], as another device in that room (the peer that a test plays) finds them. */
    public static java.util.List<String> streamsIn(String roomID) {
        synchronized (LOCK) {
            return new ArrayList<>(roomStreamsLocked(roomID).keySet());
        }
    }

    // ---- playing ----------------------------------------------------------------------------

    /** The stand-in has no CDN: a stream pulled from one plays as any other. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        startPlayingStream(streamID, canvas);
    }

    /** Calling it again for a stream already asked for only changes the view. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        synchronized (LOCK) {
            if (isEmpty(streamID)) {
                postEvent(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_INVALID_PARAM, new JSONObject()));
                return;
            }
            if (playing.containsKey(streamID)) {
                return;
            }
            setPlayerStateLocked(streamID, ZegoPlayerState.PLAY_REQUESTING, 0);
            if (roomID != null && roomStreamsLocked(roomID).containsKey(streamID)) {
                setPlayerStateLocked(streamID, ZegoPlayerState.PLAYING, 0);
            }
        }
    }

    public void stopPlayingStream(String streamID) {
        synchronized (LOCK) {
            if (playing.remove(streamID) != null) {
                postEvent(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
            }
        }
    }

    public void setPlayVolume(String streamID, int volume) {
        // No audio output.
    }

    // ---- preview and capture (no camera, microphone or speaker) ------------------------------

    public void startPreview() {
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
    }

    public void stopPreview() {
    }

    public void stopPreview(ZegoPublishChannel channel) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    public void setDummyCaptureImagePath(String filePath, ZegoPublishChannel channel) {
    }

    public void setVideoConfig(ZegoVideoConfig config) {
    }

    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
    }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
    }

    /** Kept, but never called: there are no captured frames. */
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        this.customVideoProcessHandler = handler;
    }

    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
    }

    public void setCaptureVolume(int volume) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableHeadphoneAEC(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableTransientANS(boolean enable) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
    }

    public void muteSpeaker(boolean mute) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void startSoundLevelMonitor(int millisecond) {
    }

    /** Nothing is uploaded: reports ERROR_NO_SERVER. */
    public void uploadLog(IZegoUploadLogResultCallback callback) {
        postCallback(callback == null ? null : () -> callback.onUploadLogResult(ERROR_NO_SERVER));
    }

    // ---- internals (call with LOCK held) ----------------------------------------------------

    private void leaveRoomLocked() {
        String room = roomID;
        for (String streamID : publishing.values()) {
            postEvent(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        }
        removeOwnStreamsLocked();
        publishing.clear();
        for (String streamID : playing.keySet()) {
            postEvent(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
        playing.clear();
        roomID = null;
        postEvent(h -> h.onRoomStateUpdate(room, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    private void stopPublishingLocked(ZegoPublishChannel ch) {
        String streamID = publishing.remove(ch);
        if (streamID == null) {
            return;
        }
        String room = roomID;
        ZegoStream stream = roomStreamsLocked(room).remove(streamID);
        postEvent(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        if (stream != null) {
            postEvent(h -> h.onRoomStreamUpdate(room, ZegoUpdateType.DELETE, new ArrayList<>(Collections.singletonList(stream)), new JSONObject()));
        }
        if (playing.get(streamID) == ZegoPlayerState.PLAYING) {
            setPlayerStateLocked(streamID, ZegoPlayerState.PLAY_REQUESTING, 0);
        }
    }

    private void removeOwnStreamsLocked() {
        if (roomID == null) {
            return;
        }
        Map<String, ZegoStream> streams = roomStreamsLocked(roomID);
        for (String streamID : publishing.values()) {
            streams.remove(streamID);
        }
    }

    private static Map<String, ZegoStream> roomStreamsLocked(String room) {
        LinkedHashMap<String, ZegoStream> streams = ROOM_STREAMS.get(room);
        return streams != null ? streams : new LinkedHashMap<>();
    }

    private void setPlayerStateLocked(String streamID, ZegoPlayerState state, int errorCode) {
        playing.put(streamID, state);
        postEvent(h -> h.onPlayerStateUpdate(streamID, state, errorCode, new JSONObject()));
    }

    /** The handler is read when the event is delivered, so setEventHandler(null) stops later events. */
    private void postEvent(Consumer<IZegoEventHandler> event) {
        main.post(() -> {
            IZegoEventHandler h = eventHandler;
            if (!destroyed && h != null) {
                event.accept(h);
            }
        });
    }

    private void postCallback(Runnable callback) {
        if (callback != null) {
            main.post(() -> {
                if (!destroyed) {
                    callback.run();
                }
            });
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
