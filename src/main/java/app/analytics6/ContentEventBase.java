package app.analytics6;

import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.List;

/**
 * Immutable implementation of ContentEvent (atom FbContentView), with its builder.
 */
abstract class ContentEventBase extends ContentEvent {
    private final Trigger trigger;
    private final String name;
    private final String type;
    private final List<Param> params;
    private final String contentType;
    private final String contentId;

    /**
     * Trigger, name and type are required and fail at once with NullPointerException; the
     * others may be null.
     */
    ContentEventBase(Trigger trigger, String name, String type, List<Param> params, String contentType, String contentId) {
        if (trigger == null) {
            throw new NullPointerException("Null trigger");
        }
        this.trigger = trigger;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.params = params;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Override
    public Trigger trigger() {
        return trigger;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public List<Param> params() {
        return params;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String contentId() {
        return contentId;
    }

    @Override
    public String toString() {
        return "ContentEvent{"
                + "trigger=" + trigger
                + ", name=" + name
                + ", type=" + type
                + ", params=" + params
                + ", contentType=" + contentType
                + ", contentId=" + contentId
                + "}";
    }

    /**
     * Equal to any ContentEvent whose accessors match, not only this class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContentEvent) {
            ContentEvent that = (ContentEvent) o;
            return this.trigger.equals(that.trigger())
                    && this.name.equals(that.name())
                    && this.type.equals(that.type())
                    && ((this.params == null) ? (that.params() == null) : this.params.equals(that.params()))
                    && ((this.contentType == null) ? (that.contentType() == null) : this.contentType.equals(that.contentType()))
                    && ((this.contentId == null) ? (that.contentId() == null) : this.contentId.equals(that.contentId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= trigger.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (params == null) ? 0 : params.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : contentType.hashCode();
        h *= 1000003;
        h ^= (contentId == null) ? 0 : contentId.hashCode();
        return h;
    }

    /**
     * Builder behind ContentEvent.builder(); instance() lists every required property left unset.
     */
    static final class ContentEventBaseBuilder extends ContentEvent.ContentEventBuilder {
        private Trigger trigger;
        private String name;
        private String type;
        private List<Param> params;
        private String contentType;
        private String contentId;

        @Override
        public ContentEvent.ContentEventBuilder trigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        @Override
        public ContentEvent.ContentEventBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ContentEvent.ContentEventBuilder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ContentEvent.ContentEventBuilder params(List<Param> params) {
            this.params = params;
            return this;
        }

        @Override
        public ContentEvent.ContentEventBuilder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        public ContentEvent.ContentEventBuilder contentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        @Override
        protected List<Param> params() {
            return params;
        }

        @Override
        public ContentEvent instance() {
            String missing = "";
            if (trigger == null) {
                missing += " trigger";
            }
            if (name == null) {
                missing += " name";
            }
            if (type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ContentEventImpl(trigger, name, type, params, contentType, contentId);
        }
    }
}
