/*
 * Gathers file helpers in one singleton: turning Uris into usable file paths, copying and zipping
 * files, creating files and folders, measuring and clearing caches, compressing video and
 * downloading a domain config file. Uri resolution runs resolveUriPath, which tries
 * getDataColumn's `_data` lookup and otherwise falls back to copyUriToCache; that copy goes
 * through getFileName, createUniqueFile in getDocumentsDir and copyUriToFile. getCacheSize and the
 * clear functions work on the same three folders: the media cache, Glide's disk cache and the
 * external pictures folder. Most helpers take their context from BaseApplication.instance, so that
 * application must exist before they are called.
 */
package app.util

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.garrovia.chat.common.base.BaseApplication
import com.tencent.smtt.sdk.QbSdk
import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Proxy
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import video.VideoCompressor

object FileUtil {

    /**
     * Wraps resolveUriPath with the application context and turns both a null result and any
     * thrown exception into an empty string, so callers only check for "".
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getPathByUri(uri: Uri): String {
        try {
            val path = resolveUriPath(BaseApplication.instance, uri)
            return path ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * uri转绝对路径
     */
    fun getRealPath(uri: Uri?): String? {
        // Handles only three cases: a Uri with no scheme, a file Uri and a content Uri. For a
        // content Uri it reads the first row's `_data` column. Any other scheme, a null cursor, an
        // empty cursor or a missing column all leave data null.
        if (null == uri) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) {
            data = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = BaseApplication.instance.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    /**
     * 保存图片
     *
     * @return 保存的文件路径，失败时为空字符串
     */
    @Suppress("DEPRECATION")
    fun saveBitmap(dir: String?, bitmap: Bitmap): String {
        // The dir argument is not used; the file always goes to the picture directory, named by
        // the current second and numbered when that name is already taken.
        var filePath = createUniqueFile(
            "picture_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg",
            File(getPictureDir())
        )?.absolutePath ?: ""
        // filePath is "" when createUniqueFile failed; FileOutputStream("") then throws, and the
        // catch returns "".
        try {
            val fos = FileOutputStream(filePath)
            // use closes the buffered stream, which also closes fos. JPEG at quality 100 keeps the
            // most detail and gives the largest file.
            BufferedOutputStream(fos).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            filePath = ""
        }
        return filePath
    }


    /**
     * 将uri对应的内容复制到目标文件
     *
     * @param srcUri  原uri地址
     * @param destUrl 目标地址
     */
    fun copyUriToFile(context: Context, srcUri: Uri, destUrl: String) {
        // Both streams are held outside the try so that finally can close whichever ones were
        // opened.
        var inputStream: InputStream? = null
        var os: BufferedOutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(srcUri)
            // With append set to false, any existing file at destUrl is truncated and overwritten.
            os = BufferedOutputStream(FileOutputStream(destUrl, false))
            val buf = ByteArray(1024)
            var len = inputStream!!.read(buf)
            while (len != -1) {
                os.write(buf, 0, len)
                len = inputStream.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the file at srcPath + fileName and stores it under the entry name fileName, so
     * fileName is the path inside the zip. Example: zipping folder /d/pics, a child folder sub
     * that holds b.jpg is reached as ("/d/pics/", "sub") and then ("/d/pics/", "sub/b.jpg"). That
     * gives the entry "sub/b.jpg". An empty folder gets an entry ending in the separator. If
     * list() returns null, the !! throws and the catch only logs it.
     */
    fun addFileToZip(srcPath: String, fileName: String, zos: ZipOutputStream?) {
        if (zos == null) {
            return
        }
        try {
            val file = File(srcPath + fileName)
            if (file.isFile) {
                val zipEntry = ZipEntry(fileName)
                FileInputStream(file).use { fis ->
                    zos.putNextEntry(zipEntry)
                    val buffer = ByteArray(4096)
                    var r: Int
                    while (fis.read(buffer).also { r = it } != -1) {
                        zos.write(buffer, 0, r)
                    }
                    zos.closeEntry()
                }
            } else {  // 文件夹
                val fileList = file.list()
                // 没有子文件和压缩
                if (fileList!!.isEmpty()) {
                    val zipEntry = ZipEntry(fileName + File.separator)
                    zos.putNextEntry(zipEntry)
                    zos.closeEntry()
                }
                // 子文件和递归
                for (i in fileList.indices) {
                    if (fileName.isEmpty()) {
                        addFileToZip("$srcPath/", fileList[i], zos)
                    } else {
                        addFileToZip(srcPath, "$fileName/${fileList[i]}", zos)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将文件压缩
     *
     * @param srcFileString 要压缩的文件或文件夹
     * @param zipFileString 压缩后的zip路径
     */
    fun zipFile(srcFileString: String, zipFileString: String) {
        //创建ZIP
        try {
            // Any old zip at the target path is deleted first, so the archive is built from
            // scratch.
            val outZip = File(zipFileString)
            if (outZip.exists()) {
                outZip.delete()
            }
            val zipOutputSteam = ZipOutputStream(FileOutputStream(outZip))
            zipOutputSteam.use {
                //创建文件
                val file = File(srcFileString)
                //压缩
                if (file.isFile) {
                    // For a single file, the parent folder plus separator becomes srcPath, so the
                    // entry name is just the file's name with no folders.
                    addFileToZip(
                        file.parent + File.separator,
                        file.name,
                        zipOutputSteam
                    )
                } else if (file.isDirectory) {
                    // For a folder, an empty fileName makes the children sit at the top of the
                    // zip, without the folder's own name as a prefix.
                    addFileToZip(srcFileString, "", zipOutputSteam)
                }
                // finish writes the zip's central directory; use then closes the stream, even
                // after an exception.
                zipOutputSteam.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 统计某个文件夹大小
     */
    fun File.getTotalSize(): Long {
        // Adds up length() of every entry that walk() yields, top-down, including the receiver
        // itself and its subfolders.
        var length: Long = 0
        for (file in walk()) {
            length += file.length()
        }
        return length
    }

    /**
     * Glide's memory cache is cleared on the main thread and waited for. The three folder
     * deletions are only launched on Dispatchers.IO in coroutineScope, so this returns before they
     * finish.
     */
    suspend fun clearCache(context: Context, coroutineScope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            ClearCacheBlock(context)
        }
        clearPictureFiles(coroutineScope)
        clearCacheDir(coroutineScope)

        clearMediaFiles(coroutineScope)
    }

    /**
     * Glide's memory cache; Glide only allows this on the main thread.
     */
    private fun ClearCacheBlock(context: Context) {
        Glide.get(context).clearMemory()
    }

    /**
     * Glide's disk cache folder, the one getCacheSize counts.
     */
    private fun ClearCacheDirBlock() {
        File(BaseApplication.instance.cacheDir, "image_manager_disk_cache").deleteRecursively()
    }

    /**
     * Saved pictures under the app's external pictures folder; the folder itself stays.
     */
    private fun ClearPictureFilesBlock() {
        // listFiles is null when the folder is missing, so nothing is deleted then.
        BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The media cache under the external cache folder.
     */
    private fun ClearMediaFilesBlock() {
        File(BaseApplication.instance.externalCacheDir, "media").deleteRecursively()
    }

    /**
     * Runs the deletion in coroutineScope on Dispatchers.IO and returns without waiting;
     * cancelling that scope can stop it before it runs.
     */
    fun clearCacheDir(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            ClearCacheDirBlock()
        }
    }

    fun clearPictureFiles(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            ClearPictureFilesBlock()
        }
    }

    fun clearMediaFiles(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) { ClearMediaFilesBlock() }
    }

    /**
     * runCatching swallows any error from the QbSdk call, so a failed clear is silent.
     */
    fun clearWebViewCache(context: Context) {
        runCatching {
            QbSdk.clearAllWebViewCache(context, false)
        }
    }

    /**
     * 压缩视频
     *
     * @param filepath 源文件路径
     * @return 压缩后的路径
     */
    suspend fun compressVideo(filepath: String): String =
        suspendCancellableCoroutine { callback ->
            val dstPath =
                (BaseApplication.instance).externalCacheDir.toString() + "/compress/feed/" + System.currentTimeMillis() + ".mp4"
            //构建视频压缩任务
            val videoCompress =
                VideoCompressor(BaseApplication.instance, filepath, dstPath)
            // When the caller's coroutine is cancelled, the compressor is handed to
            // CompressCancelHandler.
            callback.invokeOnCancellation(CompressCancelHandler(videoCompress))

            // Any exception during setup resumes with the source path. That covers a missing width
            // or height (the !! throws), non-numeric metadata, an unreadable file or a
            // startCompress failure. The shown code resumes the coroutine only on this failure
            // path; callback is otherwise passed to CompressProgressListener.
            runCatching {
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(filepath)
                    //视频高度
                    val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    //视频宽度
                    val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    // getBitrate(6) picks the seventh entry of bitrateOptions, 2_500_000.
                    videoCompress.startCompress(
                        width!!.toInt(),
                        height!!.toInt(),
                        getBitrate(6),
                        CompressProgressListener(callback, filepath)
                    )
                } finally {
                    runCatching { mmr.release() }
                }
            }.onFailure {
                // 压缩失败时返回源文件路径
                callback.resume(filepath)
            }
        }


    /**
     * Returns the number of bytes in the source, or -1 when either path is empty, the source is
     * missing, the target can't be created or an IOException occurs. When both paths are equal,
     * nothing is copied and the source length is returned.
     */
    fun copyFile(srcPath: String, dstPath: String): Long {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return -1
        }
        val srcFile = File(srcPath)
        if (!srcFile.exists()) {
            return -1
        }
        if (srcPath == dstPath) {
            return srcFile.length()
        }
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null

        try {
            inChannel = FileInputStream(srcFile).channel
            // createFile keeps an existing file, and FileOutputStream then truncates it before
            // writing.
            val dstFile = createFile(dstPath) ?: return -1
            outChannel = FileOutputStream(dstFile).channel
            // flip makes the bytes just read available for writing, and clear resets the buffer
            // for the next read.
            val buffer: ByteBuffer = ByteBuffer.allocateDirect(4096)
            while (inChannel.read(buffer) != -1) {
                buffer.flip()
                outChannel.write(buffer)
                buffer.clear()
            }
            return srcFile.length()
        } catch (e: IOException) {
            e.printStackTrace()
            return -1
        } finally {
            try {
                inChannel?.close()
                outChannel?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Creates missing parent folders, then the file. If the file already exists, createNewFile
     * returns false and the existing file is returned unchanged. On an IOException, any file at
     * that path is deleted and null is returned.
     */
    fun createFile(filePath: String?): File? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val file = File(filePath!!)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        try {
            file.createNewFile()
        } catch (e: IOException) {
            if (file.exists()) {
                file.delete()
            }
            return null
        }
        return file
    }

    /**
     * Returns true when the path is already a folder. Otherwise it runs mkdirs and checks the
     * result again. An empty or null path, a failed creation or any exception gives false.
     */
    fun createDirectory(filePath: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                val dirDir = File(filePath!!)
                if (!dirDir.exists() || !dirDir.isDirectory) {
                    dirDir.mkdirs()
                    val dirTemp =
                        File(filePath)
                    return dirTemp.exists() && dirTemp.isDirectory
                }
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Returns false when nothing exists at the path; otherwise it returns what File.delete
     * reports. A folder is only removed when it is empty.
     */
    fun deleteFile(url: String?): Boolean {
        val file = File(url!!)
        return if (file.exists()) {
            file.delete()
        } else false
    }

    /**
     * Uses binary units and always two decimals. Examples: 512 gives "512.00B", 1536 gives
     * 1536/1024 = 1.5, which is "1.50KB", and 0 gives "0KB".
     */
    fun formatFileSize(fileS: Long): String {
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        fileSizeString = if (fileS == 0L) {
            "0KB"
        } else if (fileS < 1024) {
            df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }


    /**
     * Takes name as is when it is free. Otherwise it adds (1), (2)… before the last dot: a.jpg,
     * then a(1).jpg, then a(2).jpg. A name whose only dot comes first, such as ".cfg", gets the
     * number at the end: ".cfg(1)". The file is created here, and null is returned when
     * createNewFile fails or reports that the file already exists.
     */
    fun createUniqueFile(name: String?, directory: File?): File? {
        if (name == null) return null
        var file = File(directory, name)
        if (file.exists()) {
            var baseName = name
            var extension = ""
            val dotIndex = name.lastIndexOf('.')
            if (dotIndex > 0) {
                baseName = name.substring(0, dotIndex)
                extension = name.substring(dotIndex)
            }
            var index = 0
            while (file!!.exists()) {
                index++
                file = File(directory, baseName + "(" + index + ")" + extension)
            }
        }
        try {
            if (!file!!.createNewFile()) {
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }

    /**
     * Adds up the same three folders that clearCache empties: externalCacheDir/media, Glide's
     * image_manager_disk_cache in cacheDir, and the external pictures folder. A missing folder
     * counts as 0.
     */
    fun getCacheSize(): Long {
        var mediaCacheFile: File? =
            File(BaseApplication.instance!!.externalCacheDir, "media")
        mediaCacheFile = if (mediaCacheFile!!.exists()) mediaCacheFile else null
        val mediaCacheSize: Long = if (mediaCacheFile != null) mediaCacheFile.getTotalSize() else 0

        var exoPlayerCacheFile: File? = File(BaseApplication.instance.cacheDir, "image_manager_disk_cache")
        exoPlayerCacheFile = if (exoPlayerCacheFile!!.exists()) exoPlayerCacheFile else null
        val exoPlayerCacheSize: Long =
            if (exoPlayerCacheFile != null) exoPlayerCacheFile.getTotalSize() else 0

        var picFile: File? = BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        picFile = if (null == picFile) null else if (picFile.exists()) picFile else null
        val picFileSize: Long = if (picFile != null) picFile.getTotalSize() else 0

        return mediaCacheSize + exoPlayerCacheSize + picFileSize
    }

    /**
     * Returns the shared array itself, so writing into it also changes what getBitrate returns.
     */
    fun getBitrates(): IntArray {
        return bitrateOptions
    }

    /**
     * position must be 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
     */
    fun getBitrate(position: Int): Int {
        return bitrateOptions[position]
    }

    /**
     * Nine ascending values, from 500_000 to 8_000_000. compressVideo uses index 6.
     */
    @JvmField
    val bitrateOptions =
        intArrayOf(500_000, 800_000, 1000_000, 1200_000, 1600_000, 2000_000, 2_500_000, 4_000_000, 8_000_000)


    const val modeOne: Int = 1

    const val modeTwo: Int = 2

    const val modeThree: Int = 3

    const val modeFour: Int = 4


    /**
     * 通过URI获取数据库中的绝对路径
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // Reads the `_data` column of the first matching row. Any exception, including the NPE
        // from a null uri, is logged and gives null.
        val column = MediaStore.Images.Media.DATA // 取真实路径
        val projection = arrayOf(column)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            // An empty result or a null cursor gives null. getColumnIndexOrThrow throws when the
            // column is missing, and the catch turns that into null.
            return if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(column))
            } else null
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }


    // 设置APP文件夹文档保存目录
    const val documentsDir = "documents"

    /**
     * App图片目录（外部存储的 Pictures 目录），以分隔符结尾，可直接拼接文件名
     */
    fun getPictureDir(): String {
        // Falls back to filesDir/Pictures when external storage is unavailable, and creates the
        // folder when missing. The trailing separator lets callers append a file name directly.
        val pictures = BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(BaseApplication.instance.filesDir, Environment.DIRECTORY_PICTURES)
        if (!pictures.exists()) {
            pictures.mkdirs()
        }
        return pictures.absolutePath + File.separator
    }

    /**
     * 获取App文档目录
     */
    fun getDocumentsDir(context: Context): File {
        // Used by copyUriToCache as the target folder for copied Uris; mkdirs runs only when the
        // folder is missing.
        val documents = File(context.cacheDir, documentsDir)
        if (!documents.exists()) {
            documents.mkdirs()
        }
        return documents
    }


    /**
     * Deletes any old copy, so a failed download leaves no file behind. The downloader is set up
     * again on each call with 10-second connect and read timeouts and no proxy.
     */
    fun downloadDomainConfig(url: String, mListener: ResultCallback) {
        if (url.isEmpty()) {
            return
        }
        // cacheDir's absolutePath has no trailing separator, so one is added to place the file
        // inside the cache folder.
        val targetFile = BaseApplication.instance.applicationContext.cacheDir.absolutePath + File.separator + "cache/json/httpDomain.json"
        val file = File(targetFile)
        if (file.exists()) file.delete()
        // setupOnApplicationOnCreate needs an Application, so the cast throws if
        // applicationContext is some other Context.
        FileDownloader.setupOnApplicationOnCreate(BaseApplication.instance.applicationContext as Application)
            .connectionCreator(
                FileDownloadUrlConnection.Creator(
                    FileDownloadUrlConnection.Configuration().connectTimeout(10 * 1000).readTimeout(10 * 1000).proxy(Proxy.NO_PROXY)
                )
            ).commit()
        FileDownloader.getImpl().create(url).setPath(targetFile)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                override fun blockComplete(task: BaseDownloadTask?) {}

                override fun retry(
                    task: BaseDownloadTask?,
                    ex: Throwable?,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {
                }

                // Only a finished download reports back, with the saved path. Errors, pauses and
                // retries never call mListener.
                override fun completed(task: BaseDownloadTask?) {
                    mListener.onResult(targetFile)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun error(task: BaseDownloadTask?, e: Throwable?) {}

                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun started(task: BaseDownloadTask?) {}
                override fun warn(task: BaseDownloadTask?) {}
            }).start()
    }

    /**
     * 获取url对应的扩展名，不含有"."，已转成小写
     */
    fun getFileExtension(url: String): String {
        // Strips a fragment, then a query, then everything up to the last slash, and returns the
        // lowercase text after the last dot. Example: "/y/File.MP4?t=1#top" becomes "/y/File.MP4",
        // then "File.MP4", then "mp4". With no dot, or an empty input, it returns "".
        var str: String = url
        if (!TextUtils.isEmpty(str)) {
            // idx > 0, not >= 0, so a '#' or '?' in the first position is not stripped.
            var idx: Int = str.lastIndexOf('#')
            if (idx > 0) {
                str = str.substring(0, idx)
            }
            idx = str.lastIndexOf('?')
            if (idx > 0) {
                str = str.substring(0, idx)
            }
            idx = str.lastIndexOf('/')
            if (idx >= 0) {
                str = str.substring(idx + 1)
            }
            if (str.isNotEmpty()) {
                idx = str.lastIndexOf('.')
                if (idx >= 0) {
                    return str.substring(idx + 1).lowercase(Locale.getDefault())
                }
            }
        }
        return ""
    }

    /**
     * 获取文件的名字，兼容file和content两种uri
     */
    fun getFileName(context: Context, uri: Uri): String? {
        // A null MIME type is taken to mean the provider can't describe the Uri. The name then
        // comes from the text after the last slash of the Uri string.
        val mimeType = context.contentResolver.getType(uri)
        var filename: String? = null
        if (mimeType == null) {
            filename = getFileNameFromPath(uri.toString())
        } else {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            if (returnCursor != null) {
                returnCursor.use {
                    val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // If the cursor is empty or has no display name column, the name stays null.
                    if (nameIndex >= 0 && returnCursor.moveToFirst()) {
                        filename = returnCursor.getString(nameIndex)
                    }
                }
            }
        }
        return filename
    }

    /**
     * With no slash, lastIndexOf returns -1, so the whole string comes back; "a/b/c.txt" gives
     * "c.txt".
     */
    fun getFileNameFromPath(filename: String?): String? {
        if (filename == null) {
            return null
        }
        val start: Int = filename.lastIndexOf('/')
        return filename.substring(start + 1)
    }

    /**
     * 根据当前的 Uri 自动判断接下来的处理方式
     */
    fun resolveUriPath(context: Context, uri: Uri): String? {
        // Uses sdk 29 as the cutoff: at or above it, a found `_data` path is not returned
        // directly, and the content is copied into cacheDir/documents instead.
        val sdk = Build.VERSION.SDK_INT
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                //  ExternalStorageProvider
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A document id such as "primary:DCIM/a.jpg" splits into the type "primary"
                    // and the relative path "DCIM/a.jpg". That gives the external storage root
                    // plus "/DCIM/a.jpg". An id with no colon has no split[1], and the resulting
                    // exception reaches the caller.
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    } else {
                        // 非主存储，复制到缓存目录
                        return copyUriToCache(context, uri)
                    }
                }
                //  DownloadsProvider
                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // raw: 前缀后面就是文件路径
                    if (id.startsWith("raw:")) {
                        // An id such as "raw:/storage/emulated/0/Download/x.pdf" already holds the
                        // full path, so only the prefix is removed.
                        return id.replace("raw:".toRegex(), "")
                    }
                    val contentUris = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads",
                        "content://downloads/all_downloads"
                    )
                    for (contentUriPrefix in contentUris) {
                        // id.toLong() runs outside the try, so a non-numeric id throws out of
                        // resolveUriPath. getPathByUri turns that into "".
                        val contentUri: Uri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), id.toLong())
                        try {
                            val path: String? = getDataColumn(context, contentUri, null, null)
                            // All three download tables are tried. On sdk 29 and above, a found
                            // path is ignored and the loop ends in copyUriToCache.
                            if (path != null && sdk < 29) {
                                return path
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // 查不到路径时复制到缓存目录
                    return copyUriToCache(context, uri)
                }
                //  MediaProvider
                isMediaDocument(uri) -> {
                    val docId_media = DocumentsContract.getDocumentId(uri)
                    val split_media = docId_media.split(":".toRegex()).toTypedArray()
                    val type_media = split_media[0]
                    // An id such as "image:1234" queries the images table with _ID = 1234. An
                    // unknown type leaves the Uri null, getDataColumn returns null, and the
                    // content is copied instead.
                    var contentUri_media: Uri? = null
                    when (type_media) {
                        "image" -> {
                            contentUri_media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            contentUri_media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri_media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    val selection_media = MediaStore.Images.Media._ID + "=?"
                    val selectionArgs_media = arrayOf(split_media[1])
                    val result_media: String? =
                        getDataColumn(context, contentUri_media, selection_media, selectionArgs_media)
                    if (!result_media.isNullOrEmpty()) {
                        if (sdk >= 29) {
                            return copyUriToCache(context, uri)
                        }
                        return result_media
                    }
                    return copyUriToCache(context, uri)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) { // MediaStore
            // Handles plain content Uris that are not document Uris: the `_data` path is used
            // below sdk 29; in every other case the content is copied to the cache.
            val result: String? = getDataColumn(context, uri, null, null)
            return if (!result.isNullOrEmpty()) {
                if (sdk >= 29) {
                    copyUriToCache(context, uri)
                } else result
            } else copyUriToCache(context, uri)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri already holds its filesystem path. Any other scheme falls through to
            // null.
            val path: String? = uri.path
            return path
        }
        return null
    }

    /**
     * 复制uri到缓存目录
     */
    fun copyUriToCache(context: Context, uri: Uri): String? {
        // File(it).name drops any folder parts from the display name. A null name makes
        // createUniqueFile return null, so nothing is copied.
        val filename: String? = getFileName(context, uri)?.let { File(it).name }
        val file: File? = createUniqueFile(filename, getDocumentsDir(context))
        if (file != null) {
            val path = file.absolutePath
            copyUriToFile(context, uri, path)
            return path
        }
        return null
    }


    /**
     * Each of these three checks compares the Uri authority with a fixed provider authority; a
     * null authority gives false.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
