/*
 * Edit text whose constructors each switch off long-press selection, and whose context-menu
 * handler reports every item id as not handled.
 */
package com.garrovia.chat.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text without the selection and cut/copy/paste context menu.
 */
public class IMEditTxt extends AppCompatEditText {
  public IMEditTxt(Context context) {
    super(context);
    disableSelectionMenu();
  }

  public IMEditTxt(Context context, AttributeSet attrs) {
    super(context, attrs);
    disableSelectionMenu();
  }

  public IMEditTxt(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    disableSelectionMenu();
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // 子类覆写这个方法，不去掉任何Item，就干掉Cur/Copy/Paste动作
    return false;
  }

  /**
   * Called from every constructor after super, so views inflated from XML get it too; clearing
   * long-click removes the long-press that starts selection.
   */
  public final void disableSelectionMenu() {
    setCustomSelectionActionModeCallback(null);
    setLongClickable(false);
  }
}
