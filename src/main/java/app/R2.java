/*
 * Constant aliases for the app's resource ids and layouts, grouped in two nested holders, id and
 * layout. Each field copies the value of the field with the same name in the other package's R
 * class, so code in this package can use a short name instead of the fully qualified one. A value
 * here is always the same number as its target, so the two are interchangeable wherever a resource
 * id is expected. The field name and its target's name match in every line.
 */
package app;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  /**
   * View ids. A new view id gets its own line here, with the same name on both sides, so lookups
   * through R2 find the same view as lookups through the other R class.
   */
  public static final class id {
    public static final int base_title_bar = com.yunzhimemg.xyca.R.id.base_title_bar;
    public static final int dialog_button = com.yunzhimemg.xyca.R.id.dialog_button;
    public static final int dialog_text = com.yunzhimemg.xyca.R.id.dialog_text;
    public static final int form_bl_text = com.yunzhimemg.xyca.R.id.form_bl_text;
    public static final int form_bl_view = com.yunzhimemg.xyca.R.id.form_bl_view;
    public static final int form_check_first = com.yunzhimemg.xyca.R.id.form_check_first;
    public static final int form_check_second = com.yunzhimemg.xyca.R.id.form_check_second;
    public static final int form_clear_edit = com.yunzhimemg.xyca.R.id.form_clear_edit;
    public static final int form_edit = com.yunzhimemg.xyca.R.id.form_edit;
    public static final int form_group = com.yunzhimemg.xyca.R.id.form_group;
    public static final int form_image = com.yunzhimemg.xyca.R.id.form_image;
    public static final int form_layout = com.yunzhimemg.xyca.R.id.form_layout;
    public static final int form_shapeable_image = com.yunzhimemg.xyca.R.id.form_shapeable_image;
    public static final int form_text_fifth = com.yunzhimemg.xyca.R.id.form_text_fifth;
    public static final int form_text_first = com.yunzhimemg.xyca.R.id.form_text_first;
    public static final int form_text_fourth = com.yunzhimemg.xyca.R.id.form_text_fourth;
    public static final int form_text_second = com.yunzhimemg.xyca.R.id.form_text_second;
    public static final int form_text_third = com.yunzhimemg.xyca.R.id.form_text_third;
    public static final int item_image = com.yunzhimemg.xyca.R.id.item_image;
    public static final int item_layout = com.yunzhimemg.xyca.R.id.item_layout;
    public static final int item_text = com.yunzhimemg.xyca.R.id.item_text;
    public static final int search_check = com.yunzhimemg.xyca.R.id.search_check;
    public static final int search_image = com.yunzhimemg.xyca.R.id.search_image;
    public static final int search_input = com.yunzhimemg.xyca.R.id.search_input;
    public static final int search_text_first = com.yunzhimemg.xyca.R.id.search_text_first;
    public static final int search_text_second = com.yunzhimemg.xyca.R.id.search_text_second;
    public static final int search_text_third = com.yunzhimemg.xyca.R.id.search_text_third;
    public static final int text_view = com.yunzhimemg.xyca.R.id.text_view;
    public static final int title_bar_image_first = com.yunzhimemg.xyca.R.id.title_bar_image_first;
    public static final int title_bar_image_second = com.yunzhimemg.xyca.R.id.title_bar_image_second;
    public static final int title_bar_image_third = com.yunzhimemg.xyca.R.id.title_bar_image_third;
    public static final int title_bar_label = com.yunzhimemg.xyca.R.id.title_bar_label;
  }
  /**
   * Layout resources. Each can be passed to LayoutInflater.inflate exactly like the target field
   * it copies, because each holds the same value.
   */
  public static final class layout {
    public static final int avatar = com.yunzhimemg.xyca.R.layout.avatar;
    public static final int dialog = com.yunzhimemg.xyca.R.layout.dialog;
    public static final int form = com.yunzhimemg.xyca.R.layout.form;
    public static final int item = com.yunzhimemg.xyca.R.layout.item;
    public static final int label = com.yunzhimemg.xyca.R.layout.label;
    public static final int search_bar = com.yunzhimemg.xyca.R.layout.search_bar;
    public static final int title_bar = com.yunzhimemg.xyca.R.layout.title_bar;
  }
}
