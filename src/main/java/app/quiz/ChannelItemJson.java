package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable question built by QuestionValue's builder and by AbstractQuizQuestion's Gson adapter.
 * Nullable numbers and strings go through writeValue, which records null itself; the lists are
 * written with writeList and read back with the quiz class loader.
 */
final class ChannelItemJson extends AbstractQuizQuestion {
    ChannelItemJson(Integer id, String imageUrl, String title, List<Option> quizQuestionChoices,
            String correctChoiceId, String userChoiceId, Integer userAnswerSeconds,
            Integer answerSeconds, Integer number, List<ProgressBadge> answerStats) {
        super(id, imageUrl, title, quizQuestionChoices, correctChoiceId, userChoiceId, userAnswerSeconds,
                answerSeconds, number, answerStats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id());
        dest.writeValue(imageUrl());
        dest.writeValue(title());
        dest.writeList(quizQuestionChoices());
        dest.writeValue(correctChoiceId());
        dest.writeValue(userChoiceId());
        dest.writeValue(userAnswerSeconds());
        dest.writeValue(answerSeconds());
        dest.writeValue(number());
        dest.writeList(answerStats());
    }

    public static final Parcelable.Creator<ChannelItemJson> CREATOR = new Parcelable.Creator<ChannelItemJson>() {
        @Override
        @SuppressWarnings("unchecked")
        public ChannelItemJson createFromParcel(Parcel in) {
            ClassLoader loader = Question2.class.getClassLoader();
            return new ChannelItemJson(
                    (Integer) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    in.readArrayList(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    in.readArrayList(loader));
        }

        @Override
        public ChannelItemJson[] newArray(int size) {
            return new ChannelItemJson[size];
        }
    };
}
