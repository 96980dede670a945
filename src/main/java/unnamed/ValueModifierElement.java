package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two elements are equal when weights compare equal with == and Intrinsics.areEqual accepts the data. hashCode
 * is 31 times the weight's hash plus the data's hash, or 0 for null data.
 */
final class ValueModifierElement extends y82 {
    public final Object data;
    public final float weight;

    public ValueModifierElement(float f, Object obj) {
        this.weight = f;
        this.data = obj;
    }

    @Override
    public final s82 e() {
        ValueModifierNode weightNode = new ValueModifierNode();
        weightNode.weight = this.weight;
        weightNode.data = this.data;
        return weightNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueModifierElement)) {
            return false;
        }
        ValueModifierElement valueModifierElement = (ValueModifierElement) obj;
        return valueModifierElement.weight == this.weight && Intrinsics.areEqual(valueModifierElement.data, this.data);
    }

    /**
     * Updates an existing node in place rather than creating one. e and f must set the same
     * fields, or reused nodes drift from new ones.
     */
    @Override
    public final void f(s82 node) {
        ValueModifierNode weightNode = (ValueModifierNode) node;
        weightNode.weight = this.weight;
        weightNode.data = this.data;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.weight) * 31;
        Object obj = this.data;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }
}
