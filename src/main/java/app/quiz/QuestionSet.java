/*
 * Declares a question set holding its question list and a store URL, serialized by Gson and
 * passable as a Parcelable, with a builder for new or modified instances.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class QuestionSet implements Parcelable {

    /**
     * Gson support comes from QuizPackageDetailBase.QuizPackageAdapter.
     */
    public static TypeAdapter<QuestionSet> adapter(Gson gson) {
        return new QuizPackageDetailBase.QuizPackageAdapter(gson);
    }

    /**
     * New sets start from QuizPackageValue.QuizPackageBuilder; use toBuilder to change an existing
     * one.
     */
    public static QuestionSetBuilder builder() {
        return new QuizPackageValue.QuizPackageBuilder();
    }

    //    题库列表
    @SerializedName("questions")
    public abstract List<Question2> questions();

    @SerializedName("store_url")
    public abstract String storeUrl();

    public abstract QuestionSetBuilder toBuilder();


    public static abstract class QuestionSetBuilder {

        public abstract QuestionSetBuilder questions(List<Question2> questions);

        public abstract QuestionSetBuilder storeUrl(String storeUrl);

        public abstract QuestionSet build();
    }

}
