/*
 * Parcelable form of the chart summary: writes a presence flag and the optional participant count,
 * then the forecast result list, and reads them back in that order.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableChartData2 extends ParticipantChartBase {
    public static final Parcelable.Creator<ParcelableChartData2> CREATOR =
        new Parcelable.Creator<ParcelableChartData2>() {
            @Override
            public ParcelableChartData2 createFromParcel(Parcel parcel) {
                // Flag 0 means a count follows and 1 means null; e.g. a count of 12 is parcelled
                // as 0 then 12, while a null count is just 1.
                return new ParcelableChartData2(
                    parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
                    parcel.readArrayList(ForecastSummary.class.getClassLoader())
                );
            }

            @Override
            public ParcelableChartData2[] newArray(int size) {
                return new ParcelableChartData2[size];
            }
        };

    ParcelableChartData2(Integer participantCount, List<List<Integer>> forecastResults) {
        super(participantCount, forecastResults);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (participantCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(participantCount());
        }
        // The list goes last, after the flag and optional count, matching the readArrayList call
        // in the creator.
        dest.writeList(forecastResults());
    }
}
