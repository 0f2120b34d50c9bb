/*
 * Turns a JSON ad description into an AdLoader. It builds a key from the "type" field and the
 * optional "ads_type" field, then calls the factory AdsRegistry stores under that key.
 */
package ads6;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import app.ads4.AdLoader;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Type;

public final class AdsDeserializer implements JsonDeserializer<AdLoader> {
    @Override
    public AdLoader deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Function1<JsonElement, AdLoader> callback = null;

        AdLoader result;
        JsonElement typeElement;

        typeElement = json!=null ? json.getAsJsonObject().get("type") : null;
        JsonElement type = json!=null ? json.getAsJsonObject().get("ads_type") : null;

        // A null json also lands here, because typeElement is then null.
        if (typeElement == null) {
            throw new RuntimeException("provideAds provider type is null");
        } else {
            // With both fields, the key joins them with an underscore: type "google" and ads_type
            // "interstitial" give "google_interstitial". Without ads_type, the bare type is the
            // key.
            if (type != null) {
                String typeName = typeElement.getAsString();
                String prefix = typeName + '_';
                String adsTypeName = type.getAsString();
                String providerType = prefix + adsTypeName;
                callback = AdsRegistry.INSTANCE.getStorage().get(providerType);
                result = callback != null ? callback.invoke(json) : null;
            } else {
                String typeName = typeElement.getAsString();
                callback = AdsRegistry.INSTANCE.getStorage().get(typeName);
                result = callback != null ? callback.invoke(json) : null;
            }

            // An unregistered key returns null rather than throwing.
            return result;
        }
    }
}
