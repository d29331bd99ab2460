// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// lets the host app replace texts and the close icon of the face-scan page (null/empty keeps the default).
package com.dtf.face.api;

public interface IDTUIListener {
    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertOKButton(String okText);

    String onAlertCancelButton(String cancelText);

    boolean onIsPageScanCloseImageLeft();

    int onPageScanCloseImage();
}
