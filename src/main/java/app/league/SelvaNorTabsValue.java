package app.league;

import app.torladex.SelvaNorNewsTabContent;
import ranking.RankingListTabContent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes all nine tab fields through to SelvaNorTabs. The argument order must match that
 * constructor exactly, since several parameters could be swapped unnoticed.
 */
@SuppressWarnings("all")
abstract class SelvaNorTabsValue extends SelvaNorTabs {

    SelvaNorTabsValue(
            LeagueTab selectedTab,
            SelvaNorAboutListTabContent about,
            ContentItem players,
            FeedPage playerStat,
            SelvaNorTabContent matches,
            ContentPage teams,
            SelvaNorNewsTabContent news,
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
    public static final class SelvaNorTabsTypeAdapter extends TypeAdapter<SelvaNorTabs2> {

        private final Gson gson;

        // Per-field defaults for read. A default is used when the name is absent or its value is
        // JSON null. All are null until a setter is called.
        private LeagueTab defaultSelectedTab = null;
        private SelvaNorAboutListTabContent defaultAbout = null;
        private ContentItem defaultPlayers = null;
        private FeedPage defaultPlayerStat = null;
        private SelvaNorTabContent defaultMatches = null;
        private ContentPage defaultTeams = null;
        private SelvaNorNewsTabContent defaultNews = null;
        private RankingListTabContent defaultRanking = null;
        private LeagueHistoryContent defaultHistory = null;

        public SelvaNorTabsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, SelvaNorTabs2 value) throws IOException {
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
            if (value.selvaNorAboutListTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<SelvaNorAboutListTabContent> aboutAdapter = this.aboutAdapter;
                if (aboutAdapter == null) {
                    this.aboutAdapter = aboutAdapter = gson.getAdapter(SelvaNorAboutListTabContent.class);
                }
                aboutAdapter.write(out, value.selvaNorAboutListTabContent());
            }
            out.name("players");
            if (value.selvaNorPlayerTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ContentItem> playersAdapter = this.playersAdapter;
                if (playersAdapter == null) {
                    this.playersAdapter = playersAdapter = gson.getAdapter(ContentItem.class);
                }
                playersAdapter.write(out, value.selvaNorPlayerTabContent());
            }
            out.name("player_stat");
            if (value.selvaNorPlayerStatTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<FeedPage> playerStatAdapter = this.playerStatAdapter;
                if (playerStatAdapter == null) {
                    this.playerStatAdapter = playerStatAdapter = gson.getAdapter(FeedPage.class);
                }
                playerStatAdapter.write(out, value.selvaNorPlayerStatTabContent());
            }
            out.name("matches");
            if (value.selvaNorMatchesTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<SelvaNorTabContent> matchesAdapter = this.matchesAdapter;
                if (matchesAdapter == null) {
                    this.matchesAdapter = matchesAdapter = gson.getAdapter(SelvaNorTabContent.class);
                }
                matchesAdapter.write(out, value.selvaNorMatchesTabContent());
            }
            // "teams" is TEAM's key, although the constant is named TEAM.
            out.name("teams");
            if (value.selvaNorTeamTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ContentPage> teamsAdapter = this.teamsAdapter;
                if (teamsAdapter == null) {
                    this.teamsAdapter = teamsAdapter = gson.getAdapter(ContentPage.class);
                }
                teamsAdapter.write(out, value.selvaNorTeamTabContent());
            }


            out.name("news");
            if (value.selvaNorNewsTabContent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<SelvaNorNewsTabContent> newsAdapter = this.newsAdapter;
                if (newsAdapter == null) {
                    this.newsAdapter = newsAdapter = gson.getAdapter(SelvaNorNewsTabContent.class);
                }
                newsAdapter.write(out, value.selvaNorNewsTabContent());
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
            if (value.selvaNorHistoryTabContent() == null) {
                out.nullValue();
            } else {
                // The local has its own name but caches into historyAdapter, the field that read
                // also uses.
                TypeAdapter<LeagueHistoryContent>histortAdapter = this.historyAdapter;
                if (histortAdapter == null) {
                    this.historyAdapter = histortAdapter = gson.getAdapter(LeagueHistoryContent.class);
                }
                histortAdapter.write(out, value.selvaNorHistoryTabContent());
            }

            out.endObject();
        }

        // These caches are shared by write and read, so a field fetched by one serves the other.
        private volatile TypeAdapter<LeagueTab> selectedTabAdapter;
        private volatile TypeAdapter<SelvaNorAboutListTabContent> aboutAdapter;
        private volatile TypeAdapter<ContentItem> playersAdapter;
        private volatile TypeAdapter<FeedPage> playerStatAdapter;
        private volatile TypeAdapter<SelvaNorTabContent> matchesAdapter;
        private volatile TypeAdapter<ContentPage> teamsAdapter;

        private volatile TypeAdapter<SelvaNorNewsTabContent> newsAdapter;
        private volatile TypeAdapter<RankingListTabContent> rankingAdapter;
        private volatile TypeAdapter<LeagueHistoryContent> historyAdapter;


        @Override
        public SelvaNorTabs2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts from its default, so absent names leave the default in the
            // result.
            LeagueTab selectedTab = defaultSelectedTab;
            SelvaNorAboutListTabContent about = defaultAbout;
            ContentItem players = defaultPlayers;
            FeedPage playerStat = defaultPlayerStat;
            SelvaNorTabContent matches = defaultMatches;
            ContentPage teams = defaultTeams;
            SelvaNorNewsTabContent newsTabContent = defaultNews;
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
                        TypeAdapter<SelvaNorAboutListTabContent> aboutAdapter = this.aboutAdapter;
                        if (aboutAdapter == null) {
                            this.aboutAdapter = aboutAdapter = gson.getAdapter(SelvaNorAboutListTabContent.class);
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
                        TypeAdapter<SelvaNorTabContent> matchesAdapter = this.matchesAdapter;
                        if (matchesAdapter == null) {
                            this.matchesAdapter = matchesAdapter = gson.getAdapter(SelvaNorTabContent.class);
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
                        TypeAdapter<SelvaNorNewsTabContent> newsAdapter = this.newsAdapter;
                        if (newsAdapter == null) {
                            this.newsAdapter = newsAdapter = gson.getAdapter(SelvaNorNewsTabContent.class);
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
            return new SelvaNorScreenState(selectedTab, about, players, playerStat, matches, teams, newsTabContent, rankingListTabContent, historyContent);
        }

        // Chainable setters. They change this adapter instance, so every later read through it
        // gets the new defaults.
        public SelvaNorTabsTypeAdapter setDefaultSelectedTab(LeagueTab defaultSelectedTab) {
            this.defaultSelectedTab = defaultSelectedTab;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultSelvaNorAboutListTabContent(SelvaNorAboutListTabContent defaultAbout) {
            this.defaultAbout = defaultAbout;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultSelvaNorPlayerTabContent(ContentItem defaultPlayers) {
            this.defaultPlayers = defaultPlayers;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultSelvaNorPlayerStatTabContent(FeedPage defaultPlayersStat) {
            this.defaultPlayerStat = defaultPlayersStat;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultSelvaNorMatchesTabContent(SelvaNorTabContent defaultGame) {
            this.defaultMatches = defaultGame;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultSelvaNorTeamTabContent(ContentPage defaultTeams) {
            this.defaultTeams = defaultTeams;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultSelvaNorNewsTabContent(SelvaNorNewsTabContent defaultNews) {
            this.defaultNews = defaultNews;
            return this;
        }

        public SelvaNorTabsTypeAdapter setDefaultRanking(RankingListTabContent defaultRanking) {
            this.defaultRanking = defaultRanking;
            return this;
        }

        // Sets the value used when "league_history" is absent or null.
        public SelvaNorTabsTypeAdapter setDefaultSelvaNorHistoryTabContent(LeagueHistoryContent defaultHistory) {
            this.defaultHistory = defaultHistory;
            return this;
        }

    }

}
