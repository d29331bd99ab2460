package app.channel

import android.content.Context
import android.content.pm.PackageManager

object ChannelHelper {

    /**
     * The channel the build wrote into the application meta-data under "CHANNEL"; null when the
     * package carries none, so AppConfig falls back to the stored and then the packaged channel.
     */
    @JvmStatic
    fun getChannelName(context: Context): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getString("CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
