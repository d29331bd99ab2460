// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry here): the result
// of a permission request. XXPermissions calls b(..) for the granted permissions and a(..) for
// the denied ones (the obfuscated names the app overrides); by default they forward to
// onGranted/onDenied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param allGranted true when every requested permission is granted */
    default void onGranted(List<String> permissions, boolean allGranted) {
    }

    /** @param doNotAskAgain true when some permission is denied for good (no rationale shown) */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }

    default void b(List<String> permissions, boolean allGranted) {
        onGranted(permissions, allGranted);
    }

    default void a(List<String> permissions, boolean doNotAskAgain) {
        onDenied(permissions, doNotAskAgain);
    }
}
