/*
 * Converts image specifications to and from JSON objects with Gson, and supplies an abstract base
 * that passes all nineteen image properties unchanged to AutoImage. The nested JsonAdapter writes
 * every property under a short key, and reads either that short key or a longer descriptive one.
 * Adapters for each property type are fetched from the shared Gson instance the first time they
 * are needed, then cached in fields. Reading starts from per-adapter default values, which callers
 * set through chained setters before use, and ends by building a ParcelableImage. Writing ignores
 * those defaults entirely.
 */
package com.lanravia.universe.image.basic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.ScaleMode;
import com.lanravia.universe.image.basic.ImageSpec.Placeholder;
import com.lanravia.universe.image.basic.ImageSpec.Size;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base that adds no state of its own; it only forwards constructor arguments and hosts
 * the JSON adapter.
 */
abstract class ImageSpecBase extends AutoImage {

    /**
     * The parameter order must match the AutoImage constructor position for position, because the
     * values are forwarded as-is with no reordering or null checks.
     */
    ImageSpecBase(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ScaleMode fitter,
            String url,
            ColorValue color,
            ColorValue background,
            ImageSize dimension,
            ImageSize ratio,
            ColorValue tint,
            Integer transform,
            Integer rct,
            Rect2 padding,
            Rect2 margin,
            Placeholder placeHolder,
            Integer hint,
            Size size
    ) {
        // Every argument, including null ones, reaches AutoImage unchanged, so any validation or
        // defaulting happens there or in subclasses.
        super(atom, id, target, flags, options, fitter, url, color, background,
                dimension, ratio, tint, transform, rct, padding, margin, placeHolder,
                hint, size
        );
    }

    /**
     * Gson TypeAdapter that maps ImageSpec to a flat JSON object; each property is delegated to
     * the Gson adapter for its declared type.
     */
    public static final class JsonAdapter extends TypeAdapter<ImageSpec> {

        /**
         * Source of every delegate adapter; any custom adapters registered on this Gson instance
         * are therefore the ones used for nested values.
         */
        private final Gson gson;
        /**
         * Cached delegate adapters, each filled on first use; volatile makes a value stored by one
         * thread visible to later reads in other threads.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ScaleMode> fitterAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        /**
         * Shared by dimension and ratio, which are both ImageSize.
         */
        private volatile TypeAdapter<ImageSize> imageAdapter;
        /**
         * Shared by transform, the rct value and hint.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Rect2> insetsAdapter;
        private volatile TypeAdapter<Placeholder> placeHolderAdapter;
        private volatile TypeAdapter<Size> sizeAdapter;
        /**
         * Starting values for read; a property absent from the JSON, or present as JSON null, ends
         * up with the matching default here.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ScaleMode defaultFitter = null;
        private String defaultUrl = null;
        private ColorValue defaultColor = null;
        private ColorValue defaultBackground = null;
        private ImageSize defaultDimension = null;
        private ImageSize defaultRatio = null;
        private ColorValue defaultTint = null;
        private Integer defaultTransform = null;
        private Integer defaultRoundedCornersTransformation = null;
        private Rect2 defaultPadding = null;
        private Rect2 defaultMargin = null;
        private Placeholder defaultPlaceHolder = null;
        private Integer defaultHint = null;
        private Size defaultSize = null;

        /**
         * No delegate adapter is looked up here, so constructing the adapter does not touch Gson's
         * registry until the first write or read.
         */
        public JsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits either JSON null for a null spec or an object holding all nineteen keys, each with
         * its own value or null.
         */
        @Override
        public void write(JsonWriter writer, ImageSpec imageSpec) throws IOException {
            // A null spec becomes a bare JSON null rather than an empty object, and read turns
            // that null back into null.
            if (imageSpec == null) {
                writer.nullValue();
                return;
            }

            // Keys are always written in this fixed order and always in short form; null
            // properties are written as explicit nulls instead of being left out.
            writer.beginObject();
            writer.name("e_a");
            if (imageSpec.atom() == null) {
                writer.nullValue();
            } else {
                // Lazy lookup: reuse the cached adapter if present, otherwise ask Gson and store
                // the result so later calls skip the lookup.
                TypeAdapter<Atom> atomAdapter = (this.atomAdapter != null) ? this.atomAdapter : (this.atomAdapter = this.gson.getAdapter(Atom.class));
                atomAdapter.write(writer, imageSpec.atom());
            }

            writer.name("e_i");
            if (imageSpec.id() == null) {
                writer.nullValue();
            } else {
                // Same String adapter cache that url uses below; whichever property is written
                // first fills it.
                TypeAdapter<String> stringAdapter = (this.stringAdapter != null) ? this.stringAdapter : (this.stringAdapter = this.gson.getAdapter(String.class));
                stringAdapter.write(writer, imageSpec.id());
            }

            writer.name("e_t");
            if (imageSpec.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = (this.targetAdapter != null) ? this.targetAdapter : (this.targetAdapter = this.gson.getAdapter(PageElement.class));
                targetAdapter.write(writer, imageSpec.target());
            }

            writer.name("e_f");
            if (imageSpec.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = (this.flagsAdapter != null) ? this.flagsAdapter : (this.flagsAdapter = this.gson.getAdapter(Flags.class));
                flagsAdapter.write(writer, imageSpec.flags());
            }

            writer.name("e_o");
            if (imageSpec.options() == null) {
                writer.nullValue();
            } else {
                // A parameterized type token makes Gson build a list adapter that uses the
                // PageElement adapter for each element; the cast is needed because getAdapter on a
                // wildcard token returns TypeAdapter<?>.
                TypeAdapter<List<PageElement>> optionsAdapter = (this.optionsAdapter != null) ? this.optionsAdapter : (this.optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class)));
                optionsAdapter.write(writer, imageSpec.options());
            }

