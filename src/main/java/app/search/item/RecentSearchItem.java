/*
 * A recently searched entry with a mutable title and category, reporting the RECENT_ITEM search
 * type and a fixed order of zero.
 */
package app.search.item;

import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

public class RecentSearchItem extends SearchRequest {

    private String title;
    private String category;

    public RecentSearchItem(String title, String category) {

        this.title = title;
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public SearchType searchType() {
        return SearchType.RECENT_ITEM;
    }

    @Override
    public double order() {
        // The long literal widens to 0.0, so ScoreComparator treats every recent item as equal in
        // rank to any header.
        return 0L;
    }

}
