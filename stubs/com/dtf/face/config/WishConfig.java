// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// "wish" (spoken consent) settings of a verification (no field is read by the app).
package com.dtf.face.config;

public class WishConfig {
}