            writer.name("f");
            if (imageSpec.fitter() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ScaleMode> fitterAdapter = (this.fitterAdapter != null) ? this.fitterAdapter : (this.fitterAdapter = this.gson.getAdapter(ScaleMode.class));
                fitterAdapter.write(writer, imageSpec.fitter());
            }

            writer.name("u");
            if (imageSpec.url() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = (this.stringAdapter != null) ? this.stringAdapter : (this.stringAdapter = this.gson.getAdapter(String.class));
                stringAdapter.write(writer, imageSpec.url());
            }

            writer.name("c");
            if (imageSpec.color() == null) {
                writer.nullValue();
            } else {
                // One ColorValue adapter serves color, background and tint.
                TypeAdapter<ColorValue> colorAdapter = (this.colorAdapter != null) ? this.colorAdapter : (this.colorAdapter = this.gson.getAdapter(ColorValue.class));
                colorAdapter.write(writer, imageSpec.color());
            }

            writer.name("b");
            if (imageSpec.background() == null) {
                writer.nullValue();
            } else {
                // Reuses the cache filled by color, if color was non-null.
                TypeAdapter<ColorValue> colorAdapter = (this.colorAdapter != null) ? this.colorAdapter : (this.colorAdapter = this.gson.getAdapter(ColorValue.class));
                colorAdapter.write(writer, imageSpec.background());
            }

            writer.name("d");
            if (imageSpec.dimension() == null) {
                writer.nullValue();
            } else {
                // One ImageSize adapter serves both dimension and ratio.
                TypeAdapter<ImageSize> imageAdapter = (this.imageAdapter != null) ? this.imageAdapter : (this.imageAdapter = this.gson.getAdapter(ImageSize.class));
                imageAdapter.write(writer, imageSpec.dimension());
            }

            writer.name("r");
            if (imageSpec.ratio() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ImageSize> imageAdapter = (this.imageAdapter != null) ? this.imageAdapter : (this.imageAdapter = this.gson.getAdapter(ImageSize.class));
                imageAdapter.write(writer, imageSpec.ratio());
            }

            writer.name("ti");
            if (imageSpec.tint() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter = (this.colorAdapter != null) ? this.colorAdapter : (this.colorAdapter = this.gson.getAdapter(ColorValue.class));
                colorAdapter.write(writer, imageSpec.tint());
            }

            writer.name("tr");
            if (imageSpec.transform() == null) {
                writer.nullValue();
            } else {
                // One Integer adapter serves transform, the rct value and hint.
                TypeAdapter<Integer> integerAdapter = (this.integerAdapter != null) ? this.integerAdapter : (this.integerAdapter = this.gson.getAdapter(Integer.class));
                integerAdapter.write(writer, imageSpec.transform());
            }

