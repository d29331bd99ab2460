package app.resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  public static final class ColorIds {
    public static final int protocolLinkColor = com.yunzhimemg.xyca.R.color.protocolLinkColor;
  }
  public static final class StringIds {
    public static final int presetPageB = com.yunzhimemg.xyca.R.string.presetPageB;
    public static final int presetPageC = com.yunzhimemg.xyca.R.string.presetPageC;
    public static final int presetPageD = com.yunzhimemg.xyca.R.string.presetPageD;
    public static final int protocolHint = com.yunzhimemg.xyca.R.string.protocolHint;
  }
}
