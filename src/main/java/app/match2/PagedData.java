/*
 * Abstract paged list of page elements plus the URL it came from, fulfilling PagedResult. Both
 * static factories hand out helpers, a Parcelable creator and a Gson adapter, that build
 * PagedDataImpl instances.
 */
package app.match2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.conductor.tabs.PagedResult;

import app.target.PageElement;

import java.util.ArrayList;

/**
 * Paged list of elements with its content url,
 * parcelable through {@link #creator()} and serialized through {@link #adapter(Gson)}
 */
public abstract class PagedData implements PagedResult<PageElement> {

    public static Parcelable.Creator<PagedData> creator() {
        // The cast goes through the raw Creator type because Creator<PagedDataImpl> is not
        // assignable to Creator<PagedData> under Java generics; the cast is unchecked.
        return (Parcelable.Creator<PagedData>) (Parcelable.Creator) PagedDataImpl.CREATOR;
    }

    /**
     * Each call builds a fresh adapter, so defaults set on one adapter do not reach another.
     */
    public static TypeAdapter<PagedData> adapter(Gson gson) {
        return new PagedDataValue.PagedDataTypeAdapter(gson);
    }

    @Override
    @SerializedName("data")
    public abstract ArrayList<PageElement> data();

    @Override
    @SerializedName("url")
    public abstract String contentUrl();
}
