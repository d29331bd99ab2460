package app.resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class layout {
    public static final int dialog_user2_diamond = com.yunzhimemg.xyca.R.layout.dialog_user2_diamond;
  }
}
