// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// the content of a verification request, filled with chained setters. setFaceImage takes the decoded
// bitmap or the raw bytes.
package com.dtf.face.network.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.dtf.pelsafen.base.face.PelsafenFaceAttr;

public class ValidateParams {
    public String zimId;
    public Context context;
    public String pubKey;
    public String metaInfo;
    public String uploadFaceImageMd5;
    public String protocolContent;
    public String ossVerifyVideo;
    public String ossVerifyVideoMd5;
    public String ossFaceFile;
    public String ossPhotinusMetaFile;
    public String ossPhotinusVideoFile;
    public Bitmap faceImage;
    public byte[] faceImageBytes;
    public PelsafenFaceAttr faceAttr;
    public OCRInfo ocrInfo;
    public String deviceToken;
    public Bitmap ocrFrontBitmap;
    public String verifyContent;
    public String verifyContentSig;
    public Object faceInfo;

    public ValidateParams setZimId(String zimId) {
        this.zimId = zimId;
        return this;
    }

    public ValidateParams setContext(Context context) {
        this.context = context;
        return this;
    }

    public ValidateParams setPubKey(String pubKey) {
        this.pubKey = pubKey;
        return this;
    }

    public ValidateParams setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public ValidateParams setUploadFaceImageMd5(String uploadFaceImageMd5) {
        this.uploadFaceImageMd5 = uploadFaceImageMd5;
        return this;
    }

    public ValidateParams setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
        return this;
    }

    public ValidateParams setOssVerifyVideo(String ossVerifyVideo) {
        this.ossVerifyVideo = ossVerifyVideo;
        return this;
    }

    public ValidateParams setOssVerifyVideoMd5(String ossVerifyVideoMd5) {
        this.ossVerifyVideoMd5 = ossVerifyVideoMd5;
        return this;
    }

    public ValidateParams setOssFaceFile(String ossFaceFile) {
        this.ossFaceFile = ossFaceFile;
        return this;
    }

    public ValidateParams setOssPhotinusMetaFile(String ossPhotinusMetaFile) {
        this.ossPhotinusMetaFile = ossPhotinusMetaFile;
        return this;
    }

    public ValidateParams setOssPhotinusVideoFile(String ossPhotinusVideoFile) {
        this.ossPhotinusVideoFile = ossPhotinusVideoFile;
        return this;
    }

    public ValidateParams setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
        return this;
    }

    public ValidateParams setFaceImage(byte[] faceImageBytes) {
        this.faceImageBytes = faceImageBytes;
        return this;
    }

    public ValidateParams setFaceAttr(PelsafenFaceAttr faceAttr) {
        this.faceAttr = faceAttr;
        return this;
    }

    public ValidateParams setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
        return this;
    }

    public ValidateParams setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public ValidateParams setOcrFrontBitmap(Bitmap ocrFrontBitmap) {
        this.ocrFrontBitmap = ocrFrontBitmap;
        return this;
    }

    public ValidateParams setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
        return this;
    }

    public ValidateParams setVerifyContentSig(String verifyContentSig) {
        this.verifyContentSig = verifyContentSig;
        return this;
    }

    public ValidateParams setFaceInfo(Object faceInfo) {
        this.faceInfo = faceInfo;
        return this;
    }
}
