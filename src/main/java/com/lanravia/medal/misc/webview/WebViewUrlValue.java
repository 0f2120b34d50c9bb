/*
 * Stores the seven web-view values in final fields and gives them null checks, equality, hashing,
 * a readable string and a builder. The constructor and the builder reject null for atom, flags and
 * url, while ads, id, target and options may be null. equals compares against any WebViewData
 * through its accessors, so it does not require the other object to be this class. The nested
 * Builder collects values one at a time, and its newInstance checks the three required ones before
 * creating a ParcelableWebViewUrl.
 */
package com.lanravia.medal.misc.webview;

import android.support.annotation.Nullable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class WebViewUrlValue extends WebViewData {

    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final String urlValue;

    WebViewUrlValue(
            @Nullable AdLoader ads,
            Atom atom,
            @Nullable String id,
            @Nullable PageElement target,
            Flags flags,
            @Nullable List<PageElement> options,
            String url) {
        // ads, id, target and options are stored as given, null included; only the three required
        // values are checked here.
        this.adsValue = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        this.optionsValue = options;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.urlValue = url;
    }

    /**
     * Each accessor carries a Gson SerializedName with a primary key, and most also list the long
     * property name as an alternate.
     */
    @com.google.gson.annotations.SerializedName("ads")
    @Nullable
    @Override
    public AdLoader ads() {
        return adsValue;
    }

    @com.google.gson.annotations.SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atomValue;
    }

    @com.google.gson.annotations.SerializedName(value = "e_i", alternate = "id")
    @Nullable
    @Override
    public String id() {
        return idValue;
    }

    @com.google.gson.annotations.SerializedName(value = "e_t", alternate = "target")
    @Nullable
    @Override
    public PageElement target() {
        return targetValue;
    }

    @com.google.gson.annotations.SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @com.google.gson.annotations.SerializedName(value = "e_o", alternate = "options")
    @Nullable
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    @com.google.gson.annotations.SerializedName("url")
    @Override
    public String url() {
        return urlValue;
    }

    @Override
    public String toString() {
        // Prints every value, nulls as "null", under the label WebViewUrl.
        return "WebViewUrl{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "url=" + urlValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any WebViewData qualifies, and its values are read through its accessors rather than its
        // fields, so subclasses of WebViewData can be compared with this one.
        if (o instanceof WebViewData) {
            WebViewData that = (WebViewData) o;
            // Nullable values compare equal when both are null; atom, flags and url are called
            // directly because the constructor guarantees that they are non-null.
            return ((this.adsValue == null) ? (that.ads() == null) : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null) ? (that.id() == null) : this.idValue.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null) ? (that.options() == null) : this.optionsValue.equals(that.options()))
                    && (this.urlValue.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each value in declaration order multiplies by 1000003 and XORs in
        // that value's hash, with nulls contributing 0; int overflow simply wraps. This keeps
        // equal objects hashing equally, since the same seven values feed equals.
        int h = 1;
        h *= 1000003;
        h ^= (adsValue == null) ? 0 : this.adsValue.hashCode();
        h *= 1000003;
        h ^= this.atomValue.hashCode();
        h *= 1000003;
        h ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h *= 1000003;
        h ^= (targetValue == null) ? 0 : this.targetValue.hashCode();
        h *= 1000003;
        h ^= this.flagsValue.hashCode();
        h *= 1000003;
        h ^= (optionsValue == null) ? 0 : this.optionsValue.hashCode();
        h *= 1000003;
        h ^= this.urlValue.hashCode();
        return h;
    }

    /**
     * Starts with every pending value null. The setters for required values throw as soon as they
     * are given null, and the setters for optional values accept anything; each setter returns
     * this so calls can be chained.
     */
    static final class Builder extends WebViewDataBuilder {

        private AdLoader pendingAds;
        private Atom pendingAtom;
        private String pendingId;
        private PageElement pendingTarget;
        private Flags pendingFlags;
        private List<PageElement> pendingOptions;
        private String pendingUrl;

        @Override
        public WebViewDataBuilder ads(@Nullable AdLoader ads) {
            this.pendingAds = ads;
            return this;
        }

        @Override
        public WebViewDataBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.pendingAtom = atom;
            return this;
        }

        @Override
        public WebViewDataBuilder id(@Nullable String id) {
            this.pendingId = id;
            return this;
        }

        @Override
        public WebViewDataBuilder target(@Nullable PageElement target) {
            this.pendingTarget = target;
            return this;
        }

        @Override
        public WebViewDataBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.pendingFlags = flags;
            return this;
        }

        @Override
        public WebViewDataBuilder options(@Nullable List<PageElement> options) {
            this.pendingOptions = options;
            return this;
        }

        @Override
        public WebViewDataBuilder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.pendingUrl = url;
            return this;
        }

        @Override
        protected WebViewData newInstance() {
            // Collects every missing required name before throwing; for example, with only url set
            // the message reads "Missing required properties: atom flags".
            String missing = "";
            if (pendingAtom == null) {
                missing += " atom";
            }
            if (pendingFlags == null) {
                missing += " flags";
            }
            if (pendingUrl == null) {
                missing += " url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The optional values pass through unchanged, so any that were never set stay null in
            // the built object.
            return new ParcelableWebViewUrl(
                    this.pendingAds,
                    this.pendingAtom,
                    this.pendingId,
                    this.pendingTarget,
                    this.pendingFlags,
                    this.pendingOptions,
                    this.pendingUrl
            );
        }
    }

}
