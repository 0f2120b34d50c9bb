/*
 * Stores the two fields of a WidgetTabContent, gives it value semantics, and supplies the builder
 * behind WidgetTabContent.builder(). equals and hashCode compare and mix data and contentUrl,
 * allowing for null in each. The builder collects both fields before build creates a
 * ParcelableWidgetTabContent.
 */
package livetracker;

import com.google.gson.annotations.SerializedName;

abstract class WidgetTabContentBase extends WidgetTabContent {
    private final WidgetData data;
    private final String contentUrl;

    WidgetTabContentBase(WidgetData data, String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @Override
    @SerializedName("data")
    public WidgetData data() {
        return data;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "WidgetTabContent{data=" + data + ", contentUrl=" + contentUrl + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WidgetTabContent) {
            // Any WidgetTabContent is compared through its accessors, so equal contents from
            // another subclass count as equal.
            WidgetTabContent that = (WidgetTabContent) o;
            return (data == null ? that.data() == null : data.equals(that.data()))
                    && (contentUrl == null ? that.contentUrl() == null : contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing as in WidgetDataValue: data's hash is XORed with 1000003 and multiplied by
        // it, then XORed with the url's hash, with 0 standing for null.
        int h = ((data == null ? 0 : data.hashCode()) ^ 1000003) * 1000003;
        return h ^ (contentUrl == null ? 0 : contentUrl.hashCode());
    }

    static final class Builder extends WidgetTabContent.Builder {
        private String contentUrl;
        private WidgetData data;

        @Override
        public WidgetTabContent.Builder data(WidgetData data) {
            this.data = data;
            return this;
        }

        @Override
        public WidgetTabContent.Builder contentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        @Override
        public WidgetTabContent build() {
            // Fields left unset stay null; build does no checks, and each call makes a new
            // instance.
            return new ParcelableWidgetTabContent(data, contentUrl);
        }
    }
}
