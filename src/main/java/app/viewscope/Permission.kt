package app.viewscope

import ug.j_2
import ug.k0_2

/**
 * @func 请求权限的结果只返回一次
 */

fun k0_2.requestPermissionsOnce(action: (permissions: List<String>, all: Boolean) -> Unit) {
    // Only the first call to b reaches action; later calls are dropped.
    s(object : j_2 {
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
            // a always forwards to b with false, so it also counts as the single result.
            b(permissions, false)
        }
    })
}
