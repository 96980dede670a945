/*
 * Layout coordinator for one measuring modifier node. Measure and intrinsic queries go to the
 * modifier's policy, which receives both this coordinator and the wrapped one. Placement positions
 * this node and then places the children of its measure result, while drawing draws the wrapped
 * coordinator and can outline this node's bounds. A lookahead delegate exists when the layout node
 * has a lookahead root, or after ensureLookaheadDelegate runs, and alignment lines come from that
 * delegate when it is present.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifierCoordinator extends UiCoordinator {
    public static final UiPaint BOUNDS_PAINT;
    public MeasuringModifier measurePolicy;
    public ModifierLookahead delegate;

    static {
        // A single paint shared by all instances for bounds outlines: highlight color, stroke
        // width 1 and style 1, built once at class load.
        UiPaint paint = PaintFactory.create();
        int defaultValue = Color2.DEFAULT;
        paint.setColor(Color2.HIGHLIGHT);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        BOUNDS_PAINT = paint;
    }

    public ModifierCoordinator(UiNode uiNode, MeasuringModifier measuringModifier) {
        super(uiNode);
        this.measurePolicy = measuringModifier;
        this.delegate = uiNode.lookaheadRoot != null ? new ModifierLookahead(this) : null;
        // A modifier whose node kind set has bit 512 is refused through throwIllegalState, and
        // setMeasurePolicy applies the same check.
        if ((((UiModifierNode) measuringModifier).node.kindSet & 512) != 0) {
            NoSuchElementThrower.throwIllegalState();
            throw null;
        }
    }

    @Override
    public final void ensureLookaheadDelegate() {
        // Created lazily at most once; later calls keep the existing delegate.
        if (this.delegate == null) {
            this.delegate = new ModifierLookahead(this);
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        MeasuringModifier measuringModifier = this.measurePolicy;
        UiCoordinator wrapped = this.wrapped;
        // getClass fails fast with NullPointerException if no wrapped coordinator is set; the
        // other intrinsic and measure methods do the same.
        wrapped.getClass();
        return measuringModifier.minIntrinsicWidth(this, wrapped, i);
    }

    @Override
    public final LookaheadPass getDelegate() {
        return this.delegate;
    }

    @Override
    public final UiModifierNode getTail() {
        return ((UiModifierNode) this.measurePolicy).node;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        MeasuringModifier measuringModifier = this.measurePolicy;
        UiCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return measuringModifier.maxIntrinsicWidth(this, wrapped, i);
    }

    @Override
    public final void placeAt(long j, float f, Function1 canvasContent) {
        placeSelf(j, f, canvasContent);
        // During shallow placement only this node's own position is set; onPlaced and child
        // placement are left out.
        if (this.shallowPlacing) {
            return;
        }
        onPlaced();
        CoordinatorBase wrapped = this.wrapped;
        wrapped.getClass();
        // Copies this node's placingForAlignment onto the wrapped coordinator only while the
        // children are placed, then restores its previous value.
        boolean placing = wrapped.placingForAlignment;
        wrapped.placingForAlignment = this.placingForAlignment;
        getMeasureResult().placeChildren();
        wrapped.placingForAlignment = placing;
    }

    @Override
    public final void drawContent(UiCanvas canvas, LayerHandle layerHandle) {
        UiCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        wrapped.draw(canvas, layerHandle);
        // Bounds are outlined only when the owner has layout-bounds display on, and only if this
        // node's size differs from the wrapped one or the wrapped one is offset from zero.
        if (((ServiceHub) OwnerLookup.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            UiCoordinator inner = this.wrapped;
            if (inner == null || (IntSizes.equal(this.measuredSize, inner.measuredSize) && IntOffsets.equal(inner.position, 0L))) {
                return;
            }
            long j = this.measuredSize;
            // measuredSize holds the width in the high 32 bits and the height in the low 32. A
            // size of 100 by 50 gives a rectangle from (0.5, 0.5) to (99.5, 49.5), inset by half a
            // pixel on each side.
            canvas.drawRect(0.5f, 0.5f, ((int) (j >> 32)) - 0.5f, ((int) (j & 4294967295L)) - 0.5f, BOUNDS_PAINT);
        }
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        MeasuringModifier measuringModifier = this.measurePolicy;
        UiCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return measuringModifier.minIntrinsicHeight(this, wrapped, i);
    }

    @Override
    public final int alignmentLinePosition(AlignmentKey alignmentKey) {
        LookaheadPass lookahead = this.delegate;
        // With a delegate, the value comes from its alignment table, and a key missing from the
        // table yields Integer.MIN_VALUE. Without a delegate, AlignmentMath.compute works it out.
        if (lookahead != null) {
            AlignmentTable table = lookahead.alignmentTable;
            int index = table.indexOf(alignmentKey);
            if (index >= 0) {
                return table.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return AlignmentMath.compute(this, alignmentKey);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        MeasuringModifier measuringModifier = this.measurePolicy;
        UiCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return measuringModifier.maxIntrinsicHeight(this, wrapped, i);
    }

    public final void setMeasurePolicy(MeasuringModifier measuringModifier) {
        // The new policy is accepted if it equals the current one or lacks kind bit 512. Otherwise
        // it goes to throwIllegalState and the old policy is kept.
        if (measuringModifier.equals(this.measurePolicy) || (((UiModifierNode) measuringModifier).node.kindSet & 512) == 0) {
            this.measurePolicy = measuringModifier;
        } else {
            NoSuchElementThrower.throwIllegalState();
        }
    }

    @Override
    public final PlaceableItem measure(long j) {
        // The order is: record the constraints, measure through the policy against the wrapped
        // coordinator, apply the result, then call onMeasured. The coordinator itself is returned
        // as the placeable.
        setConstraints(j);
        MeasuringModifier measuringModifier = this.measurePolicy;
        UiCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        applyMeasureResult(measuringModifier.measure(this, wrapped, j));
        onMeasured();
        return this;
    }
}
