/*
 * Parcelable response with no fields, whose Gson adapter reads any JSON object into an empty
 * instance.
 */
package app.matchlist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmptyResponse implements Parcelable {


    public static TypeAdapter<EmptyResponse> adapter(Gson gson) {
        return new EmptyResponseAdapters.EmptyResponseTypeAdapter(gson);
    }
}
