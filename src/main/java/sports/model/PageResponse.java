/*
 * Concrete API response that adds Parcel support for the ads, events, status code, message, cover
 * and tabs held by ApiResponseBase. createFromParcel reads the values in the same order
 * writeToParcel writes them; only the message carries a presence marker, 0 followed by the string
 * or 1 for null.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;

import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

final class PageResponse extends ApiResponseBase{

    PageResponse(AdLoader ads,
                 List<Event> events,
                 int code,
                 String message,
                 Cover cover,
                 MatchDetailPage2 tabs) {
        super(ads,
        events,
        code,
        message,
        cover,
        tabs);
    }

    public static final Parcelable.Creator<PageResponse> CREATOR =
            new Parcelable.Creator<PageResponse>() {
                @Override
                public PageResponse createFromParcel(Parcel in) {
                    // Each parcelable and the events list are read with ApiResponse's class
                    // loader, and the events come back as an ArrayList.
                    PageResponse pageResponseCreated =
                    new PageResponse(
                            (AdLoader) in.readParcelable(ApiResponse.class.getClassLoader()),
                            in.readArrayList(ApiResponse.class.getClassLoader()),
                            in.readInt(),
                            in.readInt() == 0 ? in.readString() : null,
                            (Cover) in.readParcelable(ApiResponse.class.getClassLoader()),
                            (MatchDetailPage2) in.readParcelable(ApiResponse.class.getClassLoader()));
                    return pageResponseCreated;
                }

                @Override
                public PageResponse[] newArray(int size) {
                    return new PageResponse[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeList(events());
        // The code is a primitive int, so it needs no presence marker.
        dest.writeInt(code());
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(tabs(), flags);
    }

    @Override
    public int describeContents() {
        // 0 signals that no special objects such as file descriptors are included.
        return 0;
    }
}
