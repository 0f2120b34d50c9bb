/*
 * Holds one immutable set of coffin configuration values and gives CoffinConfiguration its value
 * semantics and its builder. Five properties are required: atom, flags, url, imageLoader and
 * coffinStyle. Each is guarded three times: the builder setter rejects null at once, newInstance
 * names every one still unset in a single IllegalStateException, and the constructor throws
 * NullPointerException for any that gets past both. The other thirteen properties may be null, so
 * equals and hashCode treat null as a value of its own. newInstance passes the collected values to
 * ParcelableCoffinConfig, which is what a caller of the builder gets back.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.target.PageElement;
import app.flag.Flags;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so an instance only ever exists as a subclass, such as the ParcelableCoffinConfig that
 * Builder.newInstance creates; every field is final and set once in the constructor.
 */
abstract class CoffinElementValue extends CoffinConfiguration {
    /**
     * atom, flags, url, imageLoader and coffinStyle are never null once constructed; every other
     * field may hold null, and the accessors return null for it unchanged.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * options and the three maps are kept by reference, not copied, so a mutable collection
     * changed after construction also changes what the accessors return and what equals and
     * hashCode see.
     */
    private final List<PageElement> options;
    private final String url;
    private final Integer userType;
    private final String userId;
    private final String country;
    private final String defaultCountry;
    private final Boolean autoNext;
    private final Boolean editable;
    private final Map<String, String> extraParams;
    private final Map<String, String> extraHeaders;
    private final Map<String, OperatorGroup> operatorGroups;
    private final Integer imageLoader;
    private final CoffinStyle coffinStyle;
    private final String introMessage;

