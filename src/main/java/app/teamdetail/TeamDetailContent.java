/*
 * Converts the team detail tab set to and from a JSON object with Gson, through the nested
 * TeamDetailContentAdapter. Write emits nine keys from the model's accessors, each value a
 * ContentItem wrapper except selectedTab. Read fills nine locals from configurable defaults,
 * overwrites those whose key arrives with a non-null value, and builds a TeamDetailTabsImpl.
 * Delegate adapters for each generic type are looked up from the shared Gson on first use and
 * cached in fields both directions use. teamInfo and overview travel under each other's key names,
 * so write and read must keep that swap together for data to read back into the same fields.
 */
package app.teamdetail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

import app.team2.TeamDetailTab;
import app.match3.TeamOverview;
import app.match.diff.TeamMatches;
import app.player.diff.TeamDetailPlayer;
import app.leaguenews.LeagueDetail;
import app.teamtrophies.SmTeamTrophy;
import ranking.RankingListTabContent;
import team.info.TeamInfo;

import java.io.IOException;
import java.util.List;

abstract class TeamDetailContent extends TeamDetailsTabValue {

    /**
     * Forwards the nine parts unchanged and in order to TeamDetailsTabValue; read passes them in
     * this same order when it builds TeamDetailTabsImpl.
     */
    TeamDetailContent(
            TeamDetailTab selectedTab,
            ContentItem<TeamInfo> teamInfo,
            ContentItem<TeamOverview> overview,
            ContentItem<TeamDetailContainer<RankingListTabContent>> ranking,
            ContentItem<TeamMatches> schedule,
            ContentItem<List<TeamDetailPlayer>> players,
            ContentItem<LeagueDetail> news,
            ContentItem<TransferSummary> transfer,
            ContentItem<List<SmTeamTrophy>> trophies) {
        super(
                selectedTab,
                teamInfo,
                overview,
                ranking,
                schedule,
                players,
                news,
                transfer,
                trophies);
    }

    public static final class TeamDetailContentAdapter extends TypeAdapter<TeamDetailsTab> {
        private final Gson gson;
        /**
         * Each field caches one Gson delegate, null until first use; volatile makes a stored
         * adapter visible to other threads, and a race on first use only means more than one
         * thread asks Gson.
         */
        private volatile TypeAdapter<ContentItem<TeamOverview>> teamOverviewAdapter;
        private volatile TypeAdapter<ContentItem<TeamInfo>> teamInfoAdapter;
        private volatile TypeAdapter<TeamDetailTab> selectedTabAdapter;
        /**
         * The type is built from nested TypeTokens: getParameterized(TeamDetailContainer,
         * RankingListTabContent).getType() becomes the argument of the outer ContentItem token.
         */
        private volatile TypeAdapter<ContentItem<TeamDetailContainer<RankingListTabContent>>> rankingAdapter;
        private volatile TypeAdapter<ContentItem<TeamMatches>> scheduleAdapter;
        private volatile TypeAdapter<ContentItem<List<TeamDetailPlayer>>> playersAdapter;
        private volatile TypeAdapter<ContentItem<LeagueDetail>> newsAdapter;
        private volatile TypeAdapter<ContentItem<List<SmTeamTrophy>>> trophiesAdapter;
        private volatile TypeAdapter<ContentItem<TransferSummary>> transferAdapter;
        /**
         * Values read returns for any key that is absent or null; they start as null, change only
         * through the setters below, and the same default instance is handed to every result that
         * falls back to it.
         */
        private TeamDetailTab defaultSelectedTab = null;
        private ContentItem<TeamOverview> defaultOverview = null;
        private ContentItem<TeamInfo> defaultInfo = null;
        private ContentItem<TeamDetailContainer<RankingListTabContent>> defaultRanking = null;
        private ContentItem<List<TeamDetailPlayer>> defaultPlayers = null;
        private ContentItem<TeamMatches> defaultSchedule = null;
        private ContentItem<LeagueDetail> defaultNews = null;
        private ContentItem<List<SmTeamTrophy>> defaultTrophies = null;
        private ContentItem<TransferSummary> defaultTransfer = null;

