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
  public static final class IdRes {
    public static final int background_image = com.yunzhimemg.xyca.R.id.background_image;
    public static final int button = com.yunzhimemg.xyca.R.id.button;
    public static final int container = com.yunzhimemg.xyca.R.id.container;
    public static final int count_text = com.yunzhimemg.xyca.R.id.count_text;
    public static final int date_text = com.yunzhimemg.xyca.R.id.date_text;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int fragmentContainer = com.yunzhimemg.xyca.R.id.fragmentContainer;
    public static final int frame_layout = com.yunzhimemg.xyca.R.id.frame_layout;
    public static final int icon_view = com.yunzhimemg.xyca.R.id.icon_view;
    public static final int image_icon = com.yunzhimemg.xyca.R.id.image_icon;
    public static final int info_text = com.yunzhimemg.xyca.R.id.info_text;
    public static final int iv_image = com.yunzhimemg.xyca.R.id.iv_image;
    public static final int label_text = com.yunzhimemg.xyca.R.id.label_text;
    public static final int layout_content = com.yunzhimemg.xyca.R.id.layout_content;
    public static final int list_image = com.yunzhimemg.xyca.R.id.list_image;
    public static final int list_layout = com.yunzhimemg.xyca.R.id.list_layout;
    public static final int middle_layout = com.yunzhimemg.xyca.R.id.middle_layout;
    public static final int nickname_text = com.yunzhimemg.xyca.R.id.nickname_text;
    public static final int recycler_panel = com.yunzhimemg.xyca.R.id.recycler_panel;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int refresh_layout = com.yunzhimemg.xyca.R.id.refresh_layout;
    public static final int refresh_list_text = com.yunzhimemg.xyca.R.id.refresh_list_text;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int tag_view = com.yunzhimemg.xyca.R.id.tag_view;
    public static final int text_button = com.yunzhimemg.xyca.R.id.text_button;
    public static final int text_button_include = com.yunzhimemg.xyca.R.id.text_button_include;
    public static final int text_title = com.yunzhimemg.xyca.R.id.text_title;
    public static final int text_value = com.yunzhimemg.xyca.R.id.text_value;
    public static final int time_text = com.yunzhimemg.xyca.R.id.time_text;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
    public static final int top_layout = com.yunzhimemg.xyca.R.id.top_layout;
    public static final int tvCallStatus = com.yunzhimemg.xyca.R.id.tvCallStatus;
    public static final int tv_fate_time = com.yunzhimemg.xyca.R.id.tv_fate_time;
    public static final int tv_fate_title = com.yunzhimemg.xyca.R.id.tv_fate_title;
    public static final int tv_message = com.yunzhimemg.xyca.R.id.tv_message;
    public static final int user_avatar = com.yunzhimemg.xyca.R.id.user_avatar;
  }
  public static final class Layout {
    public static final int refresh_list = com.yunzhimemg.xyca.R.layout.refresh_list;
  }
  public static final class LayoutIds {
    public static final int chat_header = com.yunzhimemg.xyca.R.layout.chat_header;
    public static final int chat_list = com.yunzhimemg.xyca.R.layout.chat_list;
    public static final int image_text = com.yunzhimemg.xyca.R.layout.image_text;
    public static final int itemCallMessage = com.yunzhimemg.xyca.R.layout.item_call_message;
    public static final int itemTitleMessage = com.yunzhimemg.xyca.R.layout.item_title_message;
    public static final int itemVoiceMessage = com.yunzhimemg.xyca.R.layout.item_voice_message;
    public static final int item_im_top_pic = com.yunzhimemg.xyca.R.layout.item_im_top_pic;
    public static final int item_menu = com.yunzhimemg.xyca.R.layout.item_menu;
    public static final int item_message_card = com.yunzhimemg.xyca.R.layout.item_message_card;
    public static final int item_message_center = com.yunzhimemg.xyca.R.layout.item_message_center;
    public static final int item_message_content = com.yunzhimemg.xyca.R.layout.item_message_content;
    public static final int item_text_button = com.yunzhimemg.xyca.R.layout.item_text_button;
    public static final int layout_message_fate_time = com.yunzhimemg.xyca.R.layout.layout_message_fate_time;
    public static final int layout_message_image = com.yunzhimemg.xyca.R.layout.layout_message_image;
    public static final int layout_message_text = com.yunzhimemg.xyca.R.layout.layout_message_text;
    public static final int layout_message_user_card = com.yunzhimemg.xyca.R.layout.layout_message_user_card;
    public static final int recycler_list = com.yunzhimemg.xyca.R.layout.recycler_list;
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
  }
  public static final class string {
    public static final int blockSuccess = com.yunzhimemg.xyca.R.string.blockSuccess;
    public static final int unblockSuccess = com.yunzhimemg.xyca.R.string.unblockSuccess;
  }
}
