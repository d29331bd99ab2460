/*
 * Converts bitmaps to and from Base64 text and raw pixel bytes, reads image dimensions without
 * decoding pixels, rescales bitmaps, and saves bitmaps to shared storage. Saving starts in
 * saveBitmapWithPermission, which asks for the storage permissions first. Only when every
 * permission is granted does it save, through MediaStore on Android 10 and later, or as a direct
 * file plus a media scan broadcast on older releases. The three resize methods share one formula:
 * each side becomes DensityUtils.toPx of one third of its pixel length, and a matrix scales the
 * original onto that size.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog

import app.config.R

import app.viewscope.DensityUtils
import app.viewscope.requestPermissionsOnce

import com.hjq.permissions.XXPermissions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 图片保存帮助类
 */
object ImageUtils {
    /**
     * Accepts either bare Base64 or a data-URI style string such as "data:image/png;base64,...".
     * Everything up to and including the first comma is dropped, so only the payload is decoded.
     * BitmapFactory returns null when the decoded bytes are not a readable image.
     */
    fun decodeBase64ToBitmap(base64Data: String?): Bitmap? {
        var base64Data = base64Data
        if (base64Data != null && base64Data.contains(",")) {
            base64Data = base64Data.substring(base64Data.indexOf(",") + 1)
        }
        val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Compresses as JPEG at quality 100, so any alpha channel is lost. It then encodes with
     * Base64.DEFAULT, which wraps the output with line breaks. Returns null for a null bitmap or
     * when an IOException is caught.
     */
    fun encodeBitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        var baos: ByteArrayOutputStream? = null
        var base64: String? = null
        try {
            baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()
            // Reading the bytes after close still works, because closing a ByteArrayOutputStream
            // has no effect; the second close in finally is equally harmless.
            val bitmapBytes = baos.toByteArray()
            base64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (baos != null) {
                try {
                    baos.flush()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return base64
    }

    /**
     * Returns raw pixel memory in the bitmap's own config, with no header, so it is not an encoded
     * image file. For ARGB_8888 that is four bytes per pixel, so a 100x50 bitmap gives 20000
     * bytes.
     */
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val size = bitmap.byteCount
        val buf = ByteBuffer.allocate(size)
        bitmap.copyPixelsToBuffer(buf)
        return buf.array()
    }

    /**
     * 获取当前可操作的路径
     */
    private val saveDirectory: String
        get() {
            // An empty string is the result both when external storage isn't mounted and when the
            // folder cannot be created.
            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                return ""
            }
            // A lower-case dcim folder is reused if it already exists; otherwise the upper-case
            // DCIM folder is used and created on demand.
            val fileDir1 = Environment.getExternalStorageDirectory().path + "/dcim/tata/"
            if (File(fileDir1).exists()) {
                return fileDir1
            }
            val fileDir = Environment.getExternalStorageDirectory().path + "/DCIM/tata/"
            val file = File(fileDir)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return ""
                }
            }
            return fileDir
        }

    /**
     * Because inJustDecodeBounds is set, only the header is parsed: decodeFile returns no bitmap,
     * and the caller reads outWidth, outHeight and outMimeType from the returned options, which
     * stay at -1 sizes when the file can't be decoded.
     */
    fun readImageBounds(path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }

    /**
     * The save runs inside the callback, so it happens only after the request completes and only
     * when all is true. Any refusal shows the storage refusal dialog instead.
     */
    fun saveBitmapWithPermission(activity: FragmentActivity, bmp: Bitmap) {
        val request = XXPermissions.a0(activity)
            .q(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        request.requestPermissionsOnce { permissions, all ->
            if (all) {
                // API 29 (Q) and later write through MediaStore with a relative path; older
                // releases write the file directly under external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveBitmapToMediaStore(activity, bmp)
                } else {
                    saveBitmapToFile(activity, bmp)
                }
            } else {
                //拒绝
                BasePermissionRefusedDialog.show(
                    activity,
                    R.string.permission_storage_refused,
                    R.drawable.ic_permission_storage
                )
            }
        }
        // This call is made as soon as requestPermissionsOnce returns, not from inside its
        // callback, and it receives the same two permissions.
        PermissionChecker.showMissingPermissionTip(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 把Bitmap保存在FileOutputStream
     */
    private fun saveBitmapToFile(activity: Activity, bmp: Bitmap) {
        val dirFile = File(saveDirectory)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        // The millisecond timestamp keeps successive saves from overwriting each other, unless two
        // saves run within the same millisecond.
        val fileName = "bitmap_" + System.currentTimeMillis() + ".png"
        val myCaptureFile = File(dirFile, fileName)

        // Write errors are only logged. The scan broadcast below is still sent, and it targets the
        // saved file.
        try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(myCaptureFile).use { bos ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bos)
                bos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        //通知媒体库更新文件
        activity.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(myCaptureFile)
            )
        )
    }

    /**
     * Inserts the row with IS_PENDING 1, so the image stays hidden while its bytes are written,
     * and with DATE_EXPIRES a day ahead. Once the write succeeds, the pending flag and expiry are
     * both cleared, which publishes the image permanently.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap) {
        val timeStamp = System.currentTimeMillis()
        // The name has second precision only, so two saves within the same second request the same
        // DISPLAY_NAME.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd-HHmmss")
        val date = dateFormat.format(Date(timeStamp))
        val imageName = String.format("bitmap_%s.png", date)

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "huantang")
            put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // MediaStore date columns are in seconds, hence the division of the millisecond
            // timestamp by 1000.
            put(MediaStore.Images.Media.DATE_ADDED, timeStamp / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, timeStamp / 1000)
            // 1000*60*60*24 is 86,400,000 ms, one day. That fits in Int and is added to the Long
            // timestamp before the conversion to seconds.
            put(MediaStore.Images.Media.DATE_EXPIRES, (timeStamp + 1000 * 60 * 60 * 24) / 1000)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        // insert returns null when no row can be created; then nothing is written and no error is
        // reported.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            try {
                resolver.openOutputStream(it).use { stream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                        // A false return from compress is turned into an exception, so the catch
                        // removes the pending row instead of publishing an empty image.
                        throw IOException("Failed to compress")
                    }
                }
                // Clearing the reused values makes the update touch only IS_PENDING and
                // DATE_EXPIRES.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                resolver.update(it, values, null, null)
            } catch (e: Exception) {
                // The two-argument delete taking a Bundle exists only from API 30 (R). On API 29
                // the pending row is left in place until its DATE_EXPIRES passes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    resolver.delete(it, null)
                }
            }
        }
    }

    /**
     * 调整图片尺寸（dp），图片的像素 = size * density / 3
     *
     * @param context      上下文
     * @param oldBitmap    原图
     */
    fun resizeBitmapToDp(
        context: Context,
        oldBitmap: Bitmap,
    ): Bitmap {
        // Scale factors are target over source, so the matrix maps the original onto exactly
        // newWidth by newHeight, with filtering on. For example, if toPx(300/3f) gives 400,
        // scaleWidth is 400/300, about 1.33.
        val w: Int = oldBitmap.getWidth()
        val h: Int = oldBitmap.getHeight()

        // 设置想要的大小
        val newWidth: Int = DensityUtils.toPx(context, w / 3f)
        val newHeight: Int = DensityUtils.toPx(context, h / 3f)
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / w
        val scaleHeight = newHeight.toFloat() / h
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(oldBitmap, 0, 0, w, h, matrix, true)
    }

    /**
     * 调整图片尺寸（dp），图片的像素 = size * density / 3，最小150
     *
     * @param context      上下文
     * @param oldBitmap    原图
     */
    fun resizeBitmapMinDp(
        context: Context,
        oldBitmap: Bitmap,
    ): Bitmap {
        var oldBitmap1 = oldBitmap
        val w: Int = oldBitmap1.getWidth()
        val h: Int = oldBitmap1.getHeight()
        var newWidth: Int = DensityUtils.toPx(context, w / 3f)
        // Each side is clamped to at least 150 px independently, so the aspect ratio can change. A
        // source whose converted size is 20x400 becomes 150x400.
        newWidth = if (newWidth < 150) 150 else newWidth
        var newHeight: Int = DensityUtils.toPx(context, h / 3f)
        newHeight = if (newHeight < 150) 150 else newHeight
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / w
        val scaleHeight = newHeight.toFloat() / h
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        oldBitmap1 = Bitmap.createBitmap(oldBitmap1, 0, 0, w, h, matrix, true)
        return oldBitmap1
    }

    /**
     * 按比例缩放图片的像素.
     *
     * @param oldBitmap    原图
     * @return 缩放后的图片
     */
    fun resizeBitmapToScreen(
        oldBitmap: Bitmap,
    ): Bitmap {
        // Takes the application context from BaseApplication, so callers need not pass one.
        val context =BaseApplication.instance
        val w: Int = oldBitmap.getWidth()
        val h: Int = oldBitmap.getHeight()
        val newWidth: Int = DensityUtils.toPx(context, w / 3f)
        val newHeight: Int = DensityUtils.toPx(context, h / 3f)
        // When conversion leaves both sides unchanged, the same instance is returned rather than a
        // copy, so recycling the result also recycles the original.
        if (w == newWidth && h == newHeight) {
            return oldBitmap
        }
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / w
        val scaleHeight = newHeight.toFloat() / h
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(oldBitmap, 0, 0, w, h, matrix, true)
    }
}
