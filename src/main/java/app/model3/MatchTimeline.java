/*
 * Makes an incident report Parcelable. writeToParcel writes the incidents list, the penalties list
 * and the time-status map in that order, and CREATOR reads them back in the same order to rebuild
 * a MatchTimeline. Changing either order without the other would put values into the wrong fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.Incident2;

import java.util.HashMap;
import java.util.List;

final class MatchTimeline extends AbstractIncidentReport {
    public static final Parcelable.Creator<MatchTimeline> CREATOR = new Parcelable.Creator<MatchTimeline>() {
        @Override
        public MatchTimeline createFromParcel(Parcel parcel) {
            // Passes the class loader of MatchEvents, which the parcel uses to resolve the classes
            // of the stored elements.
            return new MatchTimeline(parcel.readArrayList(MatchEvents.class.getClassLoader()),
                    parcel.readArrayList(MatchEvents.class.getClassLoader()),
                    parcel.readHashMap(MatchEvents.class.getClassLoader()));
        }

        @Override
        public MatchTimeline[] newArray(int i) {
            return new MatchTimeline[i];
        }
    };

    MatchTimeline(List<Incident2> incidents, List<Incident2> penalties, HashMap<String, Long> timeStatus) {
        super(incidents, penalties, timeStatus);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(incidents());
        parcel.writeList(penalties());
        parcel.writeMap(timeStatus());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents, such as file descriptors, are flagged.
        return 0;
    }

}
