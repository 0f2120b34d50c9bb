/*
 * Immutable value holder for PredictionInfo: a required match and an optional prediction text,
 * with toString, equals and hashCode built from both fields.
 */
package prediction;

import com.google.gson.annotations.SerializedName;

import app.match.Match;

abstract class PredictionInfoValue extends PredictionInfo {
    PredictionInfoValue(Match match, String predictionText) {
        // The match is rejected early when null, which lets equals and hashCode call it without
        // null checks; the text may be null.
        if (match == null) {
            throw new NullPointerException("Null matchInfo");
        }
        this.match = match;
        this.text = predictionText;
    }

    private final Match match;

    private final String text;

    @Override
    @SerializedName("match")
    public Match matchInfo() {
        return match;
    }

    @Override
    @SerializedName("predict_text")
    public String predictionText() {
        return text;
    }

    @Override
    public String toString() {
        return "PredictionInfo{"
                + "matchInfo=" + match + ", "
                + "predictionText=" + text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the other object's accessors, so any PredictionInfo with an
        // equal match and text counts as equal.
        if (o instanceof PredictionInfo) {
            PredictionInfo that = (PredictionInfo) o;
            return (this.match.equals(that.matchInfo()))
                    && ((this.text == null) ? (that.predictionText() == null) : this.text.equals(that.predictionText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both fields are combined with the multiplier 1000003, a null text counting as 0, so
        // equal objects give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.match.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : this.text.hashCode();
        return h$;
    }
}
