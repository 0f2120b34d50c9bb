/*
 * Parcels a match entry: writeToParcel lays out id, home team, away team and forecast status in
 * that order, and CREATOR.createFromParcel reads them back in the same order, so the two must
 * change together. Each nullable string is preceded by an int flag that tells the reader whether a
 * string follows.
 */
package com.lanravia.medal.universe.rewardpackages;

import android.os.Parcel;

import sports.model.Team;

final class PartialMatchValue extends MatchRow {


    public static final Creator<PartialMatchValue> CREATOR = new Creator<PartialMatchValue>() {
        @Override
        public PartialMatchValue createFromParcel(Parcel in) {
            // A leading 0 marks a present string, 1 a null one.
            final String id;
            if (in.readInt() == 0){
                id = in.readString();
            } else {
                id = null;
            }
            // Both teams are read with the PartialMatch class loader, in the same order that
            // writeToParcel writes home() and away().
            final Team home = in.readParcelable(RewardPackage.PartialMatch.class.getClassLoader());
            final Team away = in.readParcelable(RewardPackage.PartialMatch.class.getClassLoader());
            final String forecast_status;
            if (in.readInt() == 0) {
                forecast_status = in.readString();
            } else {
                forecast_status = null;
            }
            return new PartialMatchValue(id, home, away, forecast_status);
        }

        @Override
        public PartialMatchValue[] newArray(int size) {
            return new PartialMatchValue[size];
        }
    };

    PartialMatchValue(String id, Team home, Team away, String forecastStatus) {
        super(id, home, away, forecastStatus);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Example: id "m1" with a null forecast status writes 0, "m1", home, away, 1.
        if (id() == null){
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(id());
        }

        out.writeParcelable(home(), flags);
        out.writeParcelable(away(), flags);

        if (forecastStatus() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(forecastStatus());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
