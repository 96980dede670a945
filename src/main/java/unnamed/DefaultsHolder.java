/*
 * Shares one ra2 built from 0, while createDefault builds a new ra2 on every call.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ra2 DEFAULT = new ra2(0);

    public static final ra2 createDefault() {
        return new ra2();
    }
}
