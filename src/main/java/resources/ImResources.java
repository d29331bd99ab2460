package resources;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class ImResources {
  public static final class StringRes {
    public static final int addedToBlacklist = com.yunzhimemg.xyca.R.string.addedToBlacklist;
    public static final int figureApplyLimit = com.yunzhimemg.xyca.R.string.figureApplyLimit;
    public static final int removedFromBlacklist = com.yunzhimemg.xyca.R.string.removedFromBlacklist;
  }
}
