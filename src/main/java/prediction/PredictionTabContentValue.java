/*
 * Immutable PredictionTabContent holding the detail and URL given to the constructor, either of
 * which may be null, with null-aware toString, equals and hashCode.
 */
package prediction;

import com.google.gson.annotations.SerializedName;

abstract class PredictionTabContentValue extends PredictionTabContent {
    PredictionTabContentValue(MatchPredictionDetail data, String contentUrl) {
        this.tabData = data;
        this.tabUrl = contentUrl;
    }

    private final MatchPredictionDetail tabData;

    private final String tabUrl;

    @Override
    @SerializedName("data")
    public MatchPredictionDetail data() {
        return tabData;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return tabUrl;
    }

    @Override
    public String toString() {
        return "PredictionTabContent{"
                + "data=" + tabData + ", "
                + "contentUrl=" + tabUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PredictionTabContent is equal when both of its accessors match these fields, two
        // nulls counting as a match.
        if (o instanceof PredictionTabContent) {
            PredictionTabContent that = (PredictionTabContent) o;
            return ((this.tabData == null) ? (that.data() == null) : this.tabData.equals(that.data()))
                    && ((this.tabUrl == null) ? (that.contentUrl() == null) : this.tabUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0. With both fields null the result is 1000003 * 1000003
        // wrapped to int, which is -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (tabData == null) ? 0 : this.tabData.hashCode();
        h$ *= 1000003;
        h$ ^= (tabUrl == null) ? 0 : this.tabUrl.hashCode();
        return h$;
    }
}
