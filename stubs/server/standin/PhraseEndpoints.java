// Stand-in backend (see StandInServer): the common phrases (常用语) of the chat: each account's list
// (text, a picture and a voice clip in the object store), editing and deleting them, and sending one,
// which the server delivers into the IM conversation as the sender's messages.
package standin;

import com.tencent.imsdk.v2.LocalImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PhraseEndpoints {
    /** The slots each account has. */
    static final int MAX = 3;
    /** state of a phrase as the app reads it: 3 usable (the stand-in has no reviewers, so a saved phrase is usable at once). */
    static final int USABLE = 3;

    static final class Phrase {
        final int id;
        String text;
        String image;
        String audio;
        int size;
        int duration;

        Phrase(int id) {
            this.id = id;
        }
    }

    private PhraseEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/commonWords/list", c -> Map.of("max", MAX, "list", list(s, c.account)));
        // a new phrase (no id) or an edit of one of mine; two of its three parts are needed, and the
        // picture when the app config asks for it (wordMustNeedPic)
        s.route("POST", "/commonWords/edit", c -> {
            String text = c.param("text"), image = key(s, c.param("image")), audio = key(s, c.param("audio"));
            int parts = (isEmpty(text) ? 0 : 1) + (isEmpty(image) ? 0 : 1) + (isEmpty(audio) ? 0 : 1);
            synchronized (st) {
                if (parts < 2) throw new StandInServer.ApiError(400, "图片、语音、文字至少填写两项");
                if (isEmpty(image) && Integer.valueOf(1).equals(st.appConfig.get("wordMustNeedPic"))) {
                    throw new StandInServer.ApiError(400, "照片为必填项哦，请添加照片。");
                }
                for (String k : new String[]{image, audio}) {
                    if (!isEmpty(k) && st.objects.get(k) == null) throw new StandInServer.ApiError(400, "文件未上传: " + k);
                }
                List<Phrase> mine = phrases(st, c.account);
                String id = c.param("id");
                Phrase p = isEmpty(id) || "0".equals(id) ? null : find(mine, Integer.parseInt(id));
                if (p == null) {
                    if (!isEmpty(id) && !"0".equals(id)) throw new StandInServer.ApiError(404, "常用语不存在");
                    if (mine.size() >= MAX) throw new StandInServer.ApiError(400, "常用语已达上限");
                    p = new Phrase(st.nextPhraseId++);
                    mine.add(p);
                }
                p.text = text;
                p.image = image;
                p.audio = audio;
                p.size = c.param("size") == null ? 0 : Integer.parseInt(c.param("size"));
                p.duration = c.param("duration") == null ? 0 : Integer.parseInt(c.param("duration"));
                return json(s, p);
            }
        });
        s.route("POST", "/commonWords/delete", c -> {
            int id = Integer.parseInt(c.require("id"));
            synchronized (st) {
                List<Phrase> mine = phrases(st, c.account);
                if (!mine.removeIf(p -> p.id == id)) throw new StandInServer.ApiError(404, "常用语不存在");
            }
            return Map.of();
        });
        // sends one of my usable phrases to toUserId: its picture, voice and text as IM messages from me
        s.route("POST", "/commonWords/send", c -> {
            String to = c.require("toUserId");
            Phrase p;
            ObjectStore.StoredObject picture, voice;
            synchronized (st) {
                if (st.accountsByUid.get(to) == null) throw new StandInServer.ApiError(1002, "用户不存在");
                p = find(phrases(st, c.account), Integer.parseInt(c.require("id")));
                if (p == null) throw new StandInServer.ApiError(404, "常用语不存在");
                picture = isEmpty(p.image) ? null : st.objects.get(p.image);
                voice = isEmpty(p.audio) ? null : st.objects.get(p.audio);
            }
            if (picture != null) {
                LocalImServer.deliver(c.account.uid, to, V2TIMManager.getMessageManager().createImageMessage(picture.file.toString()));
            }
            if (voice != null) {
                LocalImServer.deliver(c.account.uid, to, V2TIMManager.getMessageManager().createSoundMessage(voice.file.toString(), p.duration));
            }
            if (!isEmpty(p.text)) {
                LocalImServer.deliver(c.account.uid, to, V2TIMManager.getMessageManager().createTextMessage(p.text));
            }
            return Map.of();
        });
    }

    /** The phrases of a as the app reads them (the list, and the chat info's commonWords). */
    static List<Map<String, Object>> list(StandInServer s, Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (s.state) {
            for (Phrase p : phrases(s.state, a)) list.add(json(s, p));
        }
        return list;
    }

    private static List<Phrase> phrases(State st, Account a) {
        return st.phrases.computeIfAbsent(a.uid, k -> new ArrayList<>());
    }

    private static Phrase find(List<Phrase> list, int id) {
        for (Phrase p : list) if (p.id == id) return p;
        return null;
    }

    private static String key(StandInServer s, String value) {
        return ObjectStore.keyOf(s.baseUrl(), value);
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }

    private static Map<String, Object> json(StandInServer s, Phrase p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("text", p.text);
        m.put("image", ObjectStore.url(s.baseUrl(), p.image));
        m.put("audio", ObjectStore.url(s.baseUrl(), p.audio));
        m.put("size", p.size);
        m.put("duration", p.duration);
        m.put("state", USABLE);
        return m;
    }
}
