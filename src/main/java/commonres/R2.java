package commonres;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  public static final class dimen {
    public static final int tag_text_size = com.yunzhimemg.xyca.R.dimen.tag_text_size;
  }
  public static final class drawable {
    public static final int tag_background = com.yunzhimemg.xyca.R.drawable.tag_background;
  }
}
