/*
 * Another set of aliases for the app's resource ids, grouped by kind into nested holders. Each
 * field copies the id of the R entry it names and can be passed wherever that id is accepted. This
 * is a separate class from app.res.AppResources. Both classes declare nested DrawableIconRes and
 * LayoutIds holders, but with different fields, so a file's import decides which set it sees.
 */
package app.resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class Backgrounds {
    public static final int bgTaskCurrent = com.yunzhimemg.xyca.R.drawable.bg_task_current;
  }
  /**
   * ColorRes and Colors both hold color resource ids. These are ids to resolve, for example with
   * ContextCompat.getColor, not ARGB values.
   */
  public static final class ColorRes {
    public static final int numberHighlight = com.yunzhimemg.xyca.R.color.numberHighlight;
    public static final int priceHighlight = com.yunzhimemg.xyca.R.color.priceHighlight;
  }
  public static final class Colors {
    public static final int taskCurrentText = com.yunzhimemg.xyca.R.color.taskCurrentText;
    public static final int taskDoneText = com.yunzhimemg.xyca.R.color.taskDoneText;
    public static final int taskPendingText = com.yunzhimemg.xyca.R.color.taskPendingText;
  }
  public static final class DrawableIconRes {
    public static final int placeholder = com.yunzhimemg.xyca.R.drawable.placeholder;
  }
  public static final class Drawables {
    public static final int icTaskDone = com.yunzhimemg.xyca.R.drawable.ic_task_done;
    public static final int icTaskPending = com.yunzhimemg.xyca.R.drawable.ic_task_pending;
  }
  public static final class LayoutIds {
    public static final int giftCountMessage = com.yunzhimemg.xyca.R.layout.gift_count_message;
    public static final int giftNoticeMessage = com.yunzhimemg.xyca.R.layout.gift_notice_message;
    public static final int giftPriceMessage = com.yunzhimemg.xyca.R.layout.gift_price_message;
    public static final int routerCardMessage = com.yunzhimemg.xyca.R.layout.router_card_message;
  }
  public static final class layout {
    public static final int dialog_user2_diamond = com.yunzhimemg.xyca.R.layout.dialog_user2_diamond;
  }
}
