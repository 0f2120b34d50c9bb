/*
 * Carries a list of questions and an optional store URL through an Android Parcel, writing the
 * list first, then a null marker, then the URL only when present.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class QuestionList extends QuizPackageDetailBase {

    QuestionList(List<Question2> questions, String storeUrl) {
        super(questions, storeUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(questions());

        // Marker 1 means storeUrl is null and no string follows, while 0 means the string comes
        // next; createFromParcel reads the marker first to decide whether to read a string.
        if (storeUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(storeUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QuestionList> CREATOR = new Parcelable.Creator<QuestionList>() {
        @Override
        public QuestionList createFromParcel(Parcel in) {
            // The list must be read first because writeToParcel wrote it first; QuestionSet's
            // class loader is passed for rebuilding the elements.
            List<Question2> questionList = in.readArrayList(QuestionSet.class.getClassLoader());
            int nullStoreUrl = in.readInt();
            String storeUrl = null;

            if (nullStoreUrl == 0) {
                storeUrl = in.readString();
            }

            return new QuestionList(
                questionList, storeUrl
            );
        }

        @Override
        public QuestionList[] newArray(int size) {
            return new QuestionList[size];
        }
    };
}
