/*
 * Adds Parcel support to the TeamMatches value. It writes the upcoming, current and finished
 * groups as Parcelables and reads them back in the same order through the CREATOR.
 */
package app.match.diff;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;
import app.match.MatchRow;

import com.lanravia.medal.universe.ContentItem;

final class ParcelableTeamMatches extends AutoValueTeamMatches {

    ParcelableTeamMatches(ContentItem<PageResponse<MatchRow>> upComing, ContentItem<PageResponse<MatchRow>> current, ContentItem<PageResponse<MatchRow>> finished) {
        super(upComing, current, finished);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel. Swapping lines here would
        // swap the tabs after restore.
        dest.writeParcelable(upComing(), flags);
        dest.writeParcelable(current(), flags);
        dest.writeParcelable(finished(), flags);
    }

    @Override
    public int describeContents() {
        // The value holds no file descriptors, so it reports no special contents.
        return 0;
    }

    public static final Parcelable.Creator<ParcelableTeamMatches> CREATOR = new Creator<ParcelableTeamMatches>() {
        @Override
        public ParcelableTeamMatches createFromParcel(Parcel parcel) {
            // Each group is read with the TeamMatches class loader so its ContentItem class can be
            // resolved.
            return new ParcelableTeamMatches(parcel.readParcelable(TeamMatches.class.getClassLoader()),
                    parcel.readParcelable(TeamMatches.class.getClassLoader()),
                    parcel.readParcelable(TeamMatches.class.getClassLoader()));
        }

        @Override
        public ParcelableTeamMatches[] newArray(int size) {
            return new ParcelableTeamMatches[size];
        }
    };
}
