/*
 * Abstract page element that carries a video and an optional nested detail element, which
 * VideoDetailBinder renders into its container. builder() returns a
 * PlayerValue.PlayerValueBuilder, and adapter() wraps PlayerBase.PlayerTypeAdapter in
 * PageElement.adapter for Gson.
 */
package app.video.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.video.Video;

import app.target.PageElement;

public abstract class VideoItem extends PageElement {

    public static Builder builder() {
        return new PlayerValue.PlayerValueBuilder();
    }

    public static TypeAdapter<VideoItem> adapter(Gson gson) {
        return PageElement.adapter(new PlayerBase.PlayerTypeAdapter(gson));
    }

    @SerializedName(value = "v", alternate = "video")
    public abstract Video video();

    /**
     * May be null; the binder then shows no detail view.
     */
    @SerializedName(value = "d", alternate = "detail")
    public abstract PageElement detail();

    @Override
    public abstract Builder toBuilder();

    public abstract static class Builder extends PageElement.ElementBuilder<VideoItem.Builder, VideoItem> {
        public abstract Builder video(Video video);

        public abstract Builder detail(PageElement detail);
    }
}
