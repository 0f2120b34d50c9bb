/*
 * Public entry points for the logo-text model: builder() returns a new BasicLogoText.Builder, and
 * adapter() gives Gson a type adapter made by passing GsonElement's element adapter to
 * PageElement.adapter.
 */
package app.binder2;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LogoTextModel
        extends com.lanravia.universe.logotext.logotext.LogoTextModel {

    public static LogoTextModel.Builder builder() {
        return new BasicLogoText.Builder();
    }

    public static TypeAdapter<LogoTextModel> adapter(Gson gson) {
        return PageElement.adapter(
                new GsonElement.ElementTypeAdapter(gson)
        );
    }

    public static abstract class Builder
            extends com.lanravia.universe.logotext.logotext.LogoTextModel.Builder<Builder, LogoTextModel> {
    }

}
