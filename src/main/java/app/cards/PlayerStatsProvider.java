/*
 * Fetches one player's match statistics, and a comparison between that player and a second one,
 * then hands the results to callbacks. Both request methods read the selected player and the match
 * id from the shared MatchLineup at call time. Each builds a query URL and starts a Sword request
 * whose result goes to an inner listener. ProviderListener passes a MatchPlayerStat on only when
 * at least one stats section is present, while CompareListener forwards whatever comparison
 * arrives. PlayerStatsDeserializer builds a MatchPlayerStat from up to five JSON sections and
 * parses each entry according to its "type" field.
 */
package app.cards;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import response.DataProvider;
import kotlin.collections.CollectionsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanravia.nargeel.sword.Sword;
import compare.stats.CompareStat;
import okhttp3.HttpUrl;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerStatsProvider implements DataProvider<MatchPlayerStat> {

    /**
     * This object is read on every request rather than copied, so a change to its selected player
     * or match id applies to the next call.
     */
    private final MatchLineup matchPlayerStatTarget;

    public PlayerStatsProvider(MatchLineup matchPlayerStatTarget) {
        Intrinsics.checkParameterIsNotNull(matchPlayerStatTarget, "matchPlayerStatTarget");
        this.matchPlayerStatTarget = matchPlayerStatTarget;
    }

    @Override
    public void provideData(DataProvider.Callback<MatchPlayerStat> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        // When the player or the match id is missing or empty, the method returns without calling
        // the callback at all, so the caller receives neither success nor failure.
        if (!isRequestReady()) {
            return;
        }
        HttpUrl.Builder urlBuilder = ApiClient.staticUrl("event").addPathSegment("player-stats").addPathSegment("index");
        PlayerItem selectedPlayer = this.matchPlayerStatTarget.selectedPlayer();
        // isRequestReady has already dereferenced the selected player and its PlayerBasic, so by
        // this point both are non-null and playerId carries the player's id.
        PlayerBasic playerBasic = selectedPlayer != null ? selectedPlayer.playerBasic() : null;
        HttpUrl url = urlBuilder.setQueryParameter("playerId",
                playerBasic != null ? playerBasic.id() : null).setQueryParameter("eventId", this.matchPlayerStatTarget.matchId()).build();
        // Starts the request with MatchPlayerStat as the target type. The outcome reaches the
        // callback only through ProviderListener.
        Sword.builder(ApiClient.newRequest().url(url).build(), (Type) MatchPlayerStat.class, new ProviderListener(callback)).build().start();
    }

    public final void provideCompareData(PlayerStatsCallback callback, PlayerItem player2) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(player2, "player2");
        // Uses the same guard as provideData: without a usable selected player and match id,
        // nothing is requested and the callback is not called.
        if (!isRequestReady()) {
            return;
        }
        HttpUrl.Builder urlBuilder = ApiClient.staticUrl("event").addPathSegment("players-stats-compare").addPathSegment("index");
        PlayerItem selectedPlayer = this.matchPlayerStatTarget.selectedPlayer();
        PlayerBasic playerBasic = selectedPlayer != null ? selectedPlayer.playerBasic() : null;
        // Adds player2Id, taken from the second player, next to the selected player's playerId and
        // the eventId, so a single request carries both players and the match.
        HttpUrl url = urlBuilder.setQueryParameter("playerId", playerBasic != null ? playerBasic.id() : null).setQueryParameter("player2Id", player2.playerBasic().id()).setQueryParameter("eventId", this.matchPlayerStatTarget.matchId()).build();
        Sword.builder(ApiClient.newRequest().url(url).build(), (Type) CompareStat.class, new CompareListener(callback)).build().start();
    }

    /**
     * Returns true only when a selected player exists, its PlayerBasic id is not the empty string,
     * and the match id is non-null and not empty.
     */
    private final boolean isRequestReady() {
        if (this.matchPlayerStatTarget.selectedPlayer() != null) {
            PlayerItem selectedPlayer = this.matchPlayerStatTarget.selectedPlayer();
            if (selectedPlayer == null) {
                Intrinsics.throwNpe();
            }
            if (!Intrinsics.areEqual((java.lang.Object) selectedPlayer.playerBasic().id(), (java.lang.Object) "") && this.matchPlayerStatTarget.matchId() != null && !Intrinsics.areEqual((java.lang.Object) this.matchPlayerStatTarget.matchId(), (java.lang.Object) "")) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, a response holding only passing_stats returns true. An empty JSON object leaves
     * all five sections null, so this returns false and the request is reported as failed.
     */
    private final boolean hasAnyStats(MatchPlayerStat stats) {
        if (stats == null) {
            return false;
        }
        return (stats.getDefensiveStats() != null || stats.getGeneralStats() != null || stats.getOffensiveStats() != null || stats.getTopStats() != null) || stats.getPassingStats() != null;
    }

    public final class ProviderListener implements app.sword.listener.Callback<MatchPlayerStat> {
        private final DataProvider.Callback<MatchPlayerStat> callback;

        public ProviderListener(DataProvider.Callback<MatchPlayerStat> dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");
            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(MatchPlayerStat t) {
            // A null result, or one with no sections, goes to onFailed with a fixed message.
            // Because hasAnyStats rejects null, the null check below never throws.
            if (PlayerStatsProvider.this.hasAnyStats(t)) {
                DataProvider.Callback<MatchPlayerStat> callback = this.callback;
                if (t == null) {
                    Intrinsics.throwNpe();
                }
                callback.onSuccess(t);
                return;
            }
            this.callback.onFailed(new Exception("Match Player Stat result is not valid"));
        }

        @Override
        public void onFailure(Exception e) {
            // Forwards the request error unchanged to the data provider callback.
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.callback.onFailed(e);
        }
    }

    public final class CompareListener implements app.sword.listener.Callback<CompareStat> {
        private final PlayerStatsCallback callback;

        public CompareListener(PlayerStatsCallback dataProviderCallback) {
            Intrinsics.checkParameterIsNotNull(dataProviderCallback, "dataProviderCallback");
            this.callback = dataProviderCallback;
        }

        @Override
        public void onResponse(CompareStat compareStat) {
            PlayerStatsCallback callback = this.callback;
            // There is no content check here, unlike ProviderListener. A null comparison throws a
            // NullPointerException here instead of reaching onFailed.
            if (compareStat == null) {
                Intrinsics.throwNpe();
            }
            callback.onSuccess(compareStat);
        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.callback.onFailed(e);
        }
    }

    /**
     * Reads up to five optional arrays (top_stats, general, passing_stats, offensive_stats,
     * defensive_stats) and sets only the sections that are present. Absent sections stay null,
     * which is what lets hasAnyStats recognise an empty response.
     */
    public static final class PlayerStatsDeserializer implements JsonDeserializer<MatchPlayerStat> {

        @Override
        public MatchPlayerStat deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            MatchPlayerStat statsDto = new MatchPlayerStat();
            // A null root gives an all-null result, and getAsJsonObject throws if the root is not
            // a JSON object. getAsJsonArray returns null for a key that is absent.
            JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
            JsonArray topStatsArray = jsonObject != null ? jsonObject.getAsJsonArray("top_stats") : null;
            JsonArray generalStatsArray = jsonObject != null ? jsonObject.getAsJsonArray("general") : null;
            JsonArray passingStatsArray = jsonObject != null ? jsonObject.getAsJsonArray("passing_stats") : null;
            JsonArray offensiveStatsArray = jsonObject != null ? jsonObject.getAsJsonArray("offensive_stats") : null;
            JsonArray defensiveStatsArray = jsonObject != null ? jsonObject.getAsJsonArray("defensive_stats") : null;
            if (topStatsArray != null) {
                statsDto.setTopStats(parseStats(topStatsArray));
            }
            if (generalStatsArray != null) {
                statsDto.setGeneralStats(parseStats(generalStatsArray));
            }
            if (passingStatsArray != null) {
                statsDto.setPassingStats(parseStats(passingStatsArray));
            }
            if (offensiveStatsArray != null) {
                statsDto.setOffensiveStats(parseStats(offensiveStatsArray));
            }
            if (defensiveStatsArray != null) {
                statsDto.setDefensiveStats(parseStats(defensiveStatsArray));
            }
            return statsDto;
        }

        /**
         * Keeps the array order. Each entry must be an object with a string "type", and that key
         * selects a PlayerStatType whose parser turns the whole entry into one PlayerStatItem. Two
         * entries therefore give a list of two items in the same order.
         */
        private final List<PlayerStatItem> parseStats(JsonArray statsArray) {
            List<PlayerStatItem> statItems = new ArrayList<>();
            if (statsArray != null) {
                Iterable<JsonElement> elements = statsArray;
                int index = 0;
                for (Object element : elements) {
                    int nextIndex = index + 1;
                    // index only counts elements. It goes negative only after an int overflow,
                    // which throwIndexOverflow reports.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    JsonElement item = (JsonElement) element;
                    Intrinsics.checkExpressionValueIsNotNull((Object) item, "item");
                    JsonElement typeElement = item.getAsJsonObject().get("type");
                    // A missing "type" field fails this check and aborts the whole
                    // deserialization, not just this entry.
                    Intrinsics.checkExpressionValueIsNotNull((Object) typeElement, "item.asJsonObject.get(\"type\")");
                    String str = typeElement.getAsString();
                    PlayerStatType.Companion companion = PlayerStatType.Companion;
                    Intrinsics.checkExpressionValueIsNotNull((Object) str, "type");
                    // The parser receives the whole entry rather than only its type, so each stat
                    // type reads its own fields from it.
                    statItems.add(companion.getByKey(str).getParser().invoke(item));
                    index = nextIndex;
                }
            }
            return statItems;
        }
    }


    /**
     * Names the callback type that provideCompareData and CompareListener accept. It adds nothing
     * beyond DataProvider.Callback specialised to CompareStat.
     */
    public interface PlayerStatsCallback extends DataProvider.Callback<CompareStat> {
    }
}
