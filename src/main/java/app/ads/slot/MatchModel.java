/*
 * Defines the read-only shape of a match, its Gson field names and a builder contract, plus two
 * values derived from the data. builder() starts a KnockOutMatch.Builder with zero scores and a
 * preset status, so callers must still set order and defaultMatch before build succeeds.
 * scheduled() and formattedTime() use only the abstract accessors, so they behave the same for
 * every implementation.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import calendar.PersianCalendar;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class MatchModel implements Parcelable {

    public static MatchModel.Builder builder() {
        return new KnockOutMatch.Builder()
                .homeScore(0)
                .awayScore(0)
                .gameStatus("");
    }

    public static TypeAdapter<MatchModel> adapter(final Gson gson) {
        return new MatchBase.MatchTypeAdapter(gson);
    }
    @SerializedName("home_score")
    public abstract int homeScore();

    @SerializedName("away_score")
    public abstract int awayScore();

    @SerializedName("home_name")
    public abstract TextEntity homeName();

    @SerializedName("away_name")
    public abstract TextEntity awayName();

    @SerializedName("home_icon")
    public abstract ImageSpec homeIcon();

    @SerializedName("away_icon")
    public abstract ImageSpec awayIcon();

    @SerializedName("order")
    public abstract int order();

    public abstract boolean defaultMatch();

    @SerializedName("time")
    public abstract Long time();

    @SerializedName("game_status")
    public abstract String gameStatus();

    /**
     * Null-safe: a null status, or any other status, gives false.
     */
    public boolean scheduled() {
        return "SCHEDULED".equals(gameStatus());
    }

    /**
     * Treats time() as seconds since the epoch and multiplies by 1000 for milliseconds; a null
     * time gives an empty string.
     */
    public String formattedTime(final String language) {
        Long time = time();
        if (time == null)
            return "";
        time *= 1000L;
        // For "fa" the instant is converted to the Persian calendar and printed as year, month
        // name, then day of month.
        if ("fa".equals(language)) {

            final PersianCalendar cal = PersianCalendar
                    .getInstance()
                    .gregorianToPersian(time);

            return String.format("%d %s %d", cal.getYear(),
                    cal.getMonthName(cal.getMonth()),
                    cal.getDayOfMonth()
            );
        } else {
            // Any other language uses the default locale and time zone rather than the language
            // argument; a time of 0 in UTC prints "January 01 1970".
            SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd yyyy");
            return formatter.format(new Date(time));
        }
    }

    public static abstract class Builder {

        public abstract Builder homeScore(int homeScore);

        public abstract Builder awayScore(int awayScore);

        public abstract Builder homeName(TextEntity homeName);

        public abstract Builder awayName(TextEntity awayName);

        public abstract Builder homeIcon(ImageSpec homeIcon);

        public abstract Builder awayIcon(ImageSpec awayIcon);

        public abstract Builder order(int order);

        public abstract Builder defaultMatch(boolean defaultMatch);

        public abstract Builder time(Long time);

        public abstract Builder gameStatus(String gameStatus);

        public abstract MatchModel build();
    }


}
