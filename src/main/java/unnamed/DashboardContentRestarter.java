/*
 * Holds the arguments of one DashboardScreenKt.DashboardContent call. When Compose restarts that
 * scope, invoke replays them with the composer it is given. The fields are final, so a restart
 * redraws exactly what the first call received, and new state reaches the content only through a
 * new DashboardContent call that builds a new restarter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Recompose restarter of DashboardScreenKt.DashboardContent: calls it again with the same arguments. */
public final class DashboardContentRestarter implements Function2 {
    public final DashboardUiState state;
    public final Function0 onProtectionClick;
    public final Function0 onAccessibilityClick;
    public final Function0 onUsageAccessClick;
    public final Function0 onSettingsHintClick;
    public final Function0 onRequestExtraTime;
    public final Function0 onLocationClick;
    public final Function0 onNotificationClick;
    public final Function0 onGalleryClick;
    public final Function0 onOverlayClick;
    public final Function0 onBatteryClick;
    public final Function0 onSosTrigger;
    public final Function1 onSosContactSelected;
    public final Function0 onSosCancel;
    public final Function0 onSosCall;
    public final Function0 onUsageClick;
    public final Function0 onSosShareLocation;
    public final Function0 onSosDismiss;
    public final cs sosRequester;
    public final t82 modifier;
    /**
     * These are the changed flags of the original call, kept so the restart can derive its own
     * flags from them.
     */
    public final int changed;

    public DashboardContentRestarter(DashboardUiState state, Function0 onProtectionClick, Function0 onAccessibilityClick, Function0 onUsageAccessClick,
            Function0 onSettingsHintClick, Function0 onRequestExtraTime, Function0 onLocationClick, Function0 onNotificationClick,
            Function0 onGalleryClick, Function0 onOverlayClick, Function0 onBatteryClick, Function0 onSosTrigger, Function1 onSosContactSelected,
            Function0 onSosCancel, Function0 onSosCall, Function0 onUsageClick, Function0 onSosShareLocation, Function0 onSosDismiss,
            cs sosRequester, t82 modifier, int changed) {
        this.state = state;
        this.onProtectionClick = onProtectionClick;
        this.onAccessibilityClick = onAccessibilityClick;
        this.onUsageAccessClick = onUsageAccessClick;
        this.onSettingsHintClick = onSettingsHintClick;
        this.onRequestExtraTime = onRequestExtraTime;
        this.onLocationClick = onLocationClick;
        this.onNotificationClick = onNotificationClick;
        this.onGalleryClick = onGalleryClick;
        this.onOverlayClick = onOverlayClick;
        this.onBatteryClick = onBatteryClick;
        this.onSosTrigger = onSosTrigger;
        this.onSosContactSelected = onSosContactSelected;
        this.onSosCancel = onSosCancel;
        this.onSosCall = onSosCall;
        this.onUsageClick = onUsageClick;
        this.onSosShareLocation = onSosShareLocation;
        this.onSosDismiss = onSosDismiss;
        this.sosRequester = sosRequester;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The second argument is not read; only the composer, cast to y40, is forwarded. The lowest
     * bit is set on the stored flags before ChangedFlags.update, so 6 becomes 7 and 7 stays 7.
     */
    @Override
    public final Object invoke(Object composer, Object ignored) {
        DashboardScreenKt.DashboardContent(this.state, this.onProtectionClick, this.onAccessibilityClick,
                this.onUsageAccessClick, this.onSettingsHintClick, this.onRequestExtraTime, this.onLocationClick,
                this.onNotificationClick, this.onGalleryClick, this.onOverlayClick, this.onBatteryClick,
                this.onSosTrigger, this.onSosContactSelected, this.onSosCancel, this.onSosCall, this.onUsageClick,
                this.onSosShareLocation, this.onSosDismiss, this.sosRequester, this.modifier, (y40) composer,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
