// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// callback type of the verification network calls (the app only passes it through).
package com.dtf.face.network;

public interface APICallback<T> {
}
