package app.ui.binding;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R {
  public static final class layout {
    public static final int activity_filter_home = com.yunzhimemg.xyca.R.layout.activity_filter_home;
  }
}
