// Stand-in for the Tencent Cloud Huiyan face-verification SDK (outside Maven Central; native, needs the server):
// why a login or verification failed: the error domain and its text.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    /** Domain of wrong or missing input data. */
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    /** The stand-in's domain when the face-verify service cannot be reached. */
    public static final String WBFaceErrorDomainNotAvailable = "WBFaceErrorDomainNotAvailable";

    private final String domain;
    private final String desc;

    public WbFaceError(String domain, String desc) {
        this.domain = domain;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }
}
