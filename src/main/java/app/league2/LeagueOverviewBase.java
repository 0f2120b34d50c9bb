/*
 * Converts league overview values to and from a JSON object with nine keys, from progress through
 * wiki, through Gson. The abstract class passes its nine fields to its superclass. The nested
 * adapter writes every key in a fixed order and reads them back into a ParcelableLeaguePage.
 * Nested values (tournament info, countdown, matches, team result, player and the two lists) go
 * through adapters obtained from the supplied Gson on first use and cached in fields, so the
 * result depends on what Gson has registered for those types. Defaults set through the fluent
 * setters fill in keys that are absent or null when reading.
 */
package app.league2;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.AboutItem2;
import app.match.MatchRow;

import java.io.IOException;
import java.util.List;

abstract class LeagueOverviewBase extends AboutLeagueValue
{
    LeagueOverviewBase(TournamentInfo leagueProgress, AboutLeague.Countdown countDown, MatchRow featuredMatch,
                       MatchRow firstMatch, List<LeagueCard> trophies, List<AboutItem2> facts, TeamResult info,
                       Player topPlayer, String wiki)
    {
        super(leagueProgress, countDown, featuredMatch, firstMatch, trophies, facts, info, topPlayer, wiki);
    }

    /**
     * The facts list travels under the key "fact" in both write and read, so the two methods agree
     * with each other but not with the accessor name. Changing one key without the other would
     * drop the list on a round trip.
     */
    public static final class LeagueOverviewAdapter extends TypeAdapter<AboutLeague>
    {
        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Built from a parameterized List<LeagueCard> type, because a plain Class object cannot
         * carry the element type.
         */
        private volatile TypeAdapter<List<LeagueCard>> trophiesAdapter;
        private volatile TypeAdapter<AboutLeague.Countdown> countdownAdapter;
        private volatile TypeAdapter<TournamentInfo> leagueProgressAdapter;
        /**
         * Shared by featured_match and first_match, so whichever of them is converted first
         * fetches the adapter for both.
         */
        private volatile TypeAdapter<MatchRow> matchAdapter;
        private volatile TypeAdapter<Player> playerAdapter;
        private volatile TypeAdapter<TeamResult> teamResultAdapter;
        private volatile TypeAdapter<List<AboutItem2>> factsAdapter;
        /**
         * Defaults are used by read only and start null. The list defaults are passed by reference
         * to each page built while they are in effect.
         */
        private TournamentInfo defaultLeagueProgress;
        private AboutLeague.Countdown defaultCountDown;
        private MatchRow defaultFeaturedMatch;
        private MatchRow defaultFirstMatch;
        private List<LeagueCard> defaultTrophies;
        private List<AboutItem2> defaultFacts;
        private TeamResult defaultInfo;
        private Player defaultTopPlayer;
        private String defaultWiki;
        public LeagueOverviewAdapter(com.google.gson.Gson gson)
        {
            defaultLeagueProgress = null;
            defaultCountDown = null;
            defaultFeaturedMatch = null;
            defaultFirstMatch = null;
            defaultTrophies = null;
            defaultFacts = null;
            defaultInfo = null;
            defaultTopPlayer = null;
            defaultWiki = null;
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final AboutLeague object) throws IOException
        {
            // A null page is written as JSON null, which read maps back to null.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written even when their value is null, so the output always has all nine
            // names. For example, a page with only wiki set still writes eight null entries before
            // it.
            jsonWriter.name("progress");
            if (object.leagueProgress() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<TournamentInfo> progress_adp = leagueProgressAdapter;
                if (progress_adp == null) leagueProgressAdapter = (progress_adp = gson.getAdapter(TournamentInfo.class));
                progress_adp.write(jsonWriter, object.leagueProgress());
            }
            jsonWriter.name("countdown");
            if (object.countDown() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<AboutLeague.Countdown> countdown_adp = countdownAdapter;
                if (countdown_adp == null) countdownAdapter = (countdown_adp = gson.getAdapter(AboutLeague.Countdown.class));
                countdown_adp.write(jsonWriter, object.countDown());
            }
            jsonWriter.name("featured_match");
            if (object.featuredMatch() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<MatchRow> match_adp = matchAdapter;
                if (match_adp == null) matchAdapter = (match_adp = gson.getAdapter(MatchRow.class));
                match_adp.write(jsonWriter, object.featuredMatch());
            }
            jsonWriter.name("first_match");
            if (object.firstMatch() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<MatchRow> match_adp = matchAdapter;
                if (match_adp == null) matchAdapter = (match_adp = gson.getAdapter(MatchRow.class));
                match_adp.write(jsonWriter, object.firstMatch());
            }
            jsonWriter.name("trophies");
            if (object.trophies() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<List<LeagueCard>> trophies_adp = trophiesAdapter;
                // getParameterized builds List<LeagueCard> at run time so Gson picks an
                // element-aware collection adapter. The result is stored so later calls reuse it.
                if (trophies_adp == null) trophiesAdapter = (trophies_adp = (TypeAdapter<List<LeagueCard>>)
                        gson.getAdapter(TypeToken.getParameterized(List.class, LeagueCard.class)));
                trophies_adp.write(jsonWriter, object.trophies());
            }
            // Written under the singular key "fact", which is the case that read looks for.
            jsonWriter.name("fact");
            if (object.facts() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<List<AboutItem2>> facts_adp = factsAdapter;
                if (facts_adp == null) factsAdapter = (facts_adp = (TypeAdapter<List<AboutItem2>>)
                        gson.getAdapter(TypeToken.getParameterized(List.class, AboutItem2.class)));
                facts_adp.write(jsonWriter, object.facts());
            }
            jsonWriter.name("info");
            if (object.info() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<TeamResult> info_adp = teamResultAdapter;
                if (info_adp == null) teamResultAdapter = (info_adp = gson.getAdapter(TeamResult.class));
                info_adp.write(jsonWriter, object.info());
            }
            jsonWriter.name("top_player");
            if (object.topPlayer() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<Player> player_adp = playerAdapter;
                if (player_adp == null) playerAdapter = (player_adp = gson.getAdapter(Player.class));
                player_adp.write(jsonWriter, object.topPlayer());
            }
            jsonWriter.name("wiki");
            if (object.wiki() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<String> strAdp = stringAdapter;
                if (strAdp == null) stringAdapter = (strAdp = gson.getAdapter(String.class));
                strAdp.write(jsonWriter, object.wiki());
            }
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public AboutLeague read(final JsonReader jsonReader) throws IOException
        {
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // attributes missing from the JSON or set to null keep the configured defaults
            TournamentInfo leagueProgress = defaultLeagueProgress;
            AboutLeague.Countdown countDown = defaultCountDown;
            MatchRow featuredMatch = defaultFeaturedMatch;
            MatchRow firstMatch = defaultFirstMatch;
            List<LeagueCard> trophies = defaultTrophies;
            List<AboutItem2> facts = defaultFacts;
            TeamResult info = defaultInfo;
            Player topPlayer = defaultTopPlayer;
            String strWiki = defaultWiki;
            while (jsonReader.hasNext())
            {
                final String strAttribName = jsonReader.nextName();
                // "countdown": null leaves countDown at defaultCountDown, so a null in the JSON
                // cannot override a non-null default.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                switch (strAttribName)
                {
                    case "progress":
                        final TypeAdapter<TournamentInfo> progress_adp = leagueProgressAdapter;
                        // Parsing is delegated to whatever adapter Gson holds for TournamentInfo,
                        // which decides how the nested object is read.
                        leagueProgress = (progress_adp == null ? (leagueProgressAdapter = gson.getAdapter(TournamentInfo.class))
                                : progress_adp).read(jsonReader);
                        break;
                    case "countdown":
                        final TypeAdapter<AboutLeague.Countdown> countdown_adp = countdownAdapter;
                        countDown = (countdown_adp == null ? (countdownAdapter = gson.getAdapter(AboutLeague.Countdown.class))
                                : countdown_adp).read(jsonReader);
                        break;
                    case "featured_match":
                        // Uses the same cached match adapter as first_match below, so both keys
                        // are parsed identically.
                        final TypeAdapter<MatchRow> match_adp = matchAdapter;
                        featuredMatch = (match_adp == null ? (matchAdapter = gson.getAdapter(MatchRow.class))
                                : match_adp).read(jsonReader);
                        break;
                    case "first_match":
                        final TypeAdapter<MatchRow> match_adp1 = matchAdapter;
                        firstMatch = (match_adp1 == null ? (matchAdapter = gson.getAdapter(MatchRow.class))
                                : match_adp1).read(jsonReader);
                        break;
                    case "trophies":
                        // Reuses the cached List<LeagueCard> adapter, or builds the parameterized
                        // one on first use exactly as write does.
                        final TypeAdapter<List<LeagueCard>> trophies_adp = trophiesAdapter;
                        trophies = (trophies_adp == null ? (trophiesAdapter = (TypeAdapter<List<LeagueCard>>)
                                gson.getAdapter(TypeToken.getParameterized(List.class, LeagueCard.class)))
                                : trophies_adp).read(jsonReader);
                        break;
                    case "fact":
                        // Reached only for the key "fact"; a key named "facts" would fall to the
                        // default branch and be skipped.
                        final TypeAdapter<List<AboutItem2>> facts_adp = factsAdapter;
                        facts = (facts_adp == null ? (factsAdapter = (TypeAdapter<List<AboutItem2>>)
                                gson.getAdapter(TypeToken.getParameterized(List.class, AboutItem2.class)))
                                : facts_adp).read(jsonReader);
                        break;
                    case "info":
                        final TypeAdapter<TeamResult> info_adp = teamResultAdapter;
                        info = (info_adp == null ? (teamResultAdapter = gson.getAdapter(TeamResult.class))
                                : info_adp).read(jsonReader);
                        break;
                    case "top_player":
                        final TypeAdapter<Player> player_adp = playerAdapter;
                        topPlayer = (player_adp == null ? (playerAdapter = gson.getAdapter(Player.class))
                                : player_adp).read(jsonReader);
                        break;
                    case "wiki":
                        final TypeAdapter<String> strAdp = stringAdapter;
                        strWiki = (strAdp == null ? (stringAdapter = gson.getAdapter(String.class))
                                : strAdp).read(jsonReader);
                        break;
                    // Unrecognized keys are skipped with their whole value, including nested
                    // arrays or objects.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The argument order must match the constructor's parameter order, because the two
            // MatchRow values and the other references are not checked by type.
            return new ParcelableLeaguePage(leagueProgress, countDown, featuredMatch, firstMatch, trophies, facts, info,
                    topPlayer, strWiki);
        }
        /**
         * Setters return this for chaining and change only the starting values of later read
         * calls.
         */
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultLeagueProgress(final TournamentInfo leagueProgress) {
            defaultLeagueProgress = leagueProgress;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultCountDown(final AboutLeague.Countdown countDown) {
            defaultCountDown = countDown;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultFeaturedMatch(final MatchRow featuredMatch) {
            defaultFeaturedMatch = featuredMatch;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultFirstMatch(final MatchRow firstMatch) {
            defaultFirstMatch = firstMatch;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultTrophies(final List<LeagueCard> trophies) {
            defaultTrophies = trophies;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultFacts(final List<AboutItem2> facts) {
            defaultFacts = facts;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultInfo(final TeamResult info) {
            defaultInfo = info;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultTopPlayer(final Player topPlayer) {
            defaultTopPlayer = topPlayer;
            return this;
        }
        public LeagueOverviewBase.LeagueOverviewAdapter setDefaultWiki(final String strWiki) {
            defaultWiki = strWiki;
            return this;
        }
    }
}
