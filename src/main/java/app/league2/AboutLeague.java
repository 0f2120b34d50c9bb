/*
 * Describes the league "about" payload as abstract accessors, each bound to a JSON key by
 * SerializedName. It also hands Gson one TypeAdapter for the whole object and another for the
 * nested Countdown. The type is Parcelable, so instances can travel in a Parcel.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.match.MatchRow;
import sports.model.AboutItem2;

import java.util.List;

public abstract class AboutLeague implements Parcelable {
  @SerializedName("progress")
  public abstract TournamentInfo leagueProgress();

  @SerializedName("countdown")
  public abstract Countdown countDown();

  @SerializedName("featured_match")
  public abstract MatchRow featuredMatch();

  @SerializedName("first_match")
  public abstract MatchRow firstMatch();

  @SerializedName("trophies")
  public abstract List<LeagueCard> trophies();

  @SerializedName("fact")
  public abstract List<AboutItem2> facts();

  @SerializedName("info")
  public abstract TeamResult info();

  @SerializedName("top_player")
  public abstract Player topPlayer();

  @SerializedName("wiki")
  public abstract String wiki();

  /**
   * Returns the adapter from LeagueOverviewBase that Gson uses for this abstract type, built
   * around the Gson instance passed in.
   */
  public static TypeAdapter<AboutLeague> adapter(Gson gson) {
    return new LeagueOverviewBase.LeagueOverviewAdapter(gson);
  }

  public abstract static class Countdown implements Parcelable {
    @SerializedName("title")
    public abstract String title();

    /**
     * Countdown has no concrete class here, so Gson needs this TitledItem adapter to read or write
     * one.
     */
    public static TypeAdapter<Countdown> adapter(Gson gson) {
      return new TitledItem.CountDownTitleAdapter(gson);
    }
  }

}
