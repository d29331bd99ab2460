package res;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  public static final class AnimIds {
    public static final int enterAnim = com.yunzhimemg.xyca.R.anim.enter_anim;
    public static final int exitAnim = com.yunzhimemg.xyca.R.anim.exit_anim;
  }
  public static final class ColorIds {
    public static final int protocolLinkColor = com.yunzhimemg.xyca.R.color.protocolLinkColor;
  }
  public static final class StringIds {
    public static final int firstProtocol = com.yunzhimemg.xyca.R.string.firstProtocol;
    public static final int protocolTip = com.yunzhimemg.xyca.R.string.protocolTip;
    public static final int secondProtocol = com.yunzhimemg.xyca.R.string.secondProtocol;
    public static final int thirdProtocol = com.yunzhimemg.xyca.R.string.thirdProtocol;
  }
}
