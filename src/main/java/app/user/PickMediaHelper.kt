/*
 * Runs a photo or video pick through the camera or gallery, behind a permission request and an
 * optional choice dialog. Each public entry point first stores its options in the instance fields.
 * It then builds a permission request and a PictureSelector for the same host and launches the
 * picker with request code 909. The host must forward its onActivityResult here. That method
 * checks the pending flag and the request code, wraps the picked media, pickType and forwarded
 * values in a PickPhotoBean, and posts it to resultLiveData. All state lives in fields, so each
 * new call overwrites the options of the previous one.
 */
package app.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.AppResources
import app.livedata.SingleLiveEvent
import app.media.AudioPlayer
import app.util.PermissionChecker
import app.viewscope.requestPermissionsOnce
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.ProtraitPicDialog
import com.garrovia.chat.common.dialog.UploadVideoDialog
import glide.GlideEngine

class PickMediaHelper {
    /**
     * Receives one PickPhotoBean for each pick that onActivityResult accepts; nothing is posted
     * when a pick is cancelled or returns no usable file.
     */
    val resultLiveData = SingleLiveEvent<PickPhotoBean>()
    /**
     * Holds -1 until a picker is launched; launchCamera sets it to 1 and both gallery launchers
     * set it to 2, and it is copied into the result.
     */
    var pickType: Int = -1
    var needCrop = false
    /**
     * Must be set before launchGallery or launchVideoGallery reads it, or an
     * UninitializedPropertyAccessException is thrown. Every public entry point assigns it first,
     * and uses an empty string when the external cache directory is unavailable.
     */
    private lateinit var outputPath: String
    var forwardValue: Any? = null
    var maxCount: Int = 1
    /**
     * Set to true just before a picker opens and cleared only when onActivityResult accepts a
     * result. A cancelled pick leaves it true, so a later 909 result is still taken.
     */
    var awaitResult = false
    var forwardValue2 = 0

    private fun buildRequest(
        activity: FragmentActivity?,
        fragment: Fragment?
    ): XXPermissions? {
        // The activity takes precedence when both hosts are given. The result is null only when
        // neither is given, and callers skip the whole flow through ?.let in that case.
        return when {
            activity != null -> XXPermissions.with(activity)
            fragment != null -> XXPermissions.with(fragment)
            else -> null
        }
    }

    private fun buildSelector(
        activity: FragmentActivity?,
        fragment: Fragment?
    ): PictureSelector {
        return when {
            activity != null -> PictureSelector.create(activity)
            else -> PictureSelector.create(fragment)
        }
    }

