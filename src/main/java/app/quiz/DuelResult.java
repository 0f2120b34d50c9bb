/*
 * Makes a leaderboard result parcelable by writing the caller's own standing and then the page of
 * winners, and reading them back in that same order.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;

final class DuelResult extends LeaderboardImpl {

    DuelResult(Standing me, PageResponse<Standing> winners) {
        super(me, winners);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(me(), flags);
        parcel.writeParcelable(winners(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DuelResult> CREATOR =
        new Parcelable.Creator<DuelResult>() {
            @Override
            public DuelResult createFromParcel(Parcel in) {
                // Java evaluates the arguments left to right, so me is read before winners,
                // matching writeToParcel. Swapping either side would cast the wrong value.
                return new DuelResult(
                    (Standing) in.readParcelable(Leaderboard.class.getClassLoader()),
                    (PageResponse<Standing>) in.readParcelable(Leaderboard.class.getClassLoader()));
            }

            @Override
            public DuelResult[] newArray(int size) {
                return new DuelResult[size];
            }
        };
}
