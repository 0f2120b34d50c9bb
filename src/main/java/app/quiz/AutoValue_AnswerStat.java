package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable answer statistic (text, percent and colour), built by the ProgressBadge builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class AutoValue_AnswerStat extends AnswerStatValue {
    AutoValue_AnswerStat(String text, String percent, String color) {
        super(text, percent, color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text());
        dest.writeString(percent());
        dest.writeString(color());
    }

    public static final Parcelable.Creator<AutoValue_AnswerStat> CREATOR = new Parcelable.Creator<AutoValue_AnswerStat>() {
        @Override
        public AutoValue_AnswerStat createFromParcel(Parcel in) {
            return new AutoValue_AnswerStat(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_AnswerStat[] newArray(int size) {
            return new AutoValue_AnswerStat[size];
        }
    };
}
