package unnamed

/**
 * The labels of the dialog buttons DashboardContentLambda builds; the refresh icon and "Sign out"
 * are ComposeKoinLambda's (21, 28).
 */
object ComposableSingletons {
    @JvmField val iconContent: Any = ComposeKoinLambda(21)
    @JvmField val coloredButtonLabel: Any = ComposeKoinLambda(28)
    @JvmField val tertiaryButtonLabel: Any = textSlot("Cancel")
    @JvmField val primaryButtonLabel: Any = textSlot("Not now")
    @JvmField val secondaryButtonLabel: Any = textSlot("Not now")
    @JvmField val extraButtonLabel: Any = textSlot("Not now")
}
