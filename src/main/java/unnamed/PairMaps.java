package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's mapOf(vararg pairs): a map of the pairs in their order. */
public final class PairMaps {
    private PairMaps() {
    }

    public static Map of(IconHashPair[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (IconHashPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
