package module;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  public static final class id {
    public static final int first_icon = com.yunzhimemg.xyca.R.id.first_icon;
    public static final int item_image = com.yunzhimemg.xyca.R.id.item_image;
    public static final int item_title_text = com.yunzhimemg.xyca.R.id.item_title_text;
    public static final int second_icon = com.yunzhimemg.xyca.R.id.second_icon;
  }
  public static final class layout {
    public static final int square_image_item = com.yunzhimemg.xyca.R.layout.square_image_item;
  }
}
