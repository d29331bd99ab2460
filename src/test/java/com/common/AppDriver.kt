package com.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** Starts the app as a person would, against the stand-in server that the app is pointed at. */
object AppDriver {
    /** The stand-in server, on the port that the build reserved (the app's "app.customUrl"). */
    val server: StandInServer by lazy { StandInServer().start(Integer.getInteger("standin.port", 0)) }

    /**
     * Launches the manifest's launcher activity, then each activity that the one in front starts,
     * until none is started for [quietMillis]. Returns the controller of the activity in front.
     */
    fun launch(quietMillis: Long = 1500, timeoutMillis: Long = 20000): ActivityController<out Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var front = start(intent)
        val end = System.currentTimeMillis() + timeoutMillis
        var lastChange = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastChange < quietMillis) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                Thread.sleep(50)
                continue
            }
            front = start(next)
            lastChange = System.currentTimeMillis()
        }
        ShadowLooper.idleMainLooper()
        return front
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The dialog shown last, if it is still showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}
