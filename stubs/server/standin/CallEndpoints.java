// Stand-in backend (see StandInServer): the call endpoints: the check before a call (the callee's
// call switch, the caller's diamonds against the callee's price), room creation (the caller's room,
// whose invitation reaches the callee as the IM custom message type 3/6 subtype 1; the callee joins
// it by roomId), the callee's check before answering and its refusal, answer or hang-up, and the
// calling side's timeout. A room lives in State.callRooms
// until it is hung up or times out.
package standin;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.LocalImServer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CallEndpoints {
    /** Call types as the app sends them: 1 voice, 2 video. */
    static final int VOICE = 1;
    /** The app has no code of its own for "the callee takes no such calls": it shows the message. */
    static final int CALL_CLOSED = 1989;
    static final int NOT_ENOUGH_DIAMONDS = 1995;
    static final int NO_SUCH_ROOM = 404;
    /** IM custom message types (voice, video) and subtypes (1 invite, 2 hung up, 4 timed out). */
    static final int IM_VOICE = 3;
    static final int IM_VIDEO = 6;
    static final int INVITE = 1;
    static final int HUNG_UP = 2;
    static final int TIMED_OUT = 4;

    private CallEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/chat/checkBeforeCall", c -> {
            int price = check(c.account, ProfileEndpoints.find(st, c.require("targetUid"), null), HomeEndpoints.parseInt(c.require("type"), VOICE));
            return Map.of("price", price);
        });
        // calling side: {type, targetUid, source, pageSource}; called side: {type, targetUid, roomId}
        s.route("POST", "/zego/createRoom", c -> {
            Account target = ProfileEndpoints.find(st, c.require("targetUid"), null);
            int type = HomeEndpoints.parseInt(c.require("type"), VOICE);
            String roomId = c.param("roomId");
            Map<String, Object> room;
            synchronized (st) {
                if (roomId == null || roomId.isEmpty()) {
                    int price = check(c.account, target, type);
                    roomId = "room" + System.currentTimeMillis() + st.nextInt(1000);
                    room = new LinkedHashMap<>();
                    room.put("roomId", roomId);
                    room.put("type", type);
                    room.put("caller", c.account.uid);
                    room.put("callee", target.uid);
                    room.put("price", price);
                    room.put("state", "calling");
                    st.callRooms.put(roomId, room);
                } else {
                    room = st.callRooms.get(roomId);
                    if (room == null || !c.account.uid.equals(room.get("callee"))) throw new StandInServer.ApiError(NO_SUCH_ROOM, "通话已结束");
                }
            }
            boolean caller = c.account.uid.equals(room.get("caller"));
            if (caller) notify(room, INVITE, c.account.nickname + ((int) room.get("type") == VOICE ? "邀请你语音通话" : "邀请你视频通话"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomId", roomId);
            m.put("streamId", roomId + "_" + c.account.uid);
            m.put("callPrice", priceName(st.accountsByUid.get(String.valueOf(room.get("callee"))), (int) room.get("type") == VOICE));
            m.put("videoCardPrice", "");
            m.put("tipList", new ArrayList<String>());
            m.put("targetNickname", target.nickname);
            m.put("needRecharge", false);
            m.put("callContent", "");
            return m;
        });
        // type 1 answer, any other type hangs up
        s.route("POST", "/zego/answerOrHangup", c -> {
            Map<String, Object> room = member(st, c);
            if ("1".equals(c.param("type"))) {
                room.put("state", "connected");
                room.put("connectedAt", System.currentTimeMillis());
            } else {
                end(st, room, HUNG_UP, "通话已结束");
            }
            return Map.of("roomId", room.get("roomId"), "state", room.get("state"));
        });
        // the called side, before it answers: the room still rings and the request comes from its callee
        s.route("POST", "/zego/answerCheck", c -> {
            Map<String, Object> room = member(st, c);
            if (!c.account.uid.equals(room.get("callee")) || !"calling".equals(room.get("state"))) {
                throw new StandInServer.ApiError(NO_SUCH_ROOM, "通话已结束");
            }
            return Map.of("roomId", room.get("roomId"));
        });
        // the called side declines: the room ends unanswered
        s.route("POST", "/zego/refuseCall", c -> end(st, member(st, c), HUNG_UP, "对方已拒绝"));
        s.route("POST", "/zego/callTimeout", c -> end(st, member(st, c), TIMED_OUT, "对方无应答"));
    }

    /** Ends [room]: it becomes a call record and both sides get the IM message [subtype]; answers its id. */
    private static Map<String, Object> end(State st, Map<String, Object> room, int subtype, String text) {
        st.callRooms.remove(String.valueOf(room.get("roomId")));
        log(st, room);
        notify(room, subtype, text);
        return Map.of("roomId", room.get("roomId"));
    }

    /** Logs an ended call as a call record (its length counted from the answer; 0: not answered). */
    static void log(State st, Map<String, Object> room) {
        Object at = room.get("connectedAt");
        int seconds = at == null ? 0 : (int) ((System.currentTimeMillis() - (long) at) / 1000);
        st.logCall(String.valueOf(room.get("caller")), String.valueOf(room.get("callee")), (int) room.get("type") == VOICE ? 1 : 2, seconds);
    }

    /** Refuses a call of [type] from [caller] to [callee]; returns the callee's price per minute. */
    static int check(Account caller, Account callee, int type) throws StandInServer.ApiError {
        boolean voice = type == VOICE;
        if (MineEndpoints.setting(callee, voice ? "isEnableVoiceCall" : "isEnableVideoCall") == 0) {
            throw new StandInServer.ApiError(CALL_CLOSED, "对方暂时不方便接听");
        }
        int price = price(callee, voice);
        if (caller.diamonds < price) throw new StandInServer.ApiError(NOT_ENOUGH_DIAMONDS, "钻石不足，请充值");
        return price;
    }

    /** The callee's price per minute in diamonds, from the price id of their message settings. */
    static int price(Account callee, boolean voice) {
        String name = priceName(callee, voice);
        return Integer.parseInt(name.substring(0, name.indexOf('钻')));
    }

    /** The callee's price as the profile shows it, e.g. "60钻石/分钟". */
    static String priceName(Account callee, boolean voice) {
        String[] names = voice ? MineEndpoints.VOICE_PRICES : MineEndpoints.VIDEO_PRICES;
        int id = MineEndpoints.setting(callee, voice ? "voiceCallPrice" : "videoCallPrice");
        return names[Math.max(0, Math.min(names.length, id) - 1)];
    }

    /** The room named by the request's roomId, when the caller of the request is in it. */
    static Map<String, Object> member(State st, StandInServer.Call c) throws StandInServer.ApiError {
        Map<String, Object> room = st.callRooms.get(c.require("roomId"));
        if (room == null || !(c.account.uid.equals(room.get("caller")) || c.account.uid.equals(room.get("callee")))) {
            throw new StandInServer.ApiError(NO_SUCH_ROOM, "通话已结束");
        }
        return room;
    }

    /** Sends the room's IM custom message of [subtype] from the caller to the callee. */
    private static void notify(Map<String, Object> room, int subtype, String content) {
        int imType = (int) room.get("type") == VOICE ? IM_VOICE : IM_VIDEO;
        String json = new Gson().toJson(Map.of("type", imType, "subtype", subtype, "roomId", room.get("roomId"),
                "operatorId", room.get("caller"), "content", content));
        LocalImServer.deliver(String.valueOf(room.get("caller")), String.valueOf(room.get("callee")),
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8), content, ""));
    }
}
