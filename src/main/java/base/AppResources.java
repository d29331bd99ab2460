/*
 * Mirrors six resource IDs in three nested groups named after Android resource types. Each field
 * holds the same int as the resource it names, so it can be passed anywhere that ID is accepted.
 */
package base;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class color {
    public static final int feed_hot_text = com.yunzhimemg.xyca.R.color.feed_hot_text;
    public static final int feed_love_text = com.yunzhimemg.xyca.R.color.feed_love_text;
  }
  public static final class drawable {
    public static final int bg_feed_hot = com.yunzhimemg.xyca.R.drawable.bg_feed_hot;
    public static final int bg_feed_love = com.yunzhimemg.xyca.R.drawable.bg_feed_love;
  }
  public static final class mipmap {
    public static final int ic_feed_hot = com.yunzhimemg.xyca.R.mipmap.ic_feed_hot;
    public static final int ic_feed_love = com.yunzhimemg.xyca.R.mipmap.ic_feed_love;
  }
}
