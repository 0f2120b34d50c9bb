/*
 * Immutable holder for the three NewsListTabContent fields, giving accessors plus value-based
 * toString, equals and hashCode.
 */
package newslist;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class NewsListTabContentValue extends NewsListTabContent {

    private final int maxPageValue;
    private final List<PageElement> dataValue;
    private final String contentUrlValue;

    NewsListTabContentValue(int maxPage, List<PageElement> data, String contentUrl) {
        this.maxPageValue = maxPage;
        this.dataValue = data;
        this.contentUrlValue = contentUrl;
    }

    @SerializedName("max_page")
    @Override
    public int maxPage() {
        return this.maxPageValue;
    }

    @SerializedName("data")
    @Override
    public List<PageElement> data() {
        return this.dataValue;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return this.contentUrlValue;
    }

    @Override
    public String toString() {
        // The list and URL are printed through string concatenation, so null fields appear as
        // "null".
        return "NewsListTabContent{"
                + "maxPage=" + maxPageValue + ", "
                + "data=" + dataValue + ", "
                + "contentUrl=" + contentUrlValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any NewsListTabContent and compares through its accessors. Two nulls
        // count as equal, and lists are compared element by element in order.
        if (o instanceof NewsListTabContent) {
            NewsListTabContent that = (NewsListTabContent) o;
            return (this.maxPageValue == that.maxPage())
                    && ((this.dataValue == null) ? (that.data() == null) : this.dataValue.equals(that.data()))
                    && ((this.contentUrlValue == null) ? (that.contentUrl() == null) : this.contentUrlValue.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each step multiplies by 1000003 and then XORs in a field hash. The compound assignment
        // narrows the long product back to int, so it wraps. For maxPage 2 the first XOR gives
        // 1000003 ^ 2 = 1000001.
        h$ *= 1000003L;
        h$ ^= this.maxPageValue;
        h$ *= 1000003L;
        h$ ^= (this.dataValue == null) ? 0 : this.dataValue.hashCode();
        h$ *= 1000003L;
        h$ ^= (this.contentUrlValue == null) ? 0 : this.contentUrlValue.hashCode();
        return h$;
    }
}
