package app.analytics6;

import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.List;

/**
 * Holds the builder of ContentViewEvent2; built events are ParcelableContentEvent.
 */
final class ContentViewBuilders {

    private ContentViewBuilders() {
    }

    /**
     * Builder behind ContentViewEvent2.builder(); instance() lists every required property left unset.
     */
    static final class Builder extends ContentViewEvent2.Builder {
        private Trigger trigger;
        private String name;
        private String type;
        private List<Param> params;
        private String contentType;
        private String contentId;

        @Override
        public ContentViewEvent2.Builder trigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        @Override
        public ContentViewEvent2.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ContentViewEvent2.Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ContentViewEvent2.Builder params(List<Param> params) {
            this.params = params;
            return this;
        }

        @Override
        public ContentViewEvent2.Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        public ContentViewEvent2.Builder contentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        @Override
        protected List<Param> params() {
            return params;
        }

        @Override
        public ContentViewEvent2 instance() {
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
            return new ParcelableContentEvent(trigger, name, type, params, contentType, contentId);
        }
    }
}
