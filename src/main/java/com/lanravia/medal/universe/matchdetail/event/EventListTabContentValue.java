/*
 * Immutable holder for the event list and content URL that supplies value-based equals, hashCode
 * and toString, plus a builder that can start empty or from an existing instance and always builds
 * an EventListTabContentImpl.
 */
package com.lanravia.medal.universe.matchdetail.event;

import com.google.gson.annotations.SerializedName;
import app.match.json.MatchEvent;

import java.util.List;

abstract class EventListTabContentValue extends EventListTabContent {
    private final List<MatchEvent> data;
    private final String contentUrl;

    EventListTabContentValue(List<MatchEvent> data, String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("data")
    @Override
    public List<MatchEvent> data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "EventListTabContent{" +
                "data=" + data +
                ", " +
                "contentUrl=" + contentUrl +
                "}";
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof EventListTabContent) {
            EventListTabContent that = (EventListTabContent) object;
            // Compares with any EventListTabContent through its accessors, so two instances are
            // equal when both fields match; two nulls count as a match.
            return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ dataHash) * 1000003 ^ urlHash with int overflow wrapping; a
        // null field adds 0, which keeps it consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new ValueBuilder(this);
    }

    static final class ValueBuilder extends Builder {
        private List<MatchEvent> data;
        private String contentUrl;

        ValueBuilder() {
        }

        /**
         * Used by toBuilder; it stores the source's list reference rather than copying the list.
         */
        private ValueBuilder(EventListTabContent source) {
            this.data = source.data();
            this.contentUrl = source.contentUrl();
        }

        @Override
        public Builder data(List<MatchEvent> data) {
            this.data = data;
            return this;
        }

        @Override
        public Builder contentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        @Override
        public EventListTabContent build() {
            // No validation: either field may be null in the built instance.
            return new EventListTabContentImpl(data, contentUrl);
        }
    }
}
