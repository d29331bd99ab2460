// Stand-in for FaceUnity's render input (see FURenderKit): the frame's size, texture and buffer.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public final class FURenderInputData {
    public final int width;
    public final int height;
    public FUTexture texture;
    public FUImageBuffer imageBuffer;
    public final FURenderConfig renderConfig = new FURenderConfig();

    public FURenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public FUTexture getTexture() { return texture; }

    public void setTexture(FUTexture texture) { this.texture = texture; }

    public FUImageBuffer getImageBuffer() { return imageBuffer; }

    public void setImageBuffer(FUImageBuffer imageBuffer) { this.imageBuffer = imageBuffer; }

    public FURenderConfig getRenderConfig() { return renderConfig; }

    public static final class FUTexture {
        public final FUInputTextureEnum inputTextureType;
        public final int texId;

        public FUTexture(FUInputTextureEnum inputTextureType, int texId) {
            this.inputTextureType = inputTextureType;
            this.texId = texId;
        }
    }

    /**
     * This buffer holds no frame data in this stub, unlike FaceUnity's, which carries the input
     * buffer type and the frame's bytes.
     */
    public static final class FUImageBuffer {
    }

    public static final class FURenderConfig {
        public FUTransformMatrixEnum outputMatrix = FUTransformMatrixEnum.CCROT0;

        public FUTransformMatrixEnum getOutputMatrix() { return outputMatrix; }

        public void setOutputMatrix(FUTransformMatrixEnum outputMatrix) { this.outputMatrix = outputMatrix; }
    }
}
