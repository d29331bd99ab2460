/*
 * Gives this package two colour ids and eight string ids under the app's own resource names; each
 * field copies one R field and so holds the same int as that R constant.
 */
package mine;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  /**
   * Colour resource ids, not colour values: resolve them with ContextCompat.getColor before using
   * them as an ARGB colour.
   */
  public static final class color {
    public static final int about_bg = com.yunzhimemg.xyca.R.color.about_bg;
    public static final int protocol_link = com.yunzhimemg.xyca.R.color.protocol_link;
  }
  /**
   * String resource ids, for Context.getString or TextView.setText(int), which looks the id up
   * itself.
   */
  public static final class string {
    public static final int about_protocol = com.yunzhimemg.xyca.R.string.about_protocol;
    public static final int about_slogan = com.yunzhimemg.xyca.R.string.about_slogan;
    public static final int about_slogan_toutiao = com.yunzhimemg.xyca.R.string.about_slogan_toutiao;
    public static final int city_selector_title = com.yunzhimemg.xyca.R.string.city_selector_title;
    public static final int feedback_success = com.yunzhimemg.xyca.R.string.feedback_success;
    public static final int privacy_policy = com.yunzhimemg.xyca.R.string.privacy_policy;
    public static final int third_party_list = com.yunzhimemg.xyca.R.string.third_party_list;
    public static final int user_agreement = com.yunzhimemg.xyca.R.string.user_agreement;
  }
}
