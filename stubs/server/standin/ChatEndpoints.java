// Stand-in backend (see StandInServer): the 1:1 chat's endpoints (the peer's chat info, online
// status), each computed from the state and the request.
package standin;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatEndpoints {
    private ChatEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        // the peer of a chat as the app's ImChatResponse; 1002 when there is no such user
        s.route("GET", "/chat/info", c -> {
            Account peer;
            synchronized (st) {
                peer = st.accountsByUid.get(c.require("targetUid"));
            }
            if (peer == null) throw new StandInServer.ApiError(1002, "用户不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            // block flags, call switches and prices as the profile and the call check give them
            m.put("meBlackTargetUser", c.account.blacklist.containsKey(peer.uid) ? 1 : 0);
            m.put("targetUserBlackMe", peer.blacklist.containsKey(c.account.uid) ? 1 : 0);
            m.put("isAllowChat", 1);
            String messagePrice = MineEndpoints.MESSAGE_PRICES[MineEndpoints.setting(peer, "messageChargePrice") - 1];
            m.put("messageChargePrice", messagePrice.indexOf('钻') < 0 ? 0 : Integer.parseInt(messagePrice.substring(0, messagePrice.indexOf('钻'))));
            m.put("isEnableVideoCall", MineEndpoints.setting(peer, "isEnableVideoCall"));
            m.put("isEnableVoiceCall", MineEndpoints.setting(peer, "isEnableVoiceCall"));
            m.put("voiceCallPrice", CallEndpoints.price(peer, true));
            m.put("realVerify", 0);
            m.put("avatarVerify", 0);
            m.put("hasSendChatDailyExpression", 0);
            m.put("uid", peer.uid);
            m.put("nickname", peer.nickname);
            m.put("remark", c.account.remarks.get(peer.uid));
            m.put("avatar", ObjectStore.url(s.baseUrl(), peer.avatar));
            m.put("recommendIconType", 0);
            m.put("heartBeatStatus", 0);
            m.put("photos", new ArrayList<>());
            m.put("isOnline", peer.token == null ? 0 : 1);
            m.put("freeze", peer.punishment == null ? 0 : 1);
            // my common phrases, which the chat's topic button offers (M6)
            m.put("commonWords", PhraseEndpoints.list(s, c.account));
            return m;
        });
        // online means logged in: the user holds a token
        s.route("POST", "/user/onlineStatus", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (c.body.has("userIdList")) {
                for (JsonElement id : c.body.getAsJsonArray("userIdList")) {
                    Account a;
                    synchronized (st) {
                        a = st.accountsByUid.get(id.getAsString());
                    }
                    if (a == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", a.uid);
                    m.put("isOnline", a.token == null ? 0 : 1);
                    m.put("isNewUser", HomeEndpoints.isNewUser(a) ? 1 : 0);
                    list.add(m);
                }
            }
            return Map.of("list", list);
        });
    }
}
