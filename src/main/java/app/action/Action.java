/*
 * Declares the public Action type, a PageElement that adds an upload URL and a loading model, with
 * a builder factory and a Gson adapter factory built on AbstractAction.GsonAdapter.
 */
package app.action;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.loading.LoadingModel;
import app.target.PageElement;

public abstract class Action extends PageElement {
    public static Action.Builder builder() {
        return new PicImageImpl.PicImageImplBuilder();
    }

    public static TypeAdapter<Action> adapter(Gson gson) {
        final AbstractAction.GsonAdapter adapter = new AbstractAction.GsonAdapter(gson);
        return PageElement.adapter(adapter);
    }

    /**
     * These names and alternates match the keys GsonAdapter writes and reads ("u"/"upload_url",
     * "l"/"loading"), so both serialization paths use the same JSON keys.
     */
    @SerializedName(value = "u", alternate = {"upload_url"})
    public abstract String uploadUrl();

    @SerializedName(value = "l", alternate = {"loading"})
    public abstract LoadingModel loading();

    @Override
    public abstract Action.Builder toBuilder();

    public static abstract class Builder extends PageElement.ElementBuilder<Action.Builder, Action> {
        public abstract Action.Builder uploadUrl(String uploadUrl);

        public abstract Action.Builder loading(LoadingModel loading);
    }
}
