package com.garrovia.chat.common.dialog

import app.user.DialogHelper
import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.util.e_2
import com.garrovia.chat.common.net.entity.Pic
import com.garrovia.chat.common.util.AppToast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.viewscope.requestPermissionsOnce
import okhttp3.Request
import com.lxj.xpopup.interfaces.XPopupImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import qj.NetworkClient
import com.hjq.permissions.XXPermissions
import app.chat.ui.UrlIndexer
import app.popup.PopupDialog
import app.config.AppResources
import okio.sink
import app.util.FileUtil
import app.util.PermissionChecker

abstract class BaseImagePopup(context: Context) :
    ImageViewerPopupView(context) {

    private var lightStatusBar: Boolean? = null

    var onDismissCallback: (() -> Unit)? = null

    init {
        if (n == null) {
            // 提前创建承载弹窗的 Dialog，并作为子窗口显示
            n = PopupDialog(context)
                .attachView(this)
            n.window?.let {
                it.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            }
        }
        val mAttachedActivity = XPopupUtils.context2Activity(this)
        mAttachedActivity?.let {
            lightStatusBar = WindowCompat.getInsetsController(
                it.window,
                it.window.decorView
            ).isAppearanceLightStatusBars
        }
    }

    override fun onCreate() {
        val mAttachedActivity = XPopupUtils.context2Activity(this)
        mAttachedActivity?.let {
            WindowCompat.getInsetsController(
                it.window,
                it.window.decorView
            ).isAppearanceLightStatusBars = false
        }
        super.onCreate()

        R = 0xFF000000.toInt()

        Z { popView, position ->
            when (val obj = C[position]) {
                is String -> {
                    // 长按保存图片
                    if (obj.startsWith("http")) {
                        downloadPicWithPermission(obj)
                    }
                }

                is Pic -> {
                    val urlStr = obj.url
                    if (urlStr?.startsWith("http") == true) {
                        downloadPicWithPermission(urlStr)
                    }
                }
            }
        }
    }


    override fun E() {
        super.E()
        // 恢复弹窗创建前的状态栏图标颜色
        lightStatusBar?.let {
            val mAttachedActivity = XPopupUtils.context2Activity(this)
            mAttachedActivity?.let { activity ->
                ViewCompat.getWindowInsetsController(
                    activity.window.decorView
                )?.isAppearanceLightStatusBars = it
            }
        }
    }

    fun getItemView(position: Int, recyclerView: RecyclerView): View? {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val firstChildPosition = manager.findFirstVisibleItemPosition()
        if (position < firstChildPosition) {
            return null
        }
        val realPos = position - firstChildPosition
        return recyclerView.getChildAt(realPos)
    }

    fun getRealPhotoPosition(position: Int, recyclerView: RecyclerView, imageList: List<Any>): Int {
        return if (recyclerView.adapter is UrlIndexer) {
            val adapter = recyclerView.adapter as UrlIndexer

            val pos = adapter.indexOfUrl(imageList[position])
            if (pos >= 0) pos else position
        } else {
            position
        }
    }

    fun initPicList(
        imageView: ImageView,
        recyclerView: RecyclerView?,
        imageViewId: Int?,
        imagePosition: Int, picList: List<Any>, imageLoader: XPopupImageLoader = e_2()
    ) {
        e0(imageView, imagePosition)
        Y(picList)
        if (picList.size > 1) {
            f0 { popView, position ->
                updatePagerText()
                setSrcView(popView, position, recyclerView, imageViewId, picList)
            }
        }
        T(false)
        V(false)
        g0(imageLoader)
    }

    open fun updatePagerText() {
        if (C.size > 1) {
            getPagerView()?.run {
                text = "${realPosition + 1}/${C.size}"
            }
        }
    }

    open fun setSrcView(
        popView: ImageViewerPopupView,
        position: Int,
        rvPhoto: RecyclerView? = null,
        imageViewId: Int? = null,
        imageList: List<Any>
    ) {
        runCatching {
            rvPhoto?.let {
                val pos = getRealPhotoPosition(position, rvPhoto, imageList)
                if (imageViewId == null) {
                    val itemView = getItemView(pos, rvPhoto) as? ImageView
                    popView.j0(itemView)
                } else {
                    val itemView = getItemView(pos, rvPhoto)?.findViewById<ImageView>(imageViewId)
                    popView.j0(itemView)
                }
            } ?: popView.j0(null)
        }
    }

    abstract fun getPagerView(): TextView?

    fun downloadPicWithPermission(url: String) {
        DialogHelper.showActionSheet(
            context,
            listOf(context.getString(AppResources.StringRes.save_image))
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadPic2Phone(url)
            } else {
                when (val activity = context) {
                    is FragmentActivity -> {
                        XXPermissions.with(activity)
                            .permission(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .requestPermissionsOnce { permissions, all ->
                            if (all) {
                                downloadPic2Phone(url)
                            } else {
                                // 弹窗
                                BasePermissionRefusedDialog.show(
                                    activity,
                                    AppResources.StringRes.storage_permission_refused,
                                    AppResources.DrawableRes.ic_permission_storage
                                )
                            }
                        }
                        PermissionChecker.showMissingPermissionTip(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }

            }
        }
    }

    private fun downloadPic2Phone(url: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 保存图片到文件
                val file = File(FileUtil.getPictureDir())
                if (!File(file.absolutePath).exists()) {
                    FileUtil.createDirectory(file.absolutePath)
                }
                val path = file.absolutePath + File.separator + "tata_" + System.currentTimeMillis() + ".jpg"
                val request = Request.Builder().url(url).build()
                val response = NetworkClient.getInstance().okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    AppToast.show( context.getString(AppResources.StringRes.save_failed))
                    return@launch
                }
                val body = response.body
                    ?: return@launch

                body.use {
                    val file = File(path)
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // 兼容Android Q和以下版本
                    values.put(MediaStore.Images.Media.DATA, path)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 保存的位置将在存储设备的“根目录/Pictures/tata”文件夹中
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES  + "/tata")
                        // 设置文件标记为准备状态，独占该文件
                        values.put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                    val contentResolver: ContentResolver = context.contentResolver
                    val uri: Uri? = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )
                    if (uri != null) {
                        val output = contentResolver.openOutputStream(uri)
                        if (output != null) {
                            output.use { out -> it.source().readAll(out.sink()) }
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.clear()
                            // 设置文件标记与非独占该文件
                            values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        }
                        contentResolver.update(uri, values, null, null)

                        AppToast.show( context.getString(AppResources.StringRes.save_success))
                        MediaScannerConnection.scanFile(
                            context, arrayOf(file.path),
                            arrayOf("image/jpeg"), null
                        )
                    } else {
                        AppToast.show( context.getString(AppResources.StringRes.save_failed))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AppToast.show( context.getString(AppResources.StringRes.save_failed))
            }
        }
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        return true
    }
}
