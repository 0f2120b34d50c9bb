/*
 * Abstract page element that carries a download URL and a title for Downloader. builder() returns
 * VideoDownloadValue.Builder, and adapter() wraps VideoDownloadBase.GsonTypeAdapter in
 * PageElement.adapter. Both paths produce ParcelableVideoDownload instances.
 */
package video.download;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

public abstract class VideoDownload extends PageElement {


    public static Builder builder() {
        return new VideoDownloadValue.Builder();
    }

    public static TypeAdapter<VideoDownload> adapter(Gson gson) {
        return PageElement.adapter(new VideoDownloadBase.GsonTypeAdapter(gson));
    }

    /**
     * "vdu" is the key GsonTypeAdapter writes; "video_download_url" is accepted when reading.
     */
    @SerializedName(alternate = "video_download_url", value = "vdu")
    public abstract String videoDownloadUrl();

    @SerializedName(alternate = "video_title", value = "vt")
    public abstract String videoTitle();

    public abstract static class Builder extends PageElement.ElementBuilder<VideoDownload.Builder, VideoDownload> {

        public abstract Builder videoDownloadUrl(String url);

        public abstract Builder videoTitle(String title);
    }
}
