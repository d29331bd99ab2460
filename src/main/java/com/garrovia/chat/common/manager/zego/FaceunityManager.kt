/*
 * Routes each camera frame captured by the Zego engine through the FaceUnity render kit before it
 * is published. initZegoProcessing installs a handler that renders each GL texture when effects
 * are on and the kit is live, or forwards the original texture, and then drains a queue of pending
 * tasks. release does not tear down at once: it queues a runnable that the next frame callback or
 * releaseOnUiThread runs, which releases the kit, stops preview and sets the shared release flag.
 * The companion holds the effect flag, release flag, log paths and upload scope, and these are
 * shared across instances.
 */
package com.garrovia.chat.common.manager.zego

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.faceunity.wrapper.faceunity
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.util.AppToast
import app.analytics.FlagHolder
import app.config.AppResources
import security.AppContext
import app.security.SeedDerivation
import app.log.AppLogger
import app.user.ActivityStack
import app.user.OssUploader
import app.user.UserManager
import app.util.FileUtil
import app.util.PermissionChecker
import app.viewscope.requestPermissionsOnce
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoVideoConfig
import com.faceunity.core.entity.FURenderInputData as RenderInput
import com.faceunity.core.enumeration.FUInputTextureEnum as InputTextureType
import com.faceunity.core.enumeration.FUTransformMatrixEnum as TransformMatrix
import kotlin.coroutines.EmptyCoroutineContext
import com.faceunity.core.faceunity.FURenderKit as RenderKit
import com.faceunity.core.faceunity.FURenderManager as RenderManager
import com.faceunity.core.utils.FULogger as RenderLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.hjq.permissions.XXPermissions
import callback.InitCallback
import facedata.FaceUnityDataFactory
import java.io.File

class FaceunityManager {

    /**
     * Created when the manager is constructed; this same engine receives the processing handler,
     * the processed frames and the preview calls.
     */
    val engine = ZegoEngineManager.createVideoZegoEngine()

    var mFURenderKit: RenderKit = RenderKit.getInstance()
    var mFaceUnityDataFactory: FaceUnityDataFactory =
        FaceUnityDataFactory(0)
    /**
     * Pending runnables run on the next frame callback or on releaseOnUiThread; every access takes
     * this instance's lock.
     */
    val tasks: MutableList<Runnable> = mutableListOf()
    var lastLogTime = 0L // 记录上次打印日志的时间
    val startTime = System.currentTimeMillis()

    private val zegoVideoProcessHandler = object : IZegoCustomVideoProcessHandler() {
        override fun onCapturedUnprocessedTextureData(
            textureID: Int,
            width: Int,
            height: Int,
            timestamp: Long,
            channel: ZegoPublishChannel?
        ) {
            val currentTime = System.currentTimeMillis()
            // Logs at most once per 60000 ms: with the last log at 0, a frame at 59999 logs
            // nothing and a frame at 60001 logs.
            if (currentTime - lastLogTime > 60000L) {  // 每60秒打印一次
                lastLogTime = currentTime
                // fuGetSystemError is read once at construction, so each log repeats that value;
                // duracion is the milliseconds since construction.
                track("faceunityonTextureData", "onCapturedUnprocessedTextureData-->fuGetSystemError: $fuGetSystemError,duracion:${currentTime - startTime}")
                AppLogger.logError(TAG, "onCapturedUnprocessedTextureData-->fuGetSystemError: $fuGetSystemError,duracion:${currentTime - startTime}")
            }
            // Both flags live in the companion, so they are shared by every instance.
            if (isEffects && !isFURenderKitRelease) {
                val inputData = RenderInput(
                    width,
                    height,
                )
                inputData.texture =
                    RenderInput.FUTexture(
                        InputTextureType.FU_ADM_FLAG_COMMON_TEXTURE,
                        textureID
                    )
                inputData.imageBuffer =
                    RenderInput.FUImageBuffer()
                // Asks for output that is flipped vertically with no rotation.
                inputData.renderConfig.outputMatrix = TransformMatrix.CCROT0_FLIPVERTICAL

                val outputTexture = mFURenderKit.renderWithInput(inputData).texture
                // If rendering yields no texture, the original textureID is sent, so the frame is
                // still published, just unprocessed.
                val ret = outputTexture?.texId ?: textureID
                engine.sendCustomVideoProcessedTextureData(
                    ret,
                    width,
                    height,
                    timestamp
                )
                // Tasks run after the frame is sent and on the callback's thread, so a queued
                // release lands between frames rather than during renderWithInput.
                dealTask()
            } else {
                val ret = textureID
                engine.sendCustomVideoProcessedTextureData(
                    ret,
                    width,
                    height,
                    timestamp
                )
                dealTask()
            }
        }
    }

