/*
 * Makes a substitution record parcelable. writeToParcel stores the incoming player, the outgoing
 * player, the minute and the incidents list. CREATOR reads them back in that order into a new
 * instance.
 */
package app.lineup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final  class SubParticipantIncidents extends SubParticipantIncidentsBase {

    public static final Parcelable.Creator<SubParticipantIncidents> CREATOR=new Parcelable.Creator<SubParticipantIncidents>() {
        @Override
        public SubParticipantIncidents createFromParcel(Parcel source) {
            // The list read comes back as a raw ArrayList and is cast to List<String>. The value
            // constructor throws NullPointerException if either player or the minute read back as
            // null. The incidents list may be null.
            return new SubParticipantIncidents(source.<Player2>readParcelable(Substitution.class.getClassLoader()),source.<Player2>readParcelable(Substitution.class.getClassLoader()),source.readString(),(List<String>)source.readArrayList(Substitution.class.getClassLoader()));        }

        @Override
        public SubParticipantIncidents[] newArray(int size) {
            return new SubParticipantIncidents[size];
        }
    };

    SubParticipantIncidents(Player2 inPlayer, Player2 outPlayer, String minute, List<String> incidents) {
        super(inPlayer, outPlayer, minute, incidents);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inPlayer(),flags);
        dest.writeParcelable(outPlayer(),flags);
        dest.writeString(minute());
        dest.writeList(incidents());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
