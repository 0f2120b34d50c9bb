/*
 * Parcels a question-packages value made of a channel subscription, a list of quizzes and an
 * optional selected package id. Builder.build in QuestionsPackagesValue creates instances of this
 * class.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableQuestionsPackages extends Subscription {

    ParcelableQuestionsPackages(
        ChannelSubscription subscription,
        List<Quiz> questionsPackages,
        String selectedPackageId) {
        super(subscription, questionsPackages, selectedPackageId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(subscription(), flags);
        // Written with writeList and read back with readArrayList, using the QuestionPackages
        // class loader to rebuild the elements.
        parcel.writeList(questionsPackages());
        // A null id is stored as the single int 1. A present id is stored as 0 followed by the
        // string, and createFromParcel checks that flag before reading the string.
        if (selectedPackageId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(selectedPackageId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableQuestionsPackages> CREATOR =
        new Parcelable.Creator<ParcelableQuestionsPackages>() {
            @Override
            public ParcelableQuestionsPackages createFromParcel(Parcel in) {
                return new ParcelableQuestionsPackages(
                    (ChannelSubscription) in.readParcelable(QuestionPackages.class.getClassLoader()),
                    in.readArrayList(QuestionPackages.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null);
            }

            @Override
            public ParcelableQuestionsPackages[] newArray(int size) {
                return new ParcelableQuestionsPackages[size];
            }
        };
}
