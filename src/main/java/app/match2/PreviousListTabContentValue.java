/*
 * Holds one page of a PageElement list: the maxPage value, the elements for the page and the URL
 * of the content. Fields are set once in the constructor, and either reference may be null. The
 * accessors carry the Gson keys max_page, data and url. equals accepts any PagedData and compares
 * the three values through its accessors, and hashCode mixes the same three values with the
 * 1000003 multiply-and-XOR scheme.
 */
package app.match2;

import app.target.PageElement;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

abstract class PreviousListTabContentValue extends PagedData {
    PreviousListTabContentValue(int maxPage, ArrayList<PageElement> data, String contentUrl) {
        this.maxPage = maxPage;
        this.data = data;
        this.contentUrl = contentUrl;
    }

    private final int maxPage;
    private final ArrayList<PageElement> data;
    private final String contentUrl;

    @Override
    @SerializedName("max_page")
    public int maxPage() {
        return maxPage;
    }

    @Override
    @SerializedName("data")
    public ArrayList<PageElement> data() {
        return data;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "PreviousListTabContent{" +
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
        if (o instanceof PagedData) {
            PagedData that = (PagedData) o;
            // maxPage is a primitive int compared with ==. The two references use null-safe
            // equals, with two nulls counting as equal.
            return (this.maxPage == that.maxPage())
                    && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The int is XORed in as is, so maxPage 0 and a null reference both add 0 at their step.
        // For example, maxPage 5 with both references null gives ((1000003 ^ 5) × 1000003) ×
        // 1000003 after int wrapping.
        h ^= this.maxPage;
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h;
    }
}
