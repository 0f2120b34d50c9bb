/*
 * Writes and reads the two RankData fields through an Android Parcel. The layout is the league
 * ranking as a Parcelable, then an int flag, then the knockout URL string only when the flag is 0.
 * createFromParcel must read in exactly the same order that writeToParcel writes.
 */
package ranking;

import android.os.Parcel;

final class ParcelableLeagueRanking extends LeagueItemBase {
    public static final Creator<ParcelableLeagueRanking> CREATOR =
            new Creator<ParcelableLeagueRanking>() {
                @Override
                public ParcelableLeagueRanking createFromParcel(Parcel in) {
                    // The nested Parcelable is resolved with RankData's class loader. The flag int
                    // is read next, and a string follows only when the flag is 0; otherwise the
                    // URL becomes null.
                    return new ParcelableLeagueRanking(in.readParcelable(RankData.class.getClassLoader())
                            , (in.readInt() == 0x0) ? in.readString() : null);
                }

                @Override
                public ParcelableLeagueRanking[] newArray(int size) {
                    return new ParcelableLeagueRanking[size];
                }
            };

    ParcelableLeagueRanking(LeagueRanking leagueRanking, String knockoutUrl) {
        super(leagueRanking, knockoutUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The league ranking goes first, because createFromParcel reads it before the flag.
        dest.writeParcelable(leagueRanking(), flags);
        // 1 marks a missing url, 0 is followed by the url itself
        if (knockoutUrl() == null) {
            dest.writeInt(0x1);
        } else {
            dest.writeInt(0x0);
            dest.writeString(knockoutUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
