/*
 * Two-argument composable callback that captures a modifier, state, content block, arrangement,
 * alignment, shape, enabled flag, colors and a Function1 at construction. On each call it forwards
 * them unchanged, together with the composer it receives, to ContentLayouts.layout.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentCallbackWrapper implements ComposeLambda2 {
    public final AlignmentSpec alignment;
    public final ArrangementSpec arrangement;
    public final ColorSpec colors;
    public final ContentBlock content;
    public final boolean enabled;
    public final UiModifier modifier;
    /**
     * Set from the constructor's canvasContent parameter and forwarded to layout after the colors.
     */
    public final Function1 onClick;
    public final ShapeSpec shape;
    public final ContentState state;

    public ContentCallbackWrapper(UiModifier modifier, ContentState contentState, ContentBlock contentBlock, ArrangementSpec arrangementSpec, AlignmentSpec alignmentSpec, ShapeSpec shapeSpec, boolean z, ColorSpec colorSpec, Function1 canvasContent, int i) {
        this.modifier = modifier;
        this.state = contentState;
        this.content = contentBlock;
        this.arrangement = arrangementSpec;
        this.alignment = alignmentSpec;
        this.shape = shapeSpec;
        this.enabled = z;
        this.colors = colorSpec;
        this.onClick = canvasContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags passed on are always built from the fixed 24577 by ChangedFlags.updateFlags,
        // not from the caller's second argument.
        ContentLayouts.layout(this.modifier, this.state, this.content, this.arrangement, this.alignment, this.shape, this.enabled, this.colors, this.onClick, (ComposerApi) obj, ChangedFlags.updateFlags(24577));
        return Unit.INSTANCE;
    }
}
