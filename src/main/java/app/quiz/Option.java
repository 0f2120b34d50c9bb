/*
 * Defines an abstract parcelable option holding an id and a text, serialized under the JSON keys
 * "id" and "text", with factories for a builder and a Gson adapter.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Option implements Parcelable {
    static public abstract class OptionBuilder {
        public abstract Option build();

        public abstract OptionBuilder id(String id);

        public abstract OptionBuilder text(String text);
    }

    @SerializedName("id")
    abstract public String id();

    @SerializedName("text")
    abstract public String text();


    /**
     * Every builder handed out here is a QuizQuestionChoiceBuilder.
     */
    static public OptionBuilder builder() {
        return new QuizQuestionChoice.QuizQuestionChoiceBuilder();
    }

    static public TypeAdapter<Option> adapter(Gson gson) {
        // Reading and writing are handled by IdTextBase.GsonTypeAdapter, built on the given Gson
        // instance.
        return new IdTextBase.GsonTypeAdapter(gson);
    }

    public abstract OptionBuilder toBuilder();

}
