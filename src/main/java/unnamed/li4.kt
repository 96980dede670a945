package unnamed

/** ComposableSingletons of the pairing flow's camera card: the grant button's label. */
object li4 {
    @JvmField val a: p21 = textSlot("Allow camera")
}
