package com.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Not a test: starts the app for a person (`mvn -q test -Dtest=LaunchApp`; a plain `mvn test`
 * skips it). Starts the stand-in server, launches the launcher activity and follows the screens it
 * opens, prints the screen in front (views with ids and texts, and the dialog over it) and saves
 * target/screen.png (or -Dscreenshot=...).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val activity = AppDriver.launch().get()
        val root = activity.window.decorView
        println("=== ${activity.javaClass.name} on screen (${root.width}x${root.height}px) ===")
        dump(root, 0)
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        AppDriver.dialog()?.window?.decorView?.let { dialogRoot ->
            println("=== dialog ${dialogRoot.width}x${dialogRoot.height}px ===")
            dump(dialogRoot, 0)
            canvas.save()
            canvas.translate((root.width - dialogRoot.width) / 2f, (root.height - dialogRoot.height) / 2f)
            dialogRoot.draw(canvas)
            canvas.restore()
        }
        val out = File(System.getProperty("screenshot", "target/screen.png"))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${out.absolutePath} ===")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