            // Written under "rct" only; read also accepts "rounded_corners_transformation" for the
            // same value.
            writer.name("rct");
            if (imageSpec.roundedCornersTransformation() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = (this.integerAdapter != null) ? this.integerAdapter : (this.integerAdapter = this.gson.getAdapter(Integer.class));
                integerAdapter.write(writer, imageSpec.roundedCornersTransformation());
            }

            writer.name("p");
            if (imageSpec.padding() == null) {
                writer.nullValue();
            } else {
                // One Rect2 adapter serves both padding and margin.
                TypeAdapter<Rect2> insetsAdapter = (this.insetsAdapter != null) ? this.insetsAdapter : (this.insetsAdapter = this.gson.getAdapter(Rect2.class));
                insetsAdapter.write(writer, imageSpec.padding());
            }

            writer.name("m");
            if (imageSpec.margin() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Rect2> insetsAdapter = (this.insetsAdapter != null) ? this.insetsAdapter : (this.insetsAdapter = this.gson.getAdapter(Rect2.class));
                insetsAdapter.write(writer, imageSpec.margin());
            }

            writer.name("ph");
            if (imageSpec.placeHolder() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Placeholder> placeHolderAdapter = (this.placeHolderAdapter != null) ? this.placeHolderAdapter : (this.placeHolderAdapter = this.gson.getAdapter(Placeholder.class));
                placeHolderAdapter.write(writer, imageSpec.placeHolder());
            }

            writer.name("h");
            if (imageSpec.hint() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = (this.integerAdapter != null) ? this.integerAdapter : (this.integerAdapter = this.gson.getAdapter(Integer.class));
                integerAdapter.write(writer, imageSpec.hint());
            }

            // The only key whose written form is also its sole accepted read form.
            writer.name("size");
            if (imageSpec.size() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Size> sizeAdapter = (this.sizeAdapter != null) ? this.sizeAdapter : (this.sizeAdapter = this.gson.getAdapter(Size.class));
                sizeAdapter.write(writer, imageSpec.size());
            }

