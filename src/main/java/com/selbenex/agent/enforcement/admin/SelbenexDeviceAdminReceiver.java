/*
 * Handles the Android device-administrator lifecycle callbacks for the agent. It logs activation,
 * deactivation requests, deactivation, and lock-screen password attempts under one tag. It shows a
 * short toast when activation succeeds and supplies the text for the system's deactivation dialog.
 * No callback changes any state: the four void callbacks call the superclass first and then only
 * log or show text.
 */
package com.selbenex.agent.enforcement.admin;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selbenex.agent.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The Device Administrator receiver of the Selbenex Kids Android agent.
 */
public final class SelbenexDeviceAdminReceiver extends DeviceAdminReceiver {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        // The returned message is shown in the system's deactivation
        // confirmation dialog.
        Log.w("SelbenexDeviceAdmin", "Deactivation of Selbenex Kids Device Administrator was requested.");
        // The warning comes from string resources, so it can be localized. The log line above is
        // written before the lookup runs.
        String string = context.getString(R.string.device_admin_warning);
        return string;
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        Log.w("SelbenexDeviceAdmin", "Selbenex Kids Device Administrator has been disabled.");
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        Log.i("SelbenexDeviceAdmin", "Selbenex Kids Device Administrator enabled.");
        // Device-admin callbacks are broadcast receptions, which run on the main thread, so the
        // toast can be shown directly.
        Toast.makeText(context, "Selbenex Kids family protection activated.", Toast.LENGTH_SHORT).show();
    }

    @Override
    @Deprecated
    public void onPasswordFailed(Context context, Intent intent) {
        // This only logs the attempt. It keeps no count of failures and takes no action on them.
        super.onPasswordFailed(context, intent);
        Log.d("SelbenexDeviceAdmin", "Device lock password failed attempt detected.");
    }

    @Override
    @Deprecated
    public void onPasswordSucceeded(Context context, Intent intent) {
        super.onPasswordSucceeded(context, intent);
        Log.d("SelbenexDeviceAdmin", "Device lock password succeeded.");
    }

    private static final String TAG = "SelbenexDeviceAdmin";

    public static final class Companion {
        /**
         * The companion has no members. This public constructor only delegates to the private one
         * and ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
