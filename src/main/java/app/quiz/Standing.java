/*
 * Declares an abstract, parcelable leaderboard entry with five string properties. Its identity is
 * based on rank: two entries with the same non-null rank are equal and hash alike, whatever their
 * other fields hold.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Standing implements Parcelable {

    public static TypeAdapter<Standing> adapter(Gson gson) {
        return new PrizeWinner.PrizeWinnerTypeAdapter(gson);
    }

    public static StandingBuilder builder() {
        return new AbstractWinner.Builder();
    }

    @SerializedName("rank") public abstract String rank();

    @SerializedName("score") public abstract String score();

    /**
     * The accessor is named prize but maps to the JSON key amount.
     */
    @SerializedName("amount") public abstract String prize();

    @SerializedName("name") public abstract String name();

    @SerializedName("image") public abstract String image();

    public abstract StandingBuilder toBuilder();

    @Override
    public boolean equals(Object o) {
        // With no rank, or when o is null or not a Standing, equality falls back to Object.equals,
        // which is identity. For example, two entries with rank "3" and different names are equal,
        // while ranks "3" and null are not.
        if (rank() == null || o == null || !(o instanceof Standing)) {
            return super.equals(o);
        }
        return rank().equals(((Standing) o).rank());
    }

    @Override
    public int hashCode() {
        // A null rank uses the identity hash, matching the identity fallback in equals.
        if (rank() == null) {
            return super.hashCode();
        }
        return rank().hashCode();
    }

    public static abstract class StandingBuilder {

        public abstract StandingBuilder rank(String value);

        public abstract StandingBuilder score(String value);

        public abstract StandingBuilder prize(String value);

        public abstract StandingBuilder name(String value);

        public abstract StandingBuilder image(String value);

        public abstract Standing build();
    }
}
