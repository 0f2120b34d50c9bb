/*
 * Defines the immutable data behind an image element: an atom, an id, a target, flags, options,
 * scale mode, URL, colours, sizes, transforms, spacing, a placeholder, a hint and a nested size. A
 * builder collects values one setter at a time, checks that atom, flags, fitter and url are set,
 * and creates a ParcelableImage through newInstance. toBuilder goes the other way, seeding a
 * builder from an existing image so a few fields can be changed and a new image built. equals,
 * hashCode and toString all walk the same nineteen properties in the same order, and all three
 * leave out the ad loader.
 */
package com.lanravia.universe.image.basic;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.ScaleMode;

import java.util.List;

/**
 * Abstract, so instances come from subclasses such as the ParcelableImage made in newInstance; the
 * constructor is package-private.
 */
abstract class AutoImage extends ImageSpec {

    /**
     * Not final and not a constructor argument: it stays null until AutoImageBuilder.build writes
     * it into the freshly built object.
     */
    private AdLoader ads;

    /**
     * Returns null for any image not produced by AutoImageBuilder.build, or built without a loader
     * being set.
     */
    @Override
    public AdLoader ads() {
        return ads;
    }
    /**
     * Of the fields below, atom, flags, fitter and url are required and never null once
     * constructed; every other field may hold null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ScaleMode fitter;
    private final String url;
    private final ColorValue color;
    private final ColorValue background;
    private final ImageSize dimension;
    private final ImageSize ratio;
    private final ColorValue tint;
    private final Integer transform;
    private final Integer roundedCornersTransformation;
    private final Rect2 padding;
    private final Rect2 margin;
    private final Placeholder placeHolder;
    private final Integer hint;
    private final Size size;

    /**
     * Takes the properties positionally, in the same order the builder passes them, so swapping
     * two arguments of the same type, such as padding and margin, would compile but store them in
     * the wrong fields.
     */
    AutoImage(Atom atom, String id,
              PageElement target,
              Flags flags,
              List<PageElement> options,
              ScaleMode fitter, String url,
              ColorValue color,
              ColorValue background,
              ImageSize dimension,
              ImageSize ratio,
              ColorValue tint,
              Integer transform,
              Integer roundedCornersTransformation,
              Rect2 padding,
              Rect2 margin,
              Placeholder placeHolder,
              Integer hint,
              Size size) {
        // Required arguments are checked in the order atom, flags, fitter, url, so only the first
        // null one is reported; the exception ends construction, so fields assigned before the
        // throw never matter.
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
                if (fitter == null) {
                    throw new NullPointerException("Null fitter");
                } else {
                    this.fitter = fitter;
                    if (url == null) {
                        throw new NullPointerException("Null url");
                    } else {
                        this.url = url;
                        this.color = color;
                        this.background = background;
                        this.dimension = dimension;
                        this.ratio = ratio;
                        this.tint = tint;
                        this.transform = transform;
                        this.roundedCornersTransformation = roundedCornersTransformation;
                        this.padding = padding;
                        this.margin = margin;
                        this.placeHolder = placeHolder;
                        this.hint = hint;
                        this.size = size;
                    }
                }
            }
        }
    }

    /**
     * Each accessor carries a short key as its serialized name and the longer, readable name as an
     * alternate.
     */
    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return this.options;
    }

    /**
     * The alternate here is fit_type, which differs from the accessor name fitter.
     */
    @Override
    @SerializedName(value = "f", alternate = "fit_type")
    public ScaleMode fitter() {
        return this.fitter;
    }

    @Override
    @SerializedName(value = "u", alternate = "url")
    public String url() {
        return this.url;
    }

    @Override
    @SerializedName(value = "c", alternate = "color")
    public ColorValue color() {
        return this.color;
    }

    @Override
    @SerializedName(value = "b", alternate = "background")
    public ColorValue background() {
        return this.background;
    }

    @Override
    @SerializedName(value = "d", alternate = "dimension")
    public ImageSize dimension() {
        return this.dimension;
    }

    @Override
    @SerializedName(value = "r", alternate = "ratio")
    public ImageSize ratio() {
        return this.ratio;
    }

    @Override
    @SerializedName(value = "ti", alternate = "tint")
    public ColorValue tint() {
        return this.tint;
    }

    @Override
    @SerializedName(value = "tr", alternate = "transform")
    public Integer transform() {
        return this.transform;
    }

    /**
     * Uses a three-letter short key, rct, and the snake_case alternate
     * rounded_corners_transformation.
     */
    @Override
    @SerializedName(value = "rct", alternate = "rounded_corners_transformation")
    public Integer roundedCornersTransformation() {
        return this.roundedCornersTransformation;
    }

    @Override
    @SerializedName(value = "p", alternate = "padding")
    public Rect2 padding() {
        return this.padding;
    }

    @Override
    @SerializedName(value = "m", alternate = "margin")
    public Rect2 margin() {
        return this.margin;
    }

    /**
     * The alternate name place_holder splits the word that the accessor keeps as one.
     */
    @Override
    @SerializedName(value = "ph", alternate = "place_holder")
    public Placeholder placeHolder() {
        return this.placeHolder;
    }

    @Override
    @SerializedName(value = "h", alternate = "hint")
    public Integer hint() {
        return this.hint;
    }

    /**
     * Unlike every other property accessor here, size carries no serialized-name annotation.
     */
    @Override
    public Size size() {
        return this.size;
    }

    /**
     * Lists all nineteen properties in declaration order but not the ad loader; optional nulls
     * print as "null" through string concatenation.
     */
    @Override
    public String toString() {
        // The explicit toString call is safe only because the constructor rejects a null atom; the
        // other fields go through concatenation, which tolerates null.
        String atomText = this.atom.toString();
        return "Image{atom=" + atomText + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", fitter=" + this.fitter + ", url=" + this.url + ", color=" + this.color + ", background=" + this.background + ", dimension=" + this.dimension + ", ratio=" + this.ratio + ", tint=" + this.tint + ", transform=" + this.transform + ", roundedCornersTransformation=" + this.roundedCornersTransformation + ", padding=" + this.padding + ", margin=" + this.margin + ", placeHolder=" + this.placeHolder + ", hint=" + this.hint + ", size=" + this.size + "}";
    }

    /**
     * Two images are equal when all nineteen properties match; the ad loader is ignored, so images
     * that differ only in their loader compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Accepts any ImageSpec, not just AutoImage, and reads the other side through its
            // accessors, so another implementation holding the same values can compare equal.
            boolean isImage = o instanceof ImageSpec;
            boolean result = false;
            if (isImage) {
                ImageSpec other = (ImageSpec) o;
                // Atom is checked first with a direct call because this.atom is never null; a null
                // atom on the other side simply makes equals return false.
                if (this.atom.equals(other.atom())) {
                    // Each labeled block is left as soon as a property differs, keeping result false.
                    compareId:
                    {
                        // Optional properties treat two nulls as equal and a null against a
                        // non-null as different.
                        if (this.id == null) {
                            if (other.id() != null) {
                                break compareId;
                            }
                        } else if (!this.id.equals(other.id())) {
                            break compareId;
                        }

                        compareTarget:
                        {
                            if (this.target == null) {
                                if (other.target() != null) {
                                    break compareTarget;
                                }
                            } else if (!this.target.equals(other.target())) {
                                break compareTarget;
                            }

                            // Flags, fitter and url need no null branch on this side because the
                            // constructor forbids null for them.
                            if (this.flags.equals(other.flags())) {
                                compareOptions:
                                {
                                    if (this.options == null) {
                                        if (other.options() != null) {
                                            break compareOptions;
                                        }
                                    } else if (!this.options.equals(other.options())) {
                                        break compareOptions;
                                    }

                                    // Both fitter and url must match before the optional colour
                                    // and later properties are compared.
                                    if (this.fitter.equals(other.fitter()) && this.url.equals(other.url())) {
                                        compareColor:
                                        {
                                            if (this.color == null) {
                                                if (other.color() != null) {
                                                    break compareColor;
                                                }
                                            } else if (!this.color.equals(other.color())) {
                                                break compareColor;
                                            }

                                            compareBackground:
                                            {
                                                if (this.background == null) {
                                                    if (other.background() != null) {
                                                        break compareBackground;
                                                    }
                                                } else if (!this.background.equals(other.background())) {
                                                    break compareBackground;
                                                }

                                                compareDimension:
                                                {
                                                    if (this.dimension == null) {
                                                        if (other.dimension() != null) {
                                                            break compareDimension;
                                                        }
                                                    } else if (!this.dimension.equals(other.dimension())) {
                                                        break compareDimension;
                                                    }

                                                    compareRatio:
                                                    {
                                                        if (this.ratio == null) {
                                                            if (other.ratio() != null) {
                                                                break compareRatio;
                                                            }
                                                        } else if (!this.ratio.equals(other.ratio())) {
                                                            break compareRatio;
                                                        }

                                                        compareTint:
                                                        {
                                                            if (this.tint == null) {
                                                                if (other.tint() != null) {
                                                                    break compareTint;
                                                                }
                                                            } else if (!this.tint.equals(other.tint())) {
                                                                break compareTint;
                                                            }

                                                            compareTransform:
                                                            {
                                                                if (this.transform == null) {
                                                                    if (other.transform() != null) {
                                                                        break compareTransform;
                                                                    }
                                                                } else if (!this.transform.equals(other.transform())) {
                                                                    break compareTransform;
                                                                }

                                                                compareCorners:
                                                                {
                                                                    if (this.roundedCornersTransformation == null) {
                                                                        if (other.roundedCornersTransformation() != null) {
                                                                            break compareCorners;
                                                                        }
                                                                    } else if (!this.roundedCornersTransformation.equals(other.roundedCornersTransformation())) {
                                                                        break compareCorners;
                                                                    }

                                                                    comparePadding:
                                                                    {
                                                                        if (this.padding == null) {
                                                                            if (other.padding() != null) {
                                                                                break comparePadding;
                                                                            }
                                                                        } else if (!this.padding.equals(other.padding())) {
                                                                            break comparePadding;
                                                                        }

                                                                        compareMargin:
                                                                        {
                                                                            if (this.margin == null) {
                                                                                if (other.margin() != null) {
                                                                                    break compareMargin;
                                                                                }
                                                                            } else if (!this.margin.equals(other.margin())) {
                                                                                break compareMargin;
                                                                            }

                                                                            comparePlaceHolder:
                                                                            {
                                                                                if (this.placeHolder == null) {
                                                                                    if (other.placeHolder() != null) {
                                                                                        break comparePlaceHolder;
                                                                                    }
                                                                                } else if (!this.placeHolder.equals(other.placeHolder())) {
                                                                                    break comparePlaceHolder;
                                                                                }

                                                                                compareHint:
                                                                                {
                                                                                    if (this.hint == null) {
                                                                                        if (other.hint() != null) {
                                                                                            break compareHint;
                                                                                        }
                                                                                    } else if (!this.hint.equals(other.hint())) {
                                                                                        break compareHint;
                                                                                    }

                                                                                    // Size is the innermost check, with no labeled block
                                                                                    // of its own, so a mismatch returns the still-false
                                                                                    // result at once instead of breaking out.
                                                                                    if (this.size == null) {
                                                                                        if (other.size() != null) {
                                                                                            return result;
                                                                                        }
                                                                                    } else if (!this.size.equals(other.size())) {
                                                                                        return result;
                                                                                    }

                                                                                    // Reached only after every earlier property has
                                                                                    // matched; any break above skips straight to the
                                                                                    // final return with result still false.
                                                                                    result = true;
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
                        }
                    }
                }
            }

            // Also reached for non-ImageSpec arguments and for a differing atom, flags, fitter or
            // url, all of which leave result false.
            return result;
        }
    }

    /**
     * Hashes the same nineteen properties that equals compares, in the same order, so two images
     * equal by these fields get the same hash; the ad loader is left out to stay consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        int atomHash = this.atom.hashCode();
        String idValue = this.id;
        // Starts at 0 and is overwritten near the end only when size is non-null, matching the
        // null-to-zero rule used for every optional field.
        int sizeHash = 0;
        int idHash;
        // Each optional property follows this pattern: null contributes 0, otherwise the value's
        // own hashCode.
        if (idValue == null) {
            idHash = 0;
        } else {
            idHash = idValue.hashCode();
        }

        PageElement targetValue = this.target;
        int targetHash;
        if (targetValue == null) {
            targetHash = 0;
        } else {
            targetHash = targetValue.hashCode();
        }

        // Flags, fitter and url are hashed directly because the constructor guarantees they are
        // non-null, just like atom above.
        int flagsHash = this.flags.hashCode();
        List<PageElement> optionsValue = this.options;
        int optionsHash;
        if (optionsValue == null) {
            optionsHash = 0;
        } else {
            optionsHash = optionsValue.hashCode();
        }

        int fitterHash = this.fitter.hashCode();
        int urlHash = this.url.hashCode();
        ColorValue colorField = this.color;
        int colorHash;
        if (colorField == null) {
            colorHash = 0;
        } else {
            colorHash = colorField.hashCode();
        }

        // The colorField local is reused for background and later tint; each value is read again
        // from its field before hashing.
        colorField = this.background;
        int backgroundHash;
        if (colorField == null) {
            backgroundHash = 0;
        } else {
            backgroundHash = colorField.hashCode();
        }

        ImageSize imageSize = this.dimension;
        int dimensionHash;
        if (imageSize == null) {
            dimensionHash = 0;
        } else {
            dimensionHash = imageSize.hashCode();
        }

        imageSize = this.ratio;
        int ratioHash;
        if (imageSize == null) {
            ratioHash = 0;
        } else {
            ratioHash = imageSize.hashCode();
        }

        colorField = this.tint;
        int tintHash;
        if (colorField == null) {
            tintHash = 0;
        } else {
            tintHash = colorField.hashCode();
        }

        // One Integer local serves transform, roundedCornersTransformation and hint in turn;
        // Integer.hashCode is the int value itself, so a transform of 5 contributes 5.
        Integer number = this.transform;
        int transformHash;
        if (number == null) {
            transformHash = 0;
        } else {
            transformHash = number.hashCode();
        }

        number = this.roundedCornersTransformation;
        int cornersHash;
        if (number == null) {
            cornersHash = 0;
        } else {
            cornersHash = number.hashCode();
        }

        Rect2 spacing = this.padding;
        int paddingHash;
        if (spacing == null) {
            paddingHash = 0;
        } else {
            paddingHash = spacing.hashCode();
        }

        spacing = this.margin;
        int marginHash;
        if (spacing == null) {
            marginHash = 0;
        } else {
            marginHash = spacing.hashCode();
        }

        Placeholder placeHolderValue = this.placeHolder;
        int placeHolderHash;
        if (placeHolderValue == null) {
            placeHolderHash = 0;
        } else {
            placeHolderHash = placeHolderValue.hashCode();
        }

        number = this.hint;
        int hintHash;
        if (number == null) {
            hintHash = 0;
        } else {
            hintHash = number.hashCode();
        }

        Size sizeValue = this.size;
        if (sizeValue != null) {
            sizeHash = sizeValue.hashCode();
        }

        // Folds the hashes left to right: start with atomHash XOR 1000003, then for each next
        // property multiply the running value by 1000003 and XOR in that property's hash; int
        // overflow wraps silently, which is fine for hashing but means reordering the terms
        // changes every result.
        return ((((((((((((((((((atomHash ^ 1000003) * 1000003 ^ idHash) * 1000003 ^ targetHash) * 1000003 ^ flagsHash) * 1000003 ^ optionsHash) * 1000003 ^ fitterHash) * 1000003 ^ urlHash) * 1000003 ^ colorHash) * 1000003 ^ backgroundHash) * 1000003 ^ dimensionHash) * 1000003 ^ ratioHash) * 1000003 ^ tintHash) * 1000003 ^ transformHash) * 1000003 ^ cornersHash) * 1000003 ^ paddingHash) * 1000003 ^ marginHash) * 1000003 ^ placeHolderHash) * 1000003 ^ hintHash) * 1000003 ^ sizeHash;
    }

    /**
     * Returns a builder preloaded with every property of this image, ad loader included, so
     * callers can change a few values and build a new image.
     */
    @Override
    public Builder toBuilder() {
        return new AutoImageBuilder(this);
    }

    /**
     * Gathers property values through chained setters and creates the image in newInstance; the ad
     * loader is kept apart from the constructor arguments and attached only in build.
     */
    static final class AutoImageBuilder extends Builder {
        /**
         * Set through ads(...) or copied from the source image, then written into the built image
         * by build.
         */
        private AdLoader ads;

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Wraps the inherited build so the ad loader, which newInstance does not pass on, reaches
         * the new object.
         */
        @Override
        public ImageSpec build() {
            // The cast succeeds only if super.build() returns an AutoImage; any other ImageSpec
            // would throw ClassCastException here.
            AutoImage element = (AutoImage) super.build();
            // Assigning the private field of another instance works because this nested class
            // belongs to AutoImage.
            element.ads = ads;
            return element;
        }

        /**
         * All properties start as null; the four required ones must be set before building or
         * newInstance throws.
         */
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ScaleMode fitter;
        private String url;
        private ColorValue color;
        private ColorValue background;
        private ImageSize dimension;
        private ImageSize ratio;
        private ColorValue tint;
        private Integer transform;
        private Integer roundedCornersTransformation;
        private Rect2 padding;
        private Rect2 margin;
        private Placeholder placeHolder;
        private Integer hint;
        private Size size;

        /**
         * Used for building from scratch: nothing is set yet, so atom, flags, fitter and url all
         * still need setters.
         */
        AutoImageBuilder() {
        }

        /**
         * Copies whatever each accessor of the source returns, including the ad loader; the values
         * are not copied, so mutable ones such as the options list are shared with the source
         * image.
         */
        private AutoImageBuilder(ImageSpec image) {
            this.atom = image.atom();
            this.id = image.id();
            this.target = image.target();
            this.flags = image.flags();
            this.options = image.options();
            this.fitter = image.fitter();
            this.url = image.url();
            this.color = image.color();
            this.background = image.background();
            this.dimension = image.dimension();
            this.ratio = image.ratio();
            this.tint = image.tint();
            this.transform = image.transform();
            this.roundedCornersTransformation = image.roundedCornersTransformation();
            this.padding = image.padding();
            this.margin = image.margin();
            this.placeHolder = image.placeHolder();
            this.hint = image.hint();
            this.size = image.size();
            this.ads = image.ads();
        }

        /**
         * Required setters reject null right away with a NullPointerException instead of waiting
         * for newInstance, and leave the earlier value in place.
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

        /**
         * Optional setters accept null, which clears the value, for example after toBuilder.
         */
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
        public Builder fitter(ScaleMode fitter) {
            if (fitter == null) {
                throw new NullPointerException("Null fitter");
            } else {
                this.fitter = fitter;
                return this;
            }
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
        public Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public Builder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public Builder dimension(ImageSize dimension) {
            this.dimension = dimension;
            return this;
        }

        @Override
        public Builder ratio(ImageSize ratio) {
            this.ratio = ratio;
            return this;
        }

        @Override
        public Builder tint(ColorValue tint) {
            this.tint = tint;
            return this;
        }

        @Override
        public Builder transform(Integer transform) {
            this.transform = transform;
            return this;
        }

        @Override
        public Builder roundedCornersTransformation(Integer roundedCornersTransformation) {
            this.roundedCornersTransformation = roundedCornersTransformation;
            return this;
        }

        @Override
        public Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public Builder margin(Rect2 margin) {
            this.margin = margin;
            return this;
        }

        @Override
        public Builder placeHolder(Placeholder placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        @Override
        public Builder hint(Integer hint) {
            this.hint = hint;
            return this;
        }

        @Override
        public Builder size(Size size) {
            this.size = size;
            return this;
        }

        /**
         * Checks all four required properties before creating anything, so one exception can name
         * every missing property at once instead of only the first.
         */
        @Override
        protected ImageSpec newInstance() {
            // Starts empty; each missing property appends a space and its name, so the string
            // stays empty only when all four are set.
            String missing = "";
            if (this.atom == null) {
                StringBuilder atomMissing = new StringBuilder();
                atomMissing.append("");
                atomMissing.append(" atom");
                missing = atomMissing.toString();
            }

            // missing and updated pass the running text back and forth: each check starts from the
            // latest text and stores the extended version in the other variable, or keeps the
            // unchanged copy.
            String updated = missing;
            if (this.flags == null) {
                StringBuilder flagsMissing = new StringBuilder();
                flagsMissing.append(missing);
                flagsMissing.append(" flags");
                updated = flagsMissing.toString();
            }

            missing = updated;
            if (this.fitter == null) {
                StringBuilder fitterMissing = new StringBuilder();
                fitterMissing.append(updated);
                fitterMissing.append(" fitter");
                missing = fitterMissing.toString();
            }

            updated = missing;
            if (this.url == null) {
                StringBuilder urlMissing = new StringBuilder();
                urlMissing.append(missing);
                urlMissing.append(" url");
                updated = urlMissing.toString();
            }

            // An empty string means no property was missing; with flags and url unset the text
            // would be " flags url", giving the message "Missing required properties: flags url".
            if (updated.isEmpty()) {
                // Passes the builder's values in the constructor's positional order; the ad loader
                // is not among them and is attached afterwards by build.
                return new ParcelableImage(this.atom, this.id, this.target, this.flags, this.options, this.fitter, this.url, this.color, this.background, this.dimension, this.ratio, this.tint, this.transform, this.roundedCornersTransformation, this.padding, this.margin, this.placeHolder, this.hint, this.size);
            } else {
                // The accumulated names already start with a space, so no separator is added after
                // the colon.
                StringBuilder message = new StringBuilder();
                message.append("Missing required properties:");
                message.append(updated);
                throw new IllegalStateException(message.toString());
            }
        }
    }
}
