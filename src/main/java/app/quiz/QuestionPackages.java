/*
 * Declares a Parcelable set of quiz packages together with the id of the selected one and a
 * channel subscription, under the JSON keys packages, selected_package_id and subscription. Static
 * factories supply the Gson adapter and a builder.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class QuestionPackages implements Parcelable {

    @SerializedName("packages")
    public abstract List<Quiz> questionsPackages();

    @SerializedName("selected_package_id")
    public abstract String selectedPackageId();

    @SerializedName("subscription")
    public abstract ChannelSubscription subscription();

    /**
     * The JSON form is handled by QuizPackageState's adapter.
     */
    public static TypeAdapter<QuestionPackages> adapter(Gson gson) {
        // Each call constructs a new adapter bound to the given Gson instance.
        return new Subscription.QuizPackageStateTypeAdapter(gson);
    }

    public static QuestionPackagesBuilder builder() {
        // Each call returns a new builder from QuestionsPackagesValue; toBuilder is left to each
        // implementation.
        return new QuestionsPackagesValue.Builder();
    }

    public abstract QuestionPackagesBuilder toBuilder();

    public abstract static class QuestionPackagesBuilder {

        public abstract QuestionPackagesBuilder questionsPackages(List<Quiz> questionsPackages);

        public abstract QuestionPackagesBuilder selectedPackageId(String selectedPackageId);

        public abstract QuestionPackagesBuilder subscription(ChannelSubscription subscription);

        public abstract QuestionPackages build();
    }
}
