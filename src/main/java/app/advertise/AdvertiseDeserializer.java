/*
 * Gson deserializer that picks an Advertise subclass at runtime from the atom registered under
 * "<type>_<ads_type>", and throws when that atom is not a ParsableAtom.
 */
package app.advertise;

import app.atom.Universe;
import parsable.ParsableAtom;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lanravia.universe.core.atom.Atom;

import java.lang.reflect.Type;

public class AdvertiseDeserializer implements JsonDeserializer<Advertise> {
    @Override
    public Advertise deserialize(JsonElement element, Type type, JsonDeserializationContext ctx) throws JsonParseException {
        // Example: {"type":"google","ads_type":"banner"} gives "google_banner". If either key is
        // missing, get returns null and the chain throws NullPointerException.
        String s = element.getAsJsonObject().get("type").getAsString() + "_" + element.getAsJsonObject().get("ads_type").getAsString();
        // Writes the key into the input object as "atom" before delegating, so the delegated parse
        // sees it.
        element.getAsJsonObject().addProperty("atom", s);
        Atom atom = Universe.atom(s);
        if (atom instanceof ParsableAtom) {
            return ctx.deserialize(element, ((ParsableAtom) atom).model());
        }
        throw new RuntimeException("Only atom of type ParsableAtom can be deserialize");
    }
}
