// Stand-in for the R class of the Aliyun DTF face-verify SDK (com.dtf.face.verify, its AAR is outside Maven
// Central): only the names the app's copied face-scan page uses. The SDK's resources (layout
// dtf_activity_pelsafen, dtf_* strings, ids, dimens) are not in this build, so these ids are placeholders in
// the unused package 0x7e: looking them up fails with Resources.NotFoundException (and findViewById finds
// nothing). Replace this file with a generated R if those resources are added.
package com.dtf.face.verify;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int dtf_activity_pelsafen = 0x7e010001;
    }

    public static final class id {
        public static final int close_pelsafen_btn = 0x7e020001;
        public static final int close_pelsafen_icon = 0x7e020002;
        public static final int face_common_tips = 0x7e020003;
        public static final int messageCode = 0x7e020004;
        public static final int message_box_overlay = 0x7e020005;
        public static final int pelsafen_camera_container = 0x7e020006;
        public static final int pelsafen_face_circle_hole_view = 0x7e020007;
        public static final int pelsafen_face_eye_loading_page = 0x7e020008;
        public static final int pelsafen_main_page = 0x7e020009;
        public static final int pelsafen_photinus_container = 0x7e02000a;
        public static final int scan_progress = 0x7e02000b;
        public static final int screen_main_frame = 0x7e02000c;
        public static final int toger_main_scan_frame = 0x7e02000d;
    }

    public static final class string {
        public static final int dtf_bad_brightness = 0x7e030001;
        public static final int dtf_bad_eye_openness = 0x7e030002;
        public static final int dtf_bad_pitch = 0x7e030003;
        public static final int dtf_bad_quality = 0x7e030004;
        public static final int dtf_blink_openness = 0x7e030005;
        public static final int dtf_distance_too_close = 0x7e030006;
        public static final int dtf_distance_too_far = 0x7e030007;
        public static final int dtf_face_comm_tips_text = 0x7e030008;
        public static final int dtf_face_not_in_center = 0x7e030009;
        public static final int dtf_is_moving = 0x7e03000a;
        public static final int dtf_left_yaw_guide = 0x7e03000b;
        public static final int dtf_message_box_btn_cancel_tip = 0x7e03000c;
        public static final int dtf_message_box_btn_ok_tip = 0x7e03000d;
        public static final int dtf_message_box_btn_retry_exit = 0x7e03000e;
        public static final int dtf_message_box_btn_retry_ok = 0x7e03000f;
        public static final int dtf_message_box_message_btn_retry_ok_time_out = 0x7e030010;
        public static final int dtf_message_box_message_exit_tip = 0x7e030011;
        public static final int dtf_message_box_message_network = 0x7e030012;
        public static final int dtf_message_box_message_not_support = 0x7e030013;
        public static final int dtf_message_box_message_retry_face_scan = 0x7e030014;
        public static final int dtf_message_box_message_retry_face_scan_time_out = 0x7e030015;
        public static final int dtf_message_box_message_sys_error = 0x7e030016;
        public static final int dtf_message_box_title_exit_tip = 0x7e030017;
        public static final int dtf_message_box_title_network = 0x7e030018;
        public static final int dtf_message_box_title_not_support = 0x7e030019;
        public static final int dtf_message_box_title_operation_fail = 0x7e03001a;
        public static final int dtf_message_box_title_retry_face_scan = 0x7e03001b;
        public static final int dtf_message_box_title_retry_face_scan_time_out = 0x7e03001c;
        public static final int dtf_message_box_title_sys_error = 0x7e03001d;
        public static final int dtf_no_face = 0x7e03001e;
        public static final int dtf_right_yaw_guide = 0x7e03001f;
        public static final int dtf_stack_time = 0x7e030020;
        public static final int dtf_static_message_left_yaw_liveness = 0x7e030021;
        public static final int dtf_static_message_right_yaw_liveness = 0x7e030022;
        public static final int dtf_topText_do_photinus = 0x7e030023;
    }

    public static final class dimen {
        public static final int dtf_comm_normal_small2_font_size = 0x7e040001;
        public static final int margin_size_60 = 0x7e040002;
    }
}
