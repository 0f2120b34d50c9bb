/*
 * Declares the abstract response model holding a status code, message, cover and tabs, with their
 * JSON key names, plus a factory for its Gson adapter and an abstract builder. Instances come
 * either from reading JSON through adapter() or from builder(). toBuilder() gives a builder for an
 * altered copy. The builder also takes ads and an event list, which the adapter reads and writes
 * through ads() and events() on the same object.
 */
package sports.model;

import android.os.Parcelable;

import app.ads4.AdLoader;
import app.ads4.AdsContainer;
import app.navigation.HasAnalyticsEvents;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.analytics.core.Event;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ApiResponse implements Parcelable, HasAnalyticsEvents, AdsContainer {
    @SerializedName("code")
    public abstract int code();

    @SerializedName("message")
    public abstract String message();

    @SerializedName("cover")
    public abstract Cover cover();

    @SerializedName("tabs")
    public abstract MatchDetailPage2 tabs();

    // A missing "code" key reads as 200
    public static TypeAdapter<ApiResponse> adapter(final Gson gson) {
        return new ApiResponseBase.ApiResponseTypeAdapter(gson)
                .setDefaultCode(200);
    }

    public static ApiResponseBuilder builder() {
        return new MatchDetail.Builder();
    }

    public abstract ApiResponseBuilder toBuilder();

    public static abstract class ApiResponseBuilder {
        public abstract ApiResponseBuilder ads(AdLoader ads);

        public abstract ApiResponseBuilder events(List<Event> events);

        public abstract ApiResponseBuilder code(int code);

        public abstract ApiResponseBuilder message(String message);

        public abstract ApiResponseBuilder cover(Cover cover);

        public abstract ApiResponseBuilder tabs(MatchDetailPage2 tabs);

        public abstract ApiResponse build();
    }
}
