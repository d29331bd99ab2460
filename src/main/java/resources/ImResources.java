/*
 * Holds int aliases copied from the app's generated R class, grouped into nested classes by
 * resource type. The view bindings in ui.binding read LayoutRes to inflate and IdRes to find their
 * views. Each alias must track the R field on its right-hand side, so a renamed or removed
 * resource stops this file compiling until the alias changes too.
 */
package resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class ImResources {
  /**
   * These are colour resource ids, not colour values; a colour still has to be resolved through a
   * Context.
   */
  public static final class ColorRes {
    public static final int highlightColor = com.yunzhimemg.xyca.R.color.highlightColor;
    public static final int textColor = com.yunzhimemg.xyca.R.color.textColor;
  }
  public static final class DrawableIconRes {
    public static final int currentIcon = com.yunzhimemg.xyca.R.drawable.current_icon;
    public static final int defaultIcon = com.yunzhimemg.xyca.R.drawable.default_icon;
    public static final int lockIcon = com.yunzhimemg.xyca.R.drawable.lock_icon;
    public static final int unlockedIcon = com.yunzhimemg.xyca.R.drawable.unlocked_icon;
  }
  public static final class DrawableRes {
    public static final int cardBackground = com.yunzhimemg.xyca.R.drawable.card_background;
    public static final int defaultBackground = com.yunzhimemg.xyca.R.drawable.default_background;
    public static final int highlightBackground = com.yunzhimemg.xyca.R.drawable.highlight_background;
  }
  /**
   * These are the ids the bindings look up. tv_level serves both ItemImQinmiBinding and
   * QinmiBinding, which works because each lookup searches only under its own inflated root.
   */
  public static final class IdRes {
    public static final int cl_item = com.yunzhimemg.xyca.R.id.cl_item;
    public static final int iv_close = com.yunzhimemg.xyca.R.id.iv_close;
    public static final int iv_icon = com.yunzhimemg.xyca.R.id.iv_icon;
    public static final int iv_info = com.yunzhimemg.xyca.R.id.iv_info;
    public static final int pb_qinmi = com.yunzhimemg.xyca.R.id.pb_qinmi;
    public static final int rv_qinmi = com.yunzhimemg.xyca.R.id.rv_qinmi;
    public static final int tv_degree = com.yunzhimemg.xyca.R.id.tv_degree;
    public static final int tv_diff = com.yunzhimemg.xyca.R.id.tv_diff;
    public static final int tv_level = com.yunzhimemg.xyca.R.id.tv_level;
    public static final int tv_now = com.yunzhimemg.xyca.R.id.tv_now;
    public static final int tv_sub_title = com.yunzhimemg.xyca.R.id.tv_sub_title;
    public static final int tv_title = com.yunzhimemg.xyca.R.id.tv_title;
  }
  /**
   * ItemImQinmiBinding.inflate inflates item_im_qinmi and QinmiBinding.inflate inflates
   * view_qinmi. Each layout must contain every id that its bind method checks, or bind throws.
   */
  public static final class LayoutRes {
    public static final int item_im_qinmi = com.yunzhimemg.xyca.R.layout.item_im_qinmi;
    public static final int view_qinmi = com.yunzhimemg.xyca.R.layout.view_qinmi;
  }
  public static final class StringRes {
    public static final int addedToBlacklist = com.yunzhimemg.xyca.R.string.addedToBlacklist;
    public static final int figureApplyLimit = com.yunzhimemg.xyca.R.string.figureApplyLimit;
    public static final int removedFromBlacklist = com.yunzhimemg.xyca.R.string.removedFromBlacklist;
  }
}