            // Closes the object opened above; every branch writes exactly one value after its
            // name, so names and values stay paired.
            writer.endObject();
        }

        /**
         * Parses one JSON object into a new ParcelableImage, or returns null for a JSON null,
         * using defaults for anything missing.
         */
        @Override
        public ImageSpec read(JsonReader reader) throws IOException {
            // Consumes the null token so the reader is positioned after it, then returns null
            // without building an image.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            // Gson's JsonReader throws if the next token is not the start of an object, so arrays
            // or primitives here fail rather than being skipped.
            reader.beginObject();
            // Each local starts from its default and is overwritten only by a matching non-null
            // key.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ScaleMode fitter = this.defaultFitter;
            String url = this.defaultUrl;
            ColorValue color = this.defaultColor;
            ColorValue background = this.defaultBackground;
            ImageSize dimension = this.defaultDimension;
            ImageSize ratio = this.defaultRatio;
            ColorValue tint = this.defaultTint;
            Integer transform = this.defaultTransform;
            Integer rct = this.defaultRoundedCornersTransformation;
            Rect2 padding = this.defaultPadding;
            Rect2 margin = this.defaultMargin;
            Placeholder placeHolder = this.defaultPlaceHolder;
            Integer hint = this.defaultHint;
            Size size = this.defaultSize;


            // Keys are handled in document order, so if a property appears twice, for example "u"
            // then "url", the later value wins.
            while (reader.hasNext()) {
                String _name = reader.nextName();


                // A JSON null is consumed and ignored, so the property keeps its default; for
                // example {"c":null} leaves color equal to defaultColor, not null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {

                    // Each property accepts a short key, matching what write produces, and a long
                    // key; "f" and "fit_type" both set fitter.
                    switch (_name) {
                        case "e_a":
                        case "atom": {
                            TypeAdapter<Atom> atomAdapter = (this.atomAdapter != null) ? this.atomAdapter : (this.atomAdapter = this.gson.getAdapter(Atom.class));
                            atom = atomAdapter.read(reader);
                            break;
                        }

                        case "e_i":
                        case "id": {
                            TypeAdapter<String> stringAdapter = (this.stringAdapter != null) ? this.stringAdapter : (this.stringAdapter = this.gson.getAdapter(String.class));
                            id = stringAdapter.read(reader);
                            break;
                        }

                        case "e_t":
                        case "target": {
                            TypeAdapter<PageElement> targetAdapter = (this.targetAdapter != null) ? this.targetAdapter : (this.targetAdapter = this.gson.getAdapter(PageElement.class));
                            target = targetAdapter.read(reader);
                            break;
                        }

                        case "e_f":
                        case "flags": {
                            TypeAdapter<Flags> flagsAdapter = (this.flagsAdapter != null) ? this.flagsAdapter : (this.flagsAdapter = this.gson.getAdapter(Flags.class));
                            flags = flagsAdapter.read(reader);
                            break;
                        }

                        case "e_o":
                        case "options": {
                            // Same parameterized list adapter as in write, shared through the same
                            // cached field.
                            TypeAdapter<List<PageElement>> optionsAdapter = (this.optionsAdapter != null) ? this.optionsAdapter : (this.optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class)));
                            options = optionsAdapter.read(reader);
                            break;
                        }

                        case "f":
                        // The long name here differs from the field name; fitter is read from
                        // "fit_type", not "fitter".
                        case "fit_type": {
                            TypeAdapter<ScaleMode> fitterAdapter = (this.fitterAdapter != null) ? this.fitterAdapter : (this.fitterAdapter = this.gson.getAdapter(ScaleMode.class));
                            fitter = fitterAdapter.read(reader);
                            break;
                        }

                        case "u":
                        case "url": {
                            TypeAdapter<String> stringAdapter = (this.stringAdapter != null) ? this.stringAdapter : (this.stringAdapter = this.gson.getAdapter(String.class));
                            url = stringAdapter.read(reader);
                            break;
                        }

                        case "c":
                        case "color": {
                            TypeAdapter<ColorValue> colorAdapter = (this.colorAdapter != null) ? this.colorAdapter : (this.colorAdapter = this.gson.getAdapter(ColorValue.class));
                            color = colorAdapter.read(reader);
                            break;
                        }

                        case "b":
                        case "background": {
                            TypeAdapter<ColorValue> colorAdapter = (this.colorAdapter != null) ? this.colorAdapter : (this.colorAdapter = this.gson.getAdapter(ColorValue.class));
                            background = colorAdapter.read(reader);
                            break;
                        }

                        case "d":
                        case "dimension": {
                            TypeAdapter<ImageSize> imageAdapter = (this.imageAdapter != null) ? this.imageAdapter : (this.imageAdapter = this.gson.getAdapter(ImageSize.class));
                            dimension = imageAdapter.read(reader);
                            break;
                        }

                        case "r":
                        case "ratio": {
                            TypeAdapter<ImageSize> imageAdapter = (this.imageAdapter != null) ? this.imageAdapter : (this.imageAdapter = this.gson.getAdapter(ImageSize.class));
                            ratio = imageAdapter.read(reader);
                            break;
                        }

                        case "ti":
                        case "tint": {
                            TypeAdapter<ColorValue> colorAdapter = (this.colorAdapter != null) ? this.colorAdapter : (this.colorAdapter = this.gson.getAdapter(ColorValue.class));
                            tint = colorAdapter.read(reader);
                            break;
                        }

                        case "tr":
                        case "transform": {
                            TypeAdapter<Integer> integerAdapter = (this.integerAdapter != null) ? this.integerAdapter : (this.integerAdapter = this.gson.getAdapter(Integer.class));
                            transform = integerAdapter.read(reader);
                            break;
                        }

                        case "rct":
                        // Both spellings fill the local rct, which becomes the constructor's
                        // rounded-corners position.
                        case "rounded_corners_transformation": {
                            TypeAdapter<Integer> integerAdapter = (this.integerAdapter != null) ? this.integerAdapter : (this.integerAdapter = this.gson.getAdapter(Integer.class));
                            rct = integerAdapter.read(reader);
                            break;
                        }

                        case "p":
                        case "padding": {
                            TypeAdapter<Rect2> insetsAdapter = (this.insetsAdapter != null) ? this.insetsAdapter : (this.insetsAdapter = this.gson.getAdapter(Rect2.class));
                            padding = insetsAdapter.read(reader);
                            break;
                        }

                        case "m":
                        case "margin": {
                            TypeAdapter<Rect2> insetsAdapter = (this.insetsAdapter != null) ? this.insetsAdapter : (this.insetsAdapter = this.gson.getAdapter(Rect2.class));
                            margin = insetsAdapter.read(reader);
                            break;
                        }

                        case "ph":
                        // The long name uses an underscore, "place_holder", while the field and
                        // accessor are placeHolder.
                        case "place_holder": {
                            TypeAdapter<Placeholder> placeHolderAdapter = (this.placeHolderAdapter != null) ? this.placeHolderAdapter : (this.placeHolderAdapter = this.gson.getAdapter(Placeholder.class));
                            placeHolder = placeHolderAdapter.read(reader);
                            break;
                        }

                        case "h":
                        case "hint": {
                            TypeAdapter<Integer> integerAdapter = (this.integerAdapter != null) ? this.integerAdapter : (this.integerAdapter = this.gson.getAdapter(Integer.class));
                            hint = integerAdapter.read(reader);
                            break;
                        }

                        case "size": {
                            TypeAdapter<Size> sizeAdapter = (this.sizeAdapter != null) ? this.sizeAdapter : (this.sizeAdapter = this.gson.getAdapter(Size.class));
                            size = sizeAdapter.read(reader);
                            break;
                        }

                        // Unknown names are skipped along with their whole value, nested objects
                        // and arrays included, so extra keys do not break parsing.
                        default: {
                            reader.skipValue();
                        }
                    }
                }
            }
            // Consumes the closing brace; without it the enclosing reader would be left inside
            // this object.
            reader.endObject();

            // The result is always a ParcelableImage, whatever ImageSpec type was written; default
            // values are passed as the same references held in the fields.
            return new ParcelableImage(atom, id, target, flags, options, fitter, url, color, background,
                    dimension, ratio, tint, transform, rct, padding, margin, placeHolder, hint, size
            );
        }

        /**
         * Setters return this so several defaults can be chained; they affect only reads that
         * happen after the call and never change what write emits.
         */
        public JsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }


        /**
         * Used when neither "e_i" nor "id" supplies a non-null value.
         */
        public JsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }


        public JsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }


        public JsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }


        /**
         * The list reference itself becomes the options of every image read without options, so
         * all those results hold the same list object.
         */
        public JsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }


        /**
         * Used when neither "f" nor "fit_type" supplies a non-null value.
         */
        public JsonAdapter setDefaultFitter(ScaleMode fitter) {
            this.defaultFitter = fitter;
            return this;
        }


        public JsonAdapter setDefaultUrl(String url) {
            this.defaultUrl = url;
            return this;
        }


        /**
         * Used when neither "c" nor "color" supplies a non-null value.
         */
        public JsonAdapter setDefaultColor(ColorValue color) {
            this.defaultColor = color;
            return this;
        }


        public JsonAdapter setDefaultBackground(ColorValue background) {
            this.defaultBackground = background;
            return this;
        }


        /**
         * Used when neither "d" nor "dimension" supplies a non-null value.
         */
        public JsonAdapter setDefaultDimension(ImageSize dimension) {
            this.defaultDimension = dimension;
            return this;
        }


        public JsonAdapter setDefaultRatio(ImageSize ratio) {
            this.defaultRatio = ratio;
            return this;
        }


        public JsonAdapter setDefaultTint(ColorValue tint) {
            this.defaultTint = tint;
            return this;
        }


        public JsonAdapter setDefaultTransform(Integer transform) {
            this.defaultTransform = transform;
            return this;
        }


        /**
         * Used when neither "rct" nor "rounded_corners_transformation" supplies a non-null value.
         */
        public JsonAdapter setDefaultRoundedCornersTransformation(Integer rct) {
            this.defaultRoundedCornersTransformation = rct;
            return this;
        }


        /**
         * Used when neither "p" nor "padding" supplies a non-null value.
         */
        public JsonAdapter setDefaultPadding(Rect2 padding) {
            this.defaultPadding = padding;
            return this;
        }


        public JsonAdapter setDefaultMargin(Rect2 margin) {
            this.defaultMargin = margin;
            return this;
        }


        /**
         * Used when neither "ph" nor "place_holder" supplies a non-null value.
         */
        public JsonAdapter setDefaultPlaceHolder(Placeholder placeHolder) {
            this.defaultPlaceHolder = placeHolder;
            return this;
        }


        /**
         * Used when neither "h" nor "hint" supplies a non-null value.
         */
        public JsonAdapter setDefaultHint(Integer hint) {
            this.defaultHint = hint;
            return this;
        }


        /**
         * Used when the "size" key is missing or null; size has no alternative long name.
         */
        public JsonAdapter setDefaultSize(Size size) {
            this.defaultSize = size;
            return this;
        }

    }
}
