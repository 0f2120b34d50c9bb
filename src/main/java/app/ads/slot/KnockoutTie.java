/*
 * A knockout tie is modelled as up to two MatchModel legs. builder(order) always seeds the first
 * leg with a placeholder match, and adapter() hands JSON work to TwoLegTieImpl's adapter.
 * getTotalMatch folds the legs into one aggregate match, and defaultMatch builds the placeholder
 * used both for seeding and for a missing first leg.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.atom.Universe;

public abstract class KnockoutTie {

    @SerializedName("first_leg")
    public abstract MatchModel firstLeg();

    @SerializedName("second_leg")
    public abstract MatchModel secondLeg();

    public abstract Builder toBuilder();

    /**
     * Only the first leg is seeded; the second leg stays null until a caller sets it.
     */
    public static Builder builder(final int order) {
        return new TwoLeggedTie.Builder()
                .firstLeg(defaultMatch(order));
    }

    public static TypeAdapter<KnockoutTie> adapter(final Gson gson) {
        return new TwoLegTieImpl.TieTypeAdapter(gson);
    }

    // Aggregate over both legs; home and away sides swap in the second leg.
    public MatchModel getTotalMatch() {
        // A missing first leg yields a placeholder at order 0.
        if (firstLeg() == null) {
            return defaultMatch(0);
        }

        // With a single leg the first-leg instance itself is returned, so no aggregate object is
        // built.
        if (firstLeg() != null && secondLeg() == null) {
            return firstLeg();
        }

        // Each side's total is its home score from one leg plus its away score from the other. For
        // example, a first leg of 2-1 and a second leg of 0-3 (sides swapped) give 2+3=5 for the
        // first-leg home side and 0+1=1 for the away side. Game status and the placeholder flag
        // are not set on the result.
        return MatchModel.builder()
                .homeScore(
                        (firstLeg() == null ? 0 : firstLeg().homeScore())
                                + (secondLeg() == null ? 0 : secondLeg().awayScore())
                )
                .awayScore(
                        (secondLeg() == null ? 0 : secondLeg().homeScore())
                                + (firstLeg() == null ? 0 : firstLeg().awayScore())
                )
                .homeName(firstLeg().homeName())
                .awayName(firstLeg().awayName())
                .homeIcon(firstLeg().homeIcon())
                .awayIcon(firstLeg().awayIcon())
                .order(firstLeg().order())
                .build();
    }

    /**
     * Each call builds new text and image objects, and the placeholder flag is set to true so
     * callers can tell it from a real match.
     */
    public static MatchModel defaultMatch(final int order) {
        return MatchModel.builder()
                .order(order)
                .gameStatus("")
                .defaultMatch(true)
                .homeScore(0)
                .awayScore(0)
                .homeName(TextEntity.builder()
                        .atom(Universe.atom("TextTitle"))
                        .text("?")
                        .textSize(10)
                        .build())
                .homeIcon(ImageSpec.builder()
                        .url("res://medal_misc_team_unknown")
                        .build())
                .awayName(TextEntity.builder()
                        .atom(Universe.atom("TextTitle"))
                        .text("?")
                        .textSize(10)
                        .build())
                .awayIcon(ImageSpec.builder()
                        .url("res://medal_misc_team_unknown")
                        .build())
                .build();
    }

    public static abstract class Builder {

        public abstract Builder firstLeg(final MatchModel match);

        public abstract Builder secondLeg(final MatchModel match);

        public abstract KnockoutTie build();
    }
}
