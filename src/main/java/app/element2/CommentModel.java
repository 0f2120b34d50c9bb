/*
 * Describes the data of one comment page element: the comment text, the author name and icon, the
 * creation date, the like, dislike, reply and report images with their counts, an optional nested
 * reply element, and the date type that picks how the date is shown. Instances are made through
 * builder(), which returns the CommentValue builder, and are read from JSON with adapter().
 * CommentViewHolder reads these accessors when it binds a comment row.
 */
package app.element2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import com.google.gson.annotations.SerializedName;
import app.image.ImageModel;
import app.target.PageElement;
import divider.Divider;

public abstract class CommentModel extends PageElement {

    public static Builder builder() {
        return new CommentValue.AutoCommentBuilder();
    }

    /**
     * Builds a JSON adapter from the given Gson with "default" as its default date type, then
     * hands it to PageElement.adapter to get the final CommentModel adapter.
     */
    public static TypeAdapter<CommentModel> adapter(Gson gson) {
        return PageElement
                .adapter(new ElementBase.ElementJsonAdapter(gson).setDefaultDateType("default"));
    }

    /**
     * Each property gives Gson a short key as its name and the long key as an alternate, so JSON
     * that uses either key fills the same property.
     */
    @SerializedName(value = "c", alternate = "comment")
    public abstract TextEntity comment();

    @SerializedName(value = "cd", alternate = "create_date")
    public abstract TextEntity createDate();

    @SerializedName(value = "i", alternate = "icon")
    public abstract ImageModel icon();

    @SerializedName(value = "n", alternate = "name")
    public abstract TextEntity name();

    @SerializedName(value = "d", alternate = "divider")
    public abstract Divider divider();

    @SerializedName(value = "l", alternate = "like")
    public abstract ImageSpec like();

    @SerializedName(value = "dl", alternate = "dislike")
    public abstract ImageSpec dislike();

    @SerializedName(value = "r", alternate = "reply")
    public abstract ImageSpec reply();

    @SerializedName(value = "rp", alternate = "report")
    public abstract ImageSpec report();

    @SerializedName(value = "re", alternate = "reply_element")
    public abstract PageElement replyElement();

    @SerializedName(value = "lc", alternate = "like_count")
    public abstract TextEntity likeCount();

    @SerializedName(value = "dc", alternate = "dislike_count")
    public abstract TextEntity dislikeCount();

    /**
     * CommentViewHolder.bind calls equals on this value to compare it with "reminder", so it must
     * be non-null when bound; any other value shows the date as plain text.
     */
    @SerializedName(value = "dt", alternate = "date_type")
    public abstract String dateType();

    @SerializedName(value = "rl", alternate = "reminder_logo")
    public abstract ImageSpec reminderLogo();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, CommentModel> {

        public abstract Builder comment(TextEntity comment);

        public abstract Builder createDate(TextEntity text);

        public abstract Builder icon(ImageModel asset);

        public abstract Builder name(TextEntity name);

        public abstract Builder divider(Divider divider);

        public abstract Builder like(ImageSpec like);

        public abstract Builder dislike(ImageSpec dislike);

        public abstract Builder reply(ImageSpec reply);

        public abstract Builder report(ImageSpec report);

        public abstract Builder replyElement(PageElement replyElement);

        public abstract Builder likeCount(TextEntity likeCount);

        public abstract Builder dislikeCount(TextEntity dislikeCount);

        public abstract Builder dateType(String dateType);

        public abstract Builder reminderLogo(ImageSpec reminderLogo);

    }
}
