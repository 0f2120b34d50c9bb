/*
 * A concrete BaseEvent that can be passed through a Parcel. It writes trigger, name, type and
 * params in that fixed order. CREATOR rebuilds it by reading them back in the same order.
 */
package app.analytics6;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.List;

final class ParcelableVisitEvent extends BaseEvent {

    ParcelableVisitEvent(Trigger trigger, String name, String type, List<Param> attrs) {
        super(trigger, name, type, attrs);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values are read back by position, so this order must match createFromParcel
        // exactly.
        parcel.writeParcelable(trigger(), i);
        parcel.writeString(name());
        parcel.writeString(type());
        parcel.writeList(params());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableVisitEvent> CREATOR = new Parcelable.Creator<ParcelableVisitEvent>() {
        @Override
        public ParcelableVisitEvent createFromParcel(final Parcel source) {
            // ScreenViewEvent's class loader resolves the Trigger and the untyped list elements,
            // which become the params.
            return new ParcelableVisitEvent(
                    source.<Trigger>readParcelable(ScreenViewEvent.class.getClassLoader()),
                    source.readString(),
                    source.readString(),
                    source.readArrayList(ScreenViewEvent.class.getClassLoader()));
        }

        @Override
        public ParcelableVisitEvent[] newArray(final int size) {
            // Gives Parcel a typed array of the requested size, with all slots null.
            return new ParcelableVisitEvent[size];
        }
    };
}
