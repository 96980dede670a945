/*
 * Paged item supply that fetches the items for a given page number and reports whether more pages
 * remain.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    List getItemsForPage(Integer num);

    boolean hasMore();
}