    private fun startCameraFlow(
        context: Context,
        request: XXPermissions,
        selector: PictureSelector,
        cancelAction: (() -> Unit)? = null
    ) {
        val permissionList = request.permission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The picker opens only when every requested permission is granted. Otherwise cancelAction
        // runs first and the refusal dialog follows.
        permissionList.requestPermissionsOnce { _, allGranted ->
            if (allGranted) {
                launchCamera(selector)
                return@requestPermissionsOnce
            }
            cancelAction?.invoke()
            BasePermissionRefusedDialog.show(
                context,
                AppResources.string.permission_camera_tip,
                AppResources.drawable.ic_permission_camera
            )
        }
        // This call is made as soon as the request is issued and does not depend on the outcome of
        // the callback above.
        PermissionChecker.showMissingPermissionTip(
            context,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun startGalleryFlow(
        context: Context,
        request: XXPermissions,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        val permissionList = request.permission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        permissionList.requestPermissionsOnce { _, allGranted ->
            if (allGranted) {
                onGranted?.invoke()
                return@requestPermissionsOnce
            }
            onDenied?.invoke()
            BasePermissionRefusedDialog.show(
                context,
                AppResources.string.permission_storage_tip,
                AppResources.drawable.ic_permission_storage
            )
        }
        PermissionChecker.showMissingPermissionTip(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun launchCamera(selector: PictureSelector) {
        // Both flags must be set before the picker opens, because onActivityResult ignores every
        // result while awaitResult is false.
        pickType = 1
        awaitResult = true
        selector.openCamera(PictureMimeType.ofImage())
            .theme(AppResources.style.picture_selector_style)
            .isCompress(true)
            .compressQuality(90)
            .minimumCompressSize(500)
            .isEnableCrop(needCrop)
            .rotateEnabled(false)
            .selectionMode(
                when (maxCount) {
                    // Only maxCount exactly 1 gives mode 1. Any other value, such as 9, or even 0,
                    // gives 2, while maxSelectNum still receives the raw count.
                    1 -> 1
                    else -> 2
                }
            )
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .imageEngine(GlideEngine.create())
            .maxSelectNum(maxCount)
            .forResult(909)
    }

    private fun launchGallery(
        selector: PictureSelector,
        allTypes: Boolean = false,
        minDuration: Int = 5,
        maxDuration: Int = 15
    ) {
        pickType = 2
        awaitResult = true
        // allTypes switches the picker from images only to every media type. The duration bounds
        // apply to videos; the defaults allow 5 to 15.
        selector.openGallery(
            if (allTypes) PictureMimeType.ofAll()
            else PictureMimeType.ofImage()
        )
            .isCamera(false)
            .theme(AppResources.style.picture_selector_style)
            .isCompress(true)
            .compressQuality(90)
            .minimumCompressSize(500)
            .isEnableCrop(needCrop)
            .isGif(true)
            .setOutputCameraPath(outputPath)
            .rotateEnabled(false)
            .selectionMode(
                when (maxCount) {
                    1 -> 1
                    else -> 2
                }
            )
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .imageEngine(GlideEngine.create())
            .maxSelectNum(maxCount)
            .videoMinSecond(minDuration)
            .videoMaxSecond(maxDuration)
            .forResult(909)
    }

    private fun launchVideoGallery(
        selector: PictureSelector,
        minDuration: Int = 5,
        maxDuration: Int = 15
    ) {
        pickType = 2
        awaitResult = true
        // Works like launchGallery but always restricts the picker to videos, using the same crop,
        // count and output path fields.
        selector.openGallery(
            PictureMimeType.ofVideo()
        ).isCamera(false)
            .theme(AppResources.style.picture_selector_style)
            .isCompress(true)
            .compressQuality(90)
            .minimumCompressSize(500)
            .isEnableCrop(needCrop)
            .isGif(true)
            .setOutputCameraPath(outputPath)
            .rotateEnabled(false)
            .selectionMode(
                when (maxCount) {
                    1 -> 1
                    else -> 2
                }
            )
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .imageEngine(GlideEngine.create())
            .maxSelectNum(maxCount)
            .videoMinSecond(minDuration)
            .videoMaxSecond(maxDuration)
            .forResult(909)
    }

    private fun openImageChoiceDialog(
        context: Context,
        request: XXPermissions,
        selector: PictureSelector,
        useProtraitDialog: Boolean,
        includeAllTypes: Boolean = false
    ) {
        // Two dialog styles lead to the same flows. In this one, the album choice passes no
        // onDenied, so a refusal only shows the refusal dialog.
        if (useProtraitDialog) {
            val dialog = ProtraitPicDialog(
                context,
                onPhoto = {
                    if (!AudioPlayer.getInstance().isBusy()) {
                        startCameraFlow(context, request, selector)
                    }
                },
                onAlbum = {
                    startGalleryFlow(
                        context,
                        request,
                        onGranted = {
                            launchGallery(selector, allTypes = includeAllTypes)
                        }
                    )
                }
            )
            XPopup.Builder(context)
                .asCustom(dialog)
                .show()
            return
        }
        DialogHelper.showPhotoPicker(context) {
            // Index 0 means the camera; any other index falls through to the gallery flow.
            if (it == 0) {
                if (AudioPlayer.getInstance().isBusy()) return@showPhotoPicker
                startCameraFlow(context, request, selector)
                return@showPhotoPicker
            }
            startGalleryFlow(
                context,
                request,
                onGranted = {
                    launchGallery(selector, allTypes = includeAllTypes)
                }
            )
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (!awaitResult) {
            return false
        }
        // A result is consumed only when a pick is pending, the result is RESULT_OK, the request
        // code is 909 and the first item has a non-empty file name. The method returns true only
        // in that case, so the host can tell whether the result was handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 909) {
                awaitResult = false
                val localMedias = PictureSelector.obtainMultipleResult(data)
                if (localMedias != null && !localMedias.isEmpty() && localMedias[0].fileName?.isNotEmpty() == true) {
                    // The video flag comes from the first item's file name only. For a pick of
                    // a.mp4 followed by b.jpg it follows a.mp4, whatever the later items are.
                    val hasVideo = PictureMimeType.isUrlHasVideo(localMedias[0].fileName)
                    resultLiveData.value = PickPhotoBean(
                        pickType,
                        localMedias,
                        forwardValue,
                        hasVideo,
                        forwardValue2
                    )
                    return true
                }
            }
        }
        return false
    }

    fun startFromFragment(
        fragment: Fragment,
        needCrop: Boolean = false,
        forwardValue: Any? = null,
        maxCount: Int = 1,
        useProtraitDialog: Boolean = false,
        includeAllTypes: Boolean = false,
        forwardValue2: Int = 0
    ) {
        // Resets all four pick options on every call, unlike showVideoUploadDialog and startPick,
        // which keep whatever the previous call stored.
        this.forwardValue2 = forwardValue2
        this.forwardValue = forwardValue
        this.needCrop = needCrop
        this.maxCount = maxCount
        outputPath = BaseApplication.instance.getExternalCacheDir()?.absolutePath ?: ""
        // A fragment with no context, for example one that is not attached, makes this call do
        // nothing at all.
        fragment.context?.let { context ->
            buildRequest(null, fragment)?.let { request ->
                openImageChoiceDialog(
                    context,
                    request,
                    buildSelector(null, fragment),
                    useProtraitDialog,
                    includeAllTypes
                )
            }
        }
    }

    fun startFromActivity(
        activity: FragmentActivity,
        needCrop: Boolean = false,
        forwardValue: Any? = null,
        maxCount: Int = 1,
        useProtraitDialog: Boolean = false,
        includeAllTypes: Boolean = false,
        forwardValue2: Int = 0
    ) {
        this.forwardValue2 = forwardValue2
        this.forwardValue = forwardValue
        this.needCrop = needCrop
        this.maxCount = maxCount
        outputPath = BaseApplication.instance.getExternalCacheDir()?.absolutePath ?: ""
        buildRequest(activity, null)?.let { request ->
            openImageChoiceDialog(
                activity,
                request,
                buildSelector(activity, null),
                useProtraitDialog,
                includeAllTypes
            )
        }
    }

    fun showVideoUploadDialog(activity: FragmentActivity) {
        // Reads the cache directory from the activity rather than the application, and leaves
        // needCrop, maxCount and the forwarded values as a previous call set them.
        outputPath = activity.getExternalCacheDir()?.absolutePath ?: ""
        UploadVideoDialog.show(activity) {
            buildRequest(activity, null)?.let { request ->
                startGalleryFlow(
                    activity,
                    request,
                    onGranted = {
                        launchVideoGallery(buildSelector(activity, null))
                    }
                )
            }
        }
    }

    fun startPick(
        activity: FragmentActivity,
        isCamera: Boolean,
        galleryType: Int,
        cancelAction: () -> Unit
    ) {
        outputPath = BaseApplication.instance.getExternalCacheDir()?.absolutePath ?: ""
        val request = buildRequest(activity, null)
        val selector = buildSelector(activity, null)
        if (isCamera) {
            // buildRequest never returns null for a non-null activity, so the ?.let here always
            // proceeds.
            request?.let {
                startCameraFlow(activity, it, selector, cancelAction)
            }
            return
        }
        request?.let { permissionRequest ->
            startGalleryFlow(
                activity,
                permissionRequest,
                onGranted = {
                    // 0：图片和视频，1：仅图片，其他：仅视频
                    if (galleryType == 0) {
                        // Zero to 214748 widens the duration bounds well beyond the defaults.
                        // galleryType 1 keeps the default 5 to 15 bounds, but those only matter
                        // for videos, which that mode excludes.
                        launchGallery(
                            selector,
                            allTypes = true,
                            minDuration = 0,
                            maxDuration = 214748
                        )
                    } else if (galleryType == 1) {
                        launchGallery(
                            selector,
                            allTypes = false
                        )
                    } else {
                        // Only a permission refusal calls cancelAction here; cancelling inside the
                        // picker is reported through onActivityResult.
                        launchVideoGallery(
                            selector,
                            minDuration = 0,
                            maxDuration = 214748
                        )
                    }
                },
                onDenied = {
                    cancelAction()
                }
            )
        }
    }
}
