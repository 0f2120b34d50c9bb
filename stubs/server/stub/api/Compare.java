/*
 * Part of the API stand-in (ApiStandIn): the player comparison (event/players-stats-compare/index).
 * The reply is worked out for the players asked, id and (when picked) id2, each in his league asked,
 * tournament_id for player 1 and tournament_id2 for player 2 (else his first league), from the
 * per-player files event/players-stats-compare/player/<id>.json (the player and his leagues with
 * their figures, by stat row title), in the frame of index.json (search_url, the stat rows). Each
 * player's select_category links keep the pair and the other player's league where the app needs
 * it: player 1's name the pair and his league, player 2's also player 1's league. A player with no
 * file answers not-found.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class Compare implements ApiStandIn.Endpoint {
    private static final String URL = "https://ws.scoreapp.example/v8_2_0/event/players-stats-compare/index";
    private final Path data;

    Compare(Path data) {
        this.data = data;
    }

    @Override
    public String answer(String path, Map<String, String> params, String body, String served) throws IOException {
        JsonObject one = player(params.get("id"));
        String id2 = params.getOrDefault("id2", "");
        JsonObject two = id2.isEmpty() ? null : player(id2);
        if (served == null || one == null || !id2.isEmpty() && two == null) {
            return "@status: 404\n{\"status\":404,\"message\":\"not found\"}";
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        JsonObject out = reply.getAsJsonObject("data");
        String searchUrl = out.remove("search_url").getAsString();
        String pair = URL + "?id=" + params.get("id") + (two == null ? "" : "&id2=" + id2);
        JsonObject league1 = league(one, params.get("tournament_id"));
        out.add("player1", info(one, league1, searchUrl, pair + "&tournament_id="));
        JsonObject league2 = two == null ? null : league(two, params.get("tournament_id2"));
        if (two != null) {
            out.add("player2", info(two, league2, searchUrl, pair + "&tournament_id=" + league1.get("id").getAsString() + "&tournament_id2="));
        }
        for (JsonElement e : out.getAsJsonArray("stat")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("type").getAsString().equals("group")) {
                String title = row.get("title").getAsString();
                row.add("value", league1.getAsJsonObject("stat").get(title));
                if (league2 != null) {
                    row.add("extra_value", league2.getAsJsonObject("stat").get(title));
                }
            }
        }
        return reply.toString();
    }

    private JsonObject player(String id) throws IOException {
        Path file = data.resolve("event/players-stats-compare/player/" + id + ".json");
        return id == null || !id.matches("\\d+") || !Files.isRegularFile(file) ? null
                : new JsonParser().parse(Files.readString(file)).getAsJsonObject();
    }

    /** The player's league of that id, else his first. */
    private static JsonObject league(JsonObject player, String id) {
        JsonArray leagues = player.getAsJsonArray("leagues");
        for (JsonElement league : leagues) {
            if (league.getAsJsonObject().get("id").getAsString().equals(id)) {
                return league.getAsJsonObject();
            }
        }
        return leagues.get(0).getAsJsonObject();
    }

    /** A player's part of the reply: the player, the league shown and his leagues with their links (link + league id). */
    private static JsonObject info(JsonObject player, JsonObject shown, String searchUrl, String link) {
        JsonObject info = new JsonObject();
        info.add("player", player.get("player"));
        info.addProperty("search_url", searchUrl);
        info.add("tournament_name", shown.get("title"));
        info.add("tournament_id", shown.get("id"));
        JsonArray categories = new JsonArray();
        for (JsonElement e : player.getAsJsonArray("leagues")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.remove("stat");
            category.addProperty("target_url", link + category.get("id").getAsString());
            categories.add(category);
        }
        info.add("select_category", categories);
        return info;
    }
}
