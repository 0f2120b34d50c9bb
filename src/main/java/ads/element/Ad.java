/*
 * Abstract ad element type: builder() starts a new BigAdsElement builder, and adapter() lets Gson
 * handle ads by wrapping AdBase.AdAdapter in PageElement's adapter.
 */
package ads.element;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Ad extends PageElement {
    public static AdBuilder builder() {
        return new BigAdsElement.Builder();
    }

    public static TypeAdapter<Ad> adapter(Gson gson) {
        return PageElement.adapter(new AdBase.AdAdapter(gson));
    }

    public static abstract class AdBuilder extends PageElement.ElementBuilder<AdBuilder, Ad> {
    }
}
