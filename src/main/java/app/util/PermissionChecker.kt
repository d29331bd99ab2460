/*
 * Checks which requested runtime permissions are not granted. For those with a known label, it
 * shows one tip with the labels joined in the title and each purpose text in the summary. Purposes
 * are looked up by label, so PERMISSION_NAMES and PERMISSION_DESCRIPTIONS must use the same label
 * strings.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.view.PermissionTipView

object PermissionChecker {

    /**
     * Both storage permissions share one label, as do both location permissions. The tip is keyed
     * by label, so a pair missing together appears once.
     */
    private val PERMISSION_NAMES = hashMapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.RECORD_AUDIO to "麦克风",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_PHONE_STATE to "电话",
        Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置"
    )

    private val PERMISSION_DESCRIPTIONS = hashMapOf(
        "相机" to "仅用于拍摄照片或选择照片作为头像和封面上传、发送图片、头像或真人认证、视频通话时录制视频。",
        "麦克风" to "仅用于发送语音消息、上传语音签名、音视频通话需要。",
        "存储" to "用于在添加、制作、上传、发布、分享、下载、搜索、识别图片和视频等场景中读和写入相册和文件内容",
        "电话" to "用于一键登录、读取网络状态和数据统计。",
        "位置" to "根据当前你所在的位置，仅用于为你匹配附近的用户，个人主页等基本信息的展示。"
    )

    /**
     * 检查权限，若有权限未获取到显示未获取的权限
     * @param context Context, 上下文
     * @param permissions Array<String>, 权限集
     */
    fun showMissingPermissionTip(context: Context, vararg permissions: String) {
        val missingPermissions = permissions.filter { !isPermissionGranted(context, it) }.toTypedArray()
        val permissionInfos = hashMapOf<String, String>()

        missingPermissions.forEach {
            val permissionName = PERMISSION_NAMES[it]
            val permissionDesc = PERMISSION_DESCRIPTIONS[permissionName]
            // Permissions with no label, or labels with no description, are skipped. If nothing
            // remains, no tip is shown.
            if (permissionName != null && permissionDesc != null) {
                permissionInfos[permissionName] = permissionDesc
            }
        }
        if (permissionInfos.isNotEmpty()) {
            var title = ""
            var summary = ""
            // HashMap order is unspecified, so the labels can appear in any order. With camera and
            // microphone missing, removing the trailing 、 gives a title such as 相机、麦克风权限使用说明.
            permissionInfos.forEach { (k, v) ->
                title += "${k}、"
                summary += "$v\n"
            }
            title = "${title.removeSuffix("、")}权限使用说明"
            PermissionTipView.show(context, title, summary)
        }
    }

    /**
     * 检查权限
     * @param context Context, 上下文
     * @param permissionStr String, 权限
     * @return Boolean, 是否已权限
     */
    fun isPermissionGranted(context: Context, permissionStr: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionStr) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Whether the app holds the microphone permission a voice call needs; [packageName] is the
     * caller's own package, as the call screen passes it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun check(packageName: String): Boolean =
        isPermissionGranted(BaseApplication.instance, Manifest.permission.RECORD_AUDIO)
}
