/*
 * Gives app resource ids names in one place: each nested class gathers aliases of one resource
 * type, mirroring R's grouping. Each field holds the same int as the R field it copies, so code
 * may use either.
 */
package config;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  /**
   * Icon ids whose names match labels in StringRes below: black, follow, unfollow, remark, report
   * and the two share targets.
   */
  public static final class DrawableRes {
    public static final int ic_black = com.yunzhimemg.xyca.R.drawable.ic_black;
    public static final int ic_follow = com.yunzhimemg.xyca.R.drawable.ic_follow;
    public static final int ic_remark = com.yunzhimemg.xyca.R.drawable.ic_remark;
    public static final int ic_report = com.yunzhimemg.xyca.R.drawable.ic_report;
    public static final int ic_share_moments = com.yunzhimemg.xyca.R.drawable.ic_share_moments;
    public static final int ic_share_wechat = com.yunzhimemg.xyca.R.drawable.ic_share_wechat;
    public static final int ic_unfollow = com.yunzhimemg.xyca.R.drawable.ic_unfollow;
  }
  /**
   * View ids; an alias refers to whichever view in an inflated layout carries that id.
   */
  public static final class IdRes {
    public static final int close = com.yunzhimemg.xyca.R.id.close;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
  }
  public static final class LayoutRes {
    public static final int dialog_user_detail_share = com.yunzhimemg.xyca.R.layout.dialog_user_detail_share;
  }
  /**
   * Text resource ids; reading the text needs a Context or Resources, since each field holds only
   * the id.
   */
  public static final class StringRes {
    public static final int add_black = com.yunzhimemg.xyca.R.string.add_black;
    public static final int black_tips_content = com.yunzhimemg.xyca.R.string.black_tips_content;
    public static final int follow = com.yunzhimemg.xyca.R.string.follow;
    public static final int remove_black = com.yunzhimemg.xyca.R.string.remove_black;
    public static final int report = com.yunzhimemg.xyca.R.string.report;
    public static final int set_remark = com.yunzhimemg.xyca.R.string.set_remark;
    public static final int share_moments = com.yunzhimemg.xyca.R.string.share_moments;
    public static final int share_wechat = com.yunzhimemg.xyca.R.string.share_wechat;
    public static final int unfollow = com.yunzhimemg.xyca.R.string.unfollow;
  }
}
