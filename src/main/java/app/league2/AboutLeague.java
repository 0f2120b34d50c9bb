package app.league2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.match.MatchRow;
import sports.model.AboutItem2;

import java.util.List;

/**
 * Base type for the about-league data. JSON keys are given per accessor, and parsing goes through
 * adapter().
 */
public abstract class AboutLeague implements Parcelable {
  @Json.JsonNameValue("progress")
  public abstract TournamentInfo leagueProgress();

  @Json.JsonNameValue("countdown")
  public abstract Countdown countDown();

  @Json.JsonNameValue("featured_match")
  public abstract MatchRow featuredMatch();

  @Json.JsonNameValue("first_match")
  public abstract MatchRow firstMatch();

  @Json.JsonNameValue("trophies")
  public abstract List<LeagueCard> trophies();

  /**
   * The JSON key is singular, "fact", although the accessor returns a list named facts.
   */
  @Json.JsonNameValue("fact")
  public abstract List<AboutItem2> facts();

  @Json.JsonNameValue("info")
  public abstract TeamResult info();

  @Json.JsonNameValue("top_player")
  public abstract Player topPlayer();

  @Json.JsonNameValue("wiki")
  public abstract String wiki();

  public static TypeAdapter<AboutLeague> adapter(Gson gson) {
    return new LeagueOverviewBase.LeagueOverviewAdapter(gson);
  }

  /**
   * A countdown carries only a title; its Gson adapter comes from TitledItem.
   */
  public abstract static class Countdown implements Parcelable {
    @Json.JsonNameValue("title")
    public abstract String title();

    public static TypeAdapter<Countdown> adapter(Gson gson) {
      return new TitledItem.CountDownTitleAdapter(gson);
    }
  }

}
