package app.common;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class CommonResources {
  public static final class Mipmap {
    public static final int icPortraitBg = com.yunzhimemg.xyca.R.mipmap.ic_portrait_bg;
  }
}
