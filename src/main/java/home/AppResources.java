package home;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class string {
    public static final int msg_empty = com.yunzhimemg.xyca.R.string.msg_empty;
  }
}
