package com.umeng.socialize.core;

/**
 * Resource ids used by the share UI.
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231796;

        public static final int umeng_socialize_btn_bg = 2131231797;

        public static final int umeng_socialize_copy = 2131231798;

        public static final int umeng_socialize_copyurl = 2131231799;

        public static final int umeng_socialize_delete = 2131231800;

        public static final int umeng_socialize_edit_bg = 2131231801;

        public static final int umeng_socialize_menu_default = 2131231803;

        public static final int umeng_socialize_more = 2131231804;

        public static final int umeng_socialize_share_music = 2131231805;

        public static final int umeng_socialize_share_video = 2131231806;

        public static final int umeng_socialize_share_web = 2131231807;

        private drawable() {}
    }

    public static final class Id {
        public static final int progress_bar_parent = 2131363117;

        public static final int root = 2131363179;

        public static final int socialize_image_view = 2131363290;

        public static final int socialize_text_view = 2131363291;

        public static final int umeng_back = 2131365663;

        public static final int umeng_del = 2131365664;

        public static final int umeng_image_edge = 2131365665;

        public static final int umeng_share_btn = 2131365666;

        public static final int umeng_share_icon = 2131365667;

        public static final int umeng_socialize_follow = 2131365668;

        public static final int umeng_socialize_follow_check = 2131365669;

        public static final int umeng_socialize_share_bottom_area = 2131365670;

        public static final int umeng_socialize_share_edittext = 2131365671;

        public static final int umeng_socialize_share_titlebar = 2131365672;

        public static final int umeng_socialize_share_word_num = 2131365673;

        public static final int umeng_socialize_titlebar = 2131365674;

        public static final int umeng_title = 2131365675;

        public static final int umeng_web_title = 2131365676;

        public static final int webView = 2131365827;

        private Id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131558982;

        public static final int umeng_socialize_oauth_dialog = 2131559008;

        public static final int umeng_socialize_share = 2131559009;

        private layout() {}
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131887442;

        public static final int umeng_socialize_sharetolinkin = 2131887443;

        public static final int umeng_socialize_sharetorenren = 2131887444;

        public static final int umeng_socialize_sharetosina = 2131887445;

        public static final int umeng_socialize_sharetotencent = 2131887446;

        public static final int umeng_socialize_sharetotwitter = 2131887447;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131952320;

        public static final int umeng_socialize_popup_dialog = 2131952795;

        private style() {}
    }
}
