/*
 * Holds a widget's URL as an immutable, non-null value and gives it value semantics: equality and
 * hashing depend only on the URL.
 */
package app.commentary;

import com.google.gson.annotations.SerializedName;

abstract class AbstractWidget extends Widget {
    private final String url;

    /**
     * Constructor with a {@link String} url.
     *
     * @param url {@link String} url of the widget.
     */
    AbstractWidget(String url) {
        // A null URL is rejected here, so widgetUrl() never returns null for any subclass built
        // through this constructor.
        if (url == null) {
            throw new NullPointerException("Null widgetUrl");
        }
        this.url = url;
    }

    @SerializedName(value = "widget_url", alternate = "widget")
    @Override
    public String widgetUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Widget{"
                + "widgetUrl=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Widget, not only this class, by comparing URLs.
        if (o instanceof Widget) {
            Widget that = (Widget) o;
            return this.url.equals(that.widgetUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= url.hashCode();
        return h$;
    }
}
