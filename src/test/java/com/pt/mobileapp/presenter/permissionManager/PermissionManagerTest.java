/*
 * Checks that PermissionManager, built from an Application instead of an Activity, reports a
 * permission as open once Robolectric has granted it.
 */
package com.pt.mobileapp.presenter.permissionManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Permission checks made with a plain context.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void aGrantedPermissionIsSeenThroughAContext() {
        Application app = ApplicationProvider.getApplicationContext();
        // The shadow application grants CAMERA directly, so the check below needs no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(new PermissionManager(app).checkPermissionIsOpen(Manifest.permission.CAMERA));
    }
}
