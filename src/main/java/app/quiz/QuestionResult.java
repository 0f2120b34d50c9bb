/*
 * Parcels a question result, writing and reading its id, type, answer stats, the user's answer and
 * a description in one fixed order.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class QuestionResult extends AbstractQuestion {

    QuestionResult(
        Integer questionId,
        String type,
        List<ProgressBadge> answerStats,
        Answer userScore,
        String description) {
        super(questionId, type, answerStats, userScore, description);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nullable values are preceded by a flag: 0 when present, 1 when null.
        if (questionId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Writes the unboxed int. A null id never reaches this line because of the flag check
            // above.
            parcel.writeInt(questionId());
        }
        if (type() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(type());
        }
        // The answer stats and the user's answer are written without a flag of their own.
        parcel.writeList(answerStats());
        parcel.writeParcelable(userScore(), flags);
        if (description() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(description());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QuestionResult> CREATOR =
        new Parcelable.Creator<QuestionResult>() {
            @Override
            public QuestionResult createFromParcel(Parcel in) {
                // Each flagged value reads its int flag first and reads the value only when the
                // flag is 0. A questionId of 7 is stored as 0, 7 and read back as 7, while a null
                // id is the lone int 1. Arguments are evaluated left to right, so their order must
                // match writeToParcel.
                return new QuestionResult(
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Question.class.getClassLoader()),
                    (Answer) in.readParcelable(Question.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null);
            }

            @Override
            public QuestionResult[] newArray(int size) {
                return new QuestionResult[size];
            }
        };
}
