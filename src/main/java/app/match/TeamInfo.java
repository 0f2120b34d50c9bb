/*
 * Describes a team by id and logo text, built through create or a TeamInfoBuilder and converted to
 * JSON by the adapter in TeamInfoBase. That adapter writes the short keys ti and lt and also reads
 * the long names as alternates.
 */
package app.match;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.binder2.LogoTextModel;

public abstract class TeamInfo implements Parcelable {

    /**
     * Both arguments go to TeamLogoItem unchanged.
     */
    public static TeamInfo create( String teamId, LogoTextModel logoText) {
        return new TeamLogoItem(teamId, logoText);
    }

    public static TypeAdapter<TeamInfo> adapter(Gson gson) {
        return new TeamInfoBase.TeamInfoTypeAdapter(gson);
    }

    @SerializedName(value = "ti", alternate = "team_id")
    public abstract String teamId();

    @SerializedName(value = "lt", alternate = "logo_text")
    public abstract LogoTextModel logoText();

    public abstract TeamInfoBuilder toBuilder();

    public abstract static class TeamInfoBuilder {
        public abstract TeamInfoBuilder teamId(String teamId);

        public abstract TeamInfoBuilder logoText(LogoTextModel logoText);

        public abstract TeamInfo build();
    }
}
