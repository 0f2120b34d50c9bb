/*
 * An immutable KnockoutTie that holds its two legs in final fields. Equality and hashing compare
 * both legs null-safely, and its Builder collects legs and returns a TwoLegTieImpl from build().
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;

abstract class TwoLeggedTie extends KnockoutTie {

    private final MatchModel firstMatch;
    private final MatchModel secondMatch;

    /**
     * Either leg may be null; nothing is checked here.
     */
    TwoLeggedTie(final MatchModel firstMatch, final MatchModel secondMatch) {

        this.firstMatch = firstMatch;
        this.secondMatch = secondMatch;
    }

    @SerializedName("first_leg")
    @Override
    public MatchModel firstLeg() {
        return firstMatch;
    }

    @SerializedName("second_leg")
    @Override
    public MatchModel secondLeg() {
        return secondMatch;
    }

    @Override
    public String toString() {
        return "TwoLegged{" +
                "firstLeg=" + firstMatch +
                ", secondLeg=" + secondMatch +
                '}';
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Any KnockoutTie is accepted and read through its accessors, so a tie of another subclass
        // with equal legs is equal to this one.
        if (o instanceof KnockoutTie) {
            final KnockoutTie that = (KnockoutTie) o;
            return (this.firstMatch == null ? that.firstLeg() == null : this.firstMatch.equals(that.firstLeg()))
                    && (this.secondMatch == null ? that.secondLeg() == null : this.secondMatch.equals(that.secondLeg()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each leg's hash is XORed in after a multiply by 1000003, with a null leg adding 0. Leg
        // order matters, so swapping the legs generally changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (this.firstMatch == null) ? 0 : this.firstMatch.hashCode();
        h *= 1000003;
        h ^= (this.secondMatch == null) ? 0 : this.secondMatch.hashCode();
        return h;
    }

    @Override
    public KnockoutTie.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends KnockoutTie.Builder {

        private MatchModel firstMatch;

        private MatchModel secondMatch;

        Builder() {
        }

        /**
         * Copies the leg references from the source tie, not the match objects.
         */
        private Builder(final KnockoutTie knockoutTie) {
            this.firstMatch = knockoutTie.firstLeg();
            this.secondMatch = knockoutTie.secondLeg();
        }

        @Override
        public KnockoutTie.Builder firstLeg(final MatchModel match) {
            this.firstMatch = match;
            return this;
        }

        @Override
        public KnockoutTie.Builder secondLeg(final MatchModel match) {
            this.secondMatch = match;
            return this;
        }

        @Override
        public KnockoutTie build() {
            // Both legs may still be null here, and build() does no validation.
            return new TwoLegTieImpl(firstMatch, secondMatch);
        }
    }
}
