// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// OCR result of an ID card, sent along with a verification (no field is read by the app).
package com.dtf.face.network.model;

public class OCRInfo {
}
