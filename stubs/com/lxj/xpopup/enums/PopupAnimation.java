// Stand-in for the XPopup library (not served by any registry here): popup animation kinds.
// The stand-in applies the end state of every animation at once.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromLeft,
    TranslateFromRight,
    TranslateFromTop,
    TranslateFromBottom,
    NoAnimation
}
