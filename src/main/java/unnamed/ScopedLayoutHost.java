/*
 * Joins the ef3 and sv0 interfaces into one type, adding no members.
 */
package unnamed;

public interface ScopedLayoutHost extends ef3, sv0 {
}
