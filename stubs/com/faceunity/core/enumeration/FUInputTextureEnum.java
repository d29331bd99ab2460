// Stand-in for FaceUnity's input texture kinds (see FURenderKit).
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum { FU_ADM_FLAG_COMMON_TEXTURE, FU_ADM_FLAG_EXTERNAL_OES_TEXTURE }
