/*
 * Gives this package 27 view ids and 7 layout ids, each copying one app R field under the same
 * name. avatar_image, input_edit, label_text, name_text and title_bar also appear in
 * AppResources.IdRes and copy the same R.id fields, so the two aliases are equal ints and either
 * one finds the same view.
 */
package module;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  /**
   * View ids for findViewById, which returns null when the inflated layout declares no view with
   * that id.
   */
  public static final class id {
    public static final int action_text = com.yunzhimemg.xyca.R.id.action_text;
    public static final int avatar_image = com.yunzhimemg.xyca.R.id.avatar_image;
    public static final int checked_text = com.yunzhimemg.xyca.R.id.checked_text;
    public static final int content_edit = com.yunzhimemg.xyca.R.id.content_edit;
    public static final int first_icon = com.yunzhimemg.xyca.R.id.first_icon;
    public static final int first_text = com.yunzhimemg.xyca.R.id.first_text;
    public static final int fourth_text = com.yunzhimemg.xyca.R.id.fourth_text;
    public static final int header_text = com.yunzhimemg.xyca.R.id.header_text;
    public static final int input_edit = com.yunzhimemg.xyca.R.id.input_edit;
    public static final int item_image = com.yunzhimemg.xyca.R.id.item_image;
    public static final int item_title_text = com.yunzhimemg.xyca.R.id.item_title_text;
    public static final int label_text = com.yunzhimemg.xyca.R.id.label_text;
    public static final int menu_check = com.yunzhimemg.xyca.R.id.menu_check;
    public static final int name_text = com.yunzhimemg.xyca.R.id.name_text;
    public static final int option_check = com.yunzhimemg.xyca.R.id.option_check;
    public static final int primary_text = com.yunzhimemg.xyca.R.id.primary_text;
    /**
     * This is R.id.recycler_list, while AppResources.LayoutIds.recycler_list is
     * R.layout.recycler_list: same name, but different resources of different types with different
     * values.
     */
    public static final int recycler_list = com.yunzhimemg.xyca.R.id.recycler_list;
    public static final int second_edit = com.yunzhimemg.xyca.R.id.second_edit;
    public static final int second_icon = com.yunzhimemg.xyca.R.id.second_icon;
    public static final int second_text = com.yunzhimemg.xyca.R.id.second_text;
    public static final int secondary_text = com.yunzhimemg.xyca.R.id.secondary_text;
    /**
     * id.tag_edit and layout.tag_edit below are two different resources; the id finds a view and
     * the layout is inflated, so passing one where the other is expected uses the wrong kind of
     * id.
     */
    public static final int tag_edit = com.yunzhimemg.xyca.R.id.tag_edit;
    public static final int tag_label_text = com.yunzhimemg.xyca.R.id.tag_label_text;
    public static final int tag_layout = com.yunzhimemg.xyca.R.id.tag_layout;
    public static final int tertiary_text = com.yunzhimemg.xyca.R.id.tertiary_text;
    public static final int third_text = com.yunzhimemg.xyca.R.id.third_text;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
  }
  /**
   * Layout resource ids for LayoutInflater.inflate or setContentView, all under their resource
   * names.
   */
  public static final class layout {
    public static final int avatar_row = com.yunzhimemg.xyca.R.layout.avatar_row;
    public static final int avatar_title = com.yunzhimemg.xyca.R.layout.avatar_title;
    public static final int checked_edit = com.yunzhimemg.xyca.R.layout.checked_edit;
    public static final int clear_edit_form = com.yunzhimemg.xyca.R.layout.clear_edit_form;
    public static final int relative_menu = com.yunzhimemg.xyca.R.layout.relative_menu;
    public static final int square_image_item = com.yunzhimemg.xyca.R.layout.square_image_item;
    public static final int tag_edit = com.yunzhimemg.xyca.R.layout.tag_edit;
  }
}
