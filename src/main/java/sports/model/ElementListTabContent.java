/*
 * Immutable value holding one paged list: a page count, the element list and a source URL, exposed
 * through the TabContent accessors under their Gson names "max_page", "data" and "url". Equality
 * and hashing compare those three fields by value, and equals accepts any TabContent by reading
 * the other side through its accessors.
 */
package sports.model;

import java.util.List;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;

abstract class ElementListTabContent extends TabContent {
    private final int maxPage;
    private final List<PageElement> data;
    private final String contentUrl;

    ElementListTabContent(int maxPage, List<PageElement> data, String contentUrl) {
        this.maxPage = maxPage;
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("max_page")
    @Override
    public int maxPage() {
        return maxPage;
    }

    @SerializedName("data")
    @Override
    public List<PageElement> data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "ElementListTabContent{" +
            "maxPage=" + maxPage +
            ", data=" + data +
            ", contentUrl=" + contentUrl +
            "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TabContent qualifies, not only this class, so the comparison reads that side through
        // its accessors; a null data or contentUrl matches only a null.
        if (o instanceof TabContent) {
            TabContent that = (TabContent) o;
            return (this.maxPage == that.maxPage())
                && (this.data == null ? that.data() == null : this.data.equals(that.data()))
                && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field in turn by multiplying by 1000003 and then XORing in the field's hash,
        // or 0 for null; e.g. maxPage 2 gives 1000003 ^ 2 = 1000001 after the first round.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.maxPage;
        h$ *= 1000003;
        h$ ^= (this.data == null) ? 0 : this.data.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h$;
    }

}
