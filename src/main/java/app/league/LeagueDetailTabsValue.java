package app.league;

import app.leaguenews.LeagueDetailNewsTabContent;
import ranking.RankingListTabContent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes all nine tab fields through to LeagueDetailTabs. The argument order must match that
 * constructor exactly, since several parameters could be swapped unnoticed.
 */
@SuppressWarnings("all")
abstract class LeagueDetailTabsValue extends LeagueDetailTabs {

    LeagueDetailTabsValue(
            LeagueTab selectedTab,
            LeagueDetailAboutListTabContent about,
            ContentItem players,
            FeedPage playerStat,
            LeagueDetailTabContent matches,
            ContentPage teams,
            LeagueDetailNewsTabContent news,
            RankingListTabContent ranking,
            LeagueHistoryContent history) {
        super( selectedTab,
                about,
                players,
                playerStat,
                matches,
                teams,
                news,
                ranking,
                history);
    }

    /**
     * Writes one JSON object with the names selectedTab, about, players, player_stat, matches,
     * teams, news, ranking and league_history, and reads the same names back. A name changed in
     * write must also change in read, or the field silently falls back to its default.
     */
    @SuppressWarnings({"ConstantConditions", "NullableProblems"})
    public static final class LeagueDetailTabsTypeAdapter extends TypeAdapter<LeagueDetailTabs2> {

        private final Gson gson;

        // Per-field defaults for read. A default is used when the name is absent or its value is
        // JSON null. All are null until a setter is called.
        private LeagueTab defaultSelectedTab = null;
        private LeagueDetailAboutListTabContent defaultAbout = null;
        private ContentItem defaultPlayers = null;
        private FeedPage defaultPlayerStat = null;
        private LeagueDetailTabContent defaultMatches = null;
        private ContentPage defaultTeams = null;
        private LeagueDetailNewsTabContent defaultNews = null;
        private RankingListTabContent defaultRanking = null;
        private LeagueHistoryContent defaultHistory = null;

        public LeagueDetailTabsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, LeagueDetailTabs2 value) throws IOException {
            // A null value is written as JSON null, and read returns null for it.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Every name is always written, null fields as JSON null, so the output object always
            // holds all nine names.
            out.name("selectedTab");
            if (value.selectedTab() == null) {
                out.nullValue();
            } else {
                // The adapter is fetched from Gson on first use and cached in the volatile field
                // below. A race may fetch it twice, and the last write wins.
                TypeAdapter<LeagueTab> selectedTabAdapter = this.selectedTabAdapter;
                if (selectedTabAdapter == null) {
                    // With Gson's built-in enum handling this writes the constant name, such as
                    // "TEAM", not key() or deepLinkKey().
                    this.selectedTabAdapter = selectedTabAdapter = gson.getAdapter(LeagueTab.class);
                }
                selectedTabAdapter.write(out, value.selectedTab());
            }
            out.name("about");
            if (value.leagueDetailAboutListTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<LeagueDetailAboutListTabContent> aboutAdapter = this.aboutAdapter;
                if (aboutAdapter == null) {
                    this.aboutAdapter = aboutAdapter = gson.getAdapter(LeagueDetailAboutListTabContent.class);
                }
                aboutAdapter.write(out, value.leagueDetailAboutListTabContent());
            }
            out.name("players");
            if (value.leagueDetailPlayerTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ContentItem> playersAdapter = this.playersAdapter;
                if (playersAdapter == null) {
                    this.playersAdapter = playersAdapter = gson.getAdapter(ContentItem.class);
                }
                playersAdapter.write(out, value.leagueDetailPlayerTabContent());
            }
            out.name("player_stat");
            if (value.leagueDetailPlayerStatTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<FeedPage> playerStatAdapter = this.playerStatAdapter;
                if (playerStatAdapter == null) {
                    this.playerStatAdapter = playerStatAdapter = gson.getAdapter(FeedPage.class);
                }
                playerStatAdapter.write(out, value.leagueDetailPlayerStatTabContent());
            }
            out.name("matches");
            if (value.leagueDetailMatchesTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<LeagueDetailTabContent> matchesAdapter = this.matchesAdapter;
                if (matchesAdapter == null) {
                    this.matchesAdapter = matchesAdapter = gson.getAdapter(LeagueDetailTabContent.class);
                }
                matchesAdapter.write(out, value.leagueDetailMatchesTabContent());
            }
            // "teams" is TEAM's key, although the constant is named TEAM.
            out.name("teams");
            if (value.leagueDetailTeamTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ContentPage> teamsAdapter = this.teamsAdapter;
                if (teamsAdapter == null) {
                    this.teamsAdapter = teamsAdapter = gson.getAdapter(ContentPage.class);
                }
                teamsAdapter.write(out, value.leagueDetailTeamTabContent());
            }


            out.name("news");
            if (value.leagueDetailNewsTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<LeagueDetailNewsTabContent> newsAdapter = this.newsAdapter;
                if (newsAdapter == null) {
                    this.newsAdapter = newsAdapter = gson.getAdapter(LeagueDetailNewsTabContent.class);
                }
                newsAdapter.write(out, value.leagueDetailNewsTabContent());
            }

            out.name("ranking");
            if (value.ranking() == null) {
                out.nullValue();
            } else {
                TypeAdapter<RankingListTabContent> rankingAdapter = this.rankingAdapter;
                if (rankingAdapter == null) {
                    this.rankingAdapter = rankingAdapter = gson.getAdapter(RankingListTabContent.class);
                }
                rankingAdapter.write(out, value.ranking());
            }

            // Written under "league_history", the HISTORY key, not "history".
            out.name("league_history");
            if (value.leagueDetailHistoryTabContent() == null) {
                out.nullValue();
            } else {
                // The local has its own name but caches into historyAdapter, the field that read
                // also uses.
                TypeAdapter<LeagueHistoryContent>histortAdapter = this.historyAdapter;
                if (histortAdapter == null) {
                    this.historyAdapter = histortAdapter = gson.getAdapter(LeagueHistoryContent.class);
                }
                histortAdapter.write(out, value.leagueDetailHistoryTabContent());
            }

            out.endObject();
        }

