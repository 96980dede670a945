package unnamed;

/** Recompose restarter of DashboardScreenKt.DashboardContent: calls it again with the same arguments. */
public final class hc0 implements p21 {
    public final DashboardUiState state;
    public final z11 onProtectionClick;
    public final z11 onAccessibilityClick;
    public final z11 onUsageAccessClick;
    public final z11 onSettingsHintClick;
    public final z11 onRequestExtraTime;
    public final z11 onLocationClick;
    public final z11 onNotificationClick;
    public final z11 onGalleryClick;
    public final z11 onOverlayClick;
    public final z11 onBatteryClick;
    public final z11 onSosTrigger;
    public final b21 onSosContactSelected;
    public final z11 onSosCancel;
    public final z11 onSosCall;
    public final z11 onUsageClick;
    public final z11 onSosShareLocation;
    public final z11 onSosDismiss;
    public final cs sosRequester;
    public final t82 modifier;
    public final int changed;

    public hc0(DashboardUiState state, z11 onProtectionClick, z11 onAccessibilityClick, z11 onUsageAccessClick,
            z11 onSettingsHintClick, z11 onRequestExtraTime, z11 onLocationClick, z11 onNotificationClick,
            z11 onGalleryClick, z11 onOverlayClick, z11 onBatteryClick, z11 onSosTrigger, b21 onSosContactSelected,
            z11 onSosCancel, z11 onSosCall, z11 onUsageClick, z11 onSosShareLocation, z11 onSosDismiss,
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

    @Override
    public final Object invoke(Object composer, Object ignored) {
        DashboardScreenKt.DashboardContent(this.state, this.onProtectionClick, this.onAccessibilityClick,
                this.onUsageAccessClick, this.onSettingsHintClick, this.onRequestExtraTime, this.onLocationClick,
                this.onNotificationClick, this.onGalleryClick, this.onOverlayClick, this.onBatteryClick,
                this.onSosTrigger, this.onSosContactSelected, this.onSosCancel, this.onSosCall, this.onUsageClick,
                this.onSosShareLocation, this.onSosDismiss, this.sosRequester, this.modifier, (y40) composer,
                ChangedFlags.update(this.changed | 1));
        return i14.a;
    }
}
