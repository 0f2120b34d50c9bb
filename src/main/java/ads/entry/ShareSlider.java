/*
 * Describes a shareable page element that holds images, titles, subtitles, share texts, a
 * timestamp and a view count, through abstract accessors with a matching abstract builder. Gson
 * names are short keys, with longer alternates accepted when reading. builder() and adapter() hand
 * back concrete types from ArticleInfoValue and FeedItemValue.
 */
package ads.entry;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ShareSlider extends PageElement {
    public static ShareSliderBuilder builder() {
        return new ArticleInfoValue.ArticleInfoValueBuilder();
    }

    public static TypeAdapter<ShareSlider> adapter(Gson gson) {
        return PageElement.adapter(new FeedItemValue.FeedItemJsonAdapter(gson));
    }

    @Override
    public abstract ShareSliderBuilder toBuilder();

    @SerializedName(
            alternate = {"images"},
            value = "is"
    )
    public abstract List<PageElement> images();

    @SerializedName(
            alternate = {"share_description"},
            value = "sd"
    )
    public abstract String shareDescription();

    /**
     * Unlike the other accessors, shareSubtitle and shareTitle carry no SerializedName, so they
     * have no short key or alternate.
     */
    public abstract String shareSubtitle();

    public abstract String shareTitle();

    @SerializedName(
            alternate = {"subtitle"},
            value = "st"
    )
    public abstract String subtitle();

    @SerializedName(
            alternate = {"timeStamp"},
            value = "ts"
    )
    public abstract Long timeStamp();

    @SerializedName(
            alternate = {"title"},
            value = "ti"
    )
    public abstract String title();

    @SerializedName(
            alternate = {"viewCount"},
            value = "vc"
    )
    public abstract String viewCount();

    /**
     * Each setter returns the builder so calls can chain, the same style Slider.create uses with
     * its own builder.
     */
    public abstract static class ShareSliderBuilder extends ElementBuilder<ShareSliderBuilder, ShareSlider> {
        public abstract ShareSliderBuilder images(List<PageElement> images);

        public abstract ShareSliderBuilder shareDescription(String shareDescription);

        public abstract ShareSliderBuilder shareSubtitle(String shareSubtitle);

        public abstract ShareSliderBuilder shareTitle(String shareTitle);

        public abstract ShareSliderBuilder subtitle(String subtitle);

        public abstract ShareSliderBuilder timeStamp(Long timeStamp);

        public abstract ShareSliderBuilder title(String title);

        public abstract ShareSliderBuilder viewCount(String viewCount);
    }
}
