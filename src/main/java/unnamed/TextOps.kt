package unnamed

/** kotlin.text's trim as a static. */
object TextOps {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
