/*
 * Describes a tab's content as a Commentary paired with a content url, using the JSON keys "data"
 * and "url", and exposes the Gson adapter that reads and writes it.
 */
package app.commentary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.conductor.tabs.TabContent;

public abstract class CommentaryTabContent implements TabContent<Commentary> {

    /**
     * Every call returns a new adapter with no default values set.
     */
    public static TypeAdapter<CommentaryTabContent> adapter(final Gson gson) {
        return new AutoValueCommentaryTabContentBase.CommentaryTabContentTypeAdapter(gson);
    }

    @Override
    @SerializedName("data")
    public abstract Commentary data();

    @Override
    @SerializedName("url")
    public abstract String contentUrl();

}
