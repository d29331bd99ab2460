// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// level of a recorded event.
package com.dtf.face.log;

public enum RecordLevel {
    LOG_INFO,
    LOG_ERROR
}
