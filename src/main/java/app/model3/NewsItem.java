/*
 * Describes a news entry as an immutable Parcelable SearchRequest whose accessors map to JSON keys
 * through SerializedName and whose searchType is always NEWS. New items start from builder(), and
 * an existing item turns back into a builder through toBuilder(). The Builder extends
 * SearchRequestBuilder, parameterized with itself and NewsItem. Gson reads and writes items
 * through the adapter that adapter() returns.
 */
package app.model3;

import android.os.Parcelable;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

public abstract class NewsItem extends SearchRequest implements Parcelable {
    public static TypeAdapter<NewsItem> adapter(Gson gson) {
        return new NewsItemValue.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new SmNewsBase.SmNewsBuilderBase();
    }

    @com.google.gson.annotations.SerializedName("id")
    public abstract String id();

    @com.google.gson.annotations.SerializedName("title")
    public abstract String title();

    @com.google.gson.annotations.SerializedName("subtitle")
    public abstract String subtitle();

    /**
     * Numeric and flag properties use wrapper types such as Long, Boolean and Integer, so null is
     * a possible value. Unboxing one directly, for example in an if on premiumContent(), can throw
     * NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("time")
    public abstract Long time();

    @com.google.gson.annotations.SerializedName("image")
    public abstract String image();

    @com.google.gson.annotations.SerializedName("target")
    public abstract PageElement target();

    @com.google.gson.annotations.SerializedName("premium_content")
    public abstract Boolean premiumContent();

    /**
     * The JSON key "source" maps to newsSource, so the accessor and builder name differ from the
     * name on the wire.
     */
    @com.google.gson.annotations.SerializedName("source")
    public abstract Author newsSource();

    @com.google.gson.annotations.SerializedName("auto_play")
    public abstract Boolean autoPlay();

    @com.google.gson.annotations.SerializedName("recommended")
    public abstract Boolean recommended();

    @com.google.gson.annotations.SerializedName("view_count")
    public abstract Long viewCount();

    @com.google.gson.annotations.SerializedName("read_time")
    public abstract Integer readTime();

    @com.google.gson.annotations.SerializedName("video_url")
    public abstract String videoUrl();

    @com.google.gson.annotations.SerializedName("has_video")
    public abstract Boolean hasVideo();

    @com.google.gson.annotations.SerializedName("viral")
    public abstract Boolean viral();

    @Override
    public SearchType searchType() {
        return SearchType.NEWS;
    }

    public abstract Builder toBuilder();

    /**
     * Setters return the Builder so calls chain. Each field here has a matching abstract accessor
     * above, and toBuilder() produces this type.
     */
    public static abstract class Builder extends SearchRequestBuilder<Builder, NewsItem> {

        public abstract Builder id(String id);

        public abstract Builder title(String title);

        public abstract Builder subtitle(String title);

        public abstract Builder time(Long time);

        public abstract Builder image(String image);

        public abstract Builder target(PageElement target);

        public abstract Builder premiumContent(Boolean premiumContent);

        public abstract Builder newsSource(Author newsSource);

        public abstract Builder autoPlay(Boolean autoPlay);

        public abstract Builder recommended(Boolean recommended);

        public abstract Builder viewCount(Long view);

        public abstract Builder readTime(Integer readTime);

        public abstract Builder videoUrl(String videoUrl);

        public abstract Builder hasVideo(Boolean hasVideo);

        public abstract Builder viral(Boolean viral);
    }
}
