/*
 * Part of the API stand-in (ApiStandIn): the user's votes on team transfers. A vote
 * (team/transfer/vote?transferId=&type=like|dislike) is kept in memory for the run, by transfer id,
 * and the transfer lists (team/transfer?id=, any season) answer it in the transfer's vote: action_type
 * the vote's type and one more in its like_count or dislike_count.
 */
package stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Transfers {
    /** transfer id -> "like" or "dislike" */
    private final Map<String, String> votes = new ConcurrentHashMap<>();

    void register(Map<String, ApiStandIn.Endpoint> endpoints) {
        endpoints.put("team/transfer/vote", (path, params, body, served) -> {
            String type = params.get("type");
            if (ApiStandIn.accepts(served) && params.containsKey("transferId") && ("like".equals(type) || "dislike".equals(type))) {
                votes.put(params.get("transferId"), type);
            }
            return null;
        });
        endpoints.put("team/transfer", (path, params, body, served) -> withVotes(served));
    }

    private String withVotes(String served) {
        if (served == null || votes.isEmpty()) {
            return null;
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        for (JsonElement transfer : reply.getAsJsonObject("data").getAsJsonArray("transfers")) {
            String type = votes.get(transfer.getAsJsonObject().get("id").getAsString());
            JsonObject vote = transfer.getAsJsonObject().getAsJsonObject("vote");
            if (type != null && vote != null) {
                vote.addProperty("action_type", type);
                vote.addProperty(type + "_count", vote.get(type + "_count").getAsInt() + 1);
            }
        }
        return reply.toString();
    }
}
