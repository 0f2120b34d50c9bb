/*
 * The concrete AbstractEvent that the JSON adapter builds on read. It can be passed through a
 * Parcel by writing trigger, name, type and params in order. CREATOR reads them back in the same
 * order.
 */
package app.analytics6;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.List;

final class ParcelableCustomEvent extends AbstractEvent {

    ParcelableCustomEvent(Trigger trigger, String name, String type, List<Param> attrs) {
        super(trigger, name, type, attrs);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order must match the read order in createFromParcel, or fields end up in the
        // wrong slots.
        parcel.writeParcelable(trigger(), i);
        parcel.writeString(name());
        parcel.writeString(type());
        parcel.writeList(params());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableCustomEvent> CREATOR = new Parcelable.Creator<ParcelableCustomEvent>() {
        @Override
        public ParcelableCustomEvent createFromParcel(final Parcel source) {
            // CustomEvent2's class loader resolves the Trigger and the list elements;
            // readArrayList returns an untyped list that is passed on as the params.
            return new ParcelableCustomEvent(
                    source.<Trigger>readParcelable(CustomEvent2.class.getClassLoader()),
                    source.readString(),
                    source.readString(),
                    source.readArrayList(CustomEvent2.class.getClassLoader()));
        }

        @Override
        public ParcelableCustomEvent[] newArray(final int size) {
            // Used by Parcel to build typed arrays; its slots start null.
            return new ParcelableCustomEvent[size];
        }
    };
}
