/*
 * Groups the app's color, drawable, view id and layout resource ids under short nested classes, so
 * chat message and income rows can reach them through one class. Each constant holds the same int
 * as the app's R field it copies, so a lookup with it gives the same resource as a lookup with R.
 */
package km;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  /**
   * Text colors for the highlighted bottom name, for income and refund amounts, and for content
   * text in its text-only and with-voice forms.
   */
  public static final class ColorRes {
    public static final int bottom_name_highlight = com.yunzhimemg.xyca.R.color.bottom_name_highlight;
    public static final int income_text = com.yunzhimemg.xyca.R.color.income_text;
    public static final int refund_text = com.yunzhimemg.xyca.R.color.refund_text;
    public static final int text_content_text_only = com.yunzhimemg.xyca.R.color.text_content_text_only;
    public static final int text_content_with_voice = com.yunzhimemg.xyca.R.color.text_content_with_voice;
  }
  /**
   * Icons for the income card and coin marks, and the placeholder shown for an image.
   */
  public static final class DrawableIconRes {
    public static final int ic_income_card = com.yunzhimemg.xyca.R.drawable.ic_income_card;
    public static final int ic_income_coin = com.yunzhimemg.xyca.R.drawable.ic_income_coin;
    public static final int image_placeholder = com.yunzhimemg.xyca.R.drawable.image_placeholder;
  }
  /**
   * Backgrounds for content in its text-only and with-voice forms, for the own and other-side chat
   * bubbles, and for an income refund.
   */
  public static final class DrawableRes {
    public static final int bg_content_text_only = com.yunzhimemg.xyca.R.drawable.bg_content_text_only;
    public static final int bg_content_with_voice = com.yunzhimemg.xyca.R.drawable.bg_content_with_voice;
    public static final int bubble_other_bg = com.yunzhimemg.xyca.R.drawable.bubble_other_bg;
    public static final int bubble_self_bg = com.yunzhimemg.xyca.R.drawable.bubble_self_bg;
    public static final int income_refund_bg = com.yunzhimemg.xyca.R.drawable.income_refund_bg;
  }
  /**
   * View ids inside a message row: the portrait and degree icon on each side, the bubble, the
   * image, the read and status icons, and the send progress.
   */
  public static final class IdRes {
    public static final int iv_image = com.yunzhimemg.xyca.R.id.iv_image;
    public static final int left_degree_icon = com.yunzhimemg.xyca.R.id.left_degree_icon;
    public static final int left_portrait = com.yunzhimemg.xyca.R.id.left_portrait;
    public static final int message_bubble = com.yunzhimemg.xyca.R.id.message_bubble;
    public static final int message_row = com.yunzhimemg.xyca.R.id.message_row;
    public static final int read_icon = com.yunzhimemg.xyca.R.id.read_icon;
    public static final int right_degree_icon = com.yunzhimemg.xyca.R.id.right_degree_icon;
    public static final int right_portrait = com.yunzhimemg.xyca.R.id.right_portrait;
    public static final int send_progress = com.yunzhimemg.xyca.R.id.send_progress;
    public static final int status_icon = com.yunzhimemg.xyca.R.id.status_icon;
  }
  /**
   * Layouts for gift messages in full and compact form, and for image and voice messages.
   */
  public static final class LayoutIds {
    public static final int message_gift = com.yunzhimemg.xyca.R.layout.message_gift;
    public static final int message_gift_compact = com.yunzhimemg.xyca.R.layout.message_gift_compact;
    public static final int message_image = com.yunzhimemg.xyca.R.layout.message_image;
    public static final int message_voice = com.yunzhimemg.xyca.R.layout.message_voice;
  }
}
