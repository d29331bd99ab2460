package app.gl

import android.app.ActivityManager
import android.content.Context
import app.util.ScreenUtil

/** The OpenGL ES major version the device supports, as its configuration reports it. */
object GlVersion {
    fun getVersion(): Int {
        val am = ScreenUtil.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.deviceConfigurationInfo.reqGlEsVersion shr 16
    }
}
