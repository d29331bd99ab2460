/*
 * Gives the app's resource IDs a second home, so code can reach them through R2 instead of the
 * application's R class. Each nested class covers one resource type, and each field copies one int
 * from the matching R field. Nothing here is computed, there is no mutable state, and no call
 * order matters. When R's field is a compile-time constant, the alias is inlined at every use
 * site. Otherwise it is read from R when its nested class is first initialized.
 */
package res;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  /**
   * These fields use camelCase names, while the R entries use underscores. For example, enterAnim
   * points at enter_anim, so when you search for a resource, use the underscore form.
   */
  public static final class AnimIds {
    /**
     * Each initializer names its R field directly. If a resource is renamed or deleted, this line
     * stops compiling rather than failing at run time. The alias then has to be renamed or removed
     * along with the resource.
     */
    public static final int enterAnim = com.yunzhimemg.xyca.R.anim.enter_anim;
    public static final int exitAnim = com.yunzhimemg.xyca.R.anim.exit_anim;
  }
  public static final class ColorIds {
    /**
     * The alias keeps the exact R name, unlike the AnimIds fields above, which change case.
     */
    public static final int protocolLinkColor = com.yunzhimemg.xyca.R.color.protocolLinkColor;
  }
  public static final class StringIds {
    /**
     * The first, second and third entries are separate resources, and only this naming links them.
     * Nothing in this file orders them or ties them together.
     */
    public static final int firstProtocol = com.yunzhimemg.xyca.R.string.firstProtocol;
    public static final int protocolTip = com.yunzhimemg.xyca.R.string.protocolTip;
    public static final int secondProtocol = com.yunzhimemg.xyca.R.string.secondProtocol;
    public static final int thirdProtocol = com.yunzhimemg.xyca.R.string.thirdProtocol;
  }
  /**
   * The lowercase classes copy R's own nested class names and field names. So
   * R2.color.service_link reads the same as R.color.service_link, and moving a reference between R
   * and R2 changes only the outer class name.
   */
  public static final class color {
    public static final int service_link = com.yunzhimemg.xyca.R.color.service_link;
    public static final int teller_link = com.yunzhimemg.xyca.R.color.teller_link;
  }
  /**
   * These are view IDs for findViewById and similar lookups. A lookup only finds a view if the
   * inflated layout declares that ID; otherwise the lookup returns null. An ID is also not stable
   * from build to build, so it should not be persisted.
   */
  public static final class id {
    public static final int action_text = com.yunzhimemg.xyca.R.id.action_text;
    public static final int btn_action = com.yunzhimemg.xyca.R.id.btn_action;
    public static final int btn_create_wallet = com.yunzhimemg.xyca.R.id.btn_create_wallet;
    public static final int button = com.yunzhimemg.xyca.R.id.button;
    public static final int button_icon = com.yunzhimemg.xyca.R.id.button_icon;
    public static final int card_subtitle = com.yunzhimemg.xyca.R.id.card_subtitle;
    public static final int card_title = com.yunzhimemg.xyca.R.id.card_title;
    public static final int chat_header = com.yunzhimemg.xyca.R.id.chat_header;
    public static final int checkbox_agree = com.yunzhimemg.xyca.R.id.checkbox_agree;
    public static final int checked_text = com.yunzhimemg.xyca.R.id.checked_text;
    /**
     * code1 to code4 are four separate IDs with no guaranteed arithmetic between them. Reference
     * each field by name rather than computing code2 as code1 plus one.
     */
    public static final int code1 = com.yunzhimemg.xyca.R.id.code1;
    public static final int code2 = com.yunzhimemg.xyca.R.id.code2;
    public static final int code3 = com.yunzhimemg.xyca.R.id.code3;
    public static final int code4 = com.yunzhimemg.xyca.R.id.code4;
    public static final int container = com.yunzhimemg.xyca.R.id.container;
    public static final int content_layout = com.yunzhimemg.xyca.R.id.content_layout;
    public static final int detail_text = com.yunzhimemg.xyca.R.id.detail_text;
    public static final int edt_id_number = com.yunzhimemg.xyca.R.id.edt_id_number;
    public static final int edt_phone = com.yunzhimemg.xyca.R.id.edt_phone;
    public static final int empty_text = com.yunzhimemg.xyca.R.id.empty_text;
    public static final int et_card_number = com.yunzhimemg.xyca.R.id.et_card_number;
    public static final int et_name = com.yunzhimemg.xyca.R.id.et_name;
    public static final int first_icon = com.yunzhimemg.xyca.R.id.first_icon;
    public static final int first_text = com.yunzhimemg.xyca.R.id.first_text;
    public static final int footer_text = com.yunzhimemg.xyca.R.id.footer_text;
    public static final int gl_add_card = com.yunzhimemg.xyca.R.id.gl_add_card;
    public static final int group = com.yunzhimemg.xyca.R.id.group;
    public static final int group_first_text = com.yunzhimemg.xyca.R.id.group_first_text;
    public static final int group_second_text = com.yunzhimemg.xyca.R.id.group_second_text;
    public static final int group_title_bar = com.yunzhimemg.xyca.R.id.group_title_bar;
    public static final int group_title_text = com.yunzhimemg.xyca.R.id.group_title_text;
    public static final int header_text = com.yunzhimemg.xyca.R.id.header_text;
    public static final int icon = com.yunzhimemg.xyca.R.id.icon;
    public static final int image_title_text = com.yunzhimemg.xyca.R.id.image_title_text;
    public static final int input = com.yunzhimemg.xyca.R.id.input;
    /**
     * Each item_ ID stands for a single view. Adding another item means adding a resource and a
     * matching alias here.
     */
    public static final int item_about = com.yunzhimemg.xyca.R.id.item_about;
    public static final int item_address = com.yunzhimemg.xyca.R.id.item_address;
    public static final int item_assets = com.yunzhimemg.xyca.R.id.item_assets;
    public static final int item_bank_card = com.yunzhimemg.xyca.R.id.item_bank_card;
    public static final int item_clear_cache = com.yunzhimemg.xyca.R.id.item_clear_cache;
    public static final int item_height = com.yunzhimemg.xyca.R.id.item_height;
    public static final int item_help_center = com.yunzhimemg.xyca.R.id.item_help_center;
    public static final int item_hometown = com.yunzhimemg.xyca.R.id.item_hometown;
    public static final int item_permission = com.yunzhimemg.xyca.R.id.item_permission;
    public static final int item_privacy = com.yunzhimemg.xyca.R.id.item_privacy;
    public static final int item_target = com.yunzhimemg.xyca.R.id.item_target;
    public static final int iv_avatar = com.yunzhimemg.xyca.R.id.iv_avatar;
    public static final int iv_icon = com.yunzhimemg.xyca.R.id.iv_icon;
    public static final int left_layout = com.yunzhimemg.xyca.R.id.left_layout;
    public static final int list_container = com.yunzhimemg.xyca.R.id.list_container;
    public static final int list_view = com.yunzhimemg.xyca.R.id.list_view;
    public static final int option_bottom_line = com.yunzhimemg.xyca.R.id.option_bottom_line;
    public static final int option_title = com.yunzhimemg.xyca.R.id.option_title;
    public static final int password_tip = com.yunzhimemg.xyca.R.id.password_tip;
    public static final int password_title = com.yunzhimemg.xyca.R.id.password_title;
    public static final int profile_bottom_line = com.yunzhimemg.xyca.R.id.profile_bottom_line;
    public static final int recycler_view = com.yunzhimemg.xyca.R.id.recycler_view;
    public static final int refresh_layout = com.yunzhimemg.xyca.R.id.refresh_layout;
    public static final int right_layout = com.yunzhimemg.xyca.R.id.right_layout;
    public static final int rv_setting = com.yunzhimemg.xyca.R.id.rv_setting;
    public static final int scroll_view = com.yunzhimemg.xyca.R.id.scroll_view;
    public static final int second_icon = com.yunzhimemg.xyca.R.id.second_icon;
    public static final int second_text = com.yunzhimemg.xyca.R.id.second_text;
    public static final int seek_bar = com.yunzhimemg.xyca.R.id.seek_bar;
    public static final int square_image = com.yunzhimemg.xyca.R.id.square_image;
    public static final int switch_avatar_verify = com.yunzhimemg.xyca.R.id.switch_avatar_verify;
    public static final int text_four = com.yunzhimemg.xyca.R.id.text_four;
    public static final int text_one = com.yunzhimemg.xyca.R.id.text_one;
    public static final int text_three = com.yunzhimemg.xyca.R.id.text_three;
    public static final int text_two = com.yunzhimemg.xyca.R.id.text_two;
    public static final int third_text = com.yunzhimemg.xyca.R.id.third_text;
    public static final int title_bar = com.yunzhimemg.xyca.R.id.title_bar;
    public static final int tv_age = com.yunzhimemg.xyca.R.id.tv_age;
    public static final int tv_card_issuer = com.yunzhimemg.xyca.R.id.tv_card_issuer;
    public static final int tv_id_number_label = com.yunzhimemg.xyca.R.id.tv_id_number_label;
    public static final int tv_key = com.yunzhimemg.xyca.R.id.tv_key;
    public static final int tv_name_label = com.yunzhimemg.xyca.R.id.tv_name_label;
    public static final int tv_phone_label = com.yunzhimemg.xyca.R.id.tv_phone_label;
    public static final int tv_phone_tip = com.yunzhimemg.xyca.R.id.tv_phone_tip;
    public static final int tv_real_name_label = com.yunzhimemg.xyca.R.id.tv_real_name_label;
    public static final int tv_real_name_tip = com.yunzhimemg.xyca.R.id.tv_real_name_tip;
    /**
     * tip2 and tip3 are distinct view IDs, not variants of tv_real_name_tip. Each must be looked
     * up separately.
     */
    public static final int tv_real_name_tip2 = com.yunzhimemg.xyca.R.id.tv_real_name_tip2;
    public static final int tv_real_name_tip3 = com.yunzhimemg.xyca.R.id.tv_real_name_tip3;
    public static final int tv_sub_title = com.yunzhimemg.xyca.R.id.tv_sub_title;
    public static final int tv_value = com.yunzhimemg.xyca.R.id.tv_value;
    public static final int tv_wallet_tip = com.yunzhimemg.xyca.R.id.tv_wallet_tip;
    public static final int v_arrow = com.yunzhimemg.xyca.R.id.v_arrow;
  }
  /**
   * Layout IDs go to setContentView or LayoutInflater.inflate. The views they contain are then
   * found through the id class above.
   */
  public static final class layout {
    public static final int action_card = com.yunzhimemg.xyca.R.layout.action_card;
    public static final int activity_filter_home = com.yunzhimemg.xyca.R.layout.activity_filter_home;
    public static final int activity_game_activity = com.yunzhimemg.xyca.R.layout.activity_game_activity;
    public static final int bank_card = com.yunzhimemg.xyca.R.layout.bank_card;
    public static final int button_text = com.yunzhimemg.xyca.R.layout.button_text;
    public static final int group_title = com.yunzhimemg.xyca.R.layout.group_title;
    public static final int linear_title = com.yunzhimemg.xyca.R.layout.linear_title;
    public static final int option = com.yunzhimemg.xyca.R.layout.option;
    public static final int password_input = com.yunzhimemg.xyca.R.layout.password_input;
    public static final int relative_text = com.yunzhimemg.xyca.R.layout.relative_text;
    public static final int scroll_recycler_title = com.yunzhimemg.xyca.R.layout.scroll_recycler_title;
    public static final int settings = com.yunzhimemg.xyca.R.layout.settings;
    public static final int smart_refresh = com.yunzhimemg.xyca.R.layout.smart_refresh;
    public static final int square_image = com.yunzhimemg.xyca.R.layout.square_image;
    public static final int user_profile = com.yunzhimemg.xyca.R.layout.user_profile;
  }
  /**
   * String IDs must be resolved with getString or a TextView setter before their text is usable.
   * Concatenating the int gives its number, not the text.
   */
  public static final class string {
    public static final int black_list_empty = com.yunzhimemg.xyca.R.string.black_list_empty;
    public static final int black_list_title = com.yunzhimemg.xyca.R.string.black_list_title;
    public static final int loading = com.yunzhimemg.xyca.R.string.loading;
    public static final int logout_button = com.yunzhimemg.xyca.R.string.logout_button;
    public static final int logout_content = com.yunzhimemg.xyca.R.string.logout_content;
    public static final int logout_title = com.yunzhimemg.xyca.R.string.logout_title;
    public static final int sex_error_content = com.yunzhimemg.xyca.R.string.sex_error_content;
    /**
     * Checked and unchecked are two separate resources. The caller picks one by the agreement
     * state, because this class holds no logic to choose between them.
     */
    public static final int teller_agreement_checked = com.yunzhimemg.xyca.R.string.teller_agreement_checked;
    public static final int teller_agreement_unchecked = com.yunzhimemg.xyca.R.string.teller_agreement_unchecked;
    public static final int teller_bankcard_verified = com.yunzhimemg.xyca.R.string.teller_bankcard_verified;
    public static final int teller_bind_bank_content = com.yunzhimemg.xyca.R.string.teller_bind_bank_content;
    /**
     * content1 is its own resource, not a numbered copy of teller_bind_bank_content. Changing one
     * string leaves the other as it is.
     */
    public static final int teller_bind_bank_content1 = com.yunzhimemg.xyca.R.string.teller_bind_bank_content1;
    /**
     * The alias keeps R's name unchanged, so a search for verified finds both this field and its
     * source.
     */
    public static final int verified = com.yunzhimemg.xyca.R.string.verified;
  }
}
