// Stand-in for the FaceUnity Nama beauty SDK's JNI wrapper (native libCNamaSDK, licensed; not served by any
// registry): there is no native library, so the SDK is never set up or authorised. fuGetSystemError reports
// that, and no log file is opened.
package com.faceunity.wrapper;

public class faceunity {
    /** Reported by fuGetSystemError: the native SDK is absent, so nothing is set up or authorised. */
    public static final int FU_ERROR_NOT_AVAILABLE = -1;

    public static int fuGetSystemError() {
        return FU_ERROR_NOT_AVAILABLE;
    }

    /** Returns -1: no native log is opened. */
    public static int fuOpenFileLog(String filePath, int maxFileSize, int maxFiles) {
        return -1;
    }
}