    /**
     * Removes the head and recurses until the list is empty, running tasks in FIFO order; a task
     * that queues another on this thread re-enters the lock, and that task runs in the same call.
     */
    @Synchronized
    private fun dealTask() {
        if (tasks.size > 0) {
            val run = tasks.removeAt(0)
            run.run()
            dealTask()
        }
    }

    private fun doPreview(input: Any) {
        initZegoProcessing(engine)
        val previewCanvas = ZegoCanvas(input)
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine.startPreview(previewCanvas)
    }


    fun initFaceUnityManager(){
        // Dropping queued tasks stops an earlier release from later releasing the kit that is
        // being reused here.
        synchronized(this) { tasks.clear() }
        if (!isFURenderKitRelease){
            // Resets only a live kit; a kit that is already released is only marked live again.
            mFURenderKit.reset()
        }
        isFURenderKitRelease = false
        // Replaces the factory that release() released.
        mFaceUnityDataFactory = FaceUnityDataFactory(0)
    }

    fun initView(faceUnityEffectsView: FaceUnityEffectsView){
        // Hands the current factory to the view, so this should follow initFaceUnityManager for
        // the view to get the fresh factory.
        faceUnityEffectsView.d(
            mFaceUnityDataFactory
        )

        track("faceunityinitView", "initView-->fuGetSystemError: $fuGetSystemError")
        AppLogger.logError(TAG, "initView-->fuGetSystemError: $fuGetSystemError")
    }

    private fun doTipsPermission(context: Context) {
        BasePermissionRefusedDialog.show(
            context,
            AppResources.string.camera_permission_refused,
            AppResources.mipmap.ic_camera_permission
        )
    }


