package unnamed

/** ComposableSingletons of the pairing flow's camera card: the grant button's label. */
object CameraCardSingletons {
    @JvmField val a: (Any?, Any?) -> Any? = textSlot("Allow camera")
}
