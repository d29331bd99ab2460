package feed.detail;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class LayoutIds {
    public static final int refresh_recycler = com.yunzhimemg.xyca.R.layout.refresh_recycler;
    public static final int view_pager_indicator = com.yunzhimemg.xyca.R.layout.view_pager_indicator;
  }
  public static final class ViewIds {
    public static final int first_image = com.yunzhimemg.xyca.R.id.first_image;
    public static final int included_binding = com.yunzhimemg.xyca.R.id.included_binding;
    public static final int indicator = com.yunzhimemg.xyca.R.id.indicator;
    public static final int pager = com.yunzhimemg.xyca.R.id.pager;
    public static final int second_image = com.yunzhimemg.xyca.R.id.second_image;
    public static final int title_view = com.yunzhimemg.xyca.R.id.title_view;
  }
}