        public TeamDetailContentAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TeamDetailsTab object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("selectedTab");
            if (object.selectedTab() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TeamDetailTab> adapter = this.selectedTabAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(TeamDetailTab.class);
                    this.selectedTabAdapter = adapter;
                }
                adapter.write(jsonWriter, object.selectedTab());
            }
            // teamInfo is stored under the "overview" key and overview under "info"
            jsonWriter.name("overview");
            if (object.teamInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TeamInfo>> adapter = this.teamInfoAdapter;
                if (adapter == null) {
                    // getParameterized yields a wildcard TypeToken, so the adapter is cast
                    // unchecked to the concrete ContentItem type; every generic part below does
                    // the same.
                    adapter = (TypeAdapter<ContentItem<TeamInfo>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TeamInfo.class));
                    this.teamInfoAdapter = adapter;
                }
                adapter.write(jsonWriter, object.teamInfo());
            }
            jsonWriter.name("info");
            if (object.overview() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TeamOverview>> adapter = this.teamOverviewAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<TeamOverview>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TeamOverview.class));
                    this.teamOverviewAdapter = adapter;
                }
                adapter.write(jsonWriter, object.overview());
            }
            jsonWriter.name("ranking");
            if (object.ranking() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TeamDetailContainer<RankingListTabContent>>> adapter = this.rankingAdapter;
                if (adapter == null) {
                    // Once cached here, the adapter is also reused by read's ranking branch, which
                    // builds the identical type.
                    adapter = (TypeAdapter<ContentItem<TeamDetailContainer<RankingListTabContent>>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(TeamDetailContainer.class, RankingListTabContent.class).getType()));
                    this.rankingAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ranking());
            }
            jsonWriter.name("schedule");
            if (object.schedule() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TeamMatches>> adapter = this.scheduleAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<TeamMatches>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TeamMatches.class));
                    this.scheduleAdapter = adapter;
                }
                adapter.write(jsonWriter, object.schedule());
            }
            jsonWriter.name("players");
            if (object.players() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<List<TeamDetailPlayer>>> adapter = this.playersAdapter;
                if (adapter == null) {
                    // List parts use the same nesting: List<TeamDetailPlayer> is built first, then
                    // wrapped as ContentItem<List<TeamDetailPlayer>>.
                    adapter = (TypeAdapter<ContentItem<List<TeamDetailPlayer>>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(List.class, TeamDetailPlayer.class).getType()));
                    this.playersAdapter = adapter;
                }
                adapter.write(jsonWriter, object.players());
            }
            jsonWriter.name("news");
            if (object.news() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<LeagueDetail>> adapter = this.newsAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<LeagueDetail>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, LeagueDetail.class));
                    this.newsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.news());
            }
            // The transfer key carries the value of smTransferTeamTabContent(); read stores it in
            // transfer, which fills that same constructor slot.
            jsonWriter.name("transfer");
            if (object.smTransferTeamTabContent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TransferSummary>> adapter = this.transferAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<TransferSummary>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TransferSummary.class));
                    this.transferAdapter = adapter;
                }
                adapter.write(jsonWriter, object.smTransferTeamTabContent());
            }

            // Written last, but read accepts keys in any order, so this position affects only
            // output layout.
            jsonWriter.name("trophies");
            if (object.trophies() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<List<SmTeamTrophy>>> adapter = this.trophiesAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<List<SmTeamTrophy>>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(List.class, SmTeamTrophy.class).getType()));
                    this.trophiesAdapter = adapter;
                }
                adapter.write(jsonWriter, object.trophies());
            }

            jsonWriter.endObject();
        }

        @Override
        public TeamDetailsTab read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            TeamDetailTab selectedTab = defaultSelectedTab;
            // overView is filled from the info key and teamInfo from the overview key, mirroring
            // write; for example {"overview": X} sets teamInfo from X and leaves overView at
            // defaultOverview.
            ContentItem<TeamOverview> overView = defaultOverview;
            ContentItem<TeamDetailContainer<RankingListTabContent>> ranking = defaultRanking;
            ContentItem<TeamMatches> schedule = defaultSchedule;
            ContentItem<List<TeamDetailPlayer>> players = defaultPlayers;
            ContentItem<LeagueDetail> news = defaultNews;
            ContentItem<TransferSummary> transfer = defaultTransfer;
            ContentItem<TeamInfo> teamInfo = defaultInfo;
            ContentItem<List<SmTeamTrophy>> trophies = defaultTrophies;
            // Keys are handled as they appear; a repeated key keeps its last non-null value.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and the part keeps its default; for example {"news":
                // null} yields defaultNews rather than null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "selectedTab": {
                        TypeAdapter<TeamDetailTab> adapter = this.selectedTabAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(TeamDetailTab.class);
                            this.selectedTabAdapter = adapter;
                        }
                        selectedTab = adapter.read(jsonReader);
                        break;
                    }
                    // Decoded as ContentItem<TeamInfo> with the same cached adapter write uses for
                    // teamInfo, so this key returns to the field it came from.
                    case "overview": {
                        TypeAdapter<ContentItem<TeamInfo>> adapter = this.teamInfoAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<TeamInfo>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TeamInfo.class));
                            this.teamInfoAdapter = adapter;
                        }
                        teamInfo = adapter.read(jsonReader);
                        break;
                    }
                    // Decoded as ContentItem<TeamOverview> with the adapter write uses for
                    // overview, completing the swap.
                    case "info": {
                        TypeAdapter<ContentItem<TeamOverview>> adapter = this.teamOverviewAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<TeamOverview>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TeamOverview.class));
                            this.teamOverviewAdapter = adapter;
                        }
                        overView = adapter.read(jsonReader);
                        break;
                    }
                    case "ranking": {
                        TypeAdapter<ContentItem<TeamDetailContainer<RankingListTabContent>>> adapter = this.rankingAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<TeamDetailContainer<RankingListTabContent>>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(TeamDetailContainer.class, RankingListTabContent.class).getType()));
                            this.rankingAdapter = adapter;
                        }
                        ranking = adapter.read(jsonReader);
                        break;
                    }
                    case "schedule": {
                        TypeAdapter<ContentItem<TeamMatches>> adapter = this.scheduleAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<TeamMatches>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TeamMatches.class));
                            this.scheduleAdapter = adapter;
                        }
                        schedule = adapter.read(jsonReader);
                        break;
                    }
                    case "players": {
                        TypeAdapter<ContentItem<List<TeamDetailPlayer>>> adapter = this.playersAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<List<TeamDetailPlayer>>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(List.class, TeamDetailPlayer.class).getType()));
                            this.playersAdapter = adapter;
                        }
                        players = adapter.read(jsonReader);
                        break;
                    }
                    case "news": {
                        TypeAdapter<ContentItem<LeagueDetail>> adapter = this.newsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<LeagueDetail>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, LeagueDetail.class));
                            this.newsAdapter = adapter;
                        }
                        news = adapter.read(jsonReader);
                        break;
                    }
                    // Fills the slot that write reads through smTransferTeamTabContent().
                    case "transfer": {
                        TypeAdapter<ContentItem<TransferSummary>> adapter = this.transferAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<TransferSummary>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TransferSummary.class));
                            this.transferAdapter = adapter;
                        }
                        transfer = adapter.read(jsonReader);
                        break;
                    }
                    case "trophies": {
                        TypeAdapter<ContentItem<List<SmTeamTrophy>>> adapter = this.trophiesAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<List<SmTeamTrophy>>>) this.gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(List.class, SmTeamTrophy.class).getType()));
                            this.trophiesAdapter = adapter;
                        }
                        trophies = adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with any nested value, so extra fields
                    // leave the result unchanged.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Argument order follows the constructor: teamInfo comes before overView, each filled
            // from the swapped key.
            return new TeamDetailTabsImpl(
                    selectedTab,
                    teamInfo,
                    overView,
                    ranking,
                    schedule,
                    players,
                    news,
                    transfer,
                    trophies);
        }

        /**
         * Each setter returns this for chaining, e.g. new
         * TeamDetailContentAdapter(gson).setDefaultSelectedTab(tab).setDefaultNews(item); defaults
         * apply to reads made after they are set.
         */
        public TeamDetailContentAdapter setDefaultSelectedTab(TeamDetailTab defaultSelectedTab) {
            this.defaultSelectedTab = defaultSelectedTab;
            return this;
        }

        /**
         * Sets the default for teamInfo, the part read from the overview key.
         */
        public TeamDetailContentAdapter setDefaultTeamInfo(ContentItem<TeamInfo> defaultInfo) {
            this.defaultInfo = defaultInfo;
            return this;
        }

        /**
         * Sets the default for overView, the part read from the info key.
         */
        public TeamDetailContentAdapter setDefaultOverview(ContentItem<TeamOverview> defaultOverview) {
            this.defaultOverview = defaultOverview;
            return this;
        }

        public TeamDetailContentAdapter setDefaultRanking(ContentItem<TeamDetailContainer<RankingListTabContent>> defaultRanking) {
            this.defaultRanking = defaultRanking;
            return this;
        }

        public TeamDetailContentAdapter setDefaultSchedule(ContentItem<TeamMatches> defaultSchedule) {
            this.defaultSchedule = defaultSchedule;
            return this;
        }

        public TeamDetailContentAdapter setDefaultPlayers(ContentItem<List<TeamDetailPlayer>> defaultPlayers) {
            this.defaultPlayers = defaultPlayers;
            return this;
        }

        public TeamDetailContentAdapter setDefaultNews(ContentItem<LeagueDetail> defaultNews) {
            this.defaultNews = defaultNews;
            return this;
        }

        /**
         * Default for the transfer key, whose value write takes from smTransferTeamTabContent().
         */
        public TeamDetailContentAdapter setDefaultSmTransferTeamTabContent(ContentItem<TransferSummary> defaultTransfer) {
            this.defaultTransfer = defaultTransfer;
            return this;
        }

        /**
         * Default for trophies when its key is missing or null.
         */
        public TeamDetailContentAdapter setDefaultTrophies(ContentItem<List<SmTeamTrophy>> defaultTrophies) {
            this.defaultTrophies = defaultTrophies;
            return this;
        }
    }
}
