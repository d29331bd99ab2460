// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// text element of a message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text = "";

    V2TIMTextElem(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    V2TIMTextElem copy() {
        return new V2TIMTextElem(text);
    }
}
