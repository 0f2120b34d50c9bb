/*
 * Public face of a widget URL value: create() builds a SimpleWidget, and adapter() supplies the
 * Gson adapter, which also accepts "widget" as a JSON key.
 */
package app.commentary;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Widget implements Parcelable {
    public static Widget create(String url) {
        return new SimpleWidget(url);
    }

    public static TypeAdapter<Widget> adapter(Gson gson) {
        return new WidgetBase.WidgetTypeAdapter(gson);
    }

    @SerializedName(value = "widget_url", alternate = "widget")
    public abstract String widgetUrl();
}
