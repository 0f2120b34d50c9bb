/*
 * Makes an EventValue Parcelable so that a scheduled quiz item can be passed through a Parcel.
 * writeToParcel and CREATOR handle the same ten values in the same order: two nullable strings,
 * each preceded by an int flag, two longs, and six nested Parcelables.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledItemValue extends EventValue {

    ScheduledItemValue(String id, long startTime, long endTime, Quiz.Category category, Quiz.Link startTarget,
            Quiz.Lock lock, Quiz.Link help, String type, Question2 resultQuestion, Answer userScore) {
        super(id, startTime, endTime, category, startTarget, lock, help, type, resultQuestion, userScore);
    }

    public static final Parcelable.Creator<ScheduledItemValue> CREATOR = new Parcelable.Creator<ScheduledItemValue>() {
        @Override
        public ScheduledItemValue createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in exactly the order
            // writeToParcel wrote the values. Reordering a parameter or a write shifts every later
            // value. Each nested object is loaded with Quiz's class loader.
            return new ScheduledItemValue(in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readLong(),
                    in.readParcelable(Quiz.class.getClassLoader()),
                    in.readParcelable(Quiz.class.getClassLoader()),
                    in.readParcelable(Quiz.class.getClassLoader()),
                    in.readParcelable(Quiz.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(Quiz.class.getClassLoader()),
                    in.readParcelable(Quiz.class.getClassLoader())
            );
        }

        @Override
        public ScheduledItemValue[] newArray(int size) {
            return new ScheduledItemValue[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading 1 marks a null string, 0 a string that follows
        if (id() == null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeLong(startTime());
        dest.writeLong(endTime());
        // writeParcelable accepts null, and readParcelable gives null back for it, so the nested
        // values need no separate flag, unlike the two strings.
        dest.writeParcelable(category(), flags);
        dest.writeParcelable(startTarget(), flags);
        dest.writeParcelable(lock(), flags);
        dest.writeParcelable(help(), flags);
        if (type() == null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        dest.writeParcelable(resultQuestion(), flags);
        dest.writeParcelable(userScore(), flags);
    }
}
