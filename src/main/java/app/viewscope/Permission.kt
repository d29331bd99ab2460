/*
 * Hands s a callback that runs action at most once: both overrides funnel into b, whose flag lets
 * only the first call through.
 */
package app.viewscope

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * @func 请求权限的结果只返回一次
 */

fun XXPermissions.requestPermissionsOnce(action: (permissions: List<String>, all: Boolean) -> Unit) {
    s(object : OnPermissionCallback {
        var hasRequest = false
        override fun b(permissions: MutableList<String>, denied: Boolean) {
            if (hasRequest) {
                return
            } else {
                hasRequest = true
            }
            action.invoke(permissions, denied)
        }

        override fun a(permissions: MutableList<String>, qis: Boolean) {
            super.a(permissions, qis)
            // Forwards with false, so if a fires first, action receives false.
            b(permissions, false)
        }
    })
}
