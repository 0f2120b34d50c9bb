/*
 * The API stand-in's profile: the name, gender and birth date the app saves (user/profile/update,
 * a multipart form) are kept for the run and served back in user/profile/info over its data file;
 * a profile picture upload (user/profile/avatar, a multipart form whose "file" part holds the
 * picture) is answered with the server's reply in its data file when a picture came, else refused.
 */
package stub.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Profiles {
    private final Map<String, String> saved = new ConcurrentHashMap<>();

    /** user/profile/update: keeps the fields sent when the data file's answer, which is served, accepts them. */
    String update(String path, Map<String, String> params, String body, String served) {
        if (!ApiStandIn.accepts(served)) {
            return null;
        }
        Map<String, String> parts = parts(body);
        for (String field : new String[] {"name", "gender", "birth_date"}) {
            if (parts.containsKey(field)) {
                saved.put(field, parts.get(field));
            }
        }
        return null;
    }

    /** user/profile/info: the data file's profile with the saved fields in it. */
    String info(String path, Map<String, String> params, String body, String served) {
        if (served == null || saved.isEmpty()) {
            return null;
        }
        JsonObject reply = new JsonParser().parse(served).getAsJsonObject();
        JsonObject data = reply.getAsJsonObject("data");
        saved.forEach((field, value) -> {
            if (!field.equals("birth_date")) {
                data.addProperty(field, value);
            } else if (value.matches("-?\\d+")) {
                data.addProperty(field, Long.parseLong(value));
            }
        });
        return reply.toString();
    }

    /** user/profile/avatar: the data file's reply for a picture sent, the server's refusal without one. */
    String avatar(String path, Map<String, String> params, String body, String served) {
        String picture = parts(body).get("file");
        if (picture != null && !picture.isEmpty()) {
            return null;
        }
        return "@status: 422\n{\"status\":422,\"code\":422,\"message\":\"تصویری فرستاده نشد\",\"data\":null}";
    }

    /** The fields of a multipart form body by name (a file part's content as text). */
    private static Map<String, String> parts(String body) {
        Map<String, String> parts = new LinkedHashMap<>();
        if (body == null || !body.startsWith("--") || body.indexOf("\r\n") < 0) {
            return parts;
        }
        String boundary = body.substring(0, body.indexOf("\r\n"));
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                parts.put(name.group(1), part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
            }
        }
        return parts;
    }
}
