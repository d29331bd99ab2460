// Stand-in backend (see StandInServer): the media of my profile (the photos, the voice signature
// and the intro video). The editor uploads each file to the object store first and then saves its
// object key with POST /user/edit; an edit names only objects that I uploaded (or photos already
// on the profile), and the profile answers carry their URLs.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileMediaEndpoints {
    /** The photo grid holds up to 8 photos (the app's PhotoGridAdapter.maxCount). */
    static final int MAX_PHOTOS = 8;

    private ProfileMediaEndpoints() {
    }

    /** The media fields of an edit (userPhotos, audio with audioLength, bgVideo), applied to the account. */
    static void edit(StandInServer s, StandInServer.Call c) throws StandInServer.ApiError {
        Account a = c.account;
        String photos = c.param("userPhotos");
        if (photos != null) {
            // the whole list as a JSON string of the app's LivePhotoBean: photo, or photoBig when replaced
            List<String> keys = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(photos).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String value = p.has("photo") && !p.get("photo").getAsString().isEmpty() ? p.get("photo").getAsString()
                        : p.has("photoBig") ? p.get("photoBig").getAsString() : "";
                String key = ObjectStore.keyOf(s.baseUrl(), value);
                if (!a.userPhotos.contains(key)) requireMine(s, a, key);
                keys.add(key);
            }
            if (keys.size() > MAX_PHOTOS) throw new StandInServer.ApiError(ProfileEndpoints.VIEW_ERROR, "最多上传" + MAX_PHOTOS + "张照片");
            a.userPhotos = keys;
        }
        String audio = c.param("audio");
        if (audio != null) {
            String key = ObjectStore.keyOf(s.baseUrl(), audio);
            int length = HomeEndpoints.parseInt(c.param("audioLength"), 0);
            if (!key.isEmpty()) requireMine(s, a, key);
            if (!key.isEmpty() && length <= 0) throw new StandInServer.ApiError(400, "missing audioLength");
            a.audio = key;
            a.audioLength = key.isEmpty() ? 0 : length;
        }
        String video = c.param("bgVideo");
        if (video != null) {
            String key = ObjectStore.keyOf(s.baseUrl(), video);
            if (!key.isEmpty()) requireMine(s, a, key);
            a.bgVideo = key;
        }
    }

    /** My profile for editing (the app's MyDetailBean) with its media. */
    static Map<String, Object> detail(StandInServer s, Account a) {
        return put(s, a, a.detail(ObjectStore.url(s.baseUrl(), a.avatar)));
    }

    /** Puts the account's media, as URLs, into a profile answer m. */
    static Map<String, Object> put(StandInServer s, Account a, Map<String, Object> m) {
        List<Map<String, Object>> photos = new ArrayList<>();
        for (int i = 0; i < a.userPhotos.size(); i++) {
            String url = ObjectStore.url(s.baseUrl(), a.userPhotos.get(i));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", i + 1);
            p.put("photo", url);
            p.put("photoBig", url);
            p.put("state", -1);
            photos.add(p);
        }
        m.put("userPhotos", photos);
        m.put("audio", ObjectStore.url(s.baseUrl(), a.audio));
        m.put("audioLength", a.audioLength);
        m.put("bgVideo", ObjectStore.url(s.baseUrl(), a.bgVideo));
        return m;
    }

    /** 400 unless key names an object in the store that this account uploaded. */
    private static void requireMine(StandInServer s, Account a, String key) throws StandInServer.ApiError {
        ObjectStore.StoredObject o = s.state.objects.get(key);
        if (o == null || !a.uid.equals(o.ownerUid)) throw new StandInServer.ApiError(400, "文件不存在: " + key);
    }
}
