/*
 * A search-list entry with one mutable title that reports the HEADER search type and a fixed order
 * of zero.
 */
package app.search.item;

import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

public class HeaderSearchItem extends SearchRequest {

    private String title;

    public HeaderSearchItem(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public SearchType searchType() {
        return SearchType.HEADER;
    }

    @Override
    public double order() {
        // The long literal widens to 0.0, so order-based sorting ranks this entry with every other
        // zero-order item.
        return 0L;
    }

}
