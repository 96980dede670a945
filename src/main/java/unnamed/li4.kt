package unnamed

/** ComposableSingletons of the pairing flow's camera card: the grant button's label. */
object li4 {
    @JvmField val a: Function2<Any?, Any?, Any?> = textSlot("Allow camera")
}
