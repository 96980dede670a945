package unnamed;

/** Kotlin's Pair as PairMaps takes it. */
public final class IconHashPair {
    public final Object first;
    public final Object second;

    public IconHashPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
