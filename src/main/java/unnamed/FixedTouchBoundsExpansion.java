/*
 * Value type for a fixed touch-bounds expansion of 10 start, 40 top, 10 end and 40 bottom, with
 * layout-direction awareness on. Every instance holds the same constants, so any two instances are
 * equal and share one hash code.
 */
package unnamed;

public final class FixedTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FixedTouchBoundsExpansion && DpValues.same(10.0f, 10.0f) && DpValues.same(40.0f, 40.0f)
                && DpValues.same(10.0f, 10.0f) && DpValues.same(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // Folds the four values in start, top, end, bottom order using multiplier 31, then adds
        // the hash of true for the direction flag.
        int hash = LogHelper.hashFloat(40.0f, LogHelper.hashFloat(10.0f, LogHelper.hashFloat(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        String start = DpValues.describe(10.0f);
        String top = DpValues.describe(40.0f);
        String end = DpValues.describe(10.0f);
        String bottom = DpValues.describe(40.0f);
        return HashCodeCombiner.finish(StringBuilderFactory.builder("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom,
                ", isLayoutDirectionAware=true)");
    }
}
