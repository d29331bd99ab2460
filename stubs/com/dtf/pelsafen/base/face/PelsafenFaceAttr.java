// Stand-in for the Aliyun DTF face SDK's Toyger core (renamed com.dtf.pelsafen; outside Maven Central,
// native): attributes of the captured face, sent along with a verification (no field is read by the app).
package com.dtf.pelsafen.base.face;

public class PelsafenFaceAttr {
}
