/*
 * Moves a five-slot team lineup of PositionStats values through an Android Parcel. writeToParcel
 * writes the goalKeeper, defender, midfielder, attaker and coach values one after another, and
 * CREATOR reads five values back in that same order to build a new LineupParcel. The two sequences
 * must therefore stay in step.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcel;
import android.os.Parcelable;

final class LineupParcel extends TeamLineupValue
{
    public static final Parcelable.Creator<LineupParcel> CREATOR = new Parcelable.Creator<LineupParcel>()
    {
        @Override
        public LineupParcel createFromParcel(Parcel source)
        {
            // The five reads follow the write order in writeToParcel, and each result is passed to
            // the constructor in that position. Reordering either side would shift every slot; for
            // example, the goalkeeper stats would arrive as the defender.
            return new LineupParcel(source.<TransferSummary.PositionStats>readParcelable(
                    TransferSummary.SeasonData.class.getClassLoader()),
                    source.<TransferSummary.PositionStats>readParcelable(
                            TransferSummary.SeasonData.class.getClassLoader()),
                    source.<TransferSummary.PositionStats>readParcelable(
                            TransferSummary.SeasonData.class.getClassLoader()),
                    source.<TransferSummary.PositionStats>readParcelable(
                            TransferSummary.SeasonData.class.getClassLoader()),
                    source.<TransferSummary.PositionStats>readParcelable(
                            TransferSummary.SeasonData.class.getClassLoader()));
        }

        @Override
        public LineupParcel[] newArray(int size)
        {
            return new LineupParcel[size];
        }
    };

    LineupParcel(TransferSummary.PositionStats goaler, TransferSummary.PositionStats defender, TransferSummary.PositionStats mid, TransferSummary.PositionStats striker, TransferSummary.PositionStats coach)
    {
        super(goaler, defender, mid, striker, coach);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(goalKeeper(), flags);
        dest.writeParcelable(defender(), flags);
        dest.writeParcelable(midfielder(), flags);
        dest.writeParcelable(attaker(), flags);
        dest.writeParcelable(coach(), flags);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because none of the written values is flagged as carrying special contents
        // such as file descriptors.
        return 0;
    }
}
