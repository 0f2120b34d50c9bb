/*
 * Immutable value implementation of WebserviceElement, together with its builder. The constructor
 * and the builder setters reject a null atom, flags or url, so those three are never null
 * afterwards, which lets equals and hashCode use them without null checks. toBuilder copies every
 * field into a fresh ElementValueBuilder, and newInstance checks the required fields before
 * constructing the final object. Every other field is nullable and is compared with null-aware
 * checks.
 */
package com.lanravia.universe.operation;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.loading.LoadingModel;
import app.target.PageElement;

abstract class WebserviceElementValue extends WebserviceElement {
    /**
     * The optional display fields accept null, and a null value counts as equal only to another
     * null.
     */
    private final String title;
    private final String color;
    private final String backColor;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * A null options list and an empty one are different values in equals and hashCode.
     */
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    private final LoadingModel loading;
    private final Boolean hasLoading;
    private final OperationHolder listener;

    /**
     * Parameters are positional in declaration order. Because title, color and backColor are
     * adjacent Strings, a swapped argument still compiles and only shows up as wrong data.
     */
    WebserviceElementValue(String title, String color, String backColor, Atom atom, String id, PageElement target,
            Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval,
            LoadingModel loading, Boolean hasLoading, OperationHolder listener) {
        this.title = title;
        this.color = color;
        this.backColor = backColor;
        // Required fields fail fast here with NullPointerException rather than later in equals or
        // hashCode.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.networkAtom = networkAtom;
        this.refreshInterval = refreshInterval;
        this.loading = loading;
        // hasLoading is stored even when null; the default of true applies only to builders
        // created through WebserviceElement.builder.
        this.hasLoading = hasLoading;
        this.listener = listener;
    }

    /**
     * Each annotation pairs a short value name with a long alternate, matching the declarations in
     * WebserviceElement.
     */
    @Override
    @SerializedName(alternate = "title", value = "tt")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "color", value = "tc")
    public String color() {
        return color;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "t_bc")
    public String backColor() {
        return backColor;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "url", value = "u")
    public String url() {
        return url;
    }

    @Override
    @SerializedName(alternate = "network_atom", value = "na")
    public Atom networkAtom() {
        return networkAtom;
    }

    @Override
    @SerializedName(alternate = "refresh_interval", value = "ri")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    @Override
    @SerializedName(alternate = "loading", value = "l")
    public LoadingModel loading() {
        return loading;
    }

    @Override
    @SerializedName(alternate = "has_loading", value = "hl")
    public Boolean hasLoading() {
        return hasLoading;
    }

    /**
     * Unlike the other accessors, listener carries no serialized name.
     */
    @Override
    public OperationHolder listener() {
        return listener;
    }

    /**
     * Lists every field, including listener; the holder's own toString decides how the callback
     * appears.
     */
    @Override
    public String toString() {
        return "WebserviceElement{title=" + title + ", color=" + color + ", backColor=" + backColor + ", atom=" + atom
                + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options=" + options + ", url=" + url
                + ", networkAtom=" + networkAtom + ", refreshInterval=" + refreshInterval + ", loading=" + loading
                + ", hasLoading=" + hasLoading + ", listener=" + listener + "}";
    }

    /**
     * Accepts any WebserviceElement, not only this class, and reads the other side through its
     * accessors, so two implementations holding the same values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebserviceElement) {
            WebserviceElement that = (WebserviceElement) o;
            // Nullable fields match when both are null or when equals holds. atom, flags and url
            // are compared directly because the constructor forbids null for them. listener relies
            // on OperationHolder equality.
            return (title == null ? that.title() == null : title.equals(that.title()))
                    && (color == null ? that.color() == null : color.equals(that.color()))
                    && (backColor == null ? that.backColor() == null : backColor.equals(that.backColor()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && url.equals(that.url())
                    && (networkAtom == null ? that.networkAtom() == null : networkAtom.equals(that.networkAtom()))
                    && (refreshInterval == null ? that.refreshInterval() == null
                            : refreshInterval.equals(that.refreshInterval()))
                    && (loading == null ? that.loading() == null : loading.equals(that.loading()))
                    && (hasLoading == null ? that.hasLoading() == null : hasLoading.equals(that.hasLoading()))
                    && (listener == null ? that.listener() == null : listener.equals(that.listener()));
        }
        return false;
    }

    /**
     * Multiplies and then xors over the same fields that equals uses, so equal elements hash
     * alike, and a null field contributes 0. Example: with title null, the first steps give 1 *
     * 1000003 ^ 0 = 1000003. Int overflow wraps silently and does not affect consistency.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (backColor == null) ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (networkAtom == null) ? 0 : networkAtom.hashCode();
        h *= 1000003;
        h ^= (refreshInterval == null) ? 0 : refreshInterval.hashCode();
        h *= 1000003;
        h ^= (loading == null) ? 0 : loading.hashCode();
        h *= 1000003;
        h ^= (hasLoading == null) ? 0 : hasLoading.hashCode();
        h *= 1000003;
        h ^= (listener == null) ? 0 : listener.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this element's values, so a changed copy can be built
     * without touching this instance.
     */
    @Override
    public WebserviceElement.ElementBuilder toBuilder() {
        return new WebserviceElementValue.ElementValueBuilder(this);
    }

    /**
     * Mutable builder whose fields start null, except hasLoading when the builder comes from
     * WebserviceElement.builder.
     */
    static final class ElementValueBuilder extends ElementBuilder {
        private String title;
        private String color;
        private String backColor;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        private LoadingModel loading;
        private Boolean hasLoading;
        private OperationHolder listener;

        /**
         * Starts empty, so atom, flags and url must be set before building.
         */
        ElementValueBuilder() {}

        /**
         * Copies through the accessors, so any WebserviceElement can seed a builder. Only
         * references are copied, so lists and nested values are shared with the source.
         */
        private ElementValueBuilder(WebserviceElement source) {
            title = source.title();
            color = source.color();
            backColor = source.backColor();
            atom = source.atom();
            id = source.id();
            target = source.target();
            flags = source.flags();
            options = source.options();
            url = source.url();
            networkAtom = source.networkAtom();
            refreshInterval = source.refreshInterval();
            loading = source.loading();
            hasLoading = source.hasLoading();
            listener = source.listener();
        }

        /**
         * Optional setters store the value as given, including null, and return this for chaining.
         */
        @Override
        public WebserviceElement.ElementBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        /**
         * A null for a required property is rejected at the setter, so the error points at the
         * call that passed it.
         */
        @Override
        public WebserviceElement.ElementBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        @Override
        public WebserviceElement.ElementBuilder loading(LoadingModel loading) {
            this.loading = loading;
            return this;
        }

        /**
         * Null is accepted, and BaseOperation treats null like true and shows the loading view.
         */
        @Override
        public WebserviceElement.ElementBuilder hasLoading(Boolean hasLoading) {
            this.hasLoading = hasLoading;
            return this;
        }

        /**
         * The holder is stored by reference, so its callback is shared by every element built from
         * this builder.
         */
        @Override
        public WebserviceElement.ElementBuilder listener(OperationHolder listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Collects the name of every missing required property before throwing, so one message
         * reports all of them. Example: with atom and url unset, the message is "Missing required
         * properties: atom url".
         */
        @Override
        protected WebserviceElement newInstance() {
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (url == null) {
                missing += " url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the field order exactly; reordering either side silently swaps
            // values of the same type.
            return new ParcelableAction(title, color, backColor, atom, id, target, flags, options, url,
                    networkAtom, refreshInterval, loading, hasLoading, listener);
        }
    }
}
