package app.analytics6;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.List;

/**
 * Parcelable form of a content event.
 */
final class ContentEventImpl extends ContentEventValue {
    ContentEventImpl(Trigger trigger, String name, String type, List<Param> params, String contentType, String contentId) {
        super(trigger, name, type, params, contentType, contentId);
    }

    /**
     * The write order here must match the read order in createFromParcel exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(trigger(), flags);
        dest.writeString(name());
        dest.writeString(type());
        dest.writeList(params());
        dest.writeString(contentType());
        // A flag int comes before contentId. 1 means null and no string follows; 0 means a string
        // follows.
        if (contentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentEventImpl> CREATOR = new Parcelable.Creator<ContentEventImpl>() {
        @Override
        public ContentEventImpl createFromParcel(Parcel in) {
            // Arguments run left to right, matching the write order. The class loader of
            // ContentEvent resolves the trigger and param types.
            return new ContentEventImpl(
                    in.readParcelable(ContentEvent.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readArrayList(ContentEvent.class.getClassLoader()),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public ContentEventImpl[] newArray(int size) {
            return new ContentEventImpl[size];
        }
    };
}
