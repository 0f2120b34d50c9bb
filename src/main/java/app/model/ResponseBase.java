/*
 * Abstract base for API responses: Gson maps code, message and imageUrl from the "code", "message"
 * and "cover" keys, and every subclass also takes on the Parcelable, analytics-event and
 * ads-container interfaces.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;

import app.navigation.HasAnalyticsEvents;

import app.ads4.AdsContainer;

import app.ads4.AdLoader;

import java.util.List;

public abstract class ResponseBase
    implements Parcelable, HasAnalyticsEvents, AdsContainer
{
    /**
     * Self-typed builder: each setter returns B so chained calls keep the subclass builder type,
     * and build returns the finished D.
     */
    public static abstract class ResponseBuilder<B extends ResponseBuilder, D>
    {

        public abstract B ads(AdLoader AdLoader1);

        public abstract D build();

        public abstract B code(int i);

        public abstract B events(List<Event> list);

        public abstract B imageUrl(String s);

        public abstract B message(String s);
    }

    @SerializedName("code")
    public abstract int code();

    @SerializedName("cover")
    public abstract String imageUrl();

    @SerializedName("message")
    public abstract String message();
}
