/*
 * Parcelable form of a match prediction chart that writes home team, away team, forecast, score
 * and chart data as five parcelables and reads them back by position.
 */
package prediction;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.MatchScore;

import app.sports.ColoredTeam;

import app.sports.GameScore;

final class ParcelableMatchPrediction extends MatchPredictionValue {
    public static final Parcelable.Creator<ParcelableMatchPrediction> CREATOR = 
        new Parcelable.Creator<ParcelableMatchPrediction>() {
            @Override
            public ParcelableMatchPrediction createFromParcel(Parcel parcel) {
                // The five reads are matched purely by position to the writes in writeToParcel, so
                // reordering either side hands values to the wrong fields.
                return new ParcelableMatchPrediction(
                    parcel.readParcelable(PredictionChart.class.getClassLoader()),
                    parcel.readParcelable(PredictionChart.class.getClassLoader()),
                    parcel.readParcelable(PredictionChart.class.getClassLoader()),
                    parcel.readParcelable(PredictionChart.class.getClassLoader()),
                    parcel.readParcelable(PredictionChart.class.getClassLoader())
                );
            }

            @Override
            public ParcelableMatchPrediction[] newArray(int size) {
                return new ParcelableMatchPrediction[size];
            }
        };

    ParcelableMatchPrediction(
        ColoredTeam homeTeam,
        ColoredTeam awayTeam,
        MatchScore forecast,
        GameScore score,
        ForecastSummary chart
    ) {
        super(homeTeam, awayTeam, forecast, score, chart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the creator relies on.
        dest.writeParcelable(homeTeam(), flags);
        dest.writeParcelable(awayTeam(), flags);
        dest.writeParcelable(forecast(), flags);
        dest.writeParcelable(score(), flags);
        dest.writeParcelable(chart(), flags);
    }
}
