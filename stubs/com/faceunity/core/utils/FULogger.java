// Stand-in for FaceUnity's logger levels (see FURenderManager).
package com.faceunity.core.utils;

public final class FULogger {
    public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, OFF }
}
