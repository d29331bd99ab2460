// Stand-in backend (see StandInServer): reports on users and the H5 pages. A report (the report
// screen's reason, text, image URLs and chat log, or the one-tap report's status and blocked user,
// or the post, note or comment it names, whose author is then reported) is kept in the state; the
// reasons the screen offers come with the user config. The H5 pages at AppConfig2.h5Url (this
// server's root) are one plain page whose buttons call the app's JS bridge (window.tataAndroid):
// open a route (action 0), open another page (action 3), start a fast match (action 4, switch 1),
// customer service, back.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

final class ReportEndpoints {
    static final int FIELD_ERROR = 1997;
    static final int NO_USER = 1004;
    static final List<String> REASONS = List.of("色情低俗", "骚扰谩骂", "诈骗钱财", "虚假资料", "广告营销", "其他");
    /** The one-tap report's statuses that name an item in blocked (the app's ReportHelper.TipType). */
    static final int ITEM_FEED = 2, ITEM_NOTE = 3, ITEM_COMMENT = 4;
    /** The income levels the profile editor offers (the app's OptionBean). */
    static final List<Map<String, Object>> INCOMES = List.of(Map.of("id", 1, "name", "10万以下"), Map.of("id", 2, "name", "10万以上"));

    private ReportEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.route("POST", "/user/report", c -> {
            // the report screen names the user in targetUid, the one-tap report in blocked
            String target = c.param("targetUid") != null ? c.param("targetUid") : c.param("blocked");
            // a one-tap report of a post, a note or a comment names the item: its author is reported
            String author = c.param("targetUid") != null ? null : itemAuthor(st, HomeEndpoints.parseInt(c.param("status"), 0), target);
            String item = author == null ? null : target;
            if (author != null) target = author;
            if (target == null || !st.accountsByUid.containsKey(target)) throw new StandInServer.ApiError(NO_USER, "用户不存在");
            if (target.equals(c.account.uid)) throw new StandInServer.ApiError(FIELD_ERROR, "不能举报自己");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", c.account.uid);
            r.put("targetUid", target);
            if (c.param("targetUid") != null) {
                String reason = c.param("reason"), content = c.param("content");
                if (reason == null || reason.isBlank() || content == null || content.isBlank())
                    throw new StandInServer.ApiError(FIELD_ERROR, "请选择举报原因并填写内容");
                List<String> pic = new ArrayList<>();
                JsonElement list = c.body.get("pic");
                if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> pic.add(e.getAsString()));
                // the pictures and the chat log are the object keys the app uploaded them under
                String chatlog = c.param("chatlog");
                for (String key : chatlog == null ? pic : concat(pic, chatlog))
                    if (st.objects.get(key) == null) throw new StandInServer.ApiError(FIELD_ERROR, "文件未上传: " + key);
                r.put("type", c.param("type"));
                r.put("reason", reason);
                r.put("content", content);
                r.put("pic", pic);
                r.put("chatlog", c.param("chatlog"));
                r.put("originId", c.param("originId"));
            } else {
                r.put("type", c.param("status"));
                r.put("itemId", item);
            }
            r.put("time", System.currentTimeMillis());
            st.reports.add(r);
            return new LinkedHashMap<>();
        });

        // --- the user config: the option lists the profile editor and the report screen offer
        s.route("GET", "/config/userConfig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("assetsOption", List.of("有房", "有车"));
            m.put("assetsOptionSelect", List.of());
            m.put("audioGuideTipOption", List.of("说说你的爱好"));
            m.put("backgroundOption", List.of("本科", "硕士"));
            m.put("datingPurposeOption", List.of("交友", "恋爱"));
            List<String> heights = new ArrayList<>(); // the heights (cm) the pickers offer; the filter's range needs more than 10
            for (int h = 150; h <= 190; h++) heights.add(String.valueOf(h));
            m.put("heightOption", heights);
            m.put("hotCareerOption", List.of("教师", "医生"));
            m.put("myLifeTip", "");
            m.put("feedbackContactUs", "");
            m.put("myLiftExample", Map.of("pic", List.of(), "title", ""));
            m.put("reportReasonOption", REASONS);
            m.put("weightOption", List.of("50", "60", "70"));
            m.put("annualIncomeOption", INCOMES);
            return m;
        });

        // --- the H5 pages: the page names its route in the URL's fragment, which is not sent
        s.openRoute("GET", "/", c -> new StandInServer.Page(page(s.baseUrl())));
    }

    /** The name of an income level, "" for none or an unknown id. */
    static String incomeName(int id) {
        for (Map<String, Object> m : INCOMES) if (m.get("id").equals(id)) return (String) m.get("name");
        return "";
    }

    /**
     * The author of the item a one-tap report of [status] names by [id]: a post, a paper note or
     * a comment (404 when there is none); null for the other statuses, whose blocked is a user.
     */
    private static String itemAuthor(State st, int status, String id) throws StandInServer.ApiError {
        int n = HomeEndpoints.parseInt(id, -1);
        switch (status) {
            case ITEM_FEED:
                for (FeedEndpoints.Post p : st.posts) if (p.id == n) return p.uid;
                break;
            case ITEM_NOTE:
                for (TipsEndpoints.Note x : st.notes) if (x.id == n) return x.authorUid;
                break;
            case ITEM_COMMENT:
                for (FeedEndpoints.Post p : st.posts) for (FeedEndpoints.Comment k : p.comments) if (k.id == n) return k.uid;
                break;
            default:
                return null;
        }
        throw new StandInServer.ApiError(404, "举报的内容不存在");
    }

    private static List<String> concat(List<String> list, String last) {
        List<String> all = new ArrayList<>(list);
        all.add(last);
        return all;
    }

    private static String button(String label, String onclick) {
        return "<button onclick=\"" + onclick.replace("\"", "&quot;") + "\">" + label + "</button>\n";
    }

    private static String send(String json) {
        return "tataAndroid.dealMessage('" + json + "')";
    }

    static String page(String base) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>H5</title></head><body>\n"
                + "<script>window.onload = function () { document.title = location.hash; };</script>\n"
                + button("我的钱包", send("{\"action\":0,\"route\":\"/wallet/index\"}"))
                + button("任务中心", send("{\"action\":3,\"url\":\"" + base + "#/nav/task\"}"))
                + button("开始速配", send("{\"action\":4,\"switch\":1}"))
                + button("联系客服", "tataAndroid.gotoKfService()")
                + button("返回", "tataAndroid.onBack()")
                + "</body></html>\n";
    }
}
