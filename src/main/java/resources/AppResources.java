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
    public static final int Y2 = com.yunzhimemg.xyca.R.id.Y2;
    public static final int action_text = com.yunzhimemg.xyca.R.id.action_text;
    public static final int avatar = com.yunzhimemg.xyca.R.id.avatar;
    public static final int back_icon = com.yunzhimemg.xyca.R.id.back_icon;
    public static final int bioText = com.yunzhimemg.xyca.R.id.bioText;
    public static final int clear_icon = com.yunzhimemg.xyca.R.id.clear_icon;
    public static final int countText = com.yunzhimemg.xyca.R.id.countText;
    public static final int ct = com.yunzhimemg.xyca.R.id.ct;
    public static final int emptyText = com.yunzhimemg.xyca.R.id.emptyText;
    public static final int empty_text = com.yunzhimemg.xyca.R.id.empty_text;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int hint_text = com.yunzhimemg.xyca.R.id.hint_text;
    public static final int i6 = com.yunzhimemg.xyca.R.id.i6;
    public static final int infoContainer = com.yunzhimemg.xyca.R.id.infoContainer;
    public static final int input_text = com.yunzhimemg.xyca.R.id.input_text;
    public static final int left_text = com.yunzhimemg.xyca.R.id.left_text;
    public static final int list = com.yunzhimemg.xyca.R.id.list;
    public static final int nameText = com.yunzhimemg.xyca.R.id.nameText;
    public static final int recycler_list = com.yunzhimemg.xyca.R.id.recycler_list;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int refreshLayout = com.yunzhimemg.xyca.R.id.refreshLayout;
    public static final int refresh_layout = com.yunzhimemg.xyca.R.id.refresh_layout;
    public static final int right_text = com.yunzhimemg.xyca.R.id.right_text;
    public static final int search_icon = com.yunzhimemg.xyca.R.id.search_icon;
    public static final int statusText = com.yunzhimemg.xyca.R.id.statusText;
    public static final int status_text = com.yunzhimemg.xyca.R.id.status_text;
    public static final int tagText = com.yunzhimemg.xyca.R.id.tagText;
    public static final int tip_text = com.yunzhimemg.xyca.R.id.tip_text;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int tvClear = com.yunzhimemg.xyca.R.id.tvClear;
    public static final int tvDelete = com.yunzhimemg.xyca.R.id.tvDelete;
    public static final int tvLine1 = com.yunzhimemg.xyca.R.id.tvLine1;
    public static final int tvTitle = com.yunzhimemg.xyca.R.id.tvTitle;
    public static final int w1 = com.yunzhimemg.xyca.R.id.w1;
  }
  public static final class Layout {
    public static final int R0 = com.yunzhimemg.xyca.R.layout.r0;
    public static final int edit_title = com.yunzhimemg.xyca.R.layout.edit_title;
    public static final int fragment_list = com.yunzhimemg.xyca.R.layout.fragment_list;
    public static final int fragment_recycle = com.yunzhimemg.xyca.R.layout.fragment_recycle;
    public static final int popupMenuLayout = com.yunzhimemg.xyca.R.layout.popup_menu_layout;
    public static final int recycler_title = com.yunzhimemg.xyca.R.layout.recycler_title;
    public static final int refreshList5 = com.yunzhimemg.xyca.R.layout.refresh_list5;
    public static final int refresh_list_3 = com.yunzhimemg.xyca.R.layout.refresh_list_3;
    public static final int refresh_page = com.yunzhimemg.xyca.R.layout.refresh_page;
    public static final int userProfile2 = com.yunzhimemg.xyca.R.layout.user_profile2;
    public static final int user_head_video = com.yunzhimemg.xyca.R.layout.user_head_video;
  }
  public static final class StringRes {
    public static final int cancel = com.yunzhimemg.xyca.R.string.cancel;
    public static final int delete = com.yunzhimemg.xyca.R.string.delete;
    public static final int deleteConversationFormat = com.yunzhimemg.xyca.R.string.deleteConversationFormat;
  }
}
