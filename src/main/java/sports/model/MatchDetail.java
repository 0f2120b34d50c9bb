/*
 * Immutable response model for a match detail page holding ad loader, events, status code,
 * message, cover and tabs; cover and tabs must be non-null, while the other four may be null. Gson
 * names come from the @SerializedName annotations on the accessors, and equals and hashCode cover
 * all six fields. The nested Builder collects the same fields, can be seeded from an existing
 * instance through toBuilder, and checks the required ones before creating a PageResponse.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import app.ads4.AdLoader;
import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

abstract class MatchDetail extends ApiResponse {

    private final AdLoader ads;

    private final List<Event> events;

    private final int code;

    private final String message;

    private final Cover cover;

    private final MatchDetailPage2 tabs;

    /**
     * Throws NullPointerException naming the field when cover or tabs is null, so the accessors,
     * equals and hashCode can use them without null checks.
     */
    MatchDetail(AdLoader ads, List<Event> events, int code, String message, Cover cover, MatchDetailPage2 tabs) {
        this.ads = ads;
        this.events = events;
        this.code = code;
        this.message = message;
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        if (tabs == null) {
            throw new NullPointerException("Null tabs");
        }
        this.tabs = tabs;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * On input Gson accepts both the key "e_e" and the alternate "events" for this field.
     */
    @Override
    @SerializedName(value = "e_e", alternate = {"events"})
    public List<Event> events() {
        return this.events;
    }

    @Override
    @SerializedName("code")
    public int code() {
        return this.code;
    }

    @Override
    @SerializedName("message")
    public String message() {
        return this.message;
    }

    @Override
    @SerializedName("cover")
    public Cover cover() {
        return this.cover;
    }

    @Override
    @SerializedName("tabs")
    public MatchDetailPage2 tabs() {
        return this.tabs;
    }

    @Override
    public String toString() {
        return "MatchDetail{"
                + "ads=" + ads + ", "
                + "events=" + events + ", "
                + "code=" + code + ", "
                + "message=" + message + ", "
                + "cover=" + cover + ", "
                + "tabs=" + tabs
                + "}";
    }

    /**
     * Equal to any ApiResponse, not only a MatchDetail, whose six accessors match: nullable fields
     * compare null-or-equals, code by value, and cover and tabs directly since they are never null
     * here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiResponse) {
            ApiResponse that = (ApiResponse) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.events == null ? that.events() == null : this.events.equals(that.events()))
                    && (this.code == that.code())
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.cover.equals(that.cover()))
                    && (this.tabs.equals(that.tabs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 then XORs in that field's hash
        // (null counts as 0), so objects equal under equals get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
        h$ *= 1000003;
        h$ ^= (events == null) ? 0 : events.hashCode();
        h$ *= 1000003;
        h$ ^= code;
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        h$ *= 1000003;
        h$ ^= cover.hashCode();
        h$ *= 1000003;
        h$ ^= tabs.hashCode();
        return h$;
    }

    @Override
    public ApiResponseBuilder toBuilder() {
        return new MatchDetail.Builder(this);
    }

    /**
     * Mutable collector for the six fields; the cover and tabs setters reject null immediately,
     * while the rest accept null.
     */
    static final class Builder extends ApiResponseBuilder {
        private AdLoader ads;
        private List<Event> events;
        /**
         * Boxed so build can tell an unset code (null) from a code of 0.
         */
        private Integer code;
        private String message;
        private Cover cover;
        private MatchDetailPage2 tabs;

        Builder() {
        }

        /**
         * Copies every field from the source; code is autoboxed from an int, so a copied builder
         * always counts code as set.
         */
        private Builder(ApiResponse source) {
            this.ads = source.ads();
            this.events = source.events();
            this.code = source.code();
            this.message = source.message();
            this.cover = source.cover();
            this.tabs = source.tabs();
        }

        @Override
        public ApiResponseBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ApiResponseBuilder events(List<Event> events) {
            this.events = events;
            return this;
        }

        @Override
        public ApiResponseBuilder code(int code) {
            this.code = code;
            return this;
        }

        @Override
        public ApiResponseBuilder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ApiResponseBuilder cover(Cover cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public ApiResponseBuilder tabs(MatchDetailPage2 tabs) {
            if (tabs == null) {
                throw new NullPointerException("Null tabs");
            }
            this.tabs = tabs;
            return this;
        }

        @Override
        public ApiResponse build() {
            // Collects the name of each unset required field in the order code, cover, tabs; for
            // example, with only cover set, the exception reads "Missing required properties: code
            // tabs".
            String missing = "";
            if (this.code == null) {
                missing += " code";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.tabs == null) {
                missing += " tabs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Creates a PageResponse, and code is unboxed here only after the check above has
            // ensured it is non-null.
            return new PageResponse(
                    this.ads,
                    this.events,
                    this.code,
                    this.message,
                    this.cover,
                    this.tabs);
        }
    }
}
