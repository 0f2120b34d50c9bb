/*
 * Declares the public shape of a video detail element: three optional text entities on top of
 * PageElement, a builder to set them, and a Gson adapter factory. builder() returns the
 * VideoDetailValue builder, which produces a ParcelableVideoDetail.
 */
package video;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

public abstract class VideoDetail extends PageElement {
    public VideoDetail() {
    }

    public static Builder builder() {
        return new VideoDetailValue.Builder();
    }

    public static TypeAdapter<VideoDetail> adapter(Gson gson) {
        return PageElement.adapter(new AtomEventBase.EventTypeAdapter(gson));
    }

    /**
     * Gson writes the short key "t" and also accepts "title" when reading. Description and view
     * count follow the same pattern with "d"/"description" and "vc"/"view_count".
     */
    @SerializedName(
            alternate = {"title"},
            value = "t"
    )
    public abstract TextEntity title();

    @SerializedName(
            alternate = {"description"},
            value = "d"
    )
    public abstract TextEntity description();

    @SerializedName(
            alternate = {"view_count"},
            value = "vc"
    )
    public abstract TextEntity viewCount();



    public abstract static class Builder extends PageElement.ElementBuilder<VideoDetail.Builder,
            VideoDetail> {
        public Builder() {
        }

        public abstract VideoDetail.Builder title(TextEntity title);

        public abstract VideoDetail.Builder description(TextEntity description);

        public abstract VideoDetail.Builder viewCount(TextEntity viewCount);


    }
}
