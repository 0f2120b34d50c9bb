package app.league;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.league2.LeagueSettings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Top-level league response with the league info, a status code, a message and the tab contents.
 */
public abstract class LeagueDetail implements Parcelable {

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
         public abstract LeagueDetailTabs2 tabs();


          public abstract LeagueDetailBuilder toBuilder();

        public static LeagueDetailBuilder builder() {
            return new LeagueDetailValue.LeagueDetailValueBuilder();
        }

          /**
           * The adapter gets 200 as its default code, used where the JSON gives no code.
           */
          public static TypeAdapter<LeagueDetail> adapter(Gson gson) {
             return new LeagueDetailGsonBase.LeagueDetailTypeAdapter(gson)
                                .setDefaultCode(200);
         }

public abstract static class LeagueDetailBuilder {
     public abstract LeagueDetailBuilder leagueInfo(LeagueSettings leagueInfo);
     public abstract LeagueDetailBuilder code(int code);
     public abstract LeagueDetailBuilder message(String message);
    public abstract  LeagueDetailBuilder tabs(LeagueDetailTabs2 tabs);
    public abstract LeagueDetail build();
}
}
