// Stand-in for the OAID helper's callback (see OaidHelper).
package com.netease.mobsec.sdk.oaid;

public interface OaidListener {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
