/*
 * Gson deserializer that maps the readable competition format strings in JSON, such as "Domestic
 * league", onto CompetitionFormat constants, and rejects anything else with an exception.
 */
package app.geo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

public final class CompetitionFormatDeserializer
        implements JsonDeserializer<CompetitionFormat> {
    @Override
    public CompetitionFormat deserialize(JsonElement json,
                                         Type type,
                                         JsonDeserializationContext context) {
        String format = json.getAsString();
        if (format != null) {
            // Matching is exact and case-sensitive, so "domestic league" or a value with a
            // trailing space falls through to default.
            switch (format) {
                case "International cup":
                    return CompetitionFormat.InternationalCup;
                case "International super cup":
                    return CompetitionFormat.InternationalSuperCup;
                case "Domestic cup":
                    return CompetitionFormat.DomesticCup;
                case "Domestic super cup":
                    return CompetitionFormat.DomesticSuperCup;
                case "Domestic league":
                    return CompetitionFormat.DomesticLeague;
                default:
                    break;
            }
        }
        // Every string not matched above ends here. The method never returns null, so an unknown
        // format makes the deserializer throw instead of leaving the field empty.
        throw new IllegalArgumentException("invalid value for competition format: " + json.getAsString());
    }
}
