package resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class Background {
    public static final int cardBackground = com.yunzhimemg.xyca.R.drawable.card_background;
  }
  public static final class ColorRes {
    public static final int textDisabled = com.yunzhimemg.xyca.R.color.textDisabled;
    public static final int textEnabled = com.yunzhimemg.xyca.R.color.textEnabled;
  }
  public static final class Drawable {
    public static final int addImage = com.yunzhimemg.xyca.R.drawable.add_image;
    public static final int voiceIcon = com.yunzhimemg.xyca.R.drawable.voice_icon;
  }
  public static final class IdRes {
    public static final int Ad = com.yunzhimemg.xyca.R.id.Ad;
    public static final int Ba = com.yunzhimemg.xyca.R.id.Ba;
    public static final int Bd = com.yunzhimemg.xyca.R.id.Bd;
    public static final int Ca = com.yunzhimemg.xyca.R.id.Ca;
    public static final int Cc = com.yunzhimemg.xyca.R.id.Cc;
    public static final int Cd = com.yunzhimemg.xyca.R.id.Cd;
    public static final int Ej = com.yunzhimemg.xyca.R.id.Ej;
    public static final int Fa = com.yunzhimemg.xyca.R.id.Fa;
    public static final int Go = com.yunzhimemg.xyca.R.id.Go;
    public static final int Hn = com.yunzhimemg.xyca.R.id.Hn;
    public static final int Jo = com.yunzhimemg.xyca.R.id.Jo;
    public static final int Ka = com.yunzhimemg.xyca.R.id.Ka;
    public static final int Ko = com.yunzhimemg.xyca.R.id.Ko;
    public static final int L3 = com.yunzhimemg.xyca.R.id.L3;
    public static final int Nq = com.yunzhimemg.xyca.R.id.Nq;
    public static final int Oo = com.yunzhimemg.xyca.R.id.Oo;
    public static final int P3 = com.yunzhimemg.xyca.R.id.P3;
    public static final int Q3 = com.yunzhimemg.xyca.R.id.Q3;
    public static final int Rn = com.yunzhimemg.xyca.R.id.Rn;
    public static final int Sc = com.yunzhimemg.xyca.R.id.Sc;
    public static final int Tn = com.yunzhimemg.xyca.R.id.Tn;
    public static final int Xn = com.yunzhimemg.xyca.R.id.Xn;
    public static final int Y2 = com.yunzhimemg.xyca.R.id.Y2;
    public static final int Y3 = com.yunzhimemg.xyca.R.id.Y3;
    public static final int a4 = com.yunzhimemg.xyca.R.id.a4;
    public static final int ab = com.yunzhimemg.xyca.R.id.ab;
    public static final int actionLayout = com.yunzhimemg.xyca.R.id.actionLayout;
    public static final int actionText = com.yunzhimemg.xyca.R.id.actionText;
    public static final int action_bar = com.yunzhimemg.xyca.R.id.action_bar;
    public static final int action_text = com.yunzhimemg.xyca.R.id.action_text;
    public static final int age_text = com.yunzhimemg.xyca.R.id.age_text;
    public static final int appBar = com.yunzhimemg.xyca.R.id.appBar;
    public static final int app_bar = com.yunzhimemg.xyca.R.id.app_bar;
    public static final int arrowImage = com.yunzhimemg.xyca.R.id.arrowImage;
    public static final int avatar = com.yunzhimemg.xyca.R.id.avatar;
    public static final int back_icon = com.yunzhimemg.xyca.R.id.back_icon;
    public static final int badge = com.yunzhimemg.xyca.R.id.badge;
    public static final int badgeImage = com.yunzhimemg.xyca.R.id.badgeImage;
    public static final int badge_icon = com.yunzhimemg.xyca.R.id.badge_icon;
    public static final int banner = com.yunzhimemg.xyca.R.id.banner;
    public static final int ca = com.yunzhimemg.xyca.R.id.ca;
    public static final int card_subtitle_text = com.yunzhimemg.xyca.R.id.card_subtitle_text;
    public static final int card_title_text = com.yunzhimemg.xyca.R.id.card_title_text;
    public static final int chat_button = com.yunzhimemg.xyca.R.id.chat_button;
    public static final int city_text = com.yunzhimemg.xyca.R.id.city_text;
    public static final int clear_icon = com.yunzhimemg.xyca.R.id.clear_icon;
    public static final int close_icon = com.yunzhimemg.xyca.R.id.close_icon;
    public static final int collapsing_toolbar = com.yunzhimemg.xyca.R.id.collapsing_toolbar;
    public static final int container = com.yunzhimemg.xyca.R.id.container;
    public static final int contentLayout = com.yunzhimemg.xyca.R.id.contentLayout;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int content_text = com.yunzhimemg.xyca.R.id.content_text;
    public static final int corner_icon = com.yunzhimemg.xyca.R.id.corner_icon;
    public static final int count_text = com.yunzhimemg.xyca.R.id.count_text;
    public static final int cover = com.yunzhimemg.xyca.R.id.cover;
    public static final int coverImage = com.yunzhimemg.xyca.R.id.coverImage;
    public static final int ct = com.yunzhimemg.xyca.R.id.ct;
    public static final int descText = com.yunzhimemg.xyca.R.id.descText;
    public static final int detailText = com.yunzhimemg.xyca.R.id.detailText;
    public static final int detail_layout = com.yunzhimemg.xyca.R.id.detail_layout;
    public static final int dividerView = com.yunzhimemg.xyca.R.id.dividerView;
    public static final int emojiButton = com.yunzhimemg.xyca.R.id.emojiButton;
    public static final int emojiRecycler = com.yunzhimemg.xyca.R.id.emojiRecycler;
    public static final int empty_text = com.yunzhimemg.xyca.R.id.empty_text;
    public static final int extraText = com.yunzhimemg.xyca.R.id.extraText;
    public static final int float_icon = com.yunzhimemg.xyca.R.id.float_icon;
    public static final int follow_button = com.yunzhimemg.xyca.R.id.follow_button;
    public static final int footerLayout = com.yunzhimemg.xyca.R.id.footerLayout;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int frameContent = com.yunzhimemg.xyca.R.id.frameContent;
    public static final int gender_icon = com.yunzhimemg.xyca.R.id.gender_icon;
    public static final int headerLayout = com.yunzhimemg.xyca.R.id.headerLayout;
    public static final int header_bar = com.yunzhimemg.xyca.R.id.header_bar;
    public static final int header_list = com.yunzhimemg.xyca.R.id.header_list;
    public static final int hintText = com.yunzhimemg.xyca.R.id.hintText;
    public static final int hint_text = com.yunzhimemg.xyca.R.id.hint_text;
    public static final int i6 = com.yunzhimemg.xyca.R.id.i6;
    public static final int iconImage = com.yunzhimemg.xyca.R.id.iconImage;
    public static final int icon_left = com.yunzhimemg.xyca.R.id.icon_left;
    public static final int icon_right = com.yunzhimemg.xyca.R.id.icon_right;
    public static final int indicator = com.yunzhimemg.xyca.R.id.indicator;
    public static final int infoText = com.yunzhimemg.xyca.R.id.infoText;
    public static final int info_bar = com.yunzhimemg.xyca.R.id.info_bar;
    public static final int info_layout = com.yunzhimemg.xyca.R.id.info_layout;
    public static final int input_text = com.yunzhimemg.xyca.R.id.input_text;
    public static final int itemLayout = com.yunzhimemg.xyca.R.id.itemLayout;
    public static final int labelText = com.yunzhimemg.xyca.R.id.labelText;
    public static final int leftIcon = com.yunzhimemg.xyca.R.id.leftIcon;
    public static final int left_text = com.yunzhimemg.xyca.R.id.left_text;
    public static final int level_icon = com.yunzhimemg.xyca.R.id.level_icon;
    public static final int linear_container = com.yunzhimemg.xyca.R.id.linear_container;
    public static final int list = com.yunzhimemg.xyca.R.id.list;
    public static final int lo = com.yunzhimemg.xyca.R.id.lo;
    public static final int logoImage = com.yunzhimemg.xyca.R.id.logoImage;
    public static final int lq = com.yunzhimemg.xyca.R.id.lq;
    public static final int magic_indicator = com.yunzhimemg.xyca.R.id.magic_indicator;
    public static final int markImage = com.yunzhimemg.xyca.R.id.markImage;
    public static final int menuLayout = com.yunzhimemg.xyca.R.id.menuLayout;
    public static final int moreText = com.yunzhimemg.xyca.R.id.moreText;
    public static final int more_icon = com.yunzhimemg.xyca.R.id.more_icon;
    public static final int name_text = com.yunzhimemg.xyca.R.id.name_text;
    public static final int nickname = com.yunzhimemg.xyca.R.id.nickname;
    public static final int noticeText = com.yunzhimemg.xyca.R.id.noticeText;
    public static final int numberView = com.yunzhimemg.xyca.R.id.numberView;
    public static final int panelLayout = com.yunzhimemg.xyca.R.id.panelLayout;
    public static final int pb = com.yunzhimemg.xyca.R.id.pb;
    public static final int previewImage = com.yunzhimemg.xyca.R.id.previewImage;
    public static final int primary_button = com.yunzhimemg.xyca.R.id.primary_button;
    public static final int qt = com.yunzhimemg.xyca.R.id.qt;
    public static final int recyclerList = com.yunzhimemg.xyca.R.id.recyclerList;
    public static final int recycler_list = com.yunzhimemg.xyca.R.id.recycler_list;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int refresh_layout = com.yunzhimemg.xyca.R.id.refresh_layout;
    public static final int rightIcon = com.yunzhimemg.xyca.R.id.rightIcon;
    public static final int right_text = com.yunzhimemg.xyca.R.id.right_text;
    public static final int search_icon = com.yunzhimemg.xyca.R.id.search_icon;
    public static final int secondary_button = com.yunzhimemg.xyca.R.id.secondary_button;
    public static final int sex_view = com.yunzhimemg.xyca.R.id.sex_view;
    public static final int sh = com.yunzhimemg.xyca.R.id.sh;
    public static final int share_icon = com.yunzhimemg.xyca.R.id.share_icon;
    public static final int sign_text = com.yunzhimemg.xyca.R.id.sign_text;
    public static final int status_text = com.yunzhimemg.xyca.R.id.status_text;
    public static final int sub_layout = com.yunzhimemg.xyca.R.id.sub_layout;
    public static final int submit_button = com.yunzhimemg.xyca.R.id.submit_button;
    public static final int subtitleText = com.yunzhimemg.xyca.R.id.subtitleText;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int summaryText = com.yunzhimemg.xyca.R.id.summaryText;
    public static final int tag_view = com.yunzhimemg.xyca.R.id.tag_view;
    public static final int thumbImage = com.yunzhimemg.xyca.R.id.thumbImage;
    public static final int time_text = com.yunzhimemg.xyca.R.id.time_text;
    public static final int tipText = com.yunzhimemg.xyca.R.id.tipText;
    public static final int tip_text = com.yunzhimemg.xyca.R.id.tip_text;
    public static final int titleBar = com.yunzhimemg.xyca.R.id.titleBar;
    public static final int titleText = com.yunzhimemg.xyca.R.id.titleText;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
    public static final int toggledPanel = com.yunzhimemg.xyca.R.id.toggledPanel;
    public static final int toolbar = com.yunzhimemg.xyca.R.id.toolbar;
    public static final int top_bar = com.yunzhimemg.xyca.R.id.top_bar;
    public static final int tvClear = com.yunzhimemg.xyca.R.id.tvClear;
    public static final int tvDelete = com.yunzhimemg.xyca.R.id.tvDelete;
    public static final int tvLine1 = com.yunzhimemg.xyca.R.id.tvLine1;
    public static final int tvTitle = com.yunzhimemg.xyca.R.id.tvTitle;
    public static final int ua = com.yunzhimemg.xyca.R.id.ua;
    public static final int user_age_text = com.yunzhimemg.xyca.R.id.user_age_text;
    public static final int user_avatar = com.yunzhimemg.xyca.R.id.user_avatar;
    public static final int valueText = com.yunzhimemg.xyca.R.id.valueText;
    public static final int viewPager = com.yunzhimemg.xyca.R.id.viewPager;
    public static final int view_pager = com.yunzhimemg.xyca.R.id.view_pager;
    public static final int vip_icon = com.yunzhimemg.xyca.R.id.vip_icon;
    public static final int vo = com.yunzhimemg.xyca.R.id.vo;
    public static final int w1 = com.yunzhimemg.xyca.R.id.w1;
    public static final int wo = com.yunzhimemg.xyca.R.id.wo;
    public static final int yd = com.yunzhimemg.xyca.R.id.yd;
    public static final int yr = com.yunzhimemg.xyca.R.id.yr;
    public static final int zd = com.yunzhimemg.xyca.R.id.zd;
  }
  public static final class Layout {
    public static final int M3 = com.yunzhimemg.xyca.R.layout.m3;
    public static final int O2 = com.yunzhimemg.xyca.R.layout.o2;
    public static final int R0 = com.yunzhimemg.xyca.R.layout.r0;
    public static final int R2 = com.yunzhimemg.xyca.R.layout.r2;
    public static final int V3 = com.yunzhimemg.xyca.R.layout.v3;
    public static final int Y0 = com.yunzhimemg.xyca.R.layout.y0;
    public static final int banner_page = com.yunzhimemg.xyca.R.layout.banner_page;
    public static final int cardItem2 = com.yunzhimemg.xyca.R.layout.card_item2;
    public static final int card_item = com.yunzhimemg.xyca.R.layout.card_item;
    public static final int collapsing_header = com.yunzhimemg.xyca.R.layout.collapsing_header;
    public static final int edit_title = com.yunzhimemg.xyca.R.layout.edit_title;
    public static final int home = com.yunzhimemg.xyca.R.layout.home;
    public static final int popupMenuLayout = com.yunzhimemg.xyca.R.layout.popup_menu_layout;
    public static final int profile_card = com.yunzhimemg.xyca.R.layout.profile_card;
    public static final int recycler_title = com.yunzhimemg.xyca.R.layout.recycler_title;
    public static final int refresh_list = com.yunzhimemg.xyca.R.layout.refresh_list;
    public static final int refresh_list_3 = com.yunzhimemg.xyca.R.layout.refresh_list_3;
    public static final int refresh_list_two = com.yunzhimemg.xyca.R.layout.refresh_list_two;
    public static final int refresh_page = com.yunzhimemg.xyca.R.layout.refresh_page;
    public static final int tag_home = com.yunzhimemg.xyca.R.layout.tag_home;
    public static final int user_head_video = com.yunzhimemg.xyca.R.layout.user_head_video;
    public static final int user_profile = com.yunzhimemg.xyca.R.layout.user_profile;
  }
  public static final class LayoutIds {
    public static final int dialog_topic_list = com.yunzhimemg.xyca.R.layout.dialog_topic_list;
  }
  public static final class Layouts {
    public static final int system_notification = com.yunzhimemg.xyca.R.layout.system_notification;
  }
  public static final class StringRes {
    public static final int cancel = com.yunzhimemg.xyca.R.string.cancel;
    public static final int delete = com.yunzhimemg.xyca.R.string.delete;
    public static final int deleteConversationFormat = com.yunzhimemg.xyca.R.string.deleteConversationFormat;
  }
  public static final class drawable {
    public static final int bg_reward_tip_female = com.yunzhimemg.xyca.R.drawable.bg_reward_tip_female;
    public static final int bg_reward_tip_male = com.yunzhimemg.xyca.R.drawable.bg_reward_tip_male;
    public static final int ic_task_cash = com.yunzhimemg.xyca.R.drawable.ic_task_cash;
    public static final int ic_task_default = com.yunzhimemg.xyca.R.drawable.ic_task_default;
  }
}
