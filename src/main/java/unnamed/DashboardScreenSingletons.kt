package unnamed

/** ComposableSingletons of the dashboard screen: its dialogs' titles and texts, button labels and hints. */
object DashboardScreenSingletons {
    /** The sign-out dialog (the title is ComposeKoinLambda's default). */
    @JvmField val i: Any = ComposeKoinLambda(29)
    @JvmField val j: Any = textSlot("This device will stop following your family's rules until it is paired again.")

    /** The background-location dialog. */
    @JvmField val m: Any = textSlot("Allow location all the time")
    @JvmField val n: Any = textSlot("Your family can only see where you are if location is allowed all the time, also when the app is closed.")

    /** The location-switched-off dialog. */
    @JvmField val q: Any = textSlot("Location is off")
    @JvmField val r: Any = textSlot("Turn on location in the settings so your family can find you in an emergency.")

    /** The notifications dialog (ComposeKoinLambda 22, 23). */
    @JvmField val u: Any = ComposeKoinLambda(22)
    @JvmField val v: Any = ComposeKoinLambda(23)

    /** The extra-time button while a request waits, and the button itself. */
    @JvmField val x: Any = textSlot("Request pending…")
    @JvmField val y: Any = textSlot("Request extra time")

    /** The battery hint for makers that stop background apps, and the API 33+ restricted-settings hint. */
    @JvmField val A: Any = textSlot("This phone may stop Selbenex in the background: set its battery use to \"No restrictions\".")
    @JvmField val B: Any = textSlot("Tap to open the app settings, then allow restricted settings from the ⋮ menu.")
}
