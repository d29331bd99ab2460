// Stand-in for FaceUnity's render kit (com.faceunity.core, a native beauty renderer under licence):
// there is no renderer, so rendering hands back no texture and the caller sends the camera's own.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;

public final class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public FURenderOutputData renderWithInput(FURenderInputData input) {
        return new FURenderOutputData();
    }

    public void reset() {
    }

    public void release() {
    }
}
