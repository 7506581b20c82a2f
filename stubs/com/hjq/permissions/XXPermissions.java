// Stand-in for XXPermissions: checks permissions through the framework, taking the running
// Android version into account, and requests the missing ones from the system.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private OnPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (permission != null && !mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            permission(group);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * Reports at once when everything is granted already; otherwise the interceptor launches the
     * system request and the outcome goes through it to the callback. A context that is no
     * Activity cannot show the system dialog: the outcome then goes straight to the callback.
     */
    public void request(OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(mPermissions);
        if (all.isEmpty()) {
            throw new IllegalArgumentException("No permission was given to request");
        }
        boolean allGranted = isGranted(mContext, all.toArray(new String[0]));
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback == null) {
                return;
            }
            if (allGranted) {
                callback.onGranted(all, true);
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String permission : all) {
                if (!isGrantedOne(mContext, permission)) {
                    denied.add(permission);
                }
            }
            callback.onDenied(denied, false);
            return;
        }
        OnPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new OnPermissionInterceptor() {
        };
        if (allGranted) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
            interceptor.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGrantedOne(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        for (String[] group : permissions) {
            if (!isGranted(context, group)) {
                return false;
            }
        }
        return true;
    }

    /** Special permissions are granted on a settings page, not through the runtime dialog. */
    public static boolean isSpecial(String permission) {
        // Seven permissions count as special here; the library's own list of settings-page
        // permissions is longer.
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission)
                || "android.permission.WRITE_SETTINGS".equals(permission)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                || "android.permission.SCHEDULE_EXACT_ALARM".equals(permission)
                || "android.permission.ACCESS_NOTIFICATION_POLICY".equals(permission)
                || "android.permission.PACKAGE_USAGE_STATS".equals(permission);
    }

    static boolean isGrantedOne(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return isGranted(context, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        String runtime = runtimeName(permission);
        if (runtime == null) {
            return true;
        }
        return context.checkSelfPermission(runtime) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The name the running system knows for permission, or null when it does not apply to this
     * version (then it counts as granted).
     */
    static String runtimeName(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.READ_MEDIA_IMAGES:
                return sdk >= Build.VERSION_CODES.TIRAMISU ? permission : Permission.READ_EXTERNAL_STORAGE;
            case Permission.READ_MEDIA_VISUAL_USER_SELECTED:
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return permission;
                }
                return sdk >= Build.VERSION_CODES.TIRAMISU ? Permission.READ_MEDIA_IMAGES : Permission.READ_EXTERNAL_STORAGE;
            case Permission.WRITE_EXTERNAL_STORAGE:
                return sdk >= Build.VERSION_CODES.R ? null : permission;
            case Permission.READ_EXTERNAL_STORAGE:
                return sdk >= Build.VERSION_CODES.TIRAMISU ? Permission.READ_MEDIA_IMAGES : permission;
            case Permission.BLUETOOTH_SCAN:
            case Permission.BLUETOOTH_CONNECT:
            case Permission.BLUETOOTH_ADVERTISE:
                return sdk >= Build.VERSION_CODES.S ? permission : null;
            case Permission.NEARBY_WIFI_DEVICES:
                return sdk >= Build.VERSION_CODES.TIRAMISU ? permission : null;
            default:
                return permission;
        }
    }


    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
