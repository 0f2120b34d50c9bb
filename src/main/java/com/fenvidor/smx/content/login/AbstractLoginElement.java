/*
 * Holds the thirteen values of a login content element as immutable fields, exposes them through
 * accessors, and gives the element value-based toString, equals and hashCode. The constructor and
 * the nested builder both require atom, flags and url to be non-null; the other ten values may be
 * null. The builder collects values through chained setters. In newInstance it reports every
 * missing required value at once, then creates a LoginConfig. The serialized-name annotations on
 * the accessors give the short key each value is written under and a long key accepted as an
 * alternate, matching the keys used by the Gson adapter in LoginElementGsonBase.
 */
package com.fenvidor.smx.content.login;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.login.source.LoginScene;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * The class is abstract, so only a subclass can be instantiated; both the builder below and the
 * Gson adapter create LoginConfig objects.
 */
abstract class AbstractLoginElement extends LoginContent {
    /**
     * All fields are final and set once in the constructor. atom, flags and url are guaranteed
     * non-null, which is why equals and hashCode use them without null checks.
     */
    private final String title;
    private final String color;
    private final String backColor;
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    private final LoginScene loginFrom;

    /**
     * Several parameters share a type (five Strings, two Atoms), so arguments passed in the wrong
     * order still compile and silently swap values; keep the parameter order in step with the
     * field list.
     */
    AbstractLoginElement(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, LoginScene loginFrom) {
        this.title = title;
        this.color = color;
        this.backColor = backColor;
        this.ads = ads;
        // Required values are checked in the order atom, flags, url. The first null one ends
        // construction with a NullPointerException naming it, while the optional values between
        // them are accepted as null.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if (url == null) {
                    throw new NullPointerException("Null url");
                } else {
                    this.url = url;
                    this.networkAtom = networkAtom;
                    this.refreshInterval = refreshInterval;
                    this.loginFrom = loginFrom;
                }
            }
        }
    }

    /**
     * Each annotated accessor names a short primary key and a longer alternate. Here the adapter
     * writes "tt", and it accepts both "tt" and "title" when reading.
     */
    @Override
    @SerializedName(
            alternate = {"title"},
            value = "tt"
    )
    public String title() {
        return this.title;
    }

    @Override
    @SerializedName(
            alternate = {"color"},
            value = "tc"
    )
    public String color() {
        return this.color;
    }

    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "t_bc"
    )
    public String backColor() {
        return this.backColor;
    }

    /**
     * ads has a single key with no alternate, so only "ads" is read or written.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"url"},
            value = "u"
    )
    public String url() {
        return this.url;
    }

    @Override
    @SerializedName(
            alternate = {"network_atom"},
            value = "na"
    )
    public Atom networkAtom() {
        return this.networkAtom;
    }

    @Override
    @SerializedName(
            alternate = {"refresh_interval"},
            value = "ri"
    )
    public Integer refreshInterval() {
        return this.refreshInterval;
    }

    /**
     * loginFrom carries no serialized-name annotation; the adapter uses the literal key
     * "loginFrom" for it.
     */
    @Override
    public LoginScene loginFrom() {
        return this.loginFrom;
    }

    /**
     * The text starts with "LoginElement{" and lists every field in declaration order, printing
     * null for unset optional values.
     */
    @Override
    public String toString() {
        return "LoginElement{title=" + this.title + ", color=" + this.color + ", backColor=" + this.backColor + ", ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", url=" + this.url + ", networkAtom=" + this.networkAtom + ", refreshInterval=" + this.refreshInterval + ", loginFrom=" + this.loginFrom + "}";
    }

    /**
     * Equal when o is this same object, or when o is any LoginContent whose thirteen accessor
     * values equal this object's fields; o's concrete class is never compared, only what its
     * accessors return.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof LoginContent) {
                LoginContent that = (LoginContent)o;
                // Each labelled block checks one field. A mismatch breaks out of that block and
                // all enclosing ones, falling through to the final return false; a match moves on
                // to the next nested block.
                label116: {
                    // Optional fields are compared null-safely: both null counts as a match, only
                    // this side null is a mismatch, otherwise equals is called on this object's
                    // value.
                    if (this.title == null) {
                        if (that.title() != null) {
                            break label116;
                        }
                    } else if (!this.title.equals(that.title())) {
                        break label116;
                    }

                    label109: {
                        if (this.color == null) {
                            if (that.color() != null) {
                                break label109;
                            }
                        } else if (!this.color.equals(that.color())) {
                            break label109;
                        }

                        label102: {
                            if (this.backColor == null) {
                                if (that.backColor() != null) {
                                    break label102;
                                }
                            } else if (!this.backColor.equals(that.backColor())) {
                                break label102;
                            }

                            label95: {
                                if (this.ads == null) {
                                    if (that.ads() != null) {
                                        break label95;
                                    }
                                } else if (!this.ads.equals(that.ads())) {
                                    break label95;
                                }

                                label88: {
                                    // atom needs no null check on this side because the
                                    // constructor rejects null for it; the other object's accessor
                                    // may still return null.
                                    if (this.atom.equals(that.atom())) {
                                        if (this.id == null) {
                                            if (that.id() != null) {
                                                break label88;
                                            }
                                        } else if (!this.id.equals(that.id())) {
                                            break label88;
                                        }

                                        label81: {
                                            if (this.target == null) {
                                                if (that.target() != null) {
                                                    break label81;
                                                }
                                            } else if (!this.target.equals(that.target())) {
                                                break label81;
                                            }

                                            label74: {
                                                if (this.flags.equals(that.flags())) {
                                                    if (this.options == null) {
                                                        if (that.options() != null) {
                                                            break label74;
                                                        }
                                                    } else if (!this.options.equals(that.options())) {
                                                        break label74;
                                                    }

                                                    label67: {
                                                        // url is compared directly for the same reason as
                                                        // atom and flags.
                                                        if (this.url.equals(that.url())) {
                                                            if (this.networkAtom == null) {
                                                                if (that.networkAtom() != null) {
                                                                    break label67;
                                                                }
                                                            } else if (!this.networkAtom.equals(that.networkAtom())) {
                                                                break label67;
                                                            }

                                                            label60: {
                                                                if (this.refreshInterval == null) {
                                                                    if (that.refreshInterval() != null) {
                                                                        break label60;
                                                                    }
                                                                } else if (!this.refreshInterval.equals(that.refreshInterval())) {
                                                                    break label60;
                                                                }

                                                                // loginFrom is the last field checked, and a match
                                                                // on it is the only way this method returns true
                                                                // after the identity check.
                                                                if (this.loginFrom == null) {
                                                                    if (that.loginFrom() == null) {
                                                                        return true;
                                                                    }
                                                                } else if (this.loginFrom.equals(that.loginFrom())) {
                                                                    return true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached from every break above and whenever o is not a LoginContent, including when
            // o is null.
            return false;
        }
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
     * the field's hash, using 0 for a null optional field; int overflow wraps around. For example,
     * with title and color both null, the value after the second multiplication is 1000003 ×
     * 1000003 = 1000006000009, which wraps to -721379959. Equal field values therefore always give
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 1000003;
        hash ^= this.title == null ? 0 : this.title.hashCode();
        hash *= 1000003;
        hash ^= this.color == null ? 0 : this.color.hashCode();
        hash *= 1000003;
        hash ^= this.backColor == null ? 0 : this.backColor.hashCode();
        hash *= 1000003;
        hash ^= this.ads == null ? 0 : this.ads.hashCode();
        hash *= 1000003;
        // atom, flags and url are hashed directly because the constructor guarantees they are
        // non-null.
        hash ^= this.atom.hashCode();
        hash *= 1000003;
        hash ^= this.id == null ? 0 : this.id.hashCode();
        hash *= 1000003;
        hash ^= this.target == null ? 0 : this.target.hashCode();
        hash *= 1000003;
        hash ^= this.flags.hashCode();
        hash *= 1000003;
        hash ^= this.options == null ? 0 : this.options.hashCode();
        hash *= 1000003;
        hash ^= this.url.hashCode();
        hash *= 1000003;
        hash ^= this.networkAtom == null ? 0 : this.networkAtom.hashCode();
        hash *= 1000003;
        hash ^= this.refreshInterval == null ? 0 : this.refreshInterval.hashCode();
        hash *= 1000003;
        hash ^= this.loginFrom == null ? 0 : this.loginFrom.hashCode();
        return hash;
    }

    /**
     * Mutable builder: each setter stores its argument and returns this for chaining, and
     * newInstance turns the collected values into a LoginConfig. Values never set stay null.
     */
    static final class LoginElementBuilderImpl extends Builder {
        private String title;
        private String color;
        private String backColor;
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        private LoginScene loginFrom;

        LoginElementBuilderImpl() {
        }

        @Override
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public Builder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * The required setters for atom, flags and url throw NullPointerException at once on null.
         * As a result, one of these can only be null in newInstance if its setter was never
         * called.
         */
        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            } else {
                this.url = url;
                return this;
            }
        }

        @Override
        public Builder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        @Override
        public Builder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        @Override
        public Builder loginFrom(LoginScene loginFrom) {
            this.loginFrom = loginFrom;
            return this;
        }

        /**
         * Checks all three required values before building, so the exception names every unset one
         * instead of only the first.
         */
        @Override
        protected LoginContent newInstance() {
            // Each name is appended with a leading space. For example, with atom and url unset the
            // message becomes "Missing required properties: atom url".
            String missing = "";
            if (this.atom == null) {
                missing = "" + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.url == null) {
                missing = missing + " url";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Passes the thirteen values in the same order as the AbstractLoginElement
                // constructor, with unset optional values passed as null.
                return new LoginConfig(this.title, this.color, this.backColor, this.ads, this.atom, this.id, this.target, this.flags, this.options, this.url, this.networkAtom, this.refreshInterval, this.loginFrom);
            }
        }
    }
}
