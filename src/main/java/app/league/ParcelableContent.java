/*
 * Parcelable form of the about-tab content: an AboutLeague payload plus an optional content URL
 * passed to LeagueAboutTabContentValue. writeToParcel and createFromParcel must keep one order:
 * the payload, then an int flag, then the URL only when the flag is 0. Any other order misaligns
 * the read.
 */
package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.league2.AboutLeague;

final class ParcelableContent extends LeagueAboutTabContentValue {
    public static final Parcelable.Creator<ParcelableContent> CREATOR = new Parcelable.Creator<ParcelableContent>() {
        @Override
        public ParcelableContent createFromParcel(Parcel in) {
            // readParcelable uses LeagueDetailAboutListTabContent's class loader and returns a
            // Parcelable, hence the cast. Java evaluates arguments left to right, so the flag int
            // is read after the payload.
            return new ParcelableContent((AboutLeague) in.readParcelable(LeagueDetailAboutListTabContent.class.getClassLoader())
                    , (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public ParcelableContent[] newArray(int size) {
            return new ParcelableContent[size];
        }
    };

    ParcelableContent(AboutLeague leagueDetailAboutListTabContent, String leagueDetailContentUrl) {
        super(leagueDetailAboutListTabContent, leagueDetailContentUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data(), flags);
        // A null URL is written as the flag 1 with no string. A present URL is written as 0
        // followed by the string, which lets the reader restore null.
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, marking no file descriptors among the contents.
        return 0;
    }

}
