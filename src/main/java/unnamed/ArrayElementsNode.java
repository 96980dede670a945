/*
 * Change operation that takes an object array from argument slot 0 and feeds each element, in
 * order, to the sink.
 */
package unnamed;

public final class ArrayElementsNode extends ChangeOperation {
    public static final ArrayElementsNode DEFAULT = new ArrayElementsNode(0, 1, 1);

    public ArrayElementsNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, ValueSink sink, SlotTableWriter writer, ChangeTracker tracker, ItemSource itemSource) {
        // Argument 0 must hold an Object[]. An empty array sends nothing, and any other type
        // throws ClassCastException.
        for (Object obj : (Object[]) args.getObject(0)) {
            sink.accept(obj);
        }
    }
}
