package com.garrovia.chat.common.extension;

/** Resource aliases: each field names the app resource it stands for (written by tools/gen-res.py). */
public final class R {
  public static final class drawable {
    public static final int shape_f1f1f1_8 = com.yunzhimemg.xyca.R.drawable.shape_f1f1f1_8;
  }
}
