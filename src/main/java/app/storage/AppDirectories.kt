/*
 * Builds absolute folder paths by appending fixed subpaths to one base directory, and creates most
 * of those folders when the object is first touched. The init block stores the application
 * instance before calling createDirectories, so getBaseDir can resolve the base from that context.
 * If no context is available then, the base stays empty and paths start at the root, such as
 * "/media/".
 */
package app.storage

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.garrovia.chat.common.base.BaseApplication
import java.io.File

object AppDirectories {
    /**
     * Each subpath starts and ends with a slash, so a base without a trailing slash still joins
     * cleanly, as in base + "/record/".
     */
    const val recordSubdir = "/record/"
    const val recordDownloadSubdir = "/record/download/"
    const val videoDownloadSubdir = "/video/download/"
    const val imageSubdir = "/image/"
    const val imageDownloadSubdir = "/image/download/"
    const val mediaSubdir = "/media/"
    const val fileDownloadSubdir = "/file/download/"
    const val crashSubdir = "/crash/"
    @JvmField
    var appContext: Context? = null
    @JvmField
    var baseDir = ""

    init {
        this.appContext = BaseApplication.instance
        createDirectories()
    }

    fun getAppContext(): Context? {
        return appContext
    }

    // Resolved lazily from the app's files directory; stays empty while no context is available.
    fun getBaseDir(): String {
        if (TextUtils.isEmpty(baseDir)) {
            appContext?.let {
                baseDir = it.filesDir.absolutePath
            }
        }
        return baseDir
    }

    fun getPicturesDir(): String {
        // This folder is on public external storage, not under the base directory, and
        // createDirectories does not create it.
        return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/tata/"
    }

    fun getCrashDir(): String {
        return "${getBaseDir()}$crashSubdir"
    }

    fun getFileDownloadDir(): String {
        return "${getBaseDir()}$fileDownloadSubdir"
    }

    fun getImageDir(): String {
        return "${getBaseDir()}$imageSubdir"
    }

    fun getImageDownloadDir(): String {
        return "${getBaseDir()}$imageDownloadSubdir"
    }

    fun getMediaDir(): String {
        return "${getBaseDir()}$mediaSubdir"
    }

    fun getRecordDir(): String {
        return "${getBaseDir()}$recordSubdir"
    }

    fun getRecordDownloadDir(): String {
        return "${getBaseDir()}$recordDownloadSubdir"
    }

    fun getVideoDownloadDir(): String {
        return "${getBaseDir()}$videoDownloadSubdir"
    }

    /**
     * The image folder is not in this list, so it is never created here. mkdirs also creates
     * parents, so "/record/download/" makes "/record/" too.
     */
    fun createDirectories() {
        val directories = listOf(getMediaDir(), getRecordDir(), getRecordDownloadDir(),
            getVideoDownloadDir(), getImageDownloadDir(), getFileDownloadDir(), getCrashDir()
        )
        for (dir in directories) {
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    /**
     * Only paths requested after this call use the new base. Folders already created are left
     * where they are.
     */
    fun setBaseDir(appDir: String) {
        baseDir = appDir
    }
}