    val fuGetSystemError = faceunity.fuGetSystemError()
    /**
     * Must run before preview for frames to reach the handler; it asks for GL 2D texture buffers
     * on the main channel, POST capture scaling and the 720p preset.
     */
    fun initZegoProcessing(engine: ZegoExpressEngine) {
        track("faceunityinitZegoProcessing", "initZegoProcessing-->fuGetSystemError: $fuGetSystemError")
        AppLogger.logError(TAG, "initZegoProcessing-->fuGetSystemError: $fuGetSystemError")
        val processConfig = ZegoCustomVideoProcessConfig()
        processConfig.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        engine.enableCustomVideoProcessing(true, processConfig, ZegoPublishChannel.MAIN)
        engine.setCustomVideoProcessHandler(zegoVideoProcessHandler)
        engine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST)
        val videoConfig = ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P)
        engine.setVideoConfig(videoConfig)
    }

    /**
     * The data factory is released immediately, but the kit release and stopPreview wait in the
     * queue until a frame callback or releaseOnUiThread drains it; onReleased then runs on that
     * thread.
     */
    fun release(onReleased: () -> Unit = {}) {
        track("faceunityonDestroy", "onDestroy-->fuGetSystemError: $fuGetSystemError")
        AppLogger.logError(TAG, "onDestroy-->fuGetSystemError: $fuGetSystemError")
        mFaceUnityDataFactory.release()
        synchronized(this) { tasks.add {
            mFURenderKit.release()
            engine.stopPreview()
            track("faceunityonRelease", "faceunityonRelease-->fuGetSystemError: $fuGetSystemError")
            AppLogger.logError(TAG, "faceunityonRelease-->fuGetSystemError: $fuGetSystemError")
            isFURenderKitRelease = true
            onReleased.invoke()
        } }
    }

    fun releaseOnUiThread() {
        // Drains the queue directly, so a pending release still completes when no frame callback
        // drains it.
        dealTask()
    }

    fun startPreview(activity: FragmentActivity, view: Any) {
        track("faceunitystartPreview", "startPreview-->fuGetSystemError: $fuGetSystemError")
        AppLogger.logError(TAG, "startPreview-->fuGetSystemError: $fuGetSystemError")
        // Preview starts only if the camera is granted; otherwise the refusal dialog is shown.
        XXPermissions.with(activity)
            .permission(Manifest.permission.CAMERA)
            .requestPermissionsOnce { _, isAllGranted ->
                if (isAllGranted) {
                    doPreview(view)
                } else {
                    doTipsPermission(activity)
                }
            }
        // Runs right after the request is issued, whatever the grant result.
        PermissionChecker.showMissingPermissionTip(activity, Manifest.permission.CAMERA)
    }

    companion object {
        var isFURenderKitRelease = true
        var isEffects = true
        var zipCoroutineScope: CoroutineScope? = null
        const val TAG = "FaceunityManager"
        var logDir = ""
        var zipPath = ""
        fun track(name: String, content: String) {
            // Only the name is reported; callers pass the content to AppLogger separately.
            FlagHolder.report(name)
        }

        fun initFaceunity(applicationContext: Context) {
            // The seed is set before setup is called.
            AppContext.getInstance().seed = SeedDerivation.deriveSeed()
            AppContext.getInstance().setup(applicationContext, object : InitCallback {
                override fun onFail(code: Int, errMsg: String) {
                    isEffects = false
                    track("faceunityonFail", "onFail-->code: $code, msg: $errMsg")
                    AppLogger.logError(TAG, "track eventonFail-->code: $code, msg: $errMsg")
                }

                override fun onSuccess(code: Int, msg: String) {
                    // Codes below 10000 enable effects: 0 enables them and 10001 disables them.
                    isEffects = code < 10000
                    track("faceunityonSuccess", "onSuccess-->code: $code, msg: $msg")
                    AppLogger.logError(TAG, "track eventonSuccess-->code: $code, msg: $msg")
                    val dir = applicationContext.getExternalFilesDir("")
                    val logDirFile = dir?.absolutePath
                    // Without an external files dir, logDir and zipPath stay empty and no file log
                    // is opened.
                    if (logDirFile != null) {
                        zipPath = "$logDirFile/faceunity.zip"
                        logDir = "$logDirFile/facefunity"
                        // The size argument is 1024 * 1024 * 10 = 10,485,760 bytes.
                        faceunity.fuOpenFileLog(
                            "$logDir/log.txt",
                            1024 * 1024 * 10,
                            10
                        )
                        val logLevel = RenderLogger.LogLevel.DEBUG
                        RenderManager.setKitLogLevel(logLevel)
                        RenderManager.setCoreLogLevel(logLevel)
                    }
                }
            })
        }

        fun uploadLog() {
            // The upload needs the current activity, so nothing happens when there is none.
            val activity = ActivityStack.getInstance().currentActivity ?: return

            // A non-null scope means a zip and upload is already in flight, so a second call
            // returns instead of zipping concurrently.
            if (zipCoroutineScope != null) {
                return
            }

            val logDirFile = File(logDir)
            val listFiles = logDirFile.listFiles()
            val fileList = mutableListOf<File>()
            // Only non-empty files count; if every file is empty, there is no toast and no upload.
            listFiles?.forEach { file ->
                if (file.length() > 0) {
                    fileList.add(file)
                }
            }
            if (fileList.size > 0) {
                // The toast appears before the zip or upload has finished.
                AppToast.show("异常反馈成功")
                val uid = UserManager.instance.userInfo?.uid
                // A null uid gives the path "faceunity_log_null".
                val path = "faceunity_log_$uid"
                zipCoroutineScope = CoroutineScope(EmptyCoroutineContext)
                zipCoroutineScope?.launch(Dispatchers.IO) {
                    // Zipping runs on IO; the upload is started from Main.
                    FileUtil.zipFile(logDir, zipPath)


                    withContext(Dispatchers.Main) {
                        OssUploader.uploadFileAsync(activity, path, zipPath) { filePath ->
                            if (!filePath.isBlank()) {
                                AppLogger.logError("uploadLog", filePath)
                                val listFiles = logDirFile.listFiles()
                                listFiles?.forEach { file ->
                                    file.writeText("")
                                }
                            }
                            // Cleared on success or failure, so a later uploadLog call can start
                            // again.
                            zipCoroutineScope = null
                        }
                    }
                }
            }
        }
    }
}
