/*
 * Abstract ad page element whose static factories supply the SmallAdsElement builder and a Gson
 * type adapter wrapping AutoValueSmallAdsElement.GsonAdapter for the given Gson.
 */
package ads.element;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AdsElement extends PageElement {
    public static Builder builder() {
        return new SmallAdsElement.Builder();
    }

    public static TypeAdapter<AdsElement> adapter(Gson gson) {
        return adapter(new AutoValueSmallAdsElement.GsonAdapter(gson));
    }

    public abstract static class Builder extends ElementBuilder<Builder, AdsElement> {
    }

}
