// Stand-in for the XPopup library (not served by any registry here): the kind of popup a builder makes.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
