/*
 * Iterable whose kind byte picks how source is walked. Kind 0 iterates an Object array directly,
 * kind 1 iterates an ArrayBox's items array through a ReadOnlyIterator, and any other kind walks a
 * LinkedSource.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IterableWrapper implements Iterable, KMappedMarker {
    public final byte kind;
    public final Object source;

    public IterableWrapper(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh iterator.
        switch (this.kind) {
            case 0:
                return new ArrayCursor((Object[]) this.source);
            case 1:
                return new ReadOnlyIterator(new ArrayCursor((Object[]) ((ArrayBox) this.source).items));
            default:
                return new LinkedSourceIterator((LinkedSource) this.source);
        }
    }
}
