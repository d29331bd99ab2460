package login;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R2 {
  public static final class id {
    public static final int menu_copy = com.yunzhimemg.xyca.R.id.menu_copy;
  }
  public static final class layout {
    public static final int popup_code_menu = com.yunzhimemg.xyca.R.layout.popup_code_menu;
  }
}
