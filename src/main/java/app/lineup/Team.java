/*
 * Makes a team id and name pair parcelable. The id is optional and is preceded by a presence
 * marker, while the name is written directly. CREATOR reads the same order back into a new Team.
 */
package app.lineup;

import android.os.Parcel;
import android.os.Parcelable;

final  class Team extends PlayerBase {

    public static final Parcelable.Creator<Team> CREATOR=new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            // A marker of 0 means an id string follows, and otherwise id is null with no string
            // consumed. The name is read next either way.
            return new Team(source.readInt()==0?source.readString(): null,source.readString());        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    Team(String id, String name) {
        super(id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null id is written as marker 1 alone so the reader does not expect a string.
        if(id()==null)
            dest.writeInt(1);
        else{
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
