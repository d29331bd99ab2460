/*
 * Handles the result of a permission request. When permission is granted and the request did not
 * come from a message, it starts an audio call with the given bean. When permission is refused, it
 * shows the permission-refused dialog with the voice-permission icon. The permissions list itself
 * is never read.
 */
package app.im.vm

import android.content.Context
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import res.AppResources
import app.user.ImManager

class PermissionResultHandler(
    private val fromMessage: Boolean,
    private val bean: AudioVideoCallBean?,
    private val context: Context
) : (List<String>?, Boolean) -> Unit {
    override fun invoke(permissions: List<String>?, granted: Boolean) {
        if (granted) {
            if (!fromMessage) {
                // If bean is null, the grant starts nothing.
                bean?.let { ImManager.startAudioCall(it) }
            }
            return
        }

        // The dialog's own setting button opens the app settings.
        BasePermissionRefusedDialog.show(
            context = context,
            contentRes = AppResources.string.permission_refused_title,
            permissionRes = app.config.AppResources.drawable.ic_permission_voice
        )
    }
}
