// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// custom (app-defined bytes) element of a message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private String description = "";
    private String extension = "";

    V2TIMCustomElem(byte[] data, String description, String extension) {
        this.data = data;
        setDescription(description);
        setExtension(extension);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension == null ? "" : extension;
    }

    V2TIMCustomElem copy() {
        return new V2TIMCustomElem(data == null ? null : data.clone(), description, extension);
    }
}
