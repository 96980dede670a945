/*
 * Holds the semaphore's tuning values and four named marker objects. The two sizes are read from
 * system properties, with 100 spin cycles and a segment size of 16 as the fallback values passed
 * in.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final TokenMarker permit = new TokenMarker("PERMIT", (byte) 10);
    public static final TokenMarker taken = new TokenMarker("TAKEN", (byte) 10);
    public static final TokenMarker broken = new TokenMarker("BROKEN", (byte) 10);
    public static final TokenMarker cancelled = new TokenMarker("CANCELLED", (byte) 10);
    public static final int segmentSize = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
