package richnewslist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Comment button with a title and an image URL, built through a builder or read from JSON.
 */
public abstract class RichNewsCommentButton implements Parcelable {


    /**
     * Each call returns a new adapter whose defaults are null.
     */
    public static TypeAdapter<RichNewsCommentButton> adapter(Gson gson) {
        return new AutoValueRichNewsCommentButton.GsonTypeAdapter(gson);
    }
    /**
     * The builder starts empty; build fails until both fields are set.
     */
    public static Builder builder() {
        return new RichNewsCommentButtonValue.ValueBuilder();
    }

    public abstract String title();

    public abstract String imageUrl();

    public abstract Builder toBuilder();


    public abstract static class Builder {

        public abstract Builder title(String title);

        public abstract Builder imageUrl(String imageUrl);

        public abstract RichNewsCommentButton build();
    }

}
