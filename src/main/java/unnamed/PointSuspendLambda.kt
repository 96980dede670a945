package unnamed

/**
 * Masking y stops sign extension of negative bits from overwriting x.
 */
internal suspend fun emitPoint(
    host: PointerHost,
    offsetX: Float,
    offsetY: Float,
) {
    // x goes into the high 32 bits, y into the low 32 bits
    val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
    PointerOps.emitOffset(host.handle, packed)
}
