/*
 * Checks whether this app's accessibility service is switched on. It does this by scanning the
 * system's enabled-services setting and, in isAccessibilityServiceRunning, by also requiring a
 * live service instance. It also builds the intent that opens the system accessibility settings
 * screen. It is a stateless singleton reached through INSTANCE.
 */
package com.selbenex.agent.enforcement.accessibility;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import kotlin.text.StringsKt;

public final class AccessibilityHelper {

    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public static final int $stable = 0;
    private static final String TAG = "AccessibilityHelper";


    private AccessibilityHelper() {
    }

    public final boolean isAccessibilityServiceEnabled(final Context context) {
        // For example
        // "<package>/com.selbenex.agent.enforcement.accessibility.SelbenexAccessibilityService",
        // the full component form compared at the first match below.
        final String serviceName = context.getPackageName() + "/" + SelbenexAccessibilityService.class.getCanonicalName();
        // Null when the setting has never been written; the method then returns false without
        // splitting.
        final String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (enabledServices != null) {
            // The setting holds colon-separated component names of the enabled services.
            final TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
            splitter.setString(enabledServices);
            while (splitter.hasNext()) {
                final String componentName = splitter.next();
                // Exact match against the full component name, ignoring case.
                if (StringsKt.equals(componentName, serviceName, true)) {
                    return true;
                }
                // Case-sensitive substring test, so an entry in another form, such as a short
                // ".SelbenexAccessibilityService" name, still counts as enabled.
                if (StringsKt.contains(componentName, "SelbenexAccessibilityService", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Intent createAccessibilitySettingsIntent() {
        // FLAG_ACTIVITY_NEW_TASK is required when the intent is started from a non-Activity
        // context such as a service.
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Needs both the entry in the settings list and a non-null instance from
     * Companion.getInstance().
     */
    public final boolean isAccessibilityServiceRunning(final Context context) {
        return isAccessibilityServiceEnabled(context) && SelbenexAccessibilityService.Companion.getInstance() != null;
    }

}
