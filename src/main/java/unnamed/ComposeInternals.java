/*
 * Gives Kotlin code plain static entry points to Compose layout, ui-node and material3 members
 * that Kotlin marks published-internal or exposes only through generated Kt facades. The Kotlin
 * holder types take what these return: the node constructor and setters become NodeFactory and
 * NodeSetter values, and the measure policies fill the measure-policy holders. The class holds no
 * state and each method forwards one call, so they can be called in any order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls into foundation-layout members that Kotlin marks published-internal (the measure policies
 * that the inline Row, Column and Box use); Java reaches them as the inlined code does.
 */
final class ComposeInternals {
    private ComposeInternals() {
    }

    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        // Passes 0 as the changed flags, which marks both arguments as uncertain;
        // columnMeasurePolicy gets the same 0.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }

    static Function0<Object> nodeConstructor() {
        // The raw casts drop the node type argument of the companion's function values, so Kotlin
        // can store them as functions over Any? and hand them back to the composer unchanged.
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    static Function2<Object, Object, kotlin.Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    static Function2<Object, Object, kotlin.Unit> setLocalValues() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    static Function2<Object, Object, kotlin.Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    static Function2<Object, Object, kotlin.Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }

    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static Modifier rowWeight(Modifier modifier, float weight, boolean fill) {
        // RowScope.weight requires a weight greater than zero and throws otherwise; fill true
        // makes the child take its whole share.
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    static androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography> localTypography() {
        return androidx.compose.material3.TypographyKt.getLocalTypography();
    }

    static androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> localColorScheme() {
        return androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
    }

    static Object uiNodeCompanion() {
        return ComposeUiNode.Companion;
    }
}
