package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class QuestionSet implements Parcelable {

    /**
     * Returns a Gson adapter bound to the given Gson instance.
     */
    public static TypeAdapter<QuestionSet> adapter(Gson gson) {
        return new AutoValue_DalsaZaDetailBase.DalsaZaAdapter(gson);
    }

    public static QuestionSetBuilder builder() {
        return new QuestionSetValue.DalsaZaBuilder();
    }

    //    题库列表
    @SerializedName("questions")
    public abstract List<QuestionItem> questions();

    /**
     * The JSON key is "store_url".
     */
    @SerializedName("store_url")
    public abstract String storeUrl();

    public abstract QuestionSetBuilder toBuilder();


    public static abstract class QuestionSetBuilder {

        public abstract QuestionSetBuilder questions(List<QuestionItem> questions);

        public abstract QuestionSetBuilder storeUrl(String storeUrl);

        public abstract QuestionSet build();
    }

}
