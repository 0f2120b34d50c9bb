/*
 * Part of the API stand-in (ApiStandIn): the user's forecast picks. A pick posted to a match's submit
 * url (event/forecast/submit?id=, event/forecast/insert?match_id=, form home_team, away_team) is kept
 * in memory for the run, and the match's forecast (event/forecast?id=, event/forecast/package?match_id=)
 * answers it as the item's user_forecast, the prediction tab's reply (event/prediction?id=) as
 * predict_info.match.forecast (status can_edit_forecast, home_score, away_score), and the day's match
 * rows (event/day?time=) as the row's prediction, in the same form.
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Forecasts {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** match id -> {home, away} */
    private final Map<String, int[]> picks = new ConcurrentHashMap<>();

    void register(Map<String, ApiStandIn.Endpoint> endpoints) {
        endpoints.put("event/forecast/submit", (path, params, body, served) -> keep(params.get("id"), params, served));
        endpoints.put("event/forecast/insert", (path, params, body, served) -> keep(params.get("match_id"), params, served));
        endpoints.put("event/forecast", (path, params, body, served) -> withPick(served, params.get("id"), null));
        endpoints.put("event/forecast/package", (path, params, body, served) -> withPick(served, params.get("match_id"), "medal_forcast"));
        endpoints.put("event/prediction", (path, params, body, served) -> prediction(served, params.get("id")));
        endpoints.put("event/day", (path, params, body, served) -> day(served));
    }

    /** Keeps the pick when its reply accepts it (not the 402 that asks for a subscription). */
    private String keep(String match, Map<String, String> params, String served) {
        if (match != null && params.containsKey("home_team") && params.containsKey("away_team")
                && ApiStandIn.accepts(served)) {
            picks.put(match, new int[] {Integer.parseInt(params.get("home_team")), Integer.parseInt(params.get("away_team"))});
        }
        return null;
    }

    /** The forecast with the kept pick as user_forecast of the match's item (under the member holding the forecast, if any). */
    private String withPick(String served, String match, String member) {
        int[] pick = match == null ? null : picks.get(match);
        if (served == null || pick == null) {
            return null;
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        JsonObject forecast = member == null ? reply : reply.getAsJsonObject(member);
        for (JsonElement item : forecast.getAsJsonArray("medal_forecast_list")) {
            if (match.equals(item.getAsJsonObject().get("id").getAsString())) {
                JsonObject user = new JsonObject();
                user.addProperty("home", pick[0]);
                user.addProperty("away", pick[1]);
                item.getAsJsonObject().add("user_forecast", user);
            }
        }
        return GSON.toJson(reply);
    }

    private String prediction(String served, String match) {
        int[] pick = match == null ? null : picks.get(match);
        if (served == null || pick == null) {
            return null;
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        put(reply.getAsJsonObject("predict_info").getAsJsonObject("match").getAsJsonObject("forecast"), pick);
        return GSON.toJson(reply);
    }

    private String day(String served) {
        if (served == null || picks.isEmpty()) {
            return null;
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        for (JsonElement group : reply.getAsJsonArray("groups")) {
            for (JsonElement row : group.getAsJsonObject().getAsJsonArray("matches")) {
                int[] pick = picks.get(row.getAsJsonObject().getAsJsonObject("basic_match").get("id").getAsString());
                if (pick != null) {
                    JsonObject prediction = new JsonObject();
                    put(prediction, pick);
                    row.getAsJsonObject().add("prediction", prediction);
                }
            }
        }
        return GSON.toJson(reply);
    }

    /** The pick as a match's forecast: the user may edit it until the match starts. */
    private static void put(JsonObject forecast, int[] pick) {
        forecast.addProperty("status", "can_edit_forecast");
        forecast.addProperty("home_score", pick[0]);
        forecast.addProperty("away_score", pick[1]);
    }
}
