/*
 * Page element type for a web page link: it adds a url to PageElement, hands out WebViewUrlValue
 * builders, and wraps the field adapter from AutoValueWebViewData through PageElement.adapter.
 */
package com.lanravia.medal.misc.webview;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WebViewData extends PageElement {

    public static WebViewDataBuilder builder() {
        return new WebViewUrlValue.Builder();
    }

    public static TypeAdapter<WebViewData> adapter(Gson gson) {
        return PageElement.adapter(new AutoValueWebViewData.WebViewDataTypeAdapter(gson));
    }

    /**
     * Serialized under the JSON key "url", the same key the adapter writes and reads.
     */
    @SerializedName("url")
    public abstract String url();

    public abstract static class WebViewDataBuilder extends PageElement.ElementBuilder<WebViewDataBuilder, WebViewData> {

        public abstract WebViewDataBuilder url(String url);

    }

}
