// Part of the XXPermissions stand-in: a headless fragment that asks the system for the missing
// permissions and hands the outcome to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A17;

    private List<String> mAllPermissions;
    private OnPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    public PermissionFragment() {
    }

    static void launch(Activity activity, List<String> allPermissions,
                       OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAllPermissions = new ArrayList<>(allPermissions);
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAllPermissions == null) {
            // Recreated by the system without its request: nothing to ask for.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        if (mRequested) {
            return;
        }
        mRequested = true;
        Set<String> names = new LinkedHashSet<>();
        for (String permission : mAllPermissions) {
            String runtime = XXPermissions.runtimeName(permission);
            // Permissions for which isSpecial holds are never requested here, so if they are not
            // granted they simply end up in the denied list; XXPermissions opens the system
            // settings page for special permissions such as MANAGE_EXTERNAL_STORAGE.
            if (runtime != null && !XXPermissions.isSpecial(runtime)
                    && !XXPermissions.isGrantedOne(getActivity(), permission)) {
                names.add(runtime);
            }
        }
        if (names.isEmpty()) {
            dispatch();
            return;
        }
        requestPermissions(names.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        dispatch();
    }

    private void dispatch() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mAllPermissions) {
            if (XXPermissions.isGrantedOne(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        OnPermissionInterceptor interceptor = mInterceptor;
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, mAllPermissions, granted, true, mCallback);
        } else {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                String runtime = XXPermissions.runtimeName(permission);
                if (runtime != null && !XXPermissions.isSpecial(runtime)
                        && !activity.shouldShowRequestPermissionRationale(runtime)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, mAllPermissions, denied, doNotAskAgain, mCallback);
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, mAllPermissions, granted, false, mCallback);
            }
        }
        interceptor.finishPermissionRequest(activity, mAllPermissions, false, mCallback);
    }
}
