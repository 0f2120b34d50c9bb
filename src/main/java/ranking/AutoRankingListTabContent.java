/*
 * Holds one page of ranking results: a page count, a list of RankData entries and a URL,
 * serialized as "max_page", "data" and "url". The nested Builder fills these values one at a time.
 * build produces a ParcelableRankingListTabContent, so anything built here can be parceled.
 * toBuilder seeds a Builder from an existing instance, which lets a caller copy it and change
 * single fields.
 */
package ranking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoRankingListTabContent extends RankingListTabContent {
    private final int maxPage;
    private final List<RankData> data;
    private final String contentUrl;


    AutoRankingListTabContent(int maxPage
            , List<RankData> data
            , String contentUrl) {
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
    public List<RankData> data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "RankingListTabContent{"
                + "maxPage=" + maxPage
                + ", "
                + "data=" + data
                + ", "
                + "contentUrl=" + contentUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RankingListTabContent) {
            RankingListTabContent that = (RankingListTabContent) o;
            // maxPage is compared as a primitive; the list is compared with List.equals, so order
            // and elements must match.
            return (this.maxPage == that.maxPage())
                    && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The int page count is XORed in directly, without hashing it first.
        h$ ^= this.maxPage;
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : this.data.hashCode();
        h$ *= 1000003;
        h$ ^= (contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h$;
    }

    @Override
    public RankingListTabContent.Builder toBuilder() {
        return new AutoRankingListTabContent.Builder(this);
    }

    static final class Builder extends RankingListTabContent.Builder {
        /**
         * Boxed Integer so that build can tell a value never set (null) from an explicit 0.
         */
        private Integer maxPage;
        private List<RankData> data;
        private String contentUrl;


        Builder() {
        }

        /**
         * Copies the three accessor values, so the copy shares the same data list instance as the
         * source.
         */
        private Builder(RankingListTabContent source) {
            this.maxPage = source.maxPage();
            this.data = source.data();
            this.contentUrl = source.contentUrl();
        }


        @Override
        public RankingListTabContent.Builder maxPage(int maxPage) {
            this.maxPage = maxPage;
            return this;
        }

        @Override
        public RankingListTabContent.Builder data(List<RankData> data) {
            this.data = data;
            return this;
        }


        @Override
        public RankingListTabContent.Builder contentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        @Override
        public RankingListTabContent build() {
            // Only maxPage is required; data and contentUrl may stay null. For example,
            // builder().data(list).build() throws IllegalStateException with "Missing required
            // properties: maxPage".
            String missing = "";
            if (this.maxPage == null) {
                missing += " maxPage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes maxPage, which is non-null at this point because of the check above.
            return new ParcelableRankingListTabContent(
                    this.maxPage
                    , this.data
                    , this.contentUrl);
        }
    }
}
