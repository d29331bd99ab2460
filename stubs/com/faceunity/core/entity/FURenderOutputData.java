// Stand-in for FaceUnity's render output (see FURenderKit): no texture, as nothing renders.
package com.faceunity.core.entity;

public final class FURenderOutputData {
    public FUTexture texture;

    public FUTexture getTexture() { return texture; }

    public static final class FUTexture {
        public int texId;

        public int getTexId() { return texId; }
    }
}
