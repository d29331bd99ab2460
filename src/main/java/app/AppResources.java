package app;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class IdRes {
    public static final int action_button = com.yunzhimemg.xyca.R.id.action_button;
    public static final int action_layout = com.yunzhimemg.xyca.R.id.action_layout;
    public static final int banner = com.yunzhimemg.xyca.R.id.banner;
    public static final int blTextView = com.yunzhimemg.xyca.R.id.blTextView;
    public static final int bottom_layout = com.yunzhimemg.xyca.R.id.bottom_layout;
    public static final int contentLayout = com.yunzhimemg.xyca.R.id.contentLayout;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int divider_layout = com.yunzhimemg.xyca.R.id.divider_layout;
    public static final int footer_image = com.yunzhimemg.xyca.R.id.footer_image;
    public static final int footer_layout = com.yunzhimemg.xyca.R.id.footer_layout;
    public static final int header_layout = com.yunzhimemg.xyca.R.id.header_layout;
    public static final int iconA = com.yunzhimemg.xyca.R.id.iconA;
    public static final int iconB = com.yunzhimemg.xyca.R.id.iconB;
    public static final int imageView = com.yunzhimemg.xyca.R.id.imageView;
    public static final int image_one = com.yunzhimemg.xyca.R.id.image_one;
    public static final int image_three = com.yunzhimemg.xyca.R.id.image_three;
    public static final int image_two = com.yunzhimemg.xyca.R.id.image_two;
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
    public static final int label_one = com.yunzhimemg.xyca.R.id.label_one;
    public static final int label_two = com.yunzhimemg.xyca.R.id.label_two;
    public static final int left_panel = com.yunzhimemg.xyca.R.id.left_panel;
    public static final int linearLayoutA = com.yunzhimemg.xyca.R.id.linearLayoutA;
    public static final int linearLayoutB = com.yunzhimemg.xyca.R.id.linearLayoutB;
    public static final int linearLayoutC = com.yunzhimemg.xyca.R.id.linearLayoutC;
    public static final int linearLayoutD = com.yunzhimemg.xyca.R.id.linearLayoutD;
    public static final int linear_container = com.yunzhimemg.xyca.R.id.linear_container;
    public static final int portrait = com.yunzhimemg.xyca.R.id.portrait;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int right_panel = com.yunzhimemg.xyca.R.id.right_panel;
    public static final int scroll_view = com.yunzhimemg.xyca.R.id.scroll_view;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int tagGroupA = com.yunzhimemg.xyca.R.id.tagGroupA;
    public static final int tagGroupB = com.yunzhimemg.xyca.R.id.tagGroupB;
    public static final int tagGroupC = com.yunzhimemg.xyca.R.id.tagGroupC;
    public static final int textA = com.yunzhimemg.xyca.R.id.textA;
    public static final int textB = com.yunzhimemg.xyca.R.id.textB;
    public static final int text_eight = com.yunzhimemg.xyca.R.id.text_eight;
    public static final int text_five = com.yunzhimemg.xyca.R.id.text_five;
    public static final int text_four = com.yunzhimemg.xyca.R.id.text_four;
    public static final int text_nine = com.yunzhimemg.xyca.R.id.text_nine;
    public static final int text_one = com.yunzhimemg.xyca.R.id.text_one;
    public static final int text_seven = com.yunzhimemg.xyca.R.id.text_seven;
    public static final int text_six = com.yunzhimemg.xyca.R.id.text_six;
    public static final int text_ten = com.yunzhimemg.xyca.R.id.text_ten;
    public static final int text_three = com.yunzhimemg.xyca.R.id.text_three;
    public static final int text_two = com.yunzhimemg.xyca.R.id.text_two;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
    public static final int top_image = com.yunzhimemg.xyca.R.id.top_image;
    public static final int two_line_five = com.yunzhimemg.xyca.R.id.two_line_five;
    public static final int two_line_four = com.yunzhimemg.xyca.R.id.two_line_four;
    public static final int two_line_one = com.yunzhimemg.xyca.R.id.two_line_one;
    public static final int two_line_six = com.yunzhimemg.xyca.R.id.two_line_six;
    public static final int two_line_three = com.yunzhimemg.xyca.R.id.two_line_three;
    public static final int two_line_two = com.yunzhimemg.xyca.R.id.two_line_two;
  }
  public static final class Layout {
    public static final int home_layout = com.yunzhimemg.xyca.R.layout.home_layout;
    public static final int profileTags = com.yunzhimemg.xyca.R.layout.profile_tags;
  }
}
