package com.telribex.android;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric keeps no orientation from the manifest: until an activity sets one, its requested
 * orientation is the manifest's android:screenOrientation, as on a device (robolectric.properties).
 */
@Implements(Activity.class)
public class ManifestOrientationShadow extends ShadowActivity {
    private boolean requested;

    @Override
    @Implementation
    protected void setRequestedOrientation(int orientation) {
        requested = true;
        super.setRequestedOrientation(orientation);
    }

    @Override
    @Implementation
    protected int getRequestedOrientation() {
        if (requested) {
            return super.getRequestedOrientation();
        }
        try {
            return realActivity.getPackageManager().getActivityInfo(realActivity.getComponentName(), 0).screenOrientation;
        } catch (PackageManager.NameNotFoundException e) {
            return super.getRequestedOrientation();
        }
    }
}
