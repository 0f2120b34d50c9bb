/*
 * Part of the API stand-in (ApiStandIn): the favourites sync service (api/v1). It keeps the user's
 * favourites, starting from list.json, as the app's create/batch and delete/batch bodies (JSON
 * arrays of {id, type}) change them: list answers the kept favourites, delta the file's changes for
 * items no batch touched and, with their action, the items batched since the asked timestamp.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Favorites {
    private final Path data;
    /** By id: {id, type, action}, action CREATE or DELETE. */
    private Map<String, JsonObject> kept;
    /** By id: when a batch last changed it, in seconds. */
    private final Map<String, Long> changed = new HashMap<>();

    Favorites(Path data) {
        this.data = data;
    }

    synchronized String answer(String path, Map<String, String> params, String body, String served) throws IOException {
        if (kept == null) {
            kept = new LinkedHashMap<>();
            for (JsonElement e : result(new JsonParser().parse(ApiStandIn.body(Files.readString(data.resolve("list.json")))).getAsJsonObject())) {
                kept.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
        }
        if (path.endsWith("/batch")) {
            if (!ApiStandIn.accepts(served)) {
                return null;
            }
            for (JsonElement e : new JsonParser().parse(body).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("action", path.startsWith("create") ? "CREATE" : "DELETE");
                kept.put(item.get("id").getAsString(), item);
                changed.put(item.get("id").getAsString(), System.currentTimeMillis() / 1000);
            }
            return null;
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        JsonArray result = new JsonArray();
        if (path.equals("list")) {
            kept.values().stream().filter(f -> f.get("action").getAsString().equals("CREATE")).forEach(result::add);
        } else {
            for (JsonElement e : result(reply)) {
                if (!changed.containsKey(e.getAsJsonObject().get("id").getAsString())) {
                    result.add(e);
                }
            }
            long since = Long.parseLong(params.getOrDefault("timestamp", "0"));
            changed.forEach((id, time) -> {
                if (time >= since) {
                    result.add(kept.get(id));
                }
            });
        }
        reply.getAsJsonObject("data").add("result", result);
        return reply.toString();
    }

    private static JsonArray result(JsonObject reply) {
        return reply.getAsJsonObject("data").getAsJsonArray("result");
    }
}
