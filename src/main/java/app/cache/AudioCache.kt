package app.cache

import com.garrovia.chat.common.base.BaseApplication
import java.io.File

/**
 * Where downloaded voice messages are kept; files are named by the sound's UUID, so each clip is
 * downloaded once.
 */
object AudioCache {

    /** The sound directory with a trailing separator, created when missing. */
    @JvmStatic
    fun getSoundDir(): String {
        val dir = File(BaseApplication.instance.cacheDir, "sound")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath + File.separator
    }
}
