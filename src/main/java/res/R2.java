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
  public static final class id {
    public static final int item_address = com.yunzhimemg.xyca.R.id.item_address;
    public static final int item_assets = com.yunzhimemg.xyca.R.id.item_assets;
    public static final int item_height = com.yunzhimemg.xyca.R.id.item_height;
    public static final int item_hometown = com.yunzhimemg.xyca.R.id.item_hometown;
    public static final int item_target = com.yunzhimemg.xyca.R.id.item_target;
    public static final int seek_bar = com.yunzhimemg.xyca.R.id.seek_bar;
    public static final int switch_avatar_verify = com.yunzhimemg.xyca.R.id.switch_avatar_verify;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int tv_age = com.yunzhimemg.xyca.R.id.tv_age;
  }
  public static final class layout {
    public static final int activity_filter_home = com.yunzhimemg.xyca.R.layout.activity_filter_home;
  }
}
