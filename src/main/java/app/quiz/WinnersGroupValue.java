/*
 * Implements WinnersGroup as a value with final fields holding a title and a list of Standing
 * entries. It provides field-wise equality and hashing, plus a builder whose build makes new
 * WinnersSection instances.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class WinnersGroupValue extends WinnersGroup {

    private final String title;
    private final List<Standing> winners;

    /**
     * Keeps the given list reference as is, so later changes to that list show through winners(),
     * equals and hashCode.
     */
    WinnersGroupValue(String title, List<Standing> winners) {
        this.title = title;
        this.winners = winners;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @SerializedName("weekly_winners")
    @Override
    public List<Standing> winners() {
        return winners;
    }

    @Override
    public String toString() {
        return "WinnersGroup{" + "title=" + title + ", " + "winners=" + winners + "}";
    }

    /**
     * Matches any WinnersGroup whose title and winners list are equal through its accessors; null
     * matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WinnersGroup) {
            WinnersGroup that = (WinnersGroup) obj;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.winners == null ? that.winners() == null : this.winners.equals(that.winners()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003, then XORs in each field's hash in field order, with null as 0, which
     * keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (winners == null) ? 0 : this.winners.hashCode();
        return h;
    }

    @Override
    public WinnersGroupBuilder toBuilder() {
        return new WinnersGroupValueBuilder(this);
    }

    /**
     * Setters change only the builder. The private constructor copies the title and the list
     * reference from a source group for toBuilder.
     */
    static final class WinnersGroupValueBuilder extends WinnersGroupBuilder {
        private String title;
        private List<Standing> winners;

        WinnersGroupValueBuilder() { }

        private WinnersGroupValueBuilder(WinnersGroup source) {
            this.title = source.title();
            this.winners = source.winners();
        }

        @Override
        public WinnersGroupBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public WinnersGroupBuilder winners(List<Standing> winners) {
            this.winners = winners;
            return this;
        }

        /**
         * Each call returns a new WinnersSection from the current values, with no checks, so unset
         * fields are null.
         */
        @Override
        public WinnersGroup build() {
            return new WinnersSection(
                    this.title,
                    this.winners);
        }
    }

}
