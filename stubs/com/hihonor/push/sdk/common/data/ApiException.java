// Stand-in for Honor Push (vendor repo only; needs Honor push services on the device): the error of a
// failed Honor push call.
package com.hihonor.push.sdk.common.data;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
