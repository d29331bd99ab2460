package app.config;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class AppColors {
    public static final int blurTint = com.yunzhimemg.xyca.R.color.blurTint;
    public static final int linkText = com.yunzhimemg.xyca.R.color.linkText;
    public static final int ti = com.yunzhimemg.xyca.R.color.ti;
  }
  public static final class Color {
    public static final int color_alipay = com.yunzhimemg.xyca.R.color.color_alipay;
    public static final int color_wechat = com.yunzhimemg.xyca.R.color.color_wechat;
  }
  public static final class ColorRes {
    public static final int accentColor = com.yunzhimemg.xyca.R.color.accentColor;
    public static final int earnings_rule_text = com.yunzhimemg.xyca.R.color.earnings_rule_text;
    public static final int highlight = com.yunzhimemg.xyca.R.color.highlight;
    public static final int linkColor = com.yunzhimemg.xyca.R.color.linkColor;
  }
  public static final class Colors {
    public static final int selectColor = com.yunzhimemg.xyca.R.color.selectColor;
    public static final int selectedText = com.yunzhimemg.xyca.R.color.selectedText;
    public static final int unselectColor = com.yunzhimemg.xyca.R.color.unselectColor;
    public static final int unselectedText = com.yunzhimemg.xyca.R.color.unselectedText;
  }
  public static final class Constants {
    public static final int ENTER_ANIM = com.yunzhimemg.xyca.R.anim.enter_anim;
    public static final int EXIT_ANIM = com.yunzhimemg.xyca.R.anim.exit_anim;
  }
  public static final class Drawable {
    public static final int shape_border_6 = com.yunzhimemg.xyca.R.drawable.shape_border_6;
    public static final int shape_solid_y_6 = com.yunzhimemg.xyca.R.drawable.shape_solid_y_6;
  }
  public static final class DrawableIconRes {
    public static final int callIcon = com.yunzhimemg.xyca.R.drawable.call_icon;
    public static final int callIconReversed = com.yunzhimemg.xyca.R.drawable.call_icon_reversed;
  }
  public static final class DrawableRes {
    public static final int ic_gift = com.yunzhimemg.xyca.R.drawable.ic_gift;
    public static final int ic_permission_storage = com.yunzhimemg.xyca.R.drawable.ic_permission_storage;
    public static final int payButtonIcon = com.yunzhimemg.xyca.R.drawable.pay_button_icon;
    public static final int portraitPicked = com.yunzhimemg.xyca.R.drawable.portrait_picked;
    public static final int portraitUnpicked = com.yunzhimemg.xyca.R.drawable.portrait_unpicked;
  }
  public static final class Icon {
    public static final int ic_pay_alipay = com.yunzhimemg.xyca.R.drawable.ic_pay_alipay;
    public static final int ic_pay_wechat = com.yunzhimemg.xyca.R.drawable.ic_pay_wechat;
    public static final int ic_sample_bad = com.yunzhimemg.xyca.R.drawable.ic_sample_bad;
    public static final int ic_sample_ok = com.yunzhimemg.xyca.R.drawable.ic_sample_ok;
    public static final int img_sample_blurry = com.yunzhimemg.xyca.R.drawable.img_sample_blurry;
    public static final int img_sample_clear = com.yunzhimemg.xyca.R.drawable.img_sample_clear;
    public static final int img_sample_exposed = com.yunzhimemg.xyca.R.drawable.img_sample_exposed;
    public static final int img_sample_half_body = com.yunzhimemg.xyca.R.drawable.img_sample_half_body;
    public static final int img_sample_retouched = com.yunzhimemg.xyca.R.drawable.img_sample_retouched;
  }
  public static final class IdRes {
    public static final int acceptButton = com.yunzhimemg.xyca.R.id.acceptButton;
    public static final int actionButton = com.yunzhimemg.xyca.R.id.actionButton;
    public static final int actionText = com.yunzhimemg.xyca.R.id.actionText;
    public static final int action_button = com.yunzhimemg.xyca.R.id.action_button;
    public static final int action_row = com.yunzhimemg.xyca.R.id.action_row;
    public static final int action_text = com.yunzhimemg.xyca.R.id.action_text;
    public static final int ao = com.yunzhimemg.xyca.R.id.ao;
    public static final int audioButton = com.yunzhimemg.xyca.R.id.audioButton;
    public static final int avatar = com.yunzhimemg.xyca.R.id.avatar;
    public static final int backgroundView = com.yunzhimemg.xyca.R.id.backgroundView;
    public static final int badgeImage = com.yunzhimemg.xyca.R.id.badgeImage;
    public static final int banner = com.yunzhimemg.xyca.R.id.banner;
    public static final int bannerFooter = com.yunzhimemg.xyca.R.id.bannerFooter;
    public static final int bannerGrid = com.yunzhimemg.xyca.R.id.bannerGrid;
    public static final int bannerHeader = com.yunzhimemg.xyca.R.id.bannerHeader;
    public static final int bgContainer = com.yunzhimemg.xyca.R.id.bgContainer;
    public static final int bl_text_view = com.yunzhimemg.xyca.R.id.bl_text_view;
    public static final int buttonRowTitle = com.yunzhimemg.xyca.R.id.buttonRowTitle;
    public static final int button_label = com.yunzhimemg.xyca.R.id.button_label;
    public static final int callButton = com.yunzhimemg.xyca.R.id.callButton;
    public static final int callText = com.yunzhimemg.xyca.R.id.callText;
    public static final int cancel = com.yunzhimemg.xyca.R.id.cancel;
    public static final int cancelTv = com.yunzhimemg.xyca.R.id.cancelTv;
    public static final int cardTv = com.yunzhimemg.xyca.R.id.cardTv;
    public static final int center_text = com.yunzhimemg.xyca.R.id.center_text;
    public static final int chat_im_account_input_edit = com.yunzhimemg.xyca.R.id.chat_im_account_input_edit;
    public static final int chat_im_account_right_icon = com.yunzhimemg.xyca.R.id.chat_im_account_right_icon;
    public static final int chat_input_panel_container = com.yunzhimemg.xyca.R.id.chat_input_panel_container;
    public static final int chat_input_panel_et = com.yunzhimemg.xyca.R.id.chat_input_panel_et;
    public static final int chat_input_panel_iv_more = com.yunzhimemg.xyca.R.id.chat_input_panel_iv_more;
    public static final int chat_input_panel_iv_voice = com.yunzhimemg.xyca.R.id.chat_input_panel_iv_voice;
    public static final int chat_input_panel_left_container = com.yunzhimemg.xyca.R.id.chat_input_panel_left_container;
    public static final int chat_input_panel_right_container = com.yunzhimemg.xyca.R.id.chat_input_panel_right_container;
    public static final int chat_input_panel_view_layout_container = com.yunzhimemg.xyca.R.id.chat_input_panel_view_layout_container;
    public static final int closeBtn = com.yunzhimemg.xyca.R.id.closeBtn;
    public static final int confirm = com.yunzhimemg.xyca.R.id.confirm;
    public static final int confirmTv = com.yunzhimemg.xyca.R.id.confirmTv;
    public static final int contentLayout = com.yunzhimemg.xyca.R.id.contentLayout;
    public static final int contentText = com.yunzhimemg.xyca.R.id.contentText;
    public static final int contentTv = com.yunzhimemg.xyca.R.id.contentTv;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int countText = com.yunzhimemg.xyca.R.id.countText;
    public static final int count_text = com.yunzhimemg.xyca.R.id.count_text;
    public static final int coverImage = com.yunzhimemg.xyca.R.id.coverImage;
    public static final int desc_text = com.yunzhimemg.xyca.R.id.desc_text;
    public static final int detailFooter = com.yunzhimemg.xyca.R.id.detailFooter;
    public static final int detailLabel = com.yunzhimemg.xyca.R.id.detailLabel;
    public static final int detailList = com.yunzhimemg.xyca.R.id.detailList;
    public static final int detailTitle = com.yunzhimemg.xyca.R.id.detailTitle;
    public static final int detail_icon = com.yunzhimemg.xyca.R.id.detail_icon;
    public static final int detail_text = com.yunzhimemg.xyca.R.id.detail_text;
    public static final int dividedList = com.yunzhimemg.xyca.R.id.dividedList;
    public static final int divider = com.yunzhimemg.xyca.R.id.divider;
    public static final int emotionDelete = com.yunzhimemg.xyca.R.id.emotionDelete;
    public static final int emptyText = com.yunzhimemg.xyca.R.id.emptyText;
    public static final int empty_text = com.yunzhimemg.xyca.R.id.empty_text;
    public static final int extInfoTv = com.yunzhimemg.xyca.R.id.extInfoTv;
    public static final int extraImage = com.yunzhimemg.xyca.R.id.extraImage;
    public static final int extra_layout = com.yunzhimemg.xyca.R.id.extra_layout;
    public static final int fifth_card_text = com.yunzhimemg.xyca.R.id.fifth_card_text;
    public static final int firstDivider = com.yunzhimemg.xyca.R.id.firstDivider;
    public static final int firstImage = com.yunzhimemg.xyca.R.id.firstImage;
    public static final int firstTopupIv = com.yunzhimemg.xyca.R.id.firstTopupIv;
    public static final int first_card_image = com.yunzhimemg.xyca.R.id.first_card_image;
    public static final int first_card_text = com.yunzhimemg.xyca.R.id.first_card_text;
    public static final int first_image = com.yunzhimemg.xyca.R.id.first_image;
    public static final int first_layout = com.yunzhimemg.xyca.R.id.first_layout;
    public static final int first_recycler_view = com.yunzhimemg.xyca.R.id.first_recycler_view;
    public static final int first_text = com.yunzhimemg.xyca.R.id.first_text;
    public static final int foot_text_view = com.yunzhimemg.xyca.R.id.foot_text_view;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int fourth_card_text = com.yunzhimemg.xyca.R.id.fourth_card_text;
    public static final int header_image = com.yunzhimemg.xyca.R.id.header_image;
    public static final int hint_text = com.yunzhimemg.xyca.R.id.hint_text;
    public static final int iconImage = com.yunzhimemg.xyca.R.id.iconImage;
    public static final int icon_image = com.yunzhimemg.xyca.R.id.icon_image;
    public static final int image = com.yunzhimemg.xyca.R.id.image;
    public static final int imageFirst = com.yunzhimemg.xyca.R.id.imageFirst;
    public static final int imageSecond = com.yunzhimemg.xyca.R.id.imageSecond;
    public static final int image_popup = com.yunzhimemg.xyca.R.id.image_popup;
    public static final int image_text_first_text = com.yunzhimemg.xyca.R.id.image_text_first_text;
    public static final int image_text_second_image = com.yunzhimemg.xyca.R.id.image_text_second_image;
    public static final int image_text_second_text = com.yunzhimemg.xyca.R.id.image_text_second_text;
    public static final int imagesList = com.yunzhimemg.xyca.R.id.imagesList;
    public static final int included_text_view = com.yunzhimemg.xyca.R.id.included_text_view;
    public static final int indicatorList = com.yunzhimemg.xyca.R.id.indicatorList;
    public static final int infoText = com.yunzhimemg.xyca.R.id.infoText;
    public static final int info_text = com.yunzhimemg.xyca.R.id.info_text;
    public static final int inner_layout = com.yunzhimemg.xyca.R.id.inner_layout;
    public static final int input = com.yunzhimemg.xyca.R.id.input;
    public static final int item_list = com.yunzhimemg.xyca.R.id.item_list;
    public static final int item_text = com.yunzhimemg.xyca.R.id.item_text;
    public static final int iv_permission = com.yunzhimemg.xyca.R.id.iv_permission;
    public static final int label = com.yunzhimemg.xyca.R.id.label;
    public static final int labelText = com.yunzhimemg.xyca.R.id.labelText;
    public static final int layoutFirst = com.yunzhimemg.xyca.R.id.layoutFirst;
    public static final int layoutSecond = com.yunzhimemg.xyca.R.id.layoutSecond;
    public static final int leftButton = com.yunzhimemg.xyca.R.id.leftButton;
    public static final int left_column = com.yunzhimemg.xyca.R.id.left_column;
    public static final int left_frame = com.yunzhimemg.xyca.R.id.left_frame;
    public static final int left_text = com.yunzhimemg.xyca.R.id.left_text;
    public static final int linear_layout = com.yunzhimemg.xyca.R.id.linear_layout;
    public static final int linear_text_view = com.yunzhimemg.xyca.R.id.linear_text_view;
    public static final int listCaption = com.yunzhimemg.xyca.R.id.listCaption;
    public static final int listSubtitle = com.yunzhimemg.xyca.R.id.listSubtitle;
    public static final int listTitle = com.yunzhimemg.xyca.R.id.listTitle;
    public static final int lottieAnimation = com.yunzhimemg.xyca.R.id.lottieAnimation;
    public static final int lottieTitle = com.yunzhimemg.xyca.R.id.lottieTitle;
    public static final int magic_indicator = com.yunzhimemg.xyca.R.id.magic_indicator;
    public static final int mainImage = com.yunzhimemg.xyca.R.id.mainImage;
    public static final int markImage = com.yunzhimemg.xyca.R.id.markImage;
    public static final int mediaBadge = com.yunzhimemg.xyca.R.id.mediaBadge;
    public static final int mediaCover = com.yunzhimemg.xyca.R.id.mediaCover;
    public static final int mediaDescription = com.yunzhimemg.xyca.R.id.mediaDescription;
    public static final int mediaIcon = com.yunzhimemg.xyca.R.id.mediaIcon;
    public static final int mediaSubtitle = com.yunzhimemg.xyca.R.id.mediaSubtitle;
    public static final int mediaTitle = com.yunzhimemg.xyca.R.id.mediaTitle;
    public static final int messageText = com.yunzhimemg.xyca.R.id.messageText;
    public static final int mine_profile_left_icon_img = com.yunzhimemg.xyca.R.id.mine_profile_left_icon_img;
    public static final int mine_profile_right_icon_img = com.yunzhimemg.xyca.R.id.mine_profile_right_icon_img;
    public static final int mine_profile_tip_tv = com.yunzhimemg.xyca.R.id.mine_profile_tip_tv;
    public static final int mine_profile_title_sub_tv = com.yunzhimemg.xyca.R.id.mine_profile_title_sub_tv;
    public static final int mine_profile_title_tv = com.yunzhimemg.xyca.R.id.mine_profile_title_tv;
    public static final int mine_profile_value_tv = com.yunzhimemg.xyca.R.id.mine_profile_value_tv;
    public static final int nameText = com.yunzhimemg.xyca.R.id.nameText;
    public static final int nameTv = com.yunzhimemg.xyca.R.id.nameTv;
    public static final int name_text = com.yunzhimemg.xyca.R.id.name_text;
    public static final int nicknameTv = com.yunzhimemg.xyca.R.id.nicknameTv;
    public static final int note_text = com.yunzhimemg.xyca.R.id.note_text;
    public static final int number_view = com.yunzhimemg.xyca.R.id.number_view;
    public static final int pageIndicator = com.yunzhimemg.xyca.R.id.pageIndicator;
    public static final int pager = com.yunzhimemg.xyca.R.id.pager;
    public static final int pagerList = com.yunzhimemg.xyca.R.id.pagerList;
    public static final int panelEmotion = com.yunzhimemg.xyca.R.id.panelEmotion;
    public static final int panel_title = com.yunzhimemg.xyca.R.id.panel_title;
    public static final int playerView = com.yunzhimemg.xyca.R.id.playerView;
    public static final int portrait = com.yunzhimemg.xyca.R.id.portrait;
    public static final int portraitIv = com.yunzhimemg.xyca.R.id.portraitIv;
    public static final int priceTv = com.yunzhimemg.xyca.R.id.priceTv;
    public static final int primaryText = com.yunzhimemg.xyca.R.id.primaryText;
    public static final int primary_check = com.yunzhimemg.xyca.R.id.primary_check;
    public static final int primary_switch = com.yunzhimemg.xyca.R.id.primary_switch;
    public static final int progress_bar = com.yunzhimemg.xyca.R.id.progress_bar;
    public static final int progress_content = com.yunzhimemg.xyca.R.id.progress_content;
    public static final int progress_first_text = com.yunzhimemg.xyca.R.id.progress_first_text;
    public static final int progress_footer = com.yunzhimemg.xyca.R.id.progress_footer;
    public static final int progress_group = com.yunzhimemg.xyca.R.id.progress_group;
    public static final int progress_icon = com.yunzhimemg.xyca.R.id.progress_icon;
    public static final int progress_message = com.yunzhimemg.xyca.R.id.progress_message;
    public static final int progress_second_image = com.yunzhimemg.xyca.R.id.progress_second_image;
    public static final int progress_second_text = com.yunzhimemg.xyca.R.id.progress_second_text;
    public static final int progress_status = com.yunzhimemg.xyca.R.id.progress_status;
    public static final int progress_subtitle = com.yunzhimemg.xyca.R.id.progress_subtitle;
    public static final int progress_title = com.yunzhimemg.xyca.R.id.progress_title;
    public static final int realPortraitIv = com.yunzhimemg.xyca.R.id.realPortraitIv;
    public static final int rechargeBtn = com.yunzhimemg.xyca.R.id.rechargeBtn;
    public static final int recyclerView = com.yunzhimemg.xyca.R.id.recyclerView;
    public static final int recycler_list = com.yunzhimemg.xyca.R.id.recycler_list;
    public static final int recycler_text = com.yunzhimemg.xyca.R.id.recycler_text;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int refreshContent = com.yunzhimemg.xyca.R.id.refreshContent;
    public static final int refreshLayout = com.yunzhimemg.xyca.R.id.refreshLayout;
    public static final int rightButton = com.yunzhimemg.xyca.R.id.rightButton;
    public static final int right_column = com.yunzhimemg.xyca.R.id.right_column;
    public static final int right_frame = com.yunzhimemg.xyca.R.id.right_frame;
    public static final int right_text = com.yunzhimemg.xyca.R.id.right_text;
    public static final int rowButton = com.yunzhimemg.xyca.R.id.rowButton;
    public static final int rowTitle = com.yunzhimemg.xyca.R.id.rowTitle;
    public static final int row_check = com.yunzhimemg.xyca.R.id.row_check;
    public static final int row_portrait = com.yunzhimemg.xyca.R.id.row_portrait;
    public static final int row_text = com.yunzhimemg.xyca.R.id.row_text;
    public static final int search_button = com.yunzhimemg.xyca.R.id.search_button;
    public static final int search_input = com.yunzhimemg.xyca.R.id.search_input;
    public static final int secondDivider = com.yunzhimemg.xyca.R.id.secondDivider;
    public static final int secondImage = com.yunzhimemg.xyca.R.id.secondImage;
    public static final int second_card_image = com.yunzhimemg.xyca.R.id.second_card_image;
    public static final int second_card_text = com.yunzhimemg.xyca.R.id.second_card_text;
    public static final int second_image = com.yunzhimemg.xyca.R.id.second_image;
    public static final int second_indicator = com.yunzhimemg.xyca.R.id.second_indicator;
    public static final int second_layout = com.yunzhimemg.xyca.R.id.second_layout;
    public static final int second_recycler_view = com.yunzhimemg.xyca.R.id.second_recycler_view;
    public static final int second_text = com.yunzhimemg.xyca.R.id.second_text;
    public static final int secondaryText = com.yunzhimemg.xyca.R.id.secondaryText;
    public static final int secondary_check = com.yunzhimemg.xyca.R.id.secondary_check;
    public static final int secondary_switch = com.yunzhimemg.xyca.R.id.secondary_switch;
    public static final int setting = com.yunzhimemg.xyca.R.id.setting;
    public static final int sex_view = com.yunzhimemg.xyca.R.id.sex_view;
    public static final int sixth_card_text = com.yunzhimemg.xyca.R.id.sixth_card_text;
    public static final int sms_code_title = com.yunzhimemg.xyca.R.id.sms_code_title;
    public static final int sms_code_value = com.yunzhimemg.xyca.R.id.sms_code_value;
    public static final int spacer = com.yunzhimemg.xyca.R.id.spacer;
    public static final int status_text = com.yunzhimemg.xyca.R.id.status_text;
    public static final int subTitleTv = com.yunzhimemg.xyca.R.id.subTitleTv;
    public static final int subtitleText = com.yunzhimemg.xyca.R.id.subtitleText;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int subtitle_view = com.yunzhimemg.xyca.R.id.subtitle_view;
    public static final int svga_container = com.yunzhimemg.xyca.R.id.svga_container;
    public static final int svga_view = com.yunzhimemg.xyca.R.id.svga_view;
    public static final int tabIndicator = com.yunzhimemg.xyca.R.id.tabIndicator;
    public static final int tab_action_text = com.yunzhimemg.xyca.R.id.tab_action_text;
    public static final int tab_text = com.yunzhimemg.xyca.R.id.tab_text;
    public static final int taskTv = com.yunzhimemg.xyca.R.id.taskTv;
    public static final int text1 = com.yunzhimemg.xyca.R.id.text1;
    public static final int text10 = com.yunzhimemg.xyca.R.id.text10;
    public static final int text2 = com.yunzhimemg.xyca.R.id.text2;
    public static final int text3 = com.yunzhimemg.xyca.R.id.text3;
    public static final int text4 = com.yunzhimemg.xyca.R.id.text4;
    public static final int text5 = com.yunzhimemg.xyca.R.id.text5;
    public static final int text6 = com.yunzhimemg.xyca.R.id.text6;
    public static final int text7 = com.yunzhimemg.xyca.R.id.text7;
    public static final int text8 = com.yunzhimemg.xyca.R.id.text8;
    public static final int text9 = com.yunzhimemg.xyca.R.id.text9;
    public static final int textFifth = com.yunzhimemg.xyca.R.id.textFifth;
    public static final int textFourth = com.yunzhimemg.xyca.R.id.textFourth;
    public static final int textSecond = com.yunzhimemg.xyca.R.id.textSecond;
    public static final int textSixth = com.yunzhimemg.xyca.R.id.textSixth;
    public static final int third_card_text = com.yunzhimemg.xyca.R.id.third_card_text;
    public static final int third_layout = com.yunzhimemg.xyca.R.id.third_layout;
    public static final int third_text = com.yunzhimemg.xyca.R.id.third_text;
    public static final int thumbImage = com.yunzhimemg.xyca.R.id.thumbImage;
    public static final int timeText = com.yunzhimemg.xyca.R.id.timeText;
    public static final int tip_text = com.yunzhimemg.xyca.R.id.tip_text;
    public static final int titleText = com.yunzhimemg.xyca.R.id.titleText;
    public static final int titleTv = com.yunzhimemg.xyca.R.id.titleTv;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
    public static final int title_view = com.yunzhimemg.xyca.R.id.title_view;
    public static final int toolbarLayout = com.yunzhimemg.xyca.R.id.toolbarLayout;
    public static final int tvSend = com.yunzhimemg.xyca.R.id.tvSend;
    public static final int tv_content = com.yunzhimemg.xyca.R.id.tv_content;
    public static final int tv_title = com.yunzhimemg.xyca.R.id.tv_title;
    public static final int unitText = com.yunzhimemg.xyca.R.id.unitText;
    public static final int unsupportedText = com.yunzhimemg.xyca.R.id.unsupportedText;
    public static final int userCoverIv = com.yunzhimemg.xyca.R.id.userCoverIv;
    public static final int valueText = com.yunzhimemg.xyca.R.id.valueText;
    public static final int value_five = com.yunzhimemg.xyca.R.id.value_five;
    public static final int value_four = com.yunzhimemg.xyca.R.id.value_four;
    public static final int value_one = com.yunzhimemg.xyca.R.id.value_one;
    public static final int value_six = com.yunzhimemg.xyca.R.id.value_six;
    public static final int value_three = com.yunzhimemg.xyca.R.id.value_three;
    public static final int value_two = com.yunzhimemg.xyca.R.id.value_two;
    public static final int view_pager = com.yunzhimemg.xyca.R.id.view_pager;
    public static final int view_pager2 = com.yunzhimemg.xyca.R.id.view_pager2;
    public static final int wvLeft = com.yunzhimemg.xyca.R.id.wvLeft;
    public static final int wvMid = com.yunzhimemg.xyca.R.id.wvMid;
    public static final int wvRight = com.yunzhimemg.xyca.R.id.wvRight;
  }
  public static final class ImageRes {
    public static final int ic_add_photo = com.yunzhimemg.xyca.R.drawable.ic_add_photo;
  }
  public static final class LayoutIds {
    public static final int CALL_MESSAGE = com.yunzhimemg.xyca.R.layout.call_message;
    public static final int SYSTEM_MESSAGE = com.yunzhimemg.xyca.R.layout.system_message;
    public static final int UNSUPPORTED_MESSAGE = com.yunzhimemg.xyca.R.layout.unsupported_message;
  }
  public static final class LayoutRes {
    public static final int animation_item = com.yunzhimemg.xyca.R.layout.animation_item;
    public static final int avatar_item = com.yunzhimemg.xyca.R.layout.avatar_item;
    public static final int badge_item = com.yunzhimemg.xyca.R.layout.badge_item;
    public static final int birthdayDialog = com.yunzhimemg.xyca.R.layout.birthday_dialog;
    public static final int bottomListPopUpView = com.yunzhimemg.xyca.R.layout.bottom_list_pop_up_view;
    public static final int buildInfoDialog = com.yunzhimemg.xyca.R.layout.build_info_dialog;
    public static final int card = com.yunzhimemg.xyca.R.layout.card;
    public static final int chat_input_panel_view = com.yunzhimemg.xyca.R.layout.chat_input_panel_view;
    public static final int constraintImagesRecycler = com.yunzhimemg.xyca.R.layout.constraint_images_recycler;
    public static final int constraint_recycler = com.yunzhimemg.xyca.R.layout.constraint_recycler;
    public static final int detail_card = com.yunzhimemg.xyca.R.layout.detail_card;
    public static final int dialogBuyDiamondList = com.yunzhimemg.xyca.R.layout.dialog_buy_diamond_list;
    public static final int dialogChatInput = com.yunzhimemg.xyca.R.layout.dialog_chat_input;
    public static final int dialogUpdate = com.yunzhimemg.xyca.R.layout.dialog_update;
    public static final int dialogUploadVideo = com.yunzhimemg.xyca.R.layout.dialog_upload_video;
    public static final int dialog_base = com.yunzhimemg.xyca.R.layout.dialog_base;
    public static final int dialog_commend_male = com.yunzhimemg.xyca.R.layout.dialog_commend_male;
    public static final int dialog_earnings_rule = com.yunzhimemg.xyca.R.layout.dialog_earnings_rule;
    public static final int dialog_loading = com.yunzhimemg.xyca.R.layout.dialog_loading;
    public static final int dialog_love_connect_limit = com.yunzhimemg.xyca.R.layout.dialog_love_connect_limit;
    public static final int dialog_match_audio = com.yunzhimemg.xyca.R.layout.dialog_match_audio;
    public static final int dialog_match_video = com.yunzhimemg.xyca.R.layout.dialog_match_video;
    public static final int dialog_store_send = com.yunzhimemg.xyca.R.layout.dialog_store_send;
    public static final int dialog_younger = com.yunzhimemg.xyca.R.layout.dialog_younger;
    public static final int double_text = com.yunzhimemg.xyca.R.layout.double_text;
    public static final int dualRecycler = com.yunzhimemg.xyca.R.layout.dual_recycler;
    public static final int dual_text = com.yunzhimemg.xyca.R.layout.dual_text;
    public static final int edit_text_row = com.yunzhimemg.xyca.R.layout.edit_text_row;
    public static final int giftBagPropExplain = com.yunzhimemg.xyca.R.layout.gift_bag_prop_explain;
    public static final int icon_text = com.yunzhimemg.xyca.R.layout.icon_text;
    public static final int image_item = com.yunzhimemg.xyca.R.layout.image_item;
    public static final int image_text = com.yunzhimemg.xyca.R.layout.image_text;
    public static final int image_text_item = com.yunzhimemg.xyca.R.layout.image_text_item;
    public static final int image_text_layout = com.yunzhimemg.xyca.R.layout.image_text_layout;
    public static final int include_bl_text_view = com.yunzhimemg.xyca.R.layout.include_bl_text_view;
    public static final int include_edit_layout = com.yunzhimemg.xyca.R.layout.include_edit_layout;
    public static final int include_left_right_frame_svga_view = com.yunzhimemg.xyca.R.layout.include_left_right_frame_svga_view;
    public static final int included_text = com.yunzhimemg.xyca.R.layout.included_text;
    public static final int indicatorList = com.yunzhimemg.xyca.R.layout.indicator_list;
    public static final int indicator_title_bar = com.yunzhimemg.xyca.R.layout.indicator_title_bar;
    public static final int itemLottieTitle = com.yunzhimemg.xyca.R.layout.item_lottie_title;
    public static final int itemMedia = com.yunzhimemg.xyca.R.layout.item_media;
    public static final int itemSimpleText = com.yunzhimemg.xyca.R.layout.item_simple_text;
    public static final int item_block_layout_view = com.yunzhimemg.xyca.R.layout.item_block_layout_view;
    public static final int item_profile_card_view = com.yunzhimemg.xyca.R.layout.item_profile_card_view;
    public static final int item_square_image_alias_view = com.yunzhimemg.xyca.R.layout.item_square_image_alias_view;
    public static final int layout_popup_permission_refuse = com.yunzhimemg.xyca.R.layout.layout_popup_permission_refuse;
    public static final int linearRecycler = com.yunzhimemg.xyca.R.layout.linear_recycler;
    public static final int linearText = com.yunzhimemg.xyca.R.layout.linear_text;
    public static final int linear_item = com.yunzhimemg.xyca.R.layout.linear_item;
    public static final int linear_text = com.yunzhimemg.xyca.R.layout.linear_text;
    public static final int list_item = com.yunzhimemg.xyca.R.layout.list_item;
    public static final int list_item_info = com.yunzhimemg.xyca.R.layout.list_item_info;
    public static final int many_text = com.yunzhimemg.xyca.R.layout.many_text;
    public static final int newGiftDialog = com.yunzhimemg.xyca.R.layout.new_gift_dialog;
    public static final int pageBanner = com.yunzhimemg.xyca.R.layout.page_banner;
    public static final int pageDetail = com.yunzhimemg.xyca.R.layout.page_detail;
    public static final int pageList = com.yunzhimemg.xyca.R.layout.page_list;
    public static final int player = com.yunzhimemg.xyca.R.layout.player;
    public static final int popupImage = com.yunzhimemg.xyca.R.layout.popup_image;
    public static final int popup_permission_tip = com.yunzhimemg.xyca.R.layout.popup_permission_tip;
    public static final int popup_wallet_type = com.yunzhimemg.xyca.R.layout.popup_wallet_type;
    public static final int portrait_row = com.yunzhimemg.xyca.R.layout.portrait_row;
    public static final int profile_card = com.yunzhimemg.xyca.R.layout.profile_card;
    public static final int profile_header = com.yunzhimemg.xyca.R.layout.profile_header;
    public static final int progress = com.yunzhimemg.xyca.R.layout.progress;
    public static final int progress_card = com.yunzhimemg.xyca.R.layout.progress_card;
    public static final int recycler2 = com.yunzhimemg.xyca.R.layout.recycler2;
    public static final int recycler_panel = com.yunzhimemg.xyca.R.layout.recycler_panel;
    public static final int recycler_tab_layout = com.yunzhimemg.xyca.R.layout.recycler_tab_layout;
    public static final int refresh_list2 = com.yunzhimemg.xyca.R.layout.refresh_list2;
    public static final int rowContent = com.yunzhimemg.xyca.R.layout.row_content;
    public static final int rowContentButton = com.yunzhimemg.xyca.R.layout.row_content_button;
    public static final int search_bar = com.yunzhimemg.xyca.R.layout.search_bar;
    public static final int single_text = com.yunzhimemg.xyca.R.layout.single_text;
    public static final int tab_pager_layout = com.yunzhimemg.xyca.R.layout.tab_pager_layout;
    public static final int text_button = com.yunzhimemg.xyca.R.layout.text_button;
    public static final int three_text = com.yunzhimemg.xyca.R.layout.three_text;
    public static final int user_card = com.yunzhimemg.xyca.R.layout.user_card;
    public static final int viewPager = com.yunzhimemg.xyca.R.layout.view_pager;
    public static final int view_recycler_list = com.yunzhimemg.xyca.R.layout.view_recycler_list;
  }
  public static final class R {
    public static final int bg_banner_selected = com.yunzhimemg.xyca.R.drawable.bg_banner_selected;
    public static final int bg_goods_selected = com.yunzhimemg.xyca.R.drawable.bg_goods_selected;
    public static final int bg_goods_unselected = com.yunzhimemg.xyca.R.drawable.bg_goods_unselected;
    public static final int fg_photo = com.yunzhimemg.xyca.R.drawable.fg_photo;
    public static final int shape_f1f1f1_8 = com.yunzhimemg.xyca.R.drawable.shape_f1f1f1_8;
  }
  public static final class StringRes {
    public static final int revokedOther = com.yunzhimemg.xyca.R.string.revokedOther;
    public static final int revokedSelf = com.yunzhimemg.xyca.R.string.revokedSelf;
    public static final int save_failed = com.yunzhimemg.xyca.R.string.save_failed;
    public static final int save_image = com.yunzhimemg.xyca.R.string.save_image;
    public static final int save_success = com.yunzhimemg.xyca.R.string.save_success;
    public static final int storage_permission_refused = com.yunzhimemg.xyca.R.string.storage_permission_refused;
  }
  public static final class Strings {
    public static final int submitLoading = com.yunzhimemg.xyca.R.string.submitLoading;
  }
  public static final class TabColors {
    public static final int normal = com.yunzhimemg.xyca.R.color.normal;
    public static final int selected = com.yunzhimemg.xyca.R.color.selected;
  }
  public static final class color {
    public static final int portrait_border = com.yunzhimemg.xyca.R.color.portrait_border;
    public static final int primaryText = com.yunzhimemg.xyca.R.color.primaryText;
    public static final int recommend_text = com.yunzhimemg.xyca.R.color.recommend_text;
    public static final int record_progress = com.yunzhimemg.xyca.R.color.record_progress;
    public static final int secondaryText = com.yunzhimemg.xyca.R.color.secondaryText;
  }
  public static final class colors {
    public static final int tipColor = com.yunzhimemg.xyca.R.color.tipColor;
  }
  public static final class dimen {
    public static final int title_bar_height = com.yunzhimemg.xyca.R.dimen.title_bar_height;
    public static final int toast_text_size = com.yunzhimemg.xyca.R.dimen.toast_text_size;
  }
  public static final class drawable {
    public static final int audio_permission_guide = com.yunzhimemg.xyca.R.drawable.audio_permission_guide;
    public static final int bg_code_focused = com.yunzhimemg.xyca.R.drawable.bg_code_focused;
    public static final int bg_code_normal = com.yunzhimemg.xyca.R.drawable.bg_code_normal;
    public static final int bg_recommend = com.yunzhimemg.xyca.R.drawable.bg_recommend;
    public static final int bg_toast = com.yunzhimemg.xyca.R.drawable.bg_toast;
    public static final int cameraPermissionIcon = com.yunzhimemg.xyca.R.drawable.camera_permission_icon;
    public static final int et_bg_checked = com.yunzhimemg.xyca.R.drawable.et_bg_checked;
    public static final int et_bg_uncheck = com.yunzhimemg.xyca.R.drawable.et_bg_uncheck;
    public static final int ic_notification = com.yunzhimemg.xyca.R.drawable.ic_notification;
    public static final int ic_permission_camera = com.yunzhimemg.xyca.R.drawable.ic_permission_camera;
    public static final int ic_permission_storage = com.yunzhimemg.xyca.R.drawable.ic_permission_storage;
    public static final int ic_permission_voice = com.yunzhimemg.xyca.R.drawable.ic_permission_voice;
    public static final int ic_record_idle = com.yunzhimemg.xyca.R.drawable.ic_record_idle;
    public static final int ic_recording = com.yunzhimemg.xyca.R.drawable.ic_recording;
    public static final int primaryBackground = com.yunzhimemg.xyca.R.drawable.primary_background;
    public static final int secondaryBackground = com.yunzhimemg.xyca.R.drawable.secondary_background;
    public static final int video_permission_guide = com.yunzhimemg.xyca.R.drawable.video_permission_guide;
  }
  public static final class id {
    public static final int avatar_image = com.yunzhimemg.xyca.R.id.avatar_image;
    public static final int body_layout = com.yunzhimemg.xyca.R.id.body_layout;
    public static final int check_box = com.yunzhimemg.xyca.R.id.check_box;
    public static final int content_button = com.yunzhimemg.xyca.R.id.content_button;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int extra_text = com.yunzhimemg.xyca.R.id.extra_text;
    public static final int footer_layout = com.yunzhimemg.xyca.R.id.footer_layout;
    public static final int form_action_text = com.yunzhimemg.xyca.R.id.form_action_text;
    public static final int form_date_text = com.yunzhimemg.xyca.R.id.form_date_text;
    public static final int form_detail_text = com.yunzhimemg.xyca.R.id.form_detail_text;
    public static final int form_price_text = com.yunzhimemg.xyca.R.id.form_price_text;
    public static final int form_status_text = com.yunzhimemg.xyca.R.id.form_status_text;
    public static final int form_title_text = com.yunzhimemg.xyca.R.id.form_title_text;
    public static final int form_value_text = com.yunzhimemg.xyca.R.id.form_value_text;
    public static final int header_layout = com.yunzhimemg.xyca.R.id.header_layout;
    public static final int info_detail_text = com.yunzhimemg.xyca.R.id.info_detail_text;
    public static final int info_icon_image = com.yunzhimemg.xyca.R.id.info_icon_image;
    public static final int info_subtitle_text = com.yunzhimemg.xyca.R.id.info_subtitle_text;
    public static final int info_title_text = com.yunzhimemg.xyca.R.id.info_title_text;
    public static final int item_image = com.yunzhimemg.xyca.R.id.item_image;
    public static final int item_subtitle_text = com.yunzhimemg.xyca.R.id.item_subtitle_text;
    public static final int item_title_text = com.yunzhimemg.xyca.R.id.item_title_text;
    public static final int item_value_text = com.yunzhimemg.xyca.R.id.item_value_text;
    public static final int label_text = com.yunzhimemg.xyca.R.id.label_text;
    public static final int left_image = com.yunzhimemg.xyca.R.id.left_image;
    public static final int name_text = com.yunzhimemg.xyca.R.id.name_text;
    public static final int profile_icon_image = com.yunzhimemg.xyca.R.id.profile_icon_image;
    public static final int progress_bar = com.yunzhimemg.xyca.R.id.progress_bar;
    public static final int right_image = com.yunzhimemg.xyca.R.id.right_image;
    public static final int time_text = com.yunzhimemg.xyca.R.id.time_text;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int web_view = com.yunzhimemg.xyca.R.id.web_view;
  }
  public static final class layout {
    public static final int check_item = com.yunzhimemg.xyca.R.layout.check_item;
    public static final int image_text_item = com.yunzhimemg.xyca.R.layout.image_text_item;
    public static final int info_card = com.yunzhimemg.xyca.R.layout.info_card;
    public static final int profile_card = com.yunzhimemg.xyca.R.layout.profile_card;
    public static final int three_section_form = com.yunzhimemg.xyca.R.layout.three_section_form;
    public static final int web_fragment = com.yunzhimemg.xyca.R.layout.web_fragment;
  }
  public static final class mipmap {
    public static final int ic_camera_permission = com.yunzhimemg.xyca.R.mipmap.ic_camera_permission;
    public static final int ic_portrait_bg = com.yunzhimemg.xyca.R.mipmap.ic_portrait_bg;
    public static final int ic_recommend_default = com.yunzhimemg.xyca.R.mipmap.ic_recommend_default;
    public static final int ic_recommend_other = com.yunzhimemg.xyca.R.mipmap.ic_recommend_other;
    public static final int ic_record_finished = com.yunzhimemg.xyca.R.mipmap.ic_record_finished;
  }
  public static final class string {
    public static final int accountSuspended = com.yunzhimemg.xyca.R.string.accountSuspended;
    public static final int cameraBusyTip = com.yunzhimemg.xyca.R.string.cameraBusyTip;
    public static final int cameraPermissionRefused = com.yunzhimemg.xyca.R.string.cameraPermissionRefused;
    public static final int camera_permission_refused = com.yunzhimemg.xyca.R.string.camera_permission_refused;
    public static final int continue_call = com.yunzhimemg.xyca.R.string.continue_call;
    public static final int invalid_message = com.yunzhimemg.xyca.R.string.invalid_message;
    public static final int permission_camera_tip = com.yunzhimemg.xyca.R.string.permission_camera_tip;
    public static final int permission_storage_tip = com.yunzhimemg.xyca.R.string.permission_storage_tip;
    public static final int permission_voice_sign = com.yunzhimemg.xyca.R.string.permission_voice_sign;
    public static final int record_too_short = com.yunzhimemg.xyca.R.string.record_too_short;
    public static final int reportSuccess = com.yunzhimemg.xyca.R.string.reportSuccess;
    public static final int request_audio_refuse_hint = com.yunzhimemg.xyca.R.string.request_audio_refuse_hint;
    public static final int request_video_refuse_hint = com.yunzhimemg.xyca.R.string.request_video_refuse_hint;
  }
  public static final class style {
    public static final int picture_selector_style = com.yunzhimemg.xyca.R.style.picture_selector_style;
  }
}
