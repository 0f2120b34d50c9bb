package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.target.PageElement;

/**
 * The NewsItem that NewsItemValue.GsonTypeAdapter and the builder make, written to and read from a Parcel field by field.
 */
final class NewsItemImpl extends NewsItemValue {
    public static final Parcelable.Creator<NewsItemImpl> CREATOR = new Parcelable.Creator<NewsItemImpl>() {
        @Override
        public NewsItemImpl createFromParcel(Parcel in) {
            return new NewsItemImpl(
                    in.readDouble(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (Long) in.readValue(Long.class.getClassLoader()),
                    (Integer) in.readValue(Integer.class.getClassLoader()),
                    (Long) in.readValue(Long.class.getClassLoader()),
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (Boolean) in.readValue(Boolean.class.getClassLoader()),
                    (Boolean) in.readValue(Boolean.class.getClassLoader()),
                    (Boolean) in.readValue(Boolean.class.getClassLoader()),
                    in.readString(),
                    (Boolean) in.readValue(Boolean.class.getClassLoader()),
                    (Boolean) in.readValue(Boolean.class.getClassLoader()),
                    (Author) in.readParcelable(Author.class.getClassLoader()));
        }

        @Override
        public NewsItemImpl[] newArray(int size) {
            return new NewsItemImpl[size];
        }
    };

    NewsItemImpl(double order, String image, String id, String title, String subtitle, Long time, Integer readTime, Long viewCount, PageElement target, Boolean hasVideo, Boolean premiumContent, Boolean autoPlay, String videoUrl, Boolean recommended, Boolean viral, Author newsSource) {
        super(order, image, id, title, subtitle, time, readTime, viewCount, target, hasVideo, premiumContent, autoPlay, videoUrl, recommended, viral, newsSource);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(order());
        dest.writeString(image());
        dest.writeString(id());
        dest.writeString(title());
        dest.writeString(subtitle());
        dest.writeValue(time());
        dest.writeValue(readTime());
        dest.writeValue(viewCount());
        dest.writeParcelable(target(), flags);
        dest.writeValue(hasVideo());
        dest.writeValue(premiumContent());
        dest.writeValue(autoPlay());
        dest.writeString(videoUrl());
        dest.writeValue(recommended());
        dest.writeValue(viral());
        dest.writeParcelable(newsSource(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
