// Stand-in for the XPopup library (not served by any registry here): where a popup is placed.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
