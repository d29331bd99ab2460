// Stand-in for the XPopup library (not served by any registry here): obfuscated copy of
// SmartGlideImageLoader as the app instantiates it.
package com.lxj.xpopup.util;

public class e_2 extends SmartGlideImageLoader {
    public e_2() {
        super();
    }
}
