/*
 * Holds one static ResourceKey, built once when the class loads, from a new KeySource.
 */
package unnamed;

public abstract class SharedCodecHolder {
    public static final ResourceKey sharedCodec = new ResourceKey(new KeySource((byte) 1), (byte) 1);
}
