/*
 * Gives the app's resource ids a second set of names, grouped by resource kind into nested holder
 * classes. Each field copies the int id of the R entry it reads, so it can be passed wherever that
 * R id is accepted, such as LayoutInflater.inflate, findViewById or setImageResource. The
 * camel-case holders rename their entries; the lower-case holders keep R's own class and field
 * names.
 */
package app.res;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  /**
   * Call-status and voice-message icons. The Self, SelfDefault and Other entries are separate
   * drawables, each with its own id.
   */
  public static final class DrawableIconRes {
    public static final int icCall = com.yunzhimemg.xyca.R.drawable.ic_call;
    public static final int icCallSelfDefault = com.yunzhimemg.xyca.R.drawable.ic_call_self_default;
    public static final int icSoundOther = com.yunzhimemg.xyca.R.drawable.ic_sound_other;
    public static final int icSoundSelf = com.yunzhimemg.xyca.R.drawable.ic_sound_self;
    public static final int icSoundSelfDefault = com.yunzhimemg.xyca.R.drawable.ic_sound_self_default;
  }
  public static final class DrawableRes {
    public static final int bubbleOther = com.yunzhimemg.xyca.R.drawable.bubble_other;
    public static final int bubbleSelf = com.yunzhimemg.xyca.R.drawable.bubble_self;
  }
  /**
   * View ids. findViewById with one of these returns null unless the inflated hierarchy holds a
   * view with that id.
   */
  public static final class IdRes {
    public static final int bubble = com.yunzhimemg.xyca.R.id.bubble;
    public static final int callStatus = com.yunzhimemg.xyca.R.id.callStatus;
    public static final int checkBox = com.yunzhimemg.xyca.R.id.checkBox;
    public static final int contentContainer = com.yunzhimemg.xyca.R.id.contentContainer;
    public static final int leftAvatar = com.yunzhimemg.xyca.R.id.leftAvatar;
    public static final int rightAvatar = com.yunzhimemg.xyca.R.id.rightAvatar;
    public static final int soundContainer = com.yunzhimemg.xyca.R.id.soundContainer;
    public static final int soundDuration = com.yunzhimemg.xyca.R.id.soundDuration;
    public static final int soundIcon = com.yunzhimemg.xyca.R.id.soundIcon;
    public static final int time = com.yunzhimemg.xyca.R.id.time;
  }
  /**
   * Layout ids for LayoutInflater.inflate; each one names a whole layout, not a view inside it.
   */
  public static final class LayoutIds {
    public static final int callStatusContent = com.yunzhimemg.xyca.R.layout.call_status_content;
    public static final int messageItem = com.yunzhimemg.xyca.R.layout.message_item;
    public static final int soundMessageContent = com.yunzhimemg.xyca.R.layout.sound_message_content;
  }
  /**
   * The lower-case holders match R's nested class and field names, so code written against
   * R.color, R.drawable, R.layout or R.string can use them by changing only the outer class.
   */
  public static final class color {
    public static final int sign_tip_highlight = com.yunzhimemg.xyca.R.color.sign_tip_highlight;
  }
  public static final class drawable {
    public static final int bg_sign_in_day_signed = com.yunzhimemg.xyca.R.drawable.bg_sign_in_day_signed;
    public static final int bg_sign_in_day_unsigned = com.yunzhimemg.xyca.R.drawable.bg_sign_in_day_unsigned;
  }
  public static final class layout {
    public static final int dialog_sign = com.yunzhimemg.xyca.R.layout.dialog_sign;
    public static final int dialog_sign_in_success = com.yunzhimemg.xyca.R.layout.dialog_sign_in_success;
  }
  public static final class string {
    public static final int sign_in_unavailable = com.yunzhimemg.xyca.R.string.sign_in_unavailable;
  }
}
