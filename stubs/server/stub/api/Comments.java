/*
 * Part of the API stand-in (ApiStandIn): the comments on news and matches. It keeps, per item
 * (news_id or match_id), the comment list its data file starts with and what the app posts to
 * comment/insert (a comment, a reply, a like or a dislike), and answers comment/list from that,
 * the page the request's limit and offset ask for. New comments are written by the stand-in's user
 * (user/profile/info.json, with the name the profile last saved); the insert's message is the new
 * comment's id, which the app uses.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Comments {
    private final Path data;
    private final Profiles profiles;
    /** The list reply of each item ("news_id=502") as the app's posts have left it. */
    private final Map<String, JsonObject> lists = new HashMap<>();
    private int made;

    Comments(Path data, Profiles profiles) {
        this.data = data;
        this.profiles = profiles;
    }

    /** comment/list: the kept list, cut to the page asked for (limit_paging when no limit is given). */
    synchronized String list(String path, Map<String, String> params, String body, String served) throws IOException {
        String item = item(params);
        if (item == null || served == null) {
            return null;
        }
        JsonObject reply = kept(item, served).deepCopy();
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit"))
                : reply.has("limit_paging") ? reply.get("limit_paging").getAsInt() : Integer.MAX_VALUE;
        for (JsonObject holder : holders(reply)) {
            JsonArray all = holder.getAsJsonArray("comments");
            JsonArray page = new JsonArray();
            for (int i = offset; i < all.size() && i - offset < limit; i++) {
                // each comment carries its reply list, empty when it has none, as the app reads it
                replies(all.get(i).getAsJsonObject());
                page.add(all.get(i));
            }
            holder.add("comments", page);
        }
        return reply.toString();
    }

    /** comment/insert: a comment (first in the list), a reply (last under its comment), a like or dislike (its count). */
    synchronized String insert(String path, Map<String, String> params, String body, String served) throws IOException {
        String item = item(params);
        if (item == null || !ApiStandIn.accepts(served)) {
            return null;
        }
        String[] asked = item.split("=", 2);
        Path file = ApiStandIn.valueFile(data, "comment/list", asked[0], asked[1]);
        JsonObject list = kept(item, ApiStandIn.body(Files.readString(Files.isRegularFile(file) ? file : data.resolve("comment/list.json"))));
        String action = params.getOrDefault("action", "");
        String id = action.isEmpty() ? item + "-n" + ++made : action.equals("reply") ? params.get("comment_id") + "-n" + ++made : null;
        for (JsonObject holder : holders(list)) {
            JsonArray comments = holder.getAsJsonArray("comments");
            if (action.isEmpty()) {
                JsonArray now = new JsonArray();
                now.add(comment(id, params.get("body"), holder == list ? "MedalComment" : null));
                now.addAll(comments);
                holder.add("comments", now);
            }
            for (JsonObject c : withReplies(comments)) {
                if (!c.get("id").getAsString().equals(params.get("comment_id"))) {
                    continue;
                }
                if (action.equals("reply")) {
                    replies(c).add(comment(id, params.get("body"), holder == list ? "MedalCommentReply" : null));
                } else if (action.equals("like") || action.equals("dislike")) {
                    String count = action + "_count";
                    c.addProperty(count, (c.has(count) ? c.get(count).getAsInt() : 0) + 1);
                }
            }
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        if (id != null) {
            reply.addProperty("message", id);
        }
        return reply.toString();
    }

    private JsonObject kept(String item, String text) {
        return lists.computeIfAbsent(item, k -> new JsonParser().parse(text).getAsJsonObject());
    }

    private static String item(Map<String, String> params) {
        for (String key : new String[] {"news_id", "match_id"}) {
            if (params.containsKey(key)) {
                return key + "=" + params.get(key);
            }
        }
        return null;
    }

    /** The reply itself (the match tab's form, with atoms) and its data (the article's form), where they hold comments. */
    private static List<JsonObject> holders(JsonObject reply) {
        List<JsonObject> holders = new ArrayList<>();
        for (JsonElement e : new JsonElement[] {reply, reply.get("data")}) {
            if (e != null && e.isJsonObject() && e.getAsJsonObject().has("comments")) {
                holders.add(e.getAsJsonObject());
            }
        }
        return holders;
    }

    /** The comment's reply list (comment_reply.comments), made empty where it has none. */
    private static JsonArray replies(JsonObject comment) {
        if (!comment.has("comment_reply")) {
            comment.add("comment_reply", new JsonObject());
            comment.getAsJsonObject("comment_reply").add("comments", new JsonArray());
        }
        return comment.getAsJsonObject("comment_reply").getAsJsonArray("comments");
    }

    private static List<JsonObject> withReplies(JsonArray comments) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : comments) {
            all.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("comment_reply")) {
                for (JsonElement r : e.getAsJsonObject().getAsJsonObject("comment_reply").getAsJsonArray("comments")) {
                    all.add(r.getAsJsonObject());
                }
            }
        }
        return all;
    }

    private JsonObject comment(String id, String text, String atom) throws IOException {
        // the author as the profile stands now (a saved name over the data file's)
        String profile = ApiStandIn.body(Files.readString(data.resolve("user/profile/info.json")));
        String saved = profiles.info(null, null, null, profile);
        JsonObject me = new JsonParser().parse(saved != null ? saved : profile).getAsJsonObject().getAsJsonObject("data");
        JsonObject c = new JsonObject();
        if (atom != null) {
            c.addProperty("atom", atom);
        }
        c.addProperty("id", id);
        c.add("avatar_url", me.get("avatar"));
        c.add("name", me.get("name"));
        c.addProperty("comment", text);
        c.addProperty("date", System.currentTimeMillis() / 1000);
        c.addProperty("like_count", 0);
        c.addProperty("dislike_count", 0);
        c.addProperty("user_status", false);
        return c;
    }
}
