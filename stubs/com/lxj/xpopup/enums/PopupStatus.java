// Stand-in for the XPopup library (not served by any registry here): lifecycle state of a popup.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
