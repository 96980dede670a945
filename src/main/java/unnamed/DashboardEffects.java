/*
 * Runs one of two dashboard effect bodies, picked by mode, using first and second as the values
 * that body needs. Mode 11 registers a receiver for location-provider changes and returns the
 * disposer that unregisters it. Every other mode reloads the grants once and returns Unit.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Merged effect bodies of the dashboard: 11 (DisposableEffect on the context) follows the
 * location switch while the screen is shown, 12 (LifecycleResumeEffect) reads the grants again on
 * every resume.
 */
public final class DashboardEffects implements Function1 {
    public final Object first;
    public final Object second;
    public final byte mode;

    public DashboardEffects(Object first, Object second, byte mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.mode) {
            case 11: {
                Context context = (Context) this.first;
                DashboardViewModel model = (DashboardViewModel) this.second;
                // Each PROVIDERS_CHANGED broadcast triggers refreshGrants, so turning the location
                // switch on or off while the receiver is registered updates the grant state.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        model.refreshGrants();
                    }
                };
                // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while
                // system broadcasts such as this action are still delivered.
                ContextCompat.registerReceiver(context, receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
                // Given back as the effect's onDispose.
                return (Function0) () -> {
                    // This unregisters the same receiver instance that was registered above. A
                    // second call would throw IllegalArgumentException, because the receiver is no
                    // longer registered.
                    context.unregisterReceiver(receiver);
                    return Unit.INSTANCE;
                };
            }
            // For any mode other than 11, first must be the view model; second is not read.
            default:
                ((DashboardViewModel) this.first).refreshGrants();
                return Unit.INSTANCE;
        }
    }
}
