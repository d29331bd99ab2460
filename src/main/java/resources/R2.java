/*
 * Mirrors part of the app's R class under the lowercase nested names id, layout and string, so
 * R2.id.title reads like R.id.title and points at the same resource. Each field is a static final
 * int set from the matching R field when its nested class is first loaded, so the value at run
 * time is the app's own id. There is no logic here. Adding a resource means adding a line whose
 * left name matches the R entry on the right.
 */
package resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  /**
   * Ids are listed in plain string order, which is why numbered names run 1, 10, 11, 12, 13, 2 and
   * so on rather than by number. Keeping that order when adding an id keeps the list easy to
   * search.
   */
  public static final class id {
    public static final int check_box = com.yunzhimemg.xyca.R.id.check_box;
    public static final int constraint_layout1 = com.yunzhimemg.xyca.R.id.constraint_layout1;
    public static final int constraint_layout2 = com.yunzhimemg.xyca.R.id.constraint_layout2;
    public static final int footer_icon = com.yunzhimemg.xyca.R.id.footer_icon;
    public static final int footer_layout = com.yunzhimemg.xyca.R.id.footer_layout;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int header_layout = com.yunzhimemg.xyca.R.id.header_layout;
    public static final int icon = com.yunzhimemg.xyca.R.id.icon;
    public static final int icon_bottom = com.yunzhimemg.xyca.R.id.icon_bottom;
    public static final int icon_left = com.yunzhimemg.xyca.R.id.icon_left;
    public static final int icon_right = com.yunzhimemg.xyca.R.id.icon_right;
    public static final int icon_top = com.yunzhimemg.xyca.R.id.icon_top;
    public static final int image_view1 = com.yunzhimemg.xyca.R.id.image_view1;
    public static final int image_view2 = com.yunzhimemg.xyca.R.id.image_view2;
    /**
     * The suffix is simply part of the resource name: item_view10 maps to R.id.item_view10, and
     * nothing here indexes these fields by number.
     */
    public static final int item_view1 = com.yunzhimemg.xyca.R.id.item_view1;
    public static final int item_view10 = com.yunzhimemg.xyca.R.id.item_view10;
    public static final int item_view11 = com.yunzhimemg.xyca.R.id.item_view11;
    public static final int item_view12 = com.yunzhimemg.xyca.R.id.item_view12;
    public static final int item_view13 = com.yunzhimemg.xyca.R.id.item_view13;
    public static final int item_view2 = com.yunzhimemg.xyca.R.id.item_view2;
    public static final int item_view3 = com.yunzhimemg.xyca.R.id.item_view3;
    public static final int item_view4 = com.yunzhimemg.xyca.R.id.item_view4;
    public static final int item_view5 = com.yunzhimemg.xyca.R.id.item_view5;
    public static final int item_view6 = com.yunzhimemg.xyca.R.id.item_view6;
    public static final int item_view7 = com.yunzhimemg.xyca.R.id.item_view7;
    public static final int item_view8 = com.yunzhimemg.xyca.R.id.item_view8;
    public static final int item_view9 = com.yunzhimemg.xyca.R.id.item_view9;
    public static final int list_layout = com.yunzhimemg.xyca.R.id.list_layout;
    public static final int lottie_view = com.yunzhimemg.xyca.R.id.lottie_view;
    public static final int message_btn = com.yunzhimemg.xyca.R.id.message_btn;
    public static final int nick_name = com.yunzhimemg.xyca.R.id.nick_name;
    public static final int portrait_view = com.yunzhimemg.xyca.R.id.portrait_view;
    public static final int progress_bar = com.yunzhimemg.xyca.R.id.progress_bar;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int relative_layout1 = com.yunzhimemg.xyca.R.id.relative_layout1;
    /**
     * root_scroll_view and scroll_view are distinct ids, so a layout holding two scrolling views
     * can address each one separately.
     */
    public static final int root_scroll_view = com.yunzhimemg.xyca.R.id.root_scroll_view;
    public static final int scroll_view = com.yunzhimemg.xyca.R.id.scroll_view;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int text_view1 = com.yunzhimemg.xyca.R.id.text_view1;
    public static final int text_view10 = com.yunzhimemg.xyca.R.id.text_view10;
    public static final int text_view11 = com.yunzhimemg.xyca.R.id.text_view11;
    public static final int text_view12 = com.yunzhimemg.xyca.R.id.text_view12;
    public static final int text_view13 = com.yunzhimemg.xyca.R.id.text_view13;
    public static final int text_view2 = com.yunzhimemg.xyca.R.id.text_view2;
    public static final int text_view3 = com.yunzhimemg.xyca.R.id.text_view3;
    public static final int text_view4 = com.yunzhimemg.xyca.R.id.text_view4;
    public static final int text_view5 = com.yunzhimemg.xyca.R.id.text_view5;
    public static final int text_view6 = com.yunzhimemg.xyca.R.id.text_view6;
    public static final int text_view7 = com.yunzhimemg.xyca.R.id.text_view7;
    public static final int text_view8 = com.yunzhimemg.xyca.R.id.text_view8;
    public static final int text_view9 = com.yunzhimemg.xyca.R.id.text_view9;
    public static final int title = com.yunzhimemg.xyca.R.id.title;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
  }
  /**
   * These are layout ids for inflating. profile_view and titled_list must keep these exact names
   * as layout files, or the R reference on the right fails to compile.
   */
  public static final class layout {
    public static final int profile_view = com.yunzhimemg.xyca.R.layout.profile_view;
    public static final int titled_list = com.yunzhimemg.xyca.R.layout.titled_list;
  }
  /**
   * This field is only the int handle; the text itself has to be fetched through a Context or
   * Resources.
   */
  public static final class string {
    public static final int verify_code_sent = com.yunzhimemg.xyca.R.string.verify_code_sent;
  }
}
