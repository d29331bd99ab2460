// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry here): requests
// runtime permissions. request() checks each permission with ContextCompat.checkSelfPermission;
// the missing ones are asked for through the activity's ActivityResultRegistry (when the host is
// a ComponentActivity) and the answer is reported: granted ones via callback.b(list, all),
// denied ones via callback.a(list, doNotAskAgain). Obfuscated names the app calls:
// a0(activity) = with(activity), q(..) = permission(..), s(cb) = request(cb).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks each permission with ContextCompat, asks for the missing ones through a one-shot
 * ActivityResultRegistry launcher, then reports the granted and denied lists. When the context is
 * not a ComponentActivity, the missing permissions are reported as denied without any system
 * prompt, whereas XXPermissions shows the prompt for an Activity host.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** True when every one of the permissions is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static XXPermissions a0(Context context) {
        return with(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (p != null && !this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public XXPermissions q(String... permissions) {
        return permission(permissions);
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty() || !(context instanceof ComponentActivity)) {
            report(callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        final List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        holder.add(activity.getActivityResultRegistry().register(
                "xxpermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder.get(0).unregister();
                    report(callback);
                }));
        holder.get(0).launch(missing.toArray(new String[0]));
    }

    public void s(OnPermissionCallback callback) {
        request(callback);
    }

    private void report(OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else denied.add(p);
        }
        if (!granted.isEmpty() || permissions.isEmpty()) callback.b(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            if (context instanceof Activity) {
                for (String p : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p)) never = true;
                }
            }
            callback.a(denied, never);
        }
    }
}
