/*
 * Uploads local files to an object storage bucket using short-lived credentials fetched from the
 * backend, and reports each stored object key to a callback. uploadFiles runs in the activity's
 * lifecycle scope. It shows an optional loading dialog and compresses a leading video. It then
 * requests a token through TokenRepo, decodes it into endpoint, keys and bucket, and builds an OSS
 * client. Each path then goes through uploadToOss in turn. Every failure is reported to the
 * listener as an empty string rather than thrown. uploadFileAwait and uploadFileAsync wrap this
 * path for a single file.
 */
package app.user

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common.network.BaseRepository
import app.log.ErrorReporter
import app.network.ServiceLocator
import app.oss.OssClientFactory
import app.util.FileUtil
import app.util.HashUtil
import app.util.ImageUtils
import app.util.JsonParser
import app.util.ReflectionFlagDisabler
import app.util.TokenDecoder
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.config.PictureMimeType
import com.garrovia.chat.common.dialog.DialogLoading
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AliToken
import com.garrovia.chat.common.net.entity.UploadTokenAliResponse
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

object OssUploader {

    /**
     * Created on first use, so no repository exists until an upload is requested.
     */
    val repo by lazy { TokenRepo() }

    /**
     * Suspends until the SDK callback fires and returns the object key that was written. A failure
     * to build the key, or a failed upload, resumes with an exception instead.
     */
    private suspend fun uploadToOss(
        oss: OSS,
        bucketName: String,
        upFileType: String,
        filePath: String,
    ): String = suspendCoroutine { cont ->
        val file = File(filePath)
        val uploadFile = file.toString()
        var fullPath = ""
        // six random digits that make the object key unique
        val uuid = StringBuilder().apply {
            repeat(6) { append(Random.nextInt(9)) }
        }.toString()
        // Seconds, not milliseconds, go into the hashed token.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val uid = UserManager.instance.userInfo?.uid ?: 0
        // The key's user folder falls back from ttno to uid to 0 when no user is logged in.
        val ttno = UserManager.instance.userInfo?.ttno ?: uid
        val encryptToken = HashUtil.hash(timestamp + "_" + uid + "_" + uuid)

        try {
            // Only "live" uploads read the image bounds and embed them in the key. For example,
            // ttno 123, a 720x1280 image and ".jpg" give
            // "app/android/live/123/aliyun-<hash>_720_1280_.jpg"; the suffix keeps its dot.
            if ("live" == upFileType) {
                val params = ImageUtils.readImageBounds(uploadFile)
                val suffix: String = filePath.substring(filePath.lastIndexOf("."))
                fullPath = "app/android/" + upFileType + "/" + ttno.toString() + "/aliyun-" +
                        encryptToken + "_" + params.outWidth + "_" +
                        params.outHeight + "_" + suffix
            } else {
                // A path without a dot makes lastIndexOf return -1, so substring throws and the
                // catch below clears fullPath.
                val suffix: String = filePath.substring(filePath.lastIndexOf("."))
                fullPath = "app/android/" + upFileType + "/" + ttno.toString() + "/aliyun-" +
                        encryptToken + suffix
            }
        } catch (e: Exception) {
            fullPath = ""
            e.printStackTrace()
        }

        // An empty key ends the coroutine with an exception before any request is built.
        if (fullPath.isEmpty()) {
            cont.resumeWithException(NullPointerException())
            return@suspendCoroutine
        }
        val metadata = ObjectMetadata()
        try {
            // If hashing the file fails, the upload still goes ahead without a Content-MD5 header.
            metadata.contentMD5 = BinaryUtil.calculateBase64Md5(uploadFile)
        } catch (e: Exception) {
            // ignore
        }
        val uploadTask = PutObjectRequest(bucketName, fullPath, uploadFile, metadata)
        uploadTask.progressCallback = ProgressLogger
        oss.asyncPutObject(uploadTask, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                ErrorReporter.uploadLog("OSS 上传成功 || 返回的地址" + fullPath)
                Log.d("PutObject", "UploadSuccess")
                cont.resume(fullPath)
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                clientException?.printStackTrace()
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }

                ErrorReporter.uploadLog("OSS || request bucket ${request?.bucketName} uploadFilePath ${request?.uploadFilePath}||  clientExcepion  ${clientException?.message} .. || serviceException 失败  ErrorCode  ${serviceException?.errorCode} RawMessage ${serviceException?.rawMessage} requestId ${serviceException?.requestId}")
                // Prefers the client exception, then the service exception, then a
                // NullPointerException. uploadFiles catches it and reports "".
                cont.resumeWithException(clientException ?: serviceException ?: NullPointerException())
            }
        })
    }

    /**
     * Resumes with whatever string the listener receives, so failures arrive here as "" and are
     * not thrown.
     */
    suspend fun uploadFileAwait(activity: FragmentActivity, fileType: String, filePath: String, isShowLoading: Boolean = false): String = suspendCoroutine {
        uploadFileAsync(activity, fileType, filePath, isShowLoading) { result ->
            it.resume(result)
        }
    }

    /**
     * Wraps the single path in a list, so the listener is called once for it.
     */
    fun uploadFileAsync(activity: FragmentActivity, fileType: String, filePath: String, isShowLoading: Boolean = false, onUploadListener: (String) -> Unit) {
        uploadFiles(activity, fileType, listOf(filePath), isShowLoading, onUploadListener)
    }

    fun uploadFiles(
        activity: FragmentActivity,
        fileType: String,
        filePath: List<String>,
        isShowLoading: Boolean = false, onUploadListener: (String) -> Unit
    ) {
        (activity.lifecycleScope ).launch {
            var loadingDialog: DialogLoading? = null
            try {
                if (isShowLoading) {
                    loadingDialog = DialogLoading(activity)
                }
                // The dialog exists only when isShowLoading is true, so show and dismiss are
                // no-ops otherwise.
                loadingDialog?.show()
                val paths = ArrayList<String>()
                paths.addAll(filePath)
                // Only the first path is checked and compressed. An empty list throws here and
                // ends in the catch, which reports "".
                if (PictureMimeType.isUrlHasVideo(paths[0])) {
                    ReflectionFlagDisabler.disableStaticFlag()
                    val resultPath = FileUtil.compressVideo(paths[0])
                    // When compression returns null, the original file is uploaded unchanged.
                    if (resultPath != null) {
                        paths[0] = resultPath
                    }

                }
                val tokenResponse = repo.requestUploadToken()
                if (tokenResponse.isSuccess) {
                    // A successful response with null data reports "" to the listener, so an
                    // awaiting caller is still resumed.
                    tokenResponse.data?.let { data ->
                        val token = JsonParser.instance.fromJson(TokenDecoder.decode(data.token), UploadTokenAliResponse::class.java)
                        val oss = OssClientFactory.instance.createClient(token.Endpoint, token.AccessKeyId, token.AccessKeySecret, token.SecurityToken)
                        if (oss == null) {
                            ErrorReporter.uploadLog("OSS || oss 初始化失败 Endpoint ${token.Endpoint} AccessKeyId ${token.AccessKeyId}")
                            onUploadListener.invoke("")
                        } else {
                            // Uploads run one after another, each awaited before the next. The
                            // listener gets one call per file, and a failure partway stops the
                            // remaining files.
                            paths.forEach {
                                // A null bucket name is passed as "" rather than aborting.
                                val result = uploadToOss(oss, token.Bucket ?: "", fileType, it)
                                onUploadListener.invoke(result)
                            }
                        }
                    } ?: onUploadListener.invoke("")
                } else {
                    ErrorReporter.uploadLog("OSS || token 获取失败 ${tokenResponse.code} 失败信息 ${tokenResponse.msg}")
                    onUploadListener.invoke("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.uploadLog("OSS || oss 初始化异常")
                AppToast.show( "上传失败")
                onUploadListener.invoke("")
            }
            // Runs after both the success path and the catch, so the dialog is dismissed either
            // way.
            loadingDialog?.dismiss()
        }
    }

    /**
     * One shared instance serves as the progress callback for every upload request and only logs
     * byte counts.
     */
    private object ProgressLogger : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
            logProgress(request, currentSize, totalSize)
        }

        fun logProgress(uploadTask: PutObjectRequest, currentSize: Long, totalSize: Long) {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize)
        }
    }


    class TokenRepo : BaseRepository() {
        suspend fun requestUploadToken(): ApiResponse<AliToken> {
            // Returns the ApiResponse whose isSuccess and data uploadFiles checks before building
            // the client.
            return executeHttp { ServiceLocator.getChatRepository().requestAliUploadToken() }
        }
    }
}
