/*
 * A no-argument callback that opens settings through SettingsOpener, using the Context it was
 * constructed with.
 */
package app.im.vm

import android.content.Context
import app.util.SettingsOpener

class OpenSettingsAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        SettingsOpener.open(context)
    }
}
