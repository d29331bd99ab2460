package app.res;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class color {
    public static final int sign_tip_highlight = com.yunzhimemg.xyca.R.color.sign_tip_highlight;
  }
  public static final class drawable {
    public static final int bg_sign_in_day_signed = com.yunzhimemg.xyca.R.drawable.bg_sign_in_day_signed;
    public static final int bg_sign_in_day_unsigned = com.yunzhimemg.xyca.R.drawable.bg_sign_in_day_unsigned;
  }
  public static final class layout {
    public static final int dialog_sign = com.yunzhimemg.xyca.R.layout.dialog_sign;
    public static final int dialog_sign_in_success = com.yunzhimemg.xyca.R.layout.dialog_sign_in_success;
  }
  public static final class string {
    public static final int sign_in_unavailable = com.yunzhimemg.xyca.R.string.sign_in_unavailable;
  }
}
