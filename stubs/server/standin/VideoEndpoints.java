// Stand-in backend (see StandInServer): the video call's own endpoints. A report during a video
// call (/zego/report {roomId, streamId}) is taken only from a member of a connected video room about
// the other member's stream (the stream ids are roomId_uid, as /zego/createRoom hands them out);
// it is kept with the other reports in State.reports (type "videoCall").
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoEndpoints {
    static final int BAD_REPORT = 1001;

    private VideoEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("POST", "/zego/report", c -> {
            Map<String, Object> room = CallEndpoints.member(st, c);
            String other = String.valueOf(c.account.uid.equals(room.get("caller")) ? room.get("callee") : room.get("caller"));
            if ((int) room.get("type") == CallEndpoints.VOICE || !"connected".equals(room.get("state"))) {
                throw new StandInServer.ApiError(BAD_REPORT, "通话未接通");
            }
            if (!(room.get("roomId") + "_" + other).equals(c.param("streamId"))) {
                throw new StandInServer.ApiError(BAD_REPORT, "举报的画面不在通话中");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", c.account.uid);
            r.put("targetUid", other);
            r.put("type", "videoCall");
            r.put("roomId", room.get("roomId"));
            r.put("streamId", c.param("streamId"));
            r.put("time", System.currentTimeMillis());
            synchronized (st) {
                st.reports.add(r);
            }
            return new LinkedHashMap<>();
        });
    }
}
