/*
 * Holds the dialog's fourteen values as an immutable object, and its Builder is the usual way to
 * create one. The constructor and the Builder both reject null for atom, flags, content and
 * image2, while all other values may be null. Each accessor carries a Gson key, a short name plus
 * a longer alternate, so JSON may use either form. equals and hashCode cover every field and treat
 * null as equal to null. The Builder's newInstance returns a DialogParcel, so built dialogs can be
 * written to a Parcel.
 */
package app.dialog4;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;
import app.image.ImageModel;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;
import com.google.gson.annotations.SerializedName;

abstract class DialogValue2 extends Dialog2 {
    /**
     * Checks the required values in the order atom, flags, content, image2 and throws on the first
     * null. With both atom and image2 null, the message is therefore "Null atom".
     */
    DialogValue2(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive, ImageModel image2) {
        this.ads = ads;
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
                if (content == null) {
                    throw new NullPointerException("Null content");
                } else {
                    this.content = content;
                    this.positiveText = positiveText;
                    this.negativeText = negativeText;
                    this.background = background;
                    this.backColor = backColor;
                    this.cover = cover;
                    this.closeOnPositive = closeOnPositive;
                    if (image2 == null) {
                        throw new NullPointerException("Null image2");
                    } else {
                        this.image2 = image2;
                    }
                }
            }
        }
    }

    /**
     * Only this key has no alternate name; ads may be null.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * JSON may name this value "e_a" or "atom"; it is never null after construction.
     */
    @Override
    @SerializedName(
            value = "e_a",
            alternate = {"atom"}
    )
    public Atom atom() {
        return atom;
    }

    /**
     * Optional; a null id is carried through the parcel form as a lone null marker.
     */
    @Override
    @SerializedName(
            value = "e_i",
            alternate = {"id"}
    )
    public String id() {
        return id;
    }

    @Override
    @SerializedName(
            value = "e_t",
            alternate = {"target"}
    )
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(
            value = "e_f",
            alternate = {"flags"}
    )
    public Flags flags() {
        return flags;
    }

    /**
     * The list is stored and returned as given, not copied. A change made by whoever holds it
     * therefore shows through this dialog and through its equals and hashCode.
     */
    @Override
    @SerializedName(
            value = "e_o",
            alternate = {"options"}
    )
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(
            value = "c",
            alternate = {"content"}
    )
    public PageElement content() {
        return content;
    }

    @Override
    @SerializedName(
            value = "pt",
            alternate = {"positive_text"}
    )
    public TextEntity positiveText() {
        return positiveText;
    }

    @Override
    @SerializedName(
            value = "nt",
            alternate = {"negative_text"}
    )
    public TextEntity negativeText() {
        return negativeText;
    }

    @Override
    @SerializedName(
            value = "bg",
            alternate = {"background"}
    )
    public ImageSpec background() {
        return background;
    }

    @Override
    @SerializedName(
            value = "b",
            alternate = {"back_color"}
    )
    public ColorValue backColor() {
        return backColor;
    }

    /**
     * When set, DialogView sets the container's top padding to 0 on bind.
     */
    @Override
    @SerializedName(
            value = "cv",
            alternate = {"cover"}
    )
    public ImageSpec cover() {
        return cover;
    }

    /**
     * Has three states: null, TRUE and FALSE. null is kept distinct in equals, hashCode and the
     * parcel form.
     */
    @Override
    @SerializedName(
            value = "cb",
            alternate = {"close_positive"}
    )
    public Boolean closeOnPositive() {
        return closeOnPositive;
    }

    /**
     * Required: never null after construction, and serialized under "i" or "image2", like the
     * abstract declaration in Dialog2.
     */
    @Override
    @SerializedName(
            value = "i",
            alternate = {"image2"}
    )
    public ImageModel image2() {
        return image2;
    }

    /**
     * Lists every field by name; null values print as "null".
     */
    @Override
    public String toString() {
        return "DialogUser{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", content=" + this.content + ", positiveText=" + this.positiveText + ", negativeText=" + this.negativeText + ", background=" + this.background + ", backColor=" + this.backColor + ", cover=" + this.cover + ", closeOnPositive=" + this.closeOnPositive + ", image2=" + this.image2 + "}";
    }

    /**
     * Accepts any Dialog2, not only this class, and reads the other side through its accessors.
     * Required fields are compared without a null check on this side, because the constructor
     * keeps them non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Dialog2)) {
            return false;
        } else {
            Dialog2 that = (Dialog2)o;
            // ads is optional, so both null counts as equal, while a non-null ads on only one side
            // makes the dialogs unequal.
            if (this.ads == null) {
                if (that.ads() != null) {
                    return false;
                }
            } else if (!this.ads.equals(that.ads())) {
                return false;
            }

            // If that.atom() is null this returns false rather than throwing, because this.atom is
            // the receiver.
            if (!this.atom.equals(that.atom())) {
                return false;
            } else {
                // Each break below leaves its labeled block and lands on a return false after it.
                // The only path to true is finishing label92 and reaching the return true.
                label115: {
                    if (this.id == null) {
                        if (that.id() != null) {
                            break label115;
                        }
                    } else if (!this.id.equals(that.id())) {
                        break label115;
                    }

                    label108: {
                        if (this.target == null) {
                            if (that.target() != null) {
                                break label108;
                            }
                        } else if (!this.target.equals(that.target())) {
                            break label108;
                        }

                        if (!this.flags.equals(that.flags())) {
                            return false;
                        } else {
                            label99: {
                                // Optional values such as options follow the same pattern: both
                                // null counts as a match, and otherwise this side's equals
                                // decides.
                                if (this.options == null) {
                                    if (that.options() != null) {
                                        break label99;
                                    }
                                } else if (!this.options.equals(that.options())) {
                                    break label99;
                                }

                                label92: {
                                    if (!this.content.equals(that.content())) {
                                        return false;
                                    } else {
                                        if (this.positiveText == null) {
                                            if (that.positiveText() != null) {
                                                return false;
                                            }
                                        } else if (!this.positiveText.equals(that.positiveText())) {
                                            return false;
                                        }

                                        if (this.negativeText == null) {
                                            if (that.negativeText() != null) {
                                                return false;
                                            }
                                        } else if (!this.negativeText.equals(that.negativeText())) {
                                            return false;
                                        }

                                        if (this.background == null) {
                                            if (that.background() != null) {
                                                return false;
                                            }
                                        } else if (!this.background.equals(that.background())) {
                                            return false;
                                        }

                                        if (this.backColor == null) {
                                            if (that.backColor() != null) {
                                                return false;
                                            }
                                        } else if (!this.backColor.equals(that.backColor())) {
                                            return false;
                                        }

                                        if (this.cover == null) {
                                            if (that.cover() != null) {
                                                return false;
                                            }
                                        } else if (!this.cover.equals(that.cover())) {
                                            return false;
                                        }

                                        if (this.closeOnPositive == null) {
                                            if (that.closeOnPositive() != null) {
                                                return false;
                                            }
                                        } else if (!this.closeOnPositive.equals(that.closeOnPositive())) {
                                            return false;
                                        }

                                        // This is the last field, so reaching the break below
                                        // means all fourteen matched.
                                        if (!this.image2.equals(that.image2())) {
                                            return false;
                                        }
                                        break label92;
                                    }
                                }

                                return true;
                            }

                            return false;
                        }
                    }

                    return false;
                }

                return false;
            }
        }
    }

    /**
     * Folds in each field in the same order as equals: multiply by 1000003, then XOR the field's
     * hash, counting null as 0. Dialogs that are equal under equals therefore get the same hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // h starts at 1 and every step multiplies before the XOR, so the order of the fields
        // affects the result.
        h *= 1000003;
        h ^= this.ads == null ? 0 : this.ads.hashCode();
        // Int multiplication wraps silently. With ads null, h is 1000003 here, and multiplying by
        // 1000003 wraps it to -721379959 before atom is mixed in.
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.positiveText == null ? 0 : this.positiveText.hashCode();
        h *= 1000003;
        h ^= this.negativeText == null ? 0 : this.negativeText.hashCode();
        h *= 1000003;
        h ^= this.background == null ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= this.backColor == null ? 0 : this.backColor.hashCode();
        h *= 1000003;
        h ^= this.cover == null ? 0 : this.cover.hashCode();
        h *= 1000003;
        h ^= this.closeOnPositive == null ? 0 : this.closeOnPositive.hashCode();
        h *= 1000003;
        h ^= this.image2.hashCode();
        return h;
    }

    /**
     * Set once in the constructor; atom, flags, content and image2 are never null.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement content;
    private final TextEntity positiveText;
    private final TextEntity negativeText;
    private final ImageSpec background;
    private final ColorValue backColor;
    private final ImageSpec cover;
    private final Boolean closeOnPositive;
    private final ImageModel image2;

    /**
     * Mutable, chainable builder: each setter stores its value and returns this, and a later call
     * for the same field overwrites the earlier one. Setters for required values throw at once on
     * null, so the error points at the bad call rather than at the build step.
     */
    static final class Builder extends Dialog2.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PageElement content;
        private TextEntity positiveText;
        private TextEntity negativeText;
        private ImageSpec background;
        private ColorValue backColor;
        private ImageSpec cover;
        private Boolean closeOnPositive;
        private ImageModel image2;

        /**
         * All builder fields start null; nothing is checked as required until newInstance runs.
         */
        Builder() {
        }


        /**
         * Optional: null is stored and later passed to the constructor as it is.
         */
        @Override
        public Dialog2.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Rejects null, so a required field can only be unset, never explicitly null.
         */
        @Override
        public Dialog2.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public Dialog2.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Dialog2.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Dialog2.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        /**
         * Stores the caller's list without copying it.
         */
        @Override
        public Dialog2.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Dialog2.Builder content(PageElement content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            } else {
                this.content = content;
                return this;
            }
        }

        @Override
        public Dialog2.Builder positiveText(TextEntity positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public Dialog2.Builder negativeText(TextEntity negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public Dialog2.Builder background(ImageSpec background) {
            this.background = background;
            return this;
        }

        @Override
        public Dialog2.Builder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public Dialog2.Builder cover(ImageSpec cover) {
            this.cover = cover;
            return this;
        }

        /**
         * null here keeps the third state of closeOnPositive rather than meaning false.
         */
        @Override
        public Dialog2.Builder closeOnPositive(Boolean closeOnPositive) {
            this.closeOnPositive = closeOnPositive;
            return this;
        }

        /**
         * Required: null throws here, matching the constructor's check.
         */
        @Override
        public Dialog2.Builder image2(ImageModel image2) {
            if (image2 == null) {
                throw new NullPointerException("Null image2");
            } else {
                this.image2 = image2;
                return this;
            }
        }

        /**
         * Because the required setters reject null, a required field is null here only if its
         * setter was never called. The fields are left in place, so calling this again builds
         * another dialog with the same values.
         */
        @Override
        protected Dialog2 newInstance() {
            // Names of unset required fields are gathered so that one exception lists them all.
            // With atom and content unset, the message ends "Missing required properties: atom
            // content".
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.content == null) {
                missing = missing + " content";
            }

            if (this.image2 == null) {
                missing = missing + " image2";
            }

            // Any missing name makes the string non-empty, which triggers the exception.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Returns the Parcelable subclass, so every dialog from this builder can be
                // written to a Parcel.
                return new DialogParcel(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.content, this.positiveText, this.negativeText, this.background, this.backColor, this.cover, this.closeOnPositive, this.image2);
            }
        }
    }
}
