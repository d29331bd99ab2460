package dbg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.AppDriver
import com.tencent.imsdk.v2.LocalImServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun dbg() {
        LocalImServer.reset()
        AppDriver.otherUser("13900000041", "推荐的小鹿", 2)
        AppDriver.loginAs("13900000042")
        val front = AppDriver.launch()
        runCatching { AppDriver.waitUntil("x", 6000) { false } }
        dump(front.get().window.decorView, 0)
    }

    private fun dump(v: View, depth: Int) {
        val id = if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("DUMP " + "  ".repeat(depth) + v.javaClass.simpleName + id + text + " vis=" + v.visibility + " " + v.width + "x" + v.height)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
