/*
 * The API stand-in's search (search/search-favorite?query=, ?category=&query=, POST
 * search/division/index2 with {"query":[...],"category":""}): it looks the query up in the names
 * of its own teams, players, leagues, news and matches and answers the rows that hold it. The rows
 * are those of the files under stubs/data/search (one per item), and a match with none there gets
 * one made like them from its event/division file; a row's names are its full_name, short_name,
 * title and subtitle texts (a player's row names his team, a match's its teams and league).
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

final class Search implements ApiStandIn.Endpoint {
    private static final String[] KINDS = {"news", "league", "player", "team", "match"};
    private final Path data;
    /** kind -> id -> row */
    private Map<String, Map<String, JsonObject>> rows;

    Search(Path data) {
        this.data = data;
    }

    @Override
    public synchronized String answer(String path, Map<String, String> params, String body, String served) throws IOException {
        if (rows == null) {
            rows = index();
        }
        List<String> queries = new ArrayList<>();
        String category = params.getOrDefault("category", "");
        if (path.endsWith("index2")) {
            JsonObject sent = new JsonParser().parse(body).getAsJsonObject();
            sent.getAsJsonArray("query").forEach(q -> queries.add(q.getAsString()));
            category = sent.has("category") ? sent.get("category").getAsString() : "";
        } else if (params.containsKey("query")) {
            queries.add(params.get("query"));
        } else {
            return null;
        }
        if (params.containsKey("category")) {
            return section(matching(category, queries)).toString();
        }
        // the sections that have rows; none when nothing matches ({}: the app's "No result found")
        JsonObject reply = new JsonObject();
        for (String kind : KINDS) {
            JsonArray found = matching(kind, queries);
            if (found.size() > 0 && (category.isEmpty() || category.equals(kind))) {
                reply.add(kind, section(found));
            }
        }
        return reply.toString();
    }

    private JsonArray matching(String kind, List<String> queries) {
        JsonArray found = new JsonArray();
        for (JsonObject row : rows.getOrDefault(kind, Map.of()).values()) {
            List<String> names = new ArrayList<>();
            names(row, names);
            if (queries.stream().anyMatch(q -> names.stream().anyMatch(n -> plain(n).contains(plain(q))))) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonObject section(JsonArray found) {
        JsonObject section = new JsonObject();
        section.add("data", found);
        section.add("next_page_url", null);
        section.addProperty("count", String.valueOf(found.size()));
        section.addProperty("order", 1);
        return section;
    }

    private static String plain(String text) {
        return text.replace('\u200c', ' ').toLowerCase().trim();
    }

    private static void names(JsonElement element, List<String> names) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> names(e, names));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getKey().matches("full_name|short_name|title|subtitle") && e.getValue().isJsonPrimitive()) {
                    names.add(e.getValue().getAsString());
                } else {
                    names(e.getValue(), names);
                }
            }
        }
    }

    /** Every row of the search files by kind and id, and a row for each match that has none. */
    private Map<String, Map<String, JsonObject>> index() throws IOException {
        Map<String, Map<String, JsonObject>> index = new LinkedHashMap<>();
        for (String kind : KINDS) {
            index.put(kind, new TreeMap<>());
        }
        try (Stream<Path> files = Files.walk(data.resolve("search"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                JsonObject reply = new JsonParser().parse(ApiStandIn.body(Files.readString(file))).getAsJsonObject();
                // a category file is one section, a suggestion file one per kind
                List<JsonElement> sections = reply.has("data") ? List.of(reply)
                        : reply.entrySet().stream().map(Map.Entry::getValue).toList();
                for (JsonElement section : sections) {
                    for (JsonElement row : section.getAsJsonObject().getAsJsonArray("data")) {
                        JsonObject r = row.getAsJsonObject();
                        String kind = r.has("team_basic") ? "team" : r.has("player_basic") ? "player"
                                : r.has("basic_match") ? "match" : r.has("league") ? "league" : "news";
                        JsonObject item = r.has(kind + "_basic") ? r.getAsJsonObject(kind + "_basic")
                                : kind.equals("match") ? r.getAsJsonObject("basic_match")
                                : kind.equals("league") ? r.getAsJsonObject("league") : r;
                        index.get(kind).putIfAbsent(item.get("id").getAsString(), r);
                    }
                }
            }
        }
        JsonObject template = index.get("match").values().iterator().next();
        try (Stream<Path> files = Files.list(data.resolve("event/division/id"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                JsonObject info = new JsonParser().parse(ApiStandIn.body(Files.readString(file))).getAsJsonObject()
                        .getAsJsonObject("cover").getAsJsonObject("match_info");
                JsonObject match = info.getAsJsonObject("data");
                String id = match.get("match_id").getAsString();
                if (index.get("match").containsKey(id)) {
                    continue;
                }
                JsonObject row = template.deepCopy();
                row.remove("liveTime");
                row.add("target", info.get("target"));
                row.add("league", index.get("league").get(info.getAsJsonObject("league").get("id").getAsString()));
                JsonObject basic = row.getAsJsonObject("basic_match");
                basic.addProperty("id", id);
                basic.addProperty("push_id", "match" + id);
                basic.addProperty("play_time", match.get("play_time").getAsLong() / 1000);
                basic.add("status", match.get("status"));
                basic.add("league", row.get("league"));
                basic.add("home", index.get("team").get(match.getAsJsonObject("home_team").get("team_id").getAsString()));
                basic.add("away", index.get("team").get(match.getAsJsonObject("away_team").get("team_id").getAsString()));
                basic.remove("match_score");
                if (match.has("home_score") && !match.get("home_score").isJsonNull()) {
                    JsonObject score = new JsonObject();
                    for (String side : new String[] {"home", "away"}) {
                        JsonObject s = new JsonObject();
                        s.addProperty("score", match.get(side + "_score").getAsString());
                        score.add(side, s);
                    }
                    basic.add("match_score", score);
                }
                index.get("match").put(id, row);
            }
        }
        return index;
    }
}
