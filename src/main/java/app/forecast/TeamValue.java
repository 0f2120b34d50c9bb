/*
 * Holds a team's name, logo, optional rank and optional games history as an immutable value, each
 * annotated with a short JSON name and a long alternate. Equality and hashing follow every field
 * and compare against any Team through its accessors.
 */
package app.forecast;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TeamValue extends MedalForecastItem.Team {
    private final TextEntity name;
    private final ImageSpec logo;
    @Nullable
    private final Integer rank;
    @Nullable
    private final List<String> gamesHistory;

    /**
     * Name and logo are required: a null for either throws NullPointerException naming the field,
     * while rank and games history may be null.
     */
    TeamValue(TextEntity name, ImageSpec logo, @Nullable Integer rank, @Nullable List<String> gamesHistory) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (logo == null) {
            throw new NullPointerException("Null logo");
        }
        this.logo = logo;
        this.rank = rank;
        this.gamesHistory = gamesHistory;
    }

    @Override
    @SerializedName(value = "n", alternate = "name")
    @NonNull
    public TextEntity name() {
        return name;
    }

    @Override
    @SerializedName(value = "l", alternate = "logo")
    @NonNull
    public ImageSpec logo() {
        return logo;
    }

    @Override
    @SerializedName(value = "r", alternate = "rank")
    @Nullable
    public Integer rank() {
        return rank;
    }

    @Override
    @SerializedName(value = "gh", alternate = "games_history")
    @Nullable
    public List<String> gamesHistory() {
        return gamesHistory;
    }

    @Override
    public String toString() {
        return "Team{"
                + "name=" + name + ", "
                + "logo=" + logo + ", "
                + "rank=" + rank + ", "
                + "gamesHistory=" + gamesHistory
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MedalForecastItem.Team) {
            MedalForecastItem.Team that = (MedalForecastItem.Team) o;
            // Name and logo are dereferenced directly because the constructor forbids null for
            // them; the games history is compared with List.equals, so order and every element
            // matter.
            return this.name.equals(that.name())
                    && this.logo.equals(that.logo())
                    && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()))
                    && (this.gamesHistory == null ? that.gamesHistory() == null : this.gamesHistory.equals(that.gamesHistory()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-and-XOR scheme over name, logo, rank and games history,
        // with 0 for a null optional field, so equal teams hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= (rank == null) ? 0 : this.rank.hashCode();
        h$ *= 1000003;
        h$ ^= (gamesHistory == null) ? 0 : this.gamesHistory.hashCode();
        return h$;
    }
}