    /**
     * Checks the required arguments in parameter order and throws on the first null, so with both
     * atom and url null the message names atom only. Optional arguments are stored without any
     * check.
     */
    CoffinElementValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String url,
            Integer userType,
            String userId,
            String country,
            String defaultCountry,
            Boolean autoNext,
            Boolean editable,
            Map<String, String> extraParams,
            Map<String, String> extraHeaders,
            Map<String, OperatorGroup> operatorGroups,
            Integer imageLoader,
            CoffinStyle coffinStyle,
            String introMessage) {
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
        this.userType = userType;
        this.userId = userId;
        this.country = country;
        this.defaultCountry = defaultCountry;
        this.autoNext = autoNext;
        this.editable = editable;
        this.extraParams = extraParams;
        this.extraHeaders = extraHeaders;
        this.operatorGroups = operatorGroups;
        if (imageLoader == null) {
            throw new NullPointerException("Null imageLoader");
        }
        this.imageLoader = imageLoader;
        if (coffinStyle == null) {
            throw new NullPointerException("Null coffinStyle");
        }
        this.coffinStyle = coffinStyle;
        this.introMessage = introMessage;
    }

    /**
     * Under Gson's SerializedName rules the first name is the one written, and each alternate is
     * also accepted on reading. atom through options use a short primary name with the long name
     * as alternate. url through introMessage use the long name as primary with a short alternate,
     * and country and defaultCountry have no alternate.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = {"options"})
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "url", alternate = {"u"})
    @Override
    public String url() {
        return url;
    }

    @SerializedName(value = "user_type", alternate = {"ut"})
    @Override
    public Integer userType() {
        return userType;
    }

    @SerializedName(value = "user_id", alternate = {"ui"})
    @Override
    public String userId() {
        return userId;
    }

    @SerializedName("country")
    @Override
    public String country() {
        return country;
    }

    @SerializedName("default_country")
    @Override
    public String defaultCountry() {
        return defaultCountry;
    }

    @SerializedName(value = "auto_next", alternate = {"an"})
    @Override
    public Boolean autoNext() {
        return autoNext;
    }

    @SerializedName(value = "editable", alternate = {"ed"})
    @Override
    public Boolean editable() {
        return editable;
    }

    @SerializedName(value = "extra_params", alternate = {"ep"})
    @Override
    public Map<String, String> extraParams() {
        return extraParams;
    }

    @SerializedName(value = "extra_headers", alternate = {"eh"})
    @Override
    public Map<String, String> extraHeaders() {
        return extraHeaders;
    }

    @SerializedName(value = "operators", alternate = {"ops"})
    @Override
    public Map<String, OperatorGroup> operatorGroups() {
        return operatorGroups;
    }

    /**
     * Boxed like userType, but required, so unlike userType this accessor never returns null.
     */
    @SerializedName(value = "image_loader", alternate = {"i_l"})
    @Override
    public Integer imageLoader() {
        return imageLoader;
    }

    @SerializedName(value = "coffin_style", alternate = {"cs"})
    @Override
    public CoffinStyle coffinStyle() {
        return coffinStyle;
    }

    @SerializedName(value = "intro", alternate = {"i"})
    @Override
    public String introMessage() {
        return introMessage;
    }

    /**
     * Prints every property in declaration order, with null for an unset optional one, so the
     * output also shows which optional values were left out.
     */
    @Override
    public String toString() {
        return "CoffinElement{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "url=" + url + ", "
                + "userType=" + userType + ", "
                + "userId=" + userId + ", "
                + "country=" + country + ", "
                + "defaultCountry=" + defaultCountry + ", "
                + "autoNext=" + autoNext + ", "
                + "editable=" + editable + ", "
                + "extraParams=" + extraParams + ", "
                + "extraHeaders=" + extraHeaders + ", "
                + "operatorGroups=" + operatorGroups + ", "
                + "imageLoader=" + imageLoader + ", "
                + "coffinStyle=" + coffinStyle + ", "
                + "introMessage=" + introMessage
                + "}";
    }

    /**
     * Accepts any CoffinConfiguration, not only this class, and reads the other side only through
     * its accessors, so two implementations holding the same 18 values compare equal. Required
     * fields are compared directly because they are never null on this side; each optional field
     * counts as equal when both sides are null or when its equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoffinConfiguration) {
            CoffinConfiguration that = (CoffinConfiguration) o;
            // Example: if this.id is null and that.id() returns "x", the id term is false and the
            // && chain stops there, so the result is false without comparing the remaining fields.
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.url.equals(that.url()))
                    && ((this.userType == null) ? (that.userType() == null) : this.userType.equals(that.userType()))
                    && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()))
                    && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
                    && ((this.defaultCountry == null) ? (that.defaultCountry() == null) : this.defaultCountry.equals(that.defaultCountry()))
                    && ((this.autoNext == null) ? (that.autoNext() == null) : this.autoNext.equals(that.autoNext()))
                    && ((this.editable == null) ? (that.editable() == null) : this.editable.equals(that.editable()))
                    && ((this.extraParams == null) ? (that.extraParams() == null) : this.extraParams.equals(that.extraParams()))
                    && ((this.extraHeaders == null) ? (that.extraHeaders() == null) : this.extraHeaders.equals(that.extraHeaders()))
                    && ((this.operatorGroups == null) ? (that.operatorGroups() == null) : this.operatorGroups.equals(that.operatorGroups()))
                    && (this.imageLoader.equals(that.imageLoader()))
                    && (this.coffinStyle.equals(that.coffinStyle()))
                    && ((this.introMessage == null) ? (that.introMessage() == null) : this.introMessage.equals(that.introMessage()));
        }
        return false;
    }

    /**
     * Folds in the fields in the same order as equals: multiply the running value by 1000003, then
     * XOR in the field's hash, with a null optional field adding 0. Overflow simply wraps in int
     * arithmetic. Objects that equals treats as equal have equal field hashes, so they get equal
     * codes, which hash-based collections rely on.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (userType == null) ? 0 : this.userType.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : this.userId.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= (defaultCountry == null) ? 0 : this.defaultCountry.hashCode();
        h *= 1000003;
        h ^= (autoNext == null) ? 0 : this.autoNext.hashCode();
        h *= 1000003;
        h ^= (editable == null) ? 0 : this.editable.hashCode();
        h *= 1000003;
        h ^= (extraParams == null) ? 0 : this.extraParams.hashCode();
        h *= 1000003;
        h ^= (extraHeaders == null) ? 0 : this.extraHeaders.hashCode();
        h *= 1000003;
        h ^= (operatorGroups == null) ? 0 : this.operatorGroups.hashCode();
        h *= 1000003;
        h ^= this.imageLoader.hashCode();
        h *= 1000003;
        h ^= this.coffinStyle.hashCode();
        h *= 1000003;
        h ^= (introMessage == null) ? 0 : this.introMessage.hashCode();
        return h;
    }

    /**
     * Mutable collector for the same 18 properties. Each setter returns this for chaining, and the
     * set of values is only checked as a whole when newInstance runs.
     */
    static final class Builder extends CoffinConfiguration.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Integer userType;
        private String userId;
        private String country;
        private String defaultCountry;
        private Boolean autoNext;
        private Boolean editable;
        private Map<String, String> extraParams;
        private Map<String, String> extraHeaders;
        private Map<String, OperatorGroup> operatorGroups;
        private Integer imageLoader;
        private CoffinStyle coffinStyle;
        private String introMessage;

        Builder() {
        }

        /**
         * The required setters (atom, flags, url, imageLoader and coffinStyle) throw
         * NullPointerException on null at once, so a required value, once set, cannot be cleared
         * back to null. The optional setters accept null and overwrite any earlier value.
         */
        @Override
        public CoffinConfiguration.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder userType(Integer userType) {
            this.userType = userType;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder country(String country) {
            this.country = country;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder defaultCountry(String defaultCountry) {
            this.defaultCountry = defaultCountry;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder autoNext(Boolean autoNext) {
            this.autoNext = autoNext;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder editable(Boolean editable) {
            this.editable = editable;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder extraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder extraHeaders(Map<String, String> extraHeaders) {
            this.extraHeaders = extraHeaders;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder operatorGroups(Map<String, OperatorGroup> operatorGroups) {
            this.operatorGroups = operatorGroups;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder imageLoader(Integer imageLoader) {
            if (imageLoader == null) {
                throw new NullPointerException("Null imageLoader");
            }
            this.imageLoader = imageLoader;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder coffinStyle(CoffinStyle coffinStyle) {
            if (coffinStyle == null) {
                throw new NullPointerException("Null coffinStyle");
            }
            this.coffinStyle = coffinStyle;
            return this;
        }

        @Override
        public CoffinConfiguration.Builder introMessage(String introMessage) {
            this.introMessage = introMessage;
            return this;
        }

        /**
         * Collects the name of each required property still unset, each with a leading space. A
         * builder with only url set therefore fails with "Missing required properties: atom flags
         * imageLoader coffinStyle". Only when nothing is missing does it build the instance.
         */
        @Override
        protected CoffinConfiguration newInstance() {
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
            if (imageLoader == null) {
                missing += " imageLoader";
            }
            if (coffinStyle == null) {
                missing += " coffinStyle";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must follow the order of ParcelableCoffinConfig's constructor. Several
            // neighbours share a type, such as country and defaultCountry or extraParams and
            // extraHeaders, so swapping them would still compile but would store the values under
            // the wrong property.
            return new ParcelableCoffinConfig(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    url,
                    userType,
                    userId,
                    country,
                    defaultCountry,
                    autoNext,
                    editable,
                    extraParams,
                    extraHeaders,
                    operatorGroups,
                    imageLoader,
                    coffinStyle,
                    introMessage);
        }
    }

}
