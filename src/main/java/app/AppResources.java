package app;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class IdRes {
    public static final int avatar_image = com.yunzhimemg.xyca.R.id.avatar_image;
    public static final int barrier = com.yunzhimemg.xyca.R.id.barrier;
    public static final int blTextView = com.yunzhimemg.xyca.R.id.blTextView;
    public static final int body_layout = com.yunzhimemg.xyca.R.id.body_layout;
    public static final int bottom_group = com.yunzhimemg.xyca.R.id.bottom_group;
    public static final int cardDivider = com.yunzhimemg.xyca.R.id.cardDivider;
    public static final int cardImageView = com.yunzhimemg.xyca.R.id.cardImageView;
    public static final int cardNameText = com.yunzhimemg.xyca.R.id.cardNameText;
    public static final int cardPortraitView = com.yunzhimemg.xyca.R.id.cardPortraitView;
    public static final int cardSubText = com.yunzhimemg.xyca.R.id.cardSubText;
    public static final int card_image = com.yunzhimemg.xyca.R.id.card_image;
    public static final int card_subtitle = com.yunzhimemg.xyca.R.id.card_subtitle;
    public static final int card_title = com.yunzhimemg.xyca.R.id.card_title;
    public static final int chat_timer = com.yunzhimemg.xyca.R.id.chat_timer;
    public static final int check_five = com.yunzhimemg.xyca.R.id.check_five;
    public static final int check_four = com.yunzhimemg.xyca.R.id.check_four;
    public static final int check_one = com.yunzhimemg.xyca.R.id.check_one;
    public static final int check_three = com.yunzhimemg.xyca.R.id.check_three;
    public static final int check_two = com.yunzhimemg.xyca.R.id.check_two;
    public static final int constraint_one = com.yunzhimemg.xyca.R.id.constraint_one;
    public static final int constraint_two = com.yunzhimemg.xyca.R.id.constraint_two;
    public static final int container_one = com.yunzhimemg.xyca.R.id.container_one;
    public static final int container_two = com.yunzhimemg.xyca.R.id.container_two;
    public static final int contentLayout = com.yunzhimemg.xyca.R.id.contentLayout;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int cover_image = com.yunzhimemg.xyca.R.id.cover_image;
    public static final int end_barrier = com.yunzhimemg.xyca.R.id.end_barrier;
    public static final int first_animation = com.yunzhimemg.xyca.R.id.first_animation;
    public static final int first_caption = com.yunzhimemg.xyca.R.id.first_caption;
    public static final int first_group = com.yunzhimemg.xyca.R.id.first_group;
    public static final int first_image = com.yunzhimemg.xyca.R.id.first_image;
    public static final int first_label = com.yunzhimemg.xyca.R.id.first_label;
    public static final int first_title = com.yunzhimemg.xyca.R.id.first_title;
    public static final int group_a = com.yunzhimemg.xyca.R.id.group_a;
    public static final int group_b = com.yunzhimemg.xyca.R.id.group_b;
    public static final int header_layout = com.yunzhimemg.xyca.R.id.header_layout;
    public static final int iconA = com.yunzhimemg.xyca.R.id.iconA;
    public static final int iconB = com.yunzhimemg.xyca.R.id.iconB;
    public static final int icon_image = com.yunzhimemg.xyca.R.id.icon_image;
    public static final int imageView = com.yunzhimemg.xyca.R.id.imageView;
    public static final int included_item = com.yunzhimemg.xyca.R.id.included_item;
    public static final int inner_layout = com.yunzhimemg.xyca.R.id.inner_layout;
    public static final int item_caption = com.yunzhimemg.xyca.R.id.item_caption;
    public static final int item_detail = com.yunzhimemg.xyca.R.id.item_detail;
    public static final int item_extra = com.yunzhimemg.xyca.R.id.item_extra;
    public static final int item_footer = com.yunzhimemg.xyca.R.id.item_footer;
    public static final int item_subtitle = com.yunzhimemg.xyca.R.id.item_subtitle;
    public static final int item_title = com.yunzhimemg.xyca.R.id.item_title;
    public static final int label_four = com.yunzhimemg.xyca.R.id.label_four;
    public static final int label_one = com.yunzhimemg.xyca.R.id.label_one;
    public static final int label_three = com.yunzhimemg.xyca.R.id.label_three;
    public static final int label_two = com.yunzhimemg.xyca.R.id.label_two;
    public static final int left_icon = com.yunzhimemg.xyca.R.id.left_icon;
    public static final int left_list = com.yunzhimemg.xyca.R.id.left_list;
    public static final int left_number = com.yunzhimemg.xyca.R.id.left_number;
    public static final int left_number_text = com.yunzhimemg.xyca.R.id.left_number_text;
    public static final int linearLayoutA = com.yunzhimemg.xyca.R.id.linearLayoutA;
    public static final int linearLayoutB = com.yunzhimemg.xyca.R.id.linearLayoutB;
    public static final int linearLayoutC = com.yunzhimemg.xyca.R.id.linearLayoutC;
    public static final int linearLayoutD = com.yunzhimemg.xyca.R.id.linearLayoutD;
    public static final int right_icon = com.yunzhimemg.xyca.R.id.right_icon;
    public static final int right_list = com.yunzhimemg.xyca.R.id.right_list;
    public static final int right_number = com.yunzhimemg.xyca.R.id.right_number;
    public static final int right_number_text = com.yunzhimemg.xyca.R.id.right_number_text;
    public static final int second_animation = com.yunzhimemg.xyca.R.id.second_animation;
    public static final int second_caption = com.yunzhimemg.xyca.R.id.second_caption;
    public static final int second_group = com.yunzhimemg.xyca.R.id.second_group;
    public static final int second_image = com.yunzhimemg.xyca.R.id.second_image;
    public static final int second_label = com.yunzhimemg.xyca.R.id.second_label;
    public static final int second_title = com.yunzhimemg.xyca.R.id.second_title;
    public static final int start_barrier = com.yunzhimemg.xyca.R.id.start_barrier;
    public static final int subtitle_text = com.yunzhimemg.xyca.R.id.subtitle_text;
    public static final int tagGroupA = com.yunzhimemg.xyca.R.id.tagGroupA;
    public static final int tagGroupB = com.yunzhimemg.xyca.R.id.tagGroupB;
    public static final int tagGroupC = com.yunzhimemg.xyca.R.id.tagGroupC;
    public static final int textA = com.yunzhimemg.xyca.R.id.textA;
    public static final int textB = com.yunzhimemg.xyca.R.id.textB;
    public static final int text_four = com.yunzhimemg.xyca.R.id.text_four;
    public static final int text_one = com.yunzhimemg.xyca.R.id.text_one;
    public static final int text_three = com.yunzhimemg.xyca.R.id.text_three;
    public static final int text_two = com.yunzhimemg.xyca.R.id.text_two;
    public static final int title_text = com.yunzhimemg.xyca.R.id.title_text;
    public static final int top_group = com.yunzhimemg.xyca.R.id.top_group;
  }
  public static final class Layout {
    public static final int profileTags = com.yunzhimemg.xyca.R.layout.profile_tags;
    public static final int userCard = com.yunzhimemg.xyca.R.layout.user_card;
  }
  public static final class LayoutIds {
    public static final int animated_group = com.yunzhimemg.xyca.R.layout.animated_group;
    public static final int card = com.yunzhimemg.xyca.R.layout.card;
    public static final int chat_item = com.yunzhimemg.xyca.R.layout.chat_item;
    public static final int cute_number_card = com.yunzhimemg.xyca.R.layout.cute_number_card;
    public static final int grouped_card = com.yunzhimemg.xyca.R.layout.grouped_card;
    public static final int image_text_2 = com.yunzhimemg.xyca.R.layout.image_text_2;
    public static final int item_detail = com.yunzhimemg.xyca.R.layout.item_detail;
  }
}
