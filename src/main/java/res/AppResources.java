package res;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class ColorRes {
    public static final int message_text_other = com.yunzhimemg.xyca.R.color.message_text_other;
    public static final int message_text_self = com.yunzhimemg.xyca.R.color.message_text_self;
    public static final int textContentRight = com.yunzhimemg.xyca.R.color.textContentRight;
    public static final int textContentRightVoice = com.yunzhimemg.xyca.R.color.textContentRightVoice;
  }
  public static final class DrawableIconRes {
    public static final int bg_record_in_range = com.yunzhimemg.xyca.R.drawable.bg_record_in_range;
    public static final int bg_record_out_of_range = com.yunzhimemg.xyca.R.drawable.bg_record_out_of_range;
    public static final int icCall = com.yunzhimemg.xyca.R.drawable.ic_call;
    public static final int icCallNoBubble = com.yunzhimemg.xyca.R.drawable.ic_call_no_bubble;
    public static final int ic_image_placeholder = com.yunzhimemg.xyca.R.drawable.ic_image_placeholder;
    public static final int ic_recommend = com.yunzhimemg.xyca.R.drawable.ic_recommend;
    public static final int ic_recommend_other = com.yunzhimemg.xyca.R.drawable.ic_recommend_other;
  }
  public static final class DrawableRes {
    public static final int bgBubbleRight = com.yunzhimemg.xyca.R.drawable.bg_bubble_right;
    public static final int bgBubbleRightVoice = com.yunzhimemg.xyca.R.drawable.bg_bubble_right_voice;
  }
  public static final class Header {
    public static final int moduleBackground = com.yunzhimemg.xyca.R.drawable.module_background;
  }
  public static final class IdRes {
    public static final int avatarImage = com.yunzhimemg.xyca.R.id.avatarImage;
    public static final int avatar_image = com.yunzhimemg.xyca.R.id.avatar_image;
    public static final int avatar_item_include = com.yunzhimemg.xyca.R.id.avatar_item_include;
    public static final int avatar_view = com.yunzhimemg.xyca.R.id.avatar_view;
    public static final int background_image = com.yunzhimemg.xyca.R.id.background_image;
    public static final int badge_view = com.yunzhimemg.xyca.R.id.badge_view;
    public static final int banner = com.yunzhimemg.xyca.R.id.banner;
    public static final int banner_view = com.yunzhimemg.xyca.R.id.banner_view;
    public static final int body_layout = com.yunzhimemg.xyca.R.id.body_layout;
    public static final int bottomPanel = com.yunzhimemg.xyca.R.id.bottomPanel;
    public static final int button = com.yunzhimemg.xyca.R.id.button;
    public static final int callActionsContainer = com.yunzhimemg.xyca.R.id.callActionsContainer;
    public static final int callTimer = com.yunzhimemg.xyca.R.id.callTimer;
    public static final int caption_text = com.yunzhimemg.xyca.R.id.caption_text;
    public static final int chatImage = com.yunzhimemg.xyca.R.id.chatImage;
    public static final int checkOptionEight = com.yunzhimemg.xyca.R.id.checkOptionEight;
    public static final int checkOptionEighteen = com.yunzhimemg.xyca.R.id.checkOptionEighteen;
    public static final int checkOptionEleven = com.yunzhimemg.xyca.R.id.checkOptionEleven;
    public static final int checkOptionFifteen = com.yunzhimemg.xyca.R.id.checkOptionFifteen;
    public static final int checkOptionFive = com.yunzhimemg.xyca.R.id.checkOptionFive;
    public static final int checkOptionFour = com.yunzhimemg.xyca.R.id.checkOptionFour;
    public static final int checkOptionFourteen = com.yunzhimemg.xyca.R.id.checkOptionFourteen;
    public static final int checkOptionNine = com.yunzhimemg.xyca.R.id.checkOptionNine;
    public static final int checkOptionNineteen = com.yunzhimemg.xyca.R.id.checkOptionNineteen;
    public static final int checkOptionOne = com.yunzhimemg.xyca.R.id.checkOptionOne;
    public static final int checkOptionSeven = com.yunzhimemg.xyca.R.id.checkOptionSeven;
    public static final int checkOptionSeventeen = com.yunzhimemg.xyca.R.id.checkOptionSeventeen;
    public static final int checkOptionSix = com.yunzhimemg.xyca.R.id.checkOptionSix;
    public static final int checkOptionSixteen = com.yunzhimemg.xyca.R.id.checkOptionSixteen;
    public static final int checkOptionTen = com.yunzhimemg.xyca.R.id.checkOptionTen;
    public static final int checkOptionThirteen = com.yunzhimemg.xyca.R.id.checkOptionThirteen;
    public static final int checkOptionThree = com.yunzhimemg.xyca.R.id.checkOptionThree;
    public static final int checkOptionTwelve = com.yunzhimemg.xyca.R.id.checkOptionTwelve;
    public static final int checkOptionTwo = com.yunzhimemg.xyca.R.id.checkOptionTwo;
    public static final int container = com.yunzhimemg.xyca.R.id.container;
    public static final int content_container = com.yunzhimemg.xyca.R.id.content_container;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int count_text = com.yunzhimemg.xyca.R.id.count_text;
    public static final int cover_image = com.yunzhimemg.xyca.R.id.cover_image;
    public static final int date_text = com.yunzhimemg.xyca.R.id.date_text;
    public static final int detail_text = com.yunzhimemg.xyca.R.id.detail_text;
    public static final int divider = com.yunzhimemg.xyca.R.id.divider;
    public static final int dividerLine = com.yunzhimemg.xyca.R.id.dividerLine;
    public static final int divider_bottom = com.yunzhimemg.xyca.R.id.divider_bottom;
    public static final int divider_top = com.yunzhimemg.xyca.R.id.divider_top;
    public static final int divider_view = com.yunzhimemg.xyca.R.id.divider_view;
    public static final int drag_view = com.yunzhimemg.xyca.R.id.drag_view;
    public static final int empty_hint_text = com.yunzhimemg.xyca.R.id.empty_hint_text;
    public static final int empty_text = com.yunzhimemg.xyca.R.id.empty_text;
    public static final int faceUnityView = com.yunzhimemg.xyca.R.id.faceUnityView;
    public static final int filterIcon = com.yunzhimemg.xyca.R.id.filterIcon;
    public static final int filterText = com.yunzhimemg.xyca.R.id.filterText;
    public static final int footer_layout = com.yunzhimemg.xyca.R.id.footer_layout;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int footer_view = com.yunzhimemg.xyca.R.id.footer_view;
    public static final int frame_emoji = com.yunzhimemg.xyca.R.id.frame_emoji;
    public static final int frame_layout = com.yunzhimemg.xyca.R.id.frame_layout;
    public static final int frame_more = com.yunzhimemg.xyca.R.id.frame_more;
    public static final int frame_voice = com.yunzhimemg.xyca.R.id.frame_voice;
    public static final int group_extras = com.yunzhimemg.xyca.R.id.group_extras;
    public static final int header_container = com.yunzhimemg.xyca.R.id.header_container;
    public static final int header_layout = com.yunzhimemg.xyca.R.id.header_layout;
    public static final int icon_image = com.yunzhimemg.xyca.R.id.icon_image;
    public static final int icon_view = com.yunzhimemg.xyca.R.id.icon_view;
    public static final int id_text = com.yunzhimemg.xyca.R.id.id_text;
    public static final int image_add = com.yunzhimemg.xyca.R.id.image_add;
    public static final int image_camera = com.yunzhimemg.xyca.R.id.image_camera;
    public static final int image_card = com.yunzhimemg.xyca.R.id.image_card;
    public static final int image_emoji = com.yunzhimemg.xyca.R.id.image_emoji;
    public static final int image_gallery = com.yunzhimemg.xyca.R.id.image_gallery;
    public static final int image_gift = com.yunzhimemg.xyca.R.id.image_gift;
    public static final int image_icon = com.yunzhimemg.xyca.R.id.image_icon;
    public static final int image_location = com.yunzhimemg.xyca.R.id.image_location;
    public static final int image_mic = com.yunzhimemg.xyca.R.id.image_mic;
    public static final int image_red_packet = com.yunzhimemg.xyca.R.id.image_red_packet;
    public static final int image_voice = com.yunzhimemg.xyca.R.id.image_voice;
    public static final int includedBar = com.yunzhimemg.xyca.R.id.includedBar;
    public static final int included_title = com.yunzhimemg.xyca.R.id.included_title;
    public static final int indicator = com.yunzhimemg.xyca.R.id.indicator;
    public static final int indicator_pager_text = com.yunzhimemg.xyca.R.id.indicator_pager_text;
    public static final int info_text = com.yunzhimemg.xyca.R.id.info_text;
    public static final int input_edit = com.yunzhimemg.xyca.R.id.input_edit;
    public static final int itemRecycler = com.yunzhimemg.xyca.R.id.itemRecycler;
    public static final int ivCloseBanner = com.yunzhimemg.xyca.R.id.ivCloseBanner;
    public static final int iv_close_record = com.yunzhimemg.xyca.R.id.iv_close_record;
    public static final int iv_image = com.yunzhimemg.xyca.R.id.iv_image;
    public static final int iv_lottie = com.yunzhimemg.xyca.R.id.iv_lottie;
    public static final int iv_lottie_bg = com.yunzhimemg.xyca.R.id.iv_lottie_bg;
    public static final int iv_pc = com.yunzhimemg.xyca.R.id.iv_pc;
    public static final int iv_record_slide_range = com.yunzhimemg.xyca.R.id.iv_record_slide_range;
    public static final int label_action = com.yunzhimemg.xyca.R.id.label_action;
    public static final int label_count = com.yunzhimemg.xyca.R.id.label_count;
    public static final int label_empty = com.yunzhimemg.xyca.R.id.label_empty;
    public static final int label_hint = com.yunzhimemg.xyca.R.id.label_hint;
    public static final int label_name = com.yunzhimemg.xyca.R.id.label_name;
    public static final int label_notice = com.yunzhimemg.xyca.R.id.label_notice;
    public static final int label_send = com.yunzhimemg.xyca.R.id.label_send;
    public static final int label_status = com.yunzhimemg.xyca.R.id.label_status;
    public static final int label_text = com.yunzhimemg.xyca.R.id.label_text;
    public static final int label_time = com.yunzhimemg.xyca.R.id.label_time;
    public static final int label_tip = com.yunzhimemg.xyca.R.id.label_tip;
    public static final int label_title = com.yunzhimemg.xyca.R.id.label_title;
    public static final int label_view = com.yunzhimemg.xyca.R.id.label_view;
    public static final int layout_bottom = com.yunzhimemg.xyca.R.id.layout_bottom;
    public static final int layout_content = com.yunzhimemg.xyca.R.id.layout_content;
    public static final int layout_footer = com.yunzhimemg.xyca.R.id.layout_footer;
    public static final int layout_input = com.yunzhimemg.xyca.R.id.layout_input;
    public static final int layout_media = com.yunzhimemg.xyca.R.id.layout_media;
    public static final int layout_top_bar = com.yunzhimemg.xyca.R.id.layout_top_bar;
    public static final int layout_top_tip = com.yunzhimemg.xyca.R.id.layout_top_tip;
    public static final int leftCard = com.yunzhimemg.xyca.R.id.leftCard;
    public static final int leftList = com.yunzhimemg.xyca.R.id.leftList;
    public static final int level_text = com.yunzhimemg.xyca.R.id.level_text;
    public static final int list_image = com.yunzhimemg.xyca.R.id.list_image;
    public static final int list_layout = com.yunzhimemg.xyca.R.id.list_layout;
    public static final int llLayout = com.yunzhimemg.xyca.R.id.llLayout;
    public static final int localScreenOption = com.yunzhimemg.xyca.R.id.localScreenOption;
    public static final int localVideoTexture = com.yunzhimemg.xyca.R.id.localVideoTexture;
    public static final int main_recycler_view = com.yunzhimemg.xyca.R.id.main_recycler_view;
    public static final int match_tv = com.yunzhimemg.xyca.R.id.match_tv;
    public static final int micCheatIcon = com.yunzhimemg.xyca.R.id.micCheatIcon;
    public static final int microMarqueeView = com.yunzhimemg.xyca.R.id.microMarqueeView;
    public static final int microPanelDivider = com.yunzhimemg.xyca.R.id.microPanelDivider;
    public static final int microPanelRoot = com.yunzhimemg.xyca.R.id.microPanelRoot;
    public static final int middle_layout = com.yunzhimemg.xyca.R.id.middle_layout;
    public static final int name_text = com.yunzhimemg.xyca.R.id.name_text;
    public static final int nickname_text = com.yunzhimemg.xyca.R.id.nickname_text;
    public static final int no_network_layout = com.yunzhimemg.xyca.R.id.no_network_layout;
    public static final int optionRecycler = com.yunzhimemg.xyca.R.id.optionRecycler;
    public static final int optionsIcon = com.yunzhimemg.xyca.R.id.optionsIcon;
    public static final int overlay_view = com.yunzhimemg.xyca.R.id.overlay_view;
    public static final int pager_image = com.yunzhimemg.xyca.R.id.pager_image;
    public static final int panel = com.yunzhimemg.xyca.R.id.panel;
    public static final int panel_container = com.yunzhimemg.xyca.R.id.panel_container;
    public static final int panel_switch = com.yunzhimemg.xyca.R.id.panel_switch;
    public static final int panel_view = com.yunzhimemg.xyca.R.id.panel_view;
    public static final int portrait_four = com.yunzhimemg.xyca.R.id.portrait_four;
    public static final int portrait_one = com.yunzhimemg.xyca.R.id.portrait_one;
    public static final int portrait_three = com.yunzhimemg.xyca.R.id.portrait_three;
    public static final int portrait_two = com.yunzhimemg.xyca.R.id.portrait_two;
    public static final int recycler_messages = com.yunzhimemg.xyca.R.id.recycler_messages;
    public static final int recycler_panel = com.yunzhimemg.xyca.R.id.recycler_panel;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int refresh_layout = com.yunzhimemg.xyca.R.id.refresh_layout;
    public static final int refresh_list_text = com.yunzhimemg.xyca.R.id.refresh_list_text;
    public static final int remoteVideoView = com.yunzhimemg.xyca.R.id.remoteVideoView;
    public static final int remoteVideoWaitingText = com.yunzhimemg.xyca.R.id.remoteVideoWaitingText;
    public static final int rightCard = com.yunzhimemg.xyca.R.id.rightCard;
    public static final int rightList = com.yunzhimemg.xyca.R.id.rightList;
    public static final int second_recycler_view = com.yunzhimemg.xyca.R.id.second_recycler_view;
    public static final int section_layout = com.yunzhimemg.xyca.R.id.section_layout;
    public static final int settingIcon = com.yunzhimemg.xyca.R.id.settingIcon;
    public static final int settingText = com.yunzhimemg.xyca.R.id.settingText;
    public static final int sign_text = com.yunzhimemg.xyca.R.id.sign_text;
    public static final int signalQualityLabel = com.yunzhimemg.xyca.R.id.signalQualityLabel;
    public static final int signalStrengthLabel = com.yunzhimemg.xyca.R.id.signalStrengthLabel;
    public static final int soundHealthPanel = com.yunzhimemg.xyca.R.id.soundHealthPanel;
    public static final int statusText = com.yunzhimemg.xyca.R.id.statusText;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int sysIcon = com.yunzhimemg.xyca.R.id.sysIcon;
    public static final int tab_entertainment_fragment = com.yunzhimemg.xyca.R.id.tab_entertainment_fragment;
    public static final int tag_view = com.yunzhimemg.xyca.R.id.tag_view;
    public static final int text_button = com.yunzhimemg.xyca.R.id.text_button;
    public static final int text_button_include = com.yunzhimemg.xyca.R.id.text_button_include;
    public static final int text_first = com.yunzhimemg.xyca.R.id.text_first;
    public static final int text_label = com.yunzhimemg.xyca.R.id.text_label;
    public static final int text_second = com.yunzhimemg.xyca.R.id.text_second;
    public static final int text_third = com.yunzhimemg.xyca.R.id.text_third;
    public static final int text_title = com.yunzhimemg.xyca.R.id.text_title;
    public static final int text_value = com.yunzhimemg.xyca.R.id.text_value;
    public static final int text_view = com.yunzhimemg.xyca.R.id.text_view;
    public static final int time_text = com.yunzhimemg.xyca.R.id.time_text;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
    public static final int titled_view_pager = com.yunzhimemg.xyca.R.id.titled_view_pager;
    public static final int topControlBar = com.yunzhimemg.xyca.R.id.topControlBar;
    public static final int topMicContainer = com.yunzhimemg.xyca.R.id.topMicContainer;
    public static final int topSignal = com.yunzhimemg.xyca.R.id.topSignal;
    public static final int top_layout = com.yunzhimemg.xyca.R.id.top_layout;
    public static final int tvCallStatus = com.yunzhimemg.xyca.R.id.tvCallStatus;
    public static final int tvContent = com.yunzhimemg.xyca.R.id.tvContent;
    public static final int tv_black = com.yunzhimemg.xyca.R.id.first_info;
    public static final int tv_cancel = com.yunzhimemg.xyca.R.id.sixth_info;
    public static final int tv_delete = com.yunzhimemg.xyca.R.id.tv_delete;
    public static final int tv_fate_time = com.yunzhimemg.xyca.R.id.tv_fate_time;
    public static final int tv_fate_title = com.yunzhimemg.xyca.R.id.tv_fate_title;
    public static final int tv_message = com.yunzhimemg.xyca.R.id.tv_message;
    public static final int tv_pin = com.yunzhimemg.xyca.R.id.third_info;
    public static final int tv_record_count_down = com.yunzhimemg.xyca.R.id.tv_record_count_down;
    public static final int tv_record_hint = com.yunzhimemg.xyca.R.id.tv_record_hint;
    public static final int tv_report = com.yunzhimemg.xyca.R.id.second_info;
    public static final int tv_rich_list = com.yunzhimemg.xyca.R.id.tv_rich_list;
    public static final int tv_set_remark = com.yunzhimemg.xyca.R.id.fifth_info;
    public static final int tv_user_detail = com.yunzhimemg.xyca.R.id.fourth_info;
    public static final int user_avatar = com.yunzhimemg.xyca.R.id.user_avatar;
    public static final int view_pager = com.yunzhimemg.xyca.R.id.view_pager;
    public static final int vp_type = com.yunzhimemg.xyca.R.id.vp_type;
  }
  public static final class Layout {
    public static final int dialog_app_activity = com.yunzhimemg.xyca.R.layout.dialog_app_activity;
    public static final int dialog_exit_chat_guide = com.yunzhimemg.xyca.R.layout.dialog_exit_chat_guide;
    public static final int dialog_hi_tips = com.yunzhimemg.xyca.R.layout.dialog_hi_tips;
    public static final int dialog_recent_contact = com.yunzhimemg.xyca.R.layout.dialog_recent_contact;
    public static final int indicator_pager = com.yunzhimemg.xyca.R.layout.indicator_pager;
    public static final int indicator_title = com.yunzhimemg.xyca.R.layout.indicator_title;
    public static final int load_more_list = com.yunzhimemg.xyca.R.layout.load_more_list;
    public static final int main_tabs = com.yunzhimemg.xyca.R.layout.main_tabs;
    public static final int recent_banner = com.yunzhimemg.xyca.R.layout.recent_banner;
    public static final int refresh_empty_list = com.yunzhimemg.xyca.R.layout.refresh_empty_list;
    public static final int refresh_list = com.yunzhimemg.xyca.R.layout.refresh_list;
    public static final int refresh_list_header = com.yunzhimemg.xyca.R.layout.refresh_list_header;
    public static final int two_text = com.yunzhimemg.xyca.R.layout.two_text;
  }
  public static final class LayoutIds {
    public static final int callPanel = com.yunzhimemg.xyca.R.layout.call_panel;
    public static final int chat_fragment = com.yunzhimemg.xyca.R.layout.chat_fragment;
    public static final int chat_header = com.yunzhimemg.xyca.R.layout.chat_header;
    public static final int chat_list = com.yunzhimemg.xyca.R.layout.chat_list;
    public static final int dialog_message_more = com.yunzhimemg.xyca.R.layout.dialog_message_more;
    public static final int dialog_record_audio = com.yunzhimemg.xyca.R.layout.dialog_record_audio;
    public static final int image_text = com.yunzhimemg.xyca.R.layout.image_text;
    public static final int itemCallMessage = com.yunzhimemg.xyca.R.layout.item_call_message;
    public static final int itemText = com.yunzhimemg.xyca.R.layout.item_text;
    public static final int itemTitleMessage = com.yunzhimemg.xyca.R.layout.item_title_message;
    public static final int itemVoiceMessage = com.yunzhimemg.xyca.R.layout.item_voice_message;
    public static final int item_dialog = com.yunzhimemg.xyca.R.layout.item_dialog;
    public static final int item_im_top_pic = com.yunzhimemg.xyca.R.layout.item_im_top_pic;
    public static final int item_menu = com.yunzhimemg.xyca.R.layout.item_menu;
    public static final int item_message_card = com.yunzhimemg.xyca.R.layout.item_message_card;
    public static final int item_message_center = com.yunzhimemg.xyca.R.layout.item_message_center;
    public static final int item_message_content = com.yunzhimemg.xyca.R.layout.item_message_content;
    public static final int item_text_button = com.yunzhimemg.xyca.R.layout.item_text_button;
    public static final int item_tip = com.yunzhimemg.xyca.R.layout.item_tip;
    public static final int layout_message_fate_time = com.yunzhimemg.xyca.R.layout.layout_message_fate_time;
    public static final int layout_message_image = com.yunzhimemg.xyca.R.layout.layout_message_image;
    public static final int layout_message_text = com.yunzhimemg.xyca.R.layout.layout_message_text;
    public static final int layout_message_user_card = com.yunzhimemg.xyca.R.layout.layout_message_user_card;
    public static final int linear_avatar = com.yunzhimemg.xyca.R.layout.linear_avatar;
    public static final int linear_label = com.yunzhimemg.xyca.R.layout.linear_label;
    public static final int linear_text = com.yunzhimemg.xyca.R.layout.linear_text;
    public static final int profile = com.yunzhimemg.xyca.R.layout.profile;
    public static final int recycler_list = com.yunzhimemg.xyca.R.layout.recycler_list;
    public static final int relative_item = com.yunzhimemg.xyca.R.layout.relative_item;
  }
  public static final class StringRes {
    public static final int add_to_blacklist = com.yunzhimemg.xyca.R.string.add_to_blacklist;
    public static final int cancel_pin = com.yunzhimemg.xyca.R.string.cancel_pin;
    public static final int pin_conversation = com.yunzhimemg.xyca.R.string.pin_conversation;
    public static final int record_count_down = com.yunzhimemg.xyca.R.string.record_count_down;
    public static final int record_hint_in_range = com.yunzhimemg.xyca.R.string.record_hint_in_range;
    public static final int record_hint_out_of_range = com.yunzhimemg.xyca.R.string.record_hint_out_of_range;
    public static final int record_too_short = com.yunzhimemg.xyca.R.string.record_too_short;
    public static final int remove_from_blacklist = com.yunzhimemg.xyca.R.string.remove_from_blacklist;
    public static final int str_girl = com.yunzhimemg.xyca.R.string.str_girl;
    public static final int str_man = com.yunzhimemg.xyca.R.string.str_man;
  }
  public static final class Toolbar {
    public static final int plainBackground = com.yunzhimemg.xyca.R.drawable.plain_background;
  }
  public static final class color {
    public static final int invalidUserBack = com.yunzhimemg.xyca.R.color.invalidUserBack;
  }
  public static final class drawable {
    public static final int invalidUser = com.yunzhimemg.xyca.R.drawable.invalid_user;
    public static final int real_name_unverified = com.yunzhimemg.xyca.R.drawable.real_name_unverified;
    public static final int real_name_verified = com.yunzhimemg.xyca.R.drawable.real_name_verified;
    public static final int real_portrait_unverified = com.yunzhimemg.xyca.R.drawable.real_portrait_unverified;
    public static final int real_portrait_verified = com.yunzhimemg.xyca.R.drawable.real_portrait_verified;
    public static final int statusBoost = com.yunzhimemg.xyca.R.drawable.status_boost;
    public static final int statusBusy = com.yunzhimemg.xyca.R.drawable.status_busy;
    public static final int statusOnline = com.yunzhimemg.xyca.R.drawable.status_online;
  }
  public static final class drawables {
    public static final int greetIcon = com.yunzhimemg.xyca.R.drawable.greet_icon;
    public static final int greetedIcon = com.yunzhimemg.xyca.R.drawable.greeted_icon;
  }
  public static final class string {
    public static final int blockSuccess = com.yunzhimemg.xyca.R.string.blockSuccess;
    public static final int error_hint = com.yunzhimemg.xyca.R.string.error_hint;
    public static final int permission_refused_title = com.yunzhimemg.xyca.R.string.permission_refused_title;
    public static final int unblockSuccess = com.yunzhimemg.xyca.R.string.unblockSuccess;
  }
  public static final class strings {
    public static final int accountSuspendedTip = com.yunzhimemg.xyca.R.string.accountSuspendedTip;
  }
}
