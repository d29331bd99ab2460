// Stand-in for the Aliyun DTF face SDK's Toyger core (renamed com.dtf.pelsafen; outside Maven Central,
// native): the face-detection service. There is no native detector here, so its controls do nothing and no
// face is ever detected.
package com.dtf.pelsafen.base.face;

public class PelsafenFaceService {
    public void setUiShowAction(int action) {
    }

    public void retry(int retryCount) {
    }

    public void reset() {
    }

    public void release() {
    }
}
