/*
 * Parcelable form of a paged StatCategory list with a max page and an optional URL, built on
 * PagedListBase. Fields are written as max page, list, then a flag int, with the URL following
 * only when the flag is 0. createFromParcel reads them back in the same order through its
 * constructor arguments.
 */
package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.league2.StatCategory;

import java.util.List;

final class ParcelableTeamTabContent extends PagedListBase {

    public static final Parcelable.Creator<ParcelableTeamTabContent> CREATOR = new Parcelable.Creator<ParcelableTeamTabContent>() {
        @Override
        public ParcelableTeamTabContent createFromParcel(Parcel in) {
            // Elements are loaded with FeedPage's class loader, and the raw list from
            // readArrayList is passed on unchecked as List<StatCategory>.
            return new ParcelableTeamTabContent(in.readInt(),
                    in.readArrayList(FeedPage.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public ParcelableTeamTabContent[] newArray(int size) {
            return new ParcelableTeamTabContent[size];
        }
    };

    ParcelableTeamTabContent(int maxPage, List<StatCategory> leagueDetailTeamTabContent, String leagueDetailContentUrl) {
        super(maxPage, leagueDetailTeamTabContent, leagueDetailContentUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPage());
        dest.writeList(data());
        // A null URL is written as 1 with no string; a present URL is written as 0 and then the
        // string.
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
