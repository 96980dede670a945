/*
 * Places the measured items of a BoxPlacementState into a ViewTarget. kind 0 uses the extra items
 * and extra size, and any other kind uses the main items and main size. Each non-null item is
 * aligned within that space by the policy's alignment, always in left-to-right direction, then
 * placed at the resulting offset. Sizes and offsets are packed longs, with the first value in the
 * high 32 bits and the second in the low 32 bits.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanLayoutLambda extends Lambda implements Function1 {
    public final byte kind;
    public final BoxPlacementState $span;

    public SpanLayoutLambda(BoxPlacementState span, byte kind) {
        super(1);
        this.kind = kind;
        this.$span = span;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BoxPlacementState state = this.$span;
        int i = 0;
        switch (this.kind) {
            case 0:
                ViewTarget viewTarget = (ViewTarget) obj;
                MeasuredItem[] items = state.extraItems;
                // Packs the available space with width in the high 32 bits and height in the low
                // 32. Example: width 100 and height 40 give (100 << 32) | 40.
                long spaceWidth = ((long) state.extraWidth) << 32;
                long spaceHeight = ((long) state.extraHeight) & 4294967295L;
                int length = items.length;
                while (i < length) {
                    MeasuredItem item = items[i];
                    // Null slots in the array are skipped, so the array may hold gaps.
                    if (item != null) {
                        // The item's width and height are packed the same way as the space, and
                        // the second mask on spaceHeight has no effect because the value is
                        // already masked.
                        long offset = state.policy.alignment.align((((long) item.width) << 32) | (((long) item.height) & 4294967295L), (spaceHeight & 4294967295L) | spaceWidth, LayoutDir.Ltr);
                        // The high half of the aligned offset is the x position and the low half
                        // the y position, each read back as an int.
                        ViewTarget.placeAt(viewTarget, item, (int) (offset >> 32), (int) (offset & 4294967295L));
                    }
                    i++;
                }
                return unit;
            default:
                // Same steps as kind 0, but reading mainItems, mainWidth and mainHeight.
                ViewTarget viewTarget2 = (ViewTarget) obj;
                MeasuredItem[] items2 = state.mainItems;
                long spaceWidth2 = ((long) state.mainWidth) << 32;
                long spaceHeight2 = ((long) state.mainHeight) & 4294967295L;
                int length2 = items2.length;
                while (i < length2) {
                    MeasuredItem item2 = items2[i];
                    if (item2 != null) {
                        long offset2 = state.policy.alignment.align((((long) item2.width) << 32) | (((long) item2.height) & 4294967295L), (spaceHeight2 & 4294967295L) | spaceWidth2, LayoutDir.Ltr);
                        ViewTarget.placeAt(viewTarget2, item2, (int) (offset2 >> 32), (int) (offset2 & 4294967295L));
                    }
                    i++;
                }
                return unit;
        }
    }
}
