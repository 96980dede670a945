package unnamed;

import java.util.LinkedHashMap;

/** Store entries by key. */
public final class EntryMap extends LinkedHashMap {
}
