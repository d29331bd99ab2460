// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// records face-verify events with key/value pairs to logcat (tag "DTFRecord"); nothing is uploaded.
package com.dtf.face.log;

import android.util.Log;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordEvent(RecordLevel level, String event, String... keyValues) {
        StringBuilder sb = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        if (keyValues.length % 2 == 1) {
            sb.append(' ').append(keyValues[keyValues.length - 1]);
        }
        if (level == RecordLevel.LOG_ERROR) {
            Log.e("DTFRecord", sb.toString());
        } else {
            Log.i("DTFRecord", sb.toString());
        }
    }
}
