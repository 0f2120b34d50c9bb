/*
 * Holds the score string and its title in final fields for RewardUserInfo. Its accessors carry the
 * JSON keys, and toString, equals and hashCode go by content.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.text.TextEntity;

abstract class RewardUserInfoBase extends RewardUserInfo {

    /**
     * A String, unlike Reward's int score, so whatever text arrives is kept as is.
     */
    private final String score;
    private final TextEntity scoreTitle;

    RewardUserInfoBase(String score, TextEntity scoreTitle) {
        this.score = score;
        this.scoreTitle = scoreTitle;
    }

    @SerializedName(
        value = "s",
        alternate = {"score"}
    )
    public String score() {
        return score;
    }

    @SerializedName(
        value = "st",
        alternate = {"score_title"}
    )
    public TextEntity scoreTitle() {
        return scoreTitle;
    }

    @Override
    public String toString() {
        return "RewardUserInfo{" + "score=" + score + ", " + "scoreTitle=" + scoreTitle + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RewardUserInfo whose two fields are each equal, or both null, counts as equal.
        if (o instanceof RewardUserInfo) {
            RewardUserInfo that = (RewardUserInfo) o;
            return ((this.score == null) ? (that.score() == null) : this.score.equals(that.score())) && ((this.scoreTitle == null) ? (that.scoreTitle() == null) : this.scoreTitle.equals(that.scoreTitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each field in equals order, with overflow wrapping; a
        // null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (score == null) ? 0 : this.score.hashCode();
        h *= 1000003;
        h ^= (scoreTitle == null) ? 0 : this.scoreTitle.hashCode();
        return h;
    }
}
