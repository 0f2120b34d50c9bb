package app.conductor.tabs;

import android.os.Parcelable;

import app.json.JsonAnnotations;

/**
 * Either inline data, a URL to load it from, or both. contentUrl() and data() are read from the
 * "url" and "data" keys.
 */
public interface TabContent<T> extends Parcelable {
    @JsonAnnotations.Key("url")
    String contentUrl();

    @JsonAnnotations.Key("data")
    T data();
}
