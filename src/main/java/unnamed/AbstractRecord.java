/*
 * Abstract base type whose only member is the public mutable int field value.
 */
package unnamed;

public abstract class AbstractRecord {
   public int value;
}