        // These caches are shared by write and read, so a field fetched by one serves the other.
        private volatile TypeAdapter<LeagueTab> selectedTabAdapter;
        private volatile TypeAdapter<LeagueDetailAboutListTabContent> aboutAdapter;
        private volatile TypeAdapter<ContentItem> playersAdapter;
        private volatile TypeAdapter<FeedPage> playerStatAdapter;
        private volatile TypeAdapter<LeagueDetailTabContent> matchesAdapter;
        private volatile TypeAdapter<ContentPage> teamsAdapter;

        private volatile TypeAdapter<LeagueDetailNewsTabContent> newsAdapter;
        private volatile TypeAdapter<RankingListTabContent> rankingAdapter;
        private volatile TypeAdapter<LeagueHistoryContent> historyAdapter;


        @Override
        public LeagueDetailTabs2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts from its default, so absent names leave the default in the
            // result.
            LeagueTab selectedTab = defaultSelectedTab;
            LeagueDetailAboutListTabContent about = defaultAbout;
            ContentItem players = defaultPlayers;
            FeedPage playerStat = defaultPlayerStat;
            LeagueDetailTabContent matches = defaultMatches;
            ContentPage teams = defaultTeams;
            LeagueDetailNewsTabContent newsTabContent = defaultNews;
            RankingListTabContent rankingListTabContent = defaultRanking;
            LeagueHistoryContent historyContent = defaultHistory;

            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit JSON null for any name is consumed and skipped, keeping the default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {

                    case "selectedTab": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<LeagueTab> selectedTabAdapter = this.selectedTabAdapter;
                        if (selectedTabAdapter == null) {
                            this.selectedTabAdapter = selectedTabAdapter = gson.getAdapter(LeagueTab.class);
                        }
                        // With Gson's built-in enum adapter, an unknown constant name reads as
                        // null rather than failing.
                        selectedTab = selectedTabAdapter.read(in);
                        break;
                    }
                    case "about": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<LeagueDetailAboutListTabContent> aboutAdapter = this.aboutAdapter;
                        if (aboutAdapter == null) {
                            this.aboutAdapter = aboutAdapter = gson.getAdapter(LeagueDetailAboutListTabContent.class);
                        }
                        about = aboutAdapter.read(in);
                        break;
                    }
                    case "players": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<ContentItem> playersAdapter = this.playersAdapter;
                        if (playersAdapter == null) {
                            this.playersAdapter = playersAdapter = gson.getAdapter(ContentItem.class);
                        }
                        players = playersAdapter.read(in);
                        break;
                    }
                    case "player_stat": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<FeedPage> playerStatAdapter = this.playerStatAdapter;
                        if (playerStatAdapter == null) {
                            this.playerStatAdapter = playerStatAdapter = gson.getAdapter(FeedPage.class);
                        }
                        playerStat = playerStatAdapter.read(in);
                        break;
                    }
                    case "matches": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<LeagueDetailTabContent> matchesAdapter = this.matchesAdapter;
                        if (matchesAdapter == null) {
                            this.matchesAdapter = matchesAdapter = gson.getAdapter(LeagueDetailTabContent.class);
                        }
                        matches = matchesAdapter.read(in);
                        break;
                    }
                    case "teams": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<ContentPage> teamsAdapter = this.teamsAdapter;
                        if (teamsAdapter == null) {
                            this.teamsAdapter = teamsAdapter = gson.getAdapter(ContentPage.class);
                        }
                        teams = teamsAdapter.read(in);
                        break;
                    }

                    case "news": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<LeagueDetailNewsTabContent> newsAdapter = this.newsAdapter;
                        if (newsAdapter == null) {
                            this.newsAdapter = newsAdapter = gson.getAdapter(LeagueDetailNewsTabContent.class);
                        }
                        // Unlike the other fields, the news, ranking and history locals have names
                        // that differ from their JSON names.
                        newsTabContent= newsAdapter.read(in);

                        break;
                    }

                    case "ranking": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<RankingListTabContent> rankingAdapter = this.rankingAdapter;
                        if (rankingAdapter == null) {
                            this.rankingAdapter = rankingAdapter = gson.getAdapter(RankingListTabContent.class);
                        }
                        rankingListTabContent = rankingAdapter.read(in);

                        break;
                    }

                    case "league_history": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<LeagueHistoryContent> historyAdapter = this.historyAdapter;
                        if (historyAdapter == null) {
                            this.historyAdapter = historyAdapter = gson.getAdapter(LeagueHistoryContent.class);
                        }

                        historyContent = historyAdapter.read(in);
                        break;
                    }

                    default: {
                        // Unknown names are skipped, so extra fields in the response do not fail
                        // the parse.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Argument order must match the LeagueScreenStateValue constructor: selectedTab first,
            // history last, news before ranking.
            return new LeagueDetailScreenState(selectedTab, about, players, playerStat, matches, teams, newsTabContent, rankingListTabContent, historyContent);
        }

        // Chainable setters. They change this adapter instance, so every later read through it
        // gets the new defaults.
        public LeagueDetailTabsTypeAdapter setDefaultSelectedTab(LeagueTab defaultSelectedTab) {
            this.defaultSelectedTab = defaultSelectedTab;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailAboutListTabContent(LeagueDetailAboutListTabContent defaultAbout) {
            this.defaultAbout = defaultAbout;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailPlayerTabContent(ContentItem defaultPlayers) {
            this.defaultPlayers = defaultPlayers;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailPlayerStatTabContent(FeedPage defaultPlayersStat) {
            this.defaultPlayerStat = defaultPlayersStat;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailMatchesTabContent(LeagueDetailTabContent defaultGame) {
            this.defaultMatches = defaultGame;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailTeamTabContent(ContentPage defaultTeams) {
            this.defaultTeams = defaultTeams;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailNewsTabContent(LeagueDetailNewsTabContent defaultNews) {
            this.defaultNews = defaultNews;
            return this;
        }

        public LeagueDetailTabsTypeAdapter setDefaultRanking(RankingListTabContent defaultRanking) {
            this.defaultRanking = defaultRanking;
            return this;
        }

        // Sets the value used when "league_history" is absent or null.
        public LeagueDetailTabsTypeAdapter setDefaultLeagueDetailHistoryTabContent(LeagueHistoryContent defaultHistory) {
            this.defaultHistory = defaultHistory;
            return this;
        }

    }

}
