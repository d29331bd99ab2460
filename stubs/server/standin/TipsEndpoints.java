// Stand-in backend (see StandInServer): the paper notes (小纸条). Notes that users write are kept per
// author (text, and a voice clip in the object store); a reader gets one note at a time (a given one,
// or the oldest one of another author that the reader has not seen), a number of them free each day
// and then for diamonds (1998 when too few); a reply goes to the author as the reader's IM message;
// each account writes a few notes a day.
package standin;

import com.tencent.imsdk.v2.LocalImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TipsEndpoints {
    /** Notes a reader sees free each day, the diamonds each further one costs, notes one writes a day. */
    static final int FREE_VIEWS = 5;
    static final int PRICE = 2;
    static final int WRITES = 3;
    static final int MIN_LENGTH = 5;
    static final int NOT_ENOUGH_DIAMONDS = 1998;

    static final class Note {
        final int id;
        final String authorUid;
        final String content;
        final String audio;
        final int audioLength;
        final Set<String> seenBy = new HashSet<>();
        /** uid of each reply's writer, in order. */
        final List<String> repliedBy = new ArrayList<>();

        Note(int id, String authorUid, String content, String audio, int audioLength) {
            this.id = id;
            this.authorUid = authorUid;
            this.content = content;
            this.audio = audio;
            this.audioLength = audioLength;
        }
    }

    /** An account's counts of one day. */
    static final class Day {
        final String date = LocalDate.now().toString();
        int views;
        int writes;
    }

    private TipsEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("GET", "/paperTape/getFreePaperTapeNum", c -> {
            synchronized (st) {
                return counts(st, c.account, new LinkedHashMap<>());
            }
        });
        // the note asked for by paperTapeId, or the oldest unseen note of another author (none: an empty
        // note, paperTapeId 0); a note not seen before takes a free view, or PRICE diamonds
        s.route("GET", "/paperTape/getPaperTape", c -> {
            int id = HomeEndpoints.parseInt(c.param("paperTapeId"), 0);
            Account a = c.account;
            synchronized (st) {
                Note note = null;
                for (Note n : st.notes) {
                    if (id > 0 ? n.id == id : !n.authorUid.equals(a.uid) && !n.seenBy.contains(a.uid)) {
                        note = n;
                        break;
                    }
                }
                if (id > 0 && note == null) throw new StandInServer.ApiError(404, "纸条不存在");
                Day day = day(st, a);
                boolean free = true;
                if (note != null && !note.seenBy.contains(a.uid) && !note.authorUid.equals(a.uid)) {
                    if (day.views < FREE_VIEWS) {
                        day.views++;
                    } else {
                        if (a.diamonds < PRICE) throw new StandInServer.ApiError(NOT_ENOUGH_DIAMONDS, "钻石不足，请充值");
                        a.diamonds -= PRICE;
                        WalletEndpoints.log(st, a, WalletEndpoints.DIAMOND, -PRICE, "查看小纸条", WalletEndpoints.SPEND);
                        free = false;
                    }
                    note.seenBy.add(a.uid);
                }
                Map<String, Object> m = counts(st, a, new LinkedHashMap<>());
                m.put("paperTapeInfo", info(s, note, free));
                return m;
            }
        });
        // a text reply (content) or a voice one (paperTapeReplyContentArr, audioDuration), sent to the
        // author as the reader's message
        s.route("POST", "/paperTape/replyPaperTape", c -> {
            int id = HomeEndpoints.parseInt(c.param("paperTapeId"), 0);
            String text = c.param("content");
            String audio = ObjectStore.keyOf(s.baseUrl(), c.param("paperTapeReplyContentArr"));
            ObjectStore.StoredObject voice = null;
            Note note;
            synchronized (st) {
                note = find(st, id);
                if (note == null) throw new StandInServer.ApiError(404, "纸条不存在");
                if (note.authorUid.equals(c.account.uid)) throw new StandInServer.ApiError(400, "不能回复自己的纸条");
                if (!isEmpty(audio)) {
                    voice = st.objects.get(audio);
                    if (voice == null) throw new StandInServer.ApiError(400, "文件未上传: " + audio);
                } else if (isEmpty(text) || text.trim().isEmpty()) {
                    throw new StandInServer.ApiError(400, "回复内容不能为空");
                }
                note.repliedBy.add(c.account.uid);
            }
            int duration = HomeEndpoints.parseInt(c.param("audioDuration"), 0);
            LocalImServer.deliver(c.account.uid, note.authorUid, voice != null
                ? V2TIMManager.getMessageManager().createSoundMessage(voice.file.toString(), duration)
                : V2TIMManager.getMessageManager().createTextMessage(text));
            return Map.of();
        });
        // a new note of mine: at least MIN_LENGTH characters, or a voice clip; WRITES a day
        s.route("POST", "/paperTape/createPaperTape", c -> {
            String text = c.param("content") == null ? "" : c.param("content");
            String audio = ObjectStore.keyOf(s.baseUrl(), c.param("audio"));
            int audioLength = HomeEndpoints.parseInt(c.param("audioLength"), 0);
            synchronized (st) {
                Day day = day(st, c.account);
                if (day.writes >= WRITES) throw new StandInServer.ApiError(400, "次数已达上限，明天在写吧~");
                if (isEmpty(audio) && text.length() < MIN_LENGTH) throw new StandInServer.ApiError(400, "请至少输入5个字");
                if (!isEmpty(audio) && st.objects.get(audio) == null) throw new StandInServer.ApiError(400, "文件未上传: " + audio);
                Note note = new Note(st.nextNoteId++, c.account.uid, text, isEmpty(audio) ? null : audio, isEmpty(audio) ? 0 : audioLength);
                st.notes.add(note);
                day.writes++;
                return Map.of("paperTapeId", note.id);
            }
        });
    }

    /** The recommend card of a (HomeEndpoints) as a note card when a has written one: its newest note. */
    static Map<String, Object> withNote(StandInServer s, Map<String, Object> card, Account a) {
        synchronized (s.state) {
            for (int i = s.state.notes.size() - 1; i >= 0; i--) {
                Note n = s.state.notes.get(i);
                if (!n.authorUid.equals(a.uid)) continue;
                card.put("isPaperTape", 1);
                card.put("paperTapeId", n.id);
                card.put("title", a.nickname);
                card.put("content", n.content);
                card.put("audio", ObjectStore.url(s.baseUrl(), n.audio));
                card.put("audioLength", n.audioLength);
                break;
            }
        }
        return card;
    }

    private static Map<String, Object> counts(State st, Account a, Map<String, Object> m) {
        Day day = day(st, a);
        m.put("todaySurplusFreeTimes", FREE_VIEWS - day.views);
        m.put("dailyReceiveMax", FREE_VIEWS);
        m.put("subTitle", "每天免费查看" + FREE_VIEWS + "张");
        m.put("paperTapePrice", PRICE);
        m.put("writeNum", WRITES - day.writes);
        return m;
    }

    private static Map<String, Object> info(StandInServer s, Note n, boolean free) {
        Map<String, Object> m = new LinkedHashMap<>();
        Account author = n == null ? null : s.state.accountsByUid.get(n.authorUid);
        m.put("paperTapeId", n == null ? 0 : n.id);
        m.put("audioLength", n == null ? 0 : n.audioLength);
        m.put("title", author == null ? "" : author.nickname);
        m.put("avatar", author == null ? "" : ObjectStore.url(s.baseUrl(), author.avatar));
        m.put("extInfo", author == null ? "" : author.age() + "岁");
        m.put("audio", n == null ? "" : ObjectStore.url(s.baseUrl(), n.audio));
        m.put("content", n == null ? "" : n.content);
        m.put("isFree", free ? 1 : 0);
        return m;
    }

    /** Today's counts of a (a new day starts from zero). */
    private static Day day(State st, Account a) {
        Day d = st.noteDays.get(a.uid);
        if (d == null || !d.date.equals(LocalDate.now().toString())) {
            d = new Day();
            st.noteDays.put(a.uid, d);
        }
        return d;
    }

    private static Note find(State st, int id) {
        for (Note n : st.notes) if (n.id == id) return n;
        return null;
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
