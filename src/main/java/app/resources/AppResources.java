package app.resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class AppResources {
  public static final class ColorRes {
    public static final int numberHighlight = com.yunzhimemg.xyca.R.color.numberHighlight;
    public static final int priceHighlight = com.yunzhimemg.xyca.R.color.priceHighlight;
  }
  public static final class DrawableIconRes {
    public static final int placeholder = com.yunzhimemg.xyca.R.drawable.placeholder;
  }
  public static final class LayoutIds {
    public static final int giftCountMessage = com.yunzhimemg.xyca.R.layout.gift_count_message;
    public static final int giftNoticeMessage = com.yunzhimemg.xyca.R.layout.gift_notice_message;
    public static final int giftPriceMessage = com.yunzhimemg.xyca.R.layout.gift_price_message;
    public static final int routerCardMessage = com.yunzhimemg.xyca.R.layout.router_card_message;
  }
  public static final class layout {
    public static final int dialog_user2_diamond = com.yunzhimemg.xyca.R.layout.dialog_user2_diamond;
  }
}
