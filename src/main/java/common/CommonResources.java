package common;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class CommonResources {
  public static final class StringRes {
    public static final int black_tips_title = com.yunzhimemg.xyca.R.string.black_tips_title;
  }
}
