package res;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class Header {
    public static final int moduleBackground = com.yunzhimemg.xyca.R.drawable.module_background;
  }
  public static final class IdRes {
    public static final int avatar_item_include = com.yunzhimemg.xyca.R.id.avatar_item_include;
    public static final int badge_view = com.yunzhimemg.xyca.R.id.badge_view;
    public static final int count_text = com.yunzhimemg.xyca.R.id.count_text;
    public static final int empty_text = com.yunzhimemg.xyca.R.id.empty_text;
    public static final int footer_view = com.yunzhimemg.xyca.R.id.footer_view;
    public static final int frame_layout = com.yunzhimemg.xyca.R.id.frame_layout;
    public static final int header_container = com.yunzhimemg.xyca.R.id.header_container;
    public static final int indicator = com.yunzhimemg.xyca.R.id.indicator;
    public static final int indicator_pager_text = com.yunzhimemg.xyca.R.id.indicator_pager_text;
    public static final int layout_top_tip = com.yunzhimemg.xyca.R.id.layout_top_tip;
    public static final int main_recycler_view = com.yunzhimemg.xyca.R.id.main_recycler_view;
    public static final int match_tv = com.yunzhimemg.xyca.R.id.match_tv;
    public static final int no_network_layout = com.yunzhimemg.xyca.R.id.no_network_layout;
    public static final int overlay_view = com.yunzhimemg.xyca.R.id.overlay_view;
    public static final int pager_image = com.yunzhimemg.xyca.R.id.pager_image;
    public static final int refresh_layout = com.yunzhimemg.xyca.R.id.refresh_layout;
    public static final int second_recycler_view = com.yunzhimemg.xyca.R.id.second_recycler_view;
    public static final int tab_entertainment_fragment = com.yunzhimemg.xyca.R.id.tab_entertainment_fragment;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int titled_view_pager = com.yunzhimemg.xyca.R.id.titled_view_pager;
    public static final int tv_delete = com.yunzhimemg.xyca.R.id.tv_delete;
    public static final int tv_rich_list = com.yunzhimemg.xyca.R.id.tv_rich_list;
    public static final int view_pager = com.yunzhimemg.xyca.R.id.view_pager;
    public static final int vp_type = com.yunzhimemg.xyca.R.id.vp_type;
  }
  public static final class Layout {
    public static final int dialog_app_activity = com.yunzhimemg.xyca.R.layout.dialog_app_activity;
    public static final int dialog_exit_chat_guide = com.yunzhimemg.xyca.R.layout.dialog_exit_chat_guide;
    public static final int dialog_recent_contact = com.yunzhimemg.xyca.R.layout.dialog_recent_contact;
    public static final int indicator_pager = com.yunzhimemg.xyca.R.layout.indicator_pager;
    public static final int indicator_title = com.yunzhimemg.xyca.R.layout.indicator_title;
    public static final int main_tabs = com.yunzhimemg.xyca.R.layout.main_tabs;
    public static final int refresh_list_header = com.yunzhimemg.xyca.R.layout.refresh_list_header;
  }
  public static final class StringRes {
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
    public static final int unblockSuccess = com.yunzhimemg.xyca.R.string.unblockSuccess;
  }
  public static final class strings {
    public static final int accountSuspendedTip = com.yunzhimemg.xyca.R.string.accountSuspendedTip;
  }
}
