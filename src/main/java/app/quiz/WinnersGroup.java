/*
 * Declares a titled group of winners read from JSON, with Gson support, Parcelable support and a
 * builder.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

// 周榜
public abstract class WinnersGroup implements Parcelable {

    /**
     * Gson reads and writes it through WinnersGroupValue2.WinnersGroupAdapter.
     */
    public static TypeAdapter<WinnersGroup> adapter(Gson gson) {
        return new WinnersGroupValue2.WinnersGroupAdapter(gson);
    }

    /**
     * New groups start from WinnersGroupValue.WinnersGroupValueBuilder.
     */
    public static WinnersGroupBuilder builder() {
        return new WinnersGroupValue.WinnersGroupValueBuilder();
    }

    @SerializedName("title")
    public abstract String title();

    /**
     * The list comes from the JSON key "weekly_winners", not "winners".
     */
    @SerializedName("weekly_winners")
    public abstract List<Standing> winners();

    public abstract WinnersGroupBuilder toBuilder();

    public static abstract class WinnersGroupBuilder {
        public abstract WinnersGroupBuilder title(String title);

        public abstract WinnersGroupBuilder winners(List<Standing> value);

        public abstract WinnersGroup build();
    }

}
