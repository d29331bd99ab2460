// Stand-in for FaceUnity's output transforms (see FURenderKit).
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum { CCROT0, CCROT0_FLIPVERTICAL, CCROT0_FLIPHORIZONTAL }
