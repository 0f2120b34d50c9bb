/*
 * Describes an author record: name, author and icon strings plus a nested ChannelInfo under
 * "sm_source_media", parcelable on Android and mapped to JSON by the annotated accessors. The
 * adapter and builders come from concrete classes that this type only names.
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Author implements Parcelable {

    @com.google.gson.annotations.SerializedName("name")
    public abstract String name();

    @com.google.gson.annotations.SerializedName("author")
    public abstract String author();

    @com.google.gson.annotations.SerializedName("icon")
    public abstract String icon();

    /**
     * Serialized with the same four-key object layout as other ChannelInfo values.
     */
    @com.google.gson.annotations.SerializedName("sm_source_media")
    public abstract ChannelInfo smSourceMedia();

    public static TypeAdapter<Author> adapter(Gson gson) {
        return new AuthorValueBase.AuthorAdapter(gson);
    }

    public abstract AuthorBuilder toBuilder();

    public static AuthorBuilder builder() {
        return new NewsSourceBase.NewsSourceBaseBuilder();
    }

    public static abstract class AuthorBuilder {

        public abstract AuthorBuilder name(String name);

        public abstract AuthorBuilder author(String author);

        public abstract AuthorBuilder icon(String icon);

        public abstract AuthorBuilder smSourceMedia(ChannelInfo channelInfo);

        public abstract Author build();
    }
}
