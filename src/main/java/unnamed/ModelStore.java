package unnamed;

import java.util.LinkedHashMap;

/** A view-model store: models by key. */
public class ModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public void clear() {
        map.clear();
    }
}
