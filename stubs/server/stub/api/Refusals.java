/*
 * The API stand-in's answers to what it does not know. A detail endpoint (team, player, league,
 * match, news) asked for an id that has no file of its own answers the server's not-found (HTTP
 * 404), not the endpoint's default file; referral/insert/index?code= names the user whose code it
 * is (a file of its own, or the user of the default file) and refuses any other code with code 400,
 * which the app shows as an invalid code.
 */
package stub.api;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class Refusals implements ApiStandIn.Endpoint {
    private final Path data;

    Refusals(Path data) {
        this.data = data;
    }

    @Override
    public String answer(String path, Map<String, String> params, String body, String served) {
        String key = path.startsWith("news/") ? "news_id" : path.startsWith("referral/") ? "code" : "id";
        String value = params.get(key);
        // an id or code with a file of its own is served from it
        if (value == null || Files.isRegularFile(ApiStandIn.valueFile(data, path, key, value))) {
            return null;
        }
        if (!key.equals("code")) {
            return "@status: 404\n{\"status\":404,\"message\":\"not found\"}";
        }
        if (served != null && value.equals(new JsonParser().parse(served)
                .getAsJsonObject().getAsJsonObject("data").get("referral_code").getAsString())) {
            return null;
        }
        return "{\"status\":400,\"code\":400,\"message\":\"کد معرف نامعتبر است\",\"data\":null}";
    }
}
