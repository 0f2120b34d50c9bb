/*
 * Describes a content element that triggers a web service call, adding a loading model, a
 * hasLoading switch and a callback holder to the ContentElement fields.
 */
package com.lanravia.universe.operation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.basic.ContentElement;
import com.google.gson.annotations.SerializedName;
import app.loading.LoadingModel;
import app.target.PageElement;

public abstract class WebserviceElement extends ContentElement {

    /**
     * The annotation pairs the short name l with the long alternate name loading.
     */
    @SerializedName(alternate = "loading", value = "l")
    public abstract LoadingModel loading();

    @SerializedName(alternate = "has_loading", value = "hl")
    public abstract Boolean hasLoading();

    public abstract OperationHolder listener();

    public static abstract class ElementBuilder extends ContentElement.ContentElementBuilder<WebserviceElement.ElementBuilder, WebserviceElement> {

        public abstract WebserviceElement.ElementBuilder loading(LoadingModel loading);

        public abstract WebserviceElement.ElementBuilder hasLoading(Boolean loading);

        public abstract WebserviceElement.ElementBuilder listener(OperationHolder listener);
    }

    public static WebserviceElement.ElementBuilder builder() {
        // New builders start with hasLoading set to true, so the loading view is shown unless a
        // caller sets it to false.
        return new WebserviceElementValue.ElementValueBuilder().hasLoading(true);
    }

    @Override
    public abstract WebserviceElement.ElementBuilder toBuilder();

    public static TypeAdapter<WebserviceElement> adapter(Gson gson) {
        // Deserialization is delegated to PageElement.adapter with the action adapter.
        return PageElement.adapter(new ActionBase.ActionAdapter(gson));
    }
}
