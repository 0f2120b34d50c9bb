/*
 * Serializes an AnswerValue's four nullable fields (score, title, subtitle, description) into an
 * Android Parcel, and rebuilds them through CREATOR so the object can be passed between Android
 * components.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

final class AnswerScore extends AnswerValue {

    AnswerScore(Integer score, String answerTitle, String answerSubtitle, String description) {
        super(score, answerTitle, answerSubtitle, description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is preceded by an int flag: 1 means null and nothing follows, 0 means the
        // value follows. For example, a null score and a title "A" write 1, 0, "A".
        if (score() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(score());
        }

        if (answerTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(answerTitle());
        }

        if (answerSubtitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(answerSubtitle());
        }

        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AnswerScore> CREATOR = new Parcelable.Creator<AnswerScore>() {

        @Override
        public AnswerScore createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so each flag read pairs with its value read
            // in the exact order writeToParcel wrote them; reordering either side corrupts every
            // later field.
            return new AnswerScore(
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public AnswerScore[] newArray(int size) {
            return new AnswerScore[size];
        }
    };

}
