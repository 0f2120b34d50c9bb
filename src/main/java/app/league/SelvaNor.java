package app.league;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.league2.LeagueSettings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Top-level league response with the league info, a status code, a message and the tab contents.
 */
public abstract class SelvaNor implements Parcelable {

        @SerializedName("league_info")
        public abstract LeagueSettings leagueInfo();

        /**
         * A primitive int, so it cannot be null. See the adapter default below.
         */
        @SerializedName("code")
        public abstract int code();

        @SerializedName("message")
        public abstract String message();

        @SerializedName("tabs")
         public abstract SelvaNorTabs2 tabs();


          public abstract SelvaNorBuilder toBuilder();

        public static SelvaNorBuilder builder() {
            return new SelvaNorValue.SelvaNorValueBuilder();
        }

          /**
           * The adapter gets 200 as its default code, used where the JSON gives no code.
           */
          public static TypeAdapter<SelvaNor> adapter(Gson gson) {
             return new SelvaNorGsonBase.SelvaNorTypeAdapter(gson)
                                .setDefaultCode(200);
         }

public abstract static class SelvaNorBuilder {
     public abstract SelvaNorBuilder leagueInfo(LeagueSettings leagueInfo);
     public abstract SelvaNorBuilder code(int code);
     public abstract SelvaNorBuilder message(String message);
    public abstract  SelvaNorBuilder tabs(SelvaNorTabs2 tabs);
    public abstract SelvaNor build();
}
}
