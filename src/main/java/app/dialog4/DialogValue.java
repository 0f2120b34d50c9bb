/*
 * Defines an abstract dialog value that forwards fourteen fields to DialogValue2, and a Gson
 * TypeAdapter that turns a Dialog2 into a JSON object and back. Writing emits every field under a
 * short key in a fixed order, looking up each nested Gson adapter on first use and caching it.
 * Reading starts each field from a configurable default and overwrites it from matching keys; most
 * fields accept both a short and a long key name. It skips unknown keys and builds a DialogParcel
 * from the result. The setDefault methods must be called before a read to affect it, because read
 * copies the defaults when it starts.
 */
package app.dialog4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no fields or behaviour of its own. The constructor passes all fourteen values to
 * DialogValue2 unchanged and in the same order.
 */
abstract class DialogValue extends DialogValue2 {

    DialogValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive, ImageModel image2) {
        super(ads, atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive, image2);
    }

    /**
     * Writes any Dialog2 but always reads into a DialogParcel, so a round trip can change the
     * runtime class of the value.
     */
    public static final class JsonAdapter extends TypeAdapter<Dialog2> {

        /**
         * Used only to look up the nested adapters. The JSON for each field comes from whatever
         * adapter this Gson has for that type.
         */
        private final Gson gson;
        /**
         * The adapter caches start null and are filled on first use by write or read. They are
         * volatile so a filled cache is seen by other threads. If two threads race, both call
         * getAdapter and one result overwrites the other.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Shared by positive and negative text. In the same way, imageAdapter serves both
         * background and cover, and targetAdapter serves both target and content.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<ImageModel> image2Adapter;
        /**
         * The values that read starts from for each field. A field keeps its default when its key
         * is absent or holds JSON null. All defaults are null until a setDefault method is called.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultContent = null;
        private TextEntity defaultPositiveText = null;
        private TextEntity defaultNegativeText = null;
        private ImageSpec defaultBackground = null;
        private ColorValue defaultBackColor = null;
        private ImageSpec defaultCover = null;
        private Boolean defaultCloseOnPositive = null;
        private ImageModel defaultImage2 = null;

        /**
         * Takes the Gson instance whose adapters will handle the nested types. No lookup happens
         * here.
         */
        public JsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Dialog2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all fourteen names in a fixed order using the short keys. read accepts each
            // of these keys, so the output of this method can be read back by read.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // A null field is written as JSON null under its name. Whether the name then appears
            // in the text depends on the writer's serializeNulls setting.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the later use
                // see the same adapter even if another thread fills the cache in between.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // A plain class literal would lose the PageElement element type, so a
                    // parameterized TypeToken is used. getAdapter then returns TypeAdapter<?>,
                    // which is why the unchecked cast is needed.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.content() == null) {
                jsonWriter.nullValue();
            } else {
                // content reuses the PageElement adapter cache that target also fills, so
                // whichever of the two is handled first performs the lookup.
                TypeAdapter<PageElement> targetAdapter2 = this.targetAdapter;
                if (targetAdapter2 == null) {
                    targetAdapter2 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter2;
                }
                targetAdapter2.write(jsonWriter, object.content());
            }
            jsonWriter.name("pt");
            if (object.positiveText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.positiveText());
            }
            jsonWriter.name("nt");
            if (object.negativeText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter2 = this.textAdapter;
                if (textAdapter2 == null) {
                    textAdapter2 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter2;
                }
                textAdapter2.write(jsonWriter, object.negativeText());
            }
            jsonWriter.name("bg");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("b");
            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.backColor());
            }
            jsonWriter.name("cv");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter2 = this.imageAdapter;
                if (imageAdapter2 == null) {
                    imageAdapter2 = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter2;
                }
                imageAdapter2.write(jsonWriter, object.cover());
            }
            jsonWriter.name("cb");
            // closeOnPositive is a boxed Boolean with three states, so null is written as JSON
            // null, not as false.
            if (object.closeOnPositive() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.closeOnPositive());
            }
            jsonWriter.name("i");
            if (object.image2() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageModel> image2Adapter = this.image2Adapter;
                if (image2Adapter == null) {
                    image2Adapter = this.gson.getAdapter(ImageModel.class);
                    this.image2Adapter = image2Adapter;
                }
                image2Adapter.write(jsonWriter, object.image2());
            }
            // Closes the object after the last field. This method never leaves out a field; absent
            // values appear only as nulls.
            jsonWriter.endObject();
        }

        @Override
        public Dialog2 read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null. The token is consumed so the reader
            // stays positioned for whatever follows.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copies the defaults into locals at this point, so a setDefault call made while this
            // read runs does not affect it.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            PageElement content = this.defaultContent;
            TextEntity positiveText = this.defaultPositiveText;
            TextEntity negativeText = this.defaultNegativeText;
            ImageSpec background = this.defaultBackground;
            ColorValue backColor = this.defaultBackColor;
            ImageSpec cover = this.defaultCover;
            Boolean closeOnPositive = this.defaultCloseOnPositive;
            ImageModel image2 = this.defaultImage2;
            // Keys may arrive in any order. If a field appears twice, under one name or under both
            // of its aliases, the later value wins. For example, {"id":"a","e_i":"b"} gives id
            // "b".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so it leaves the field at its default
                // instead of setting it to null. For example, with a default id of "d",
                // {"e_i":null} still yields id "d".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each field has a long and a short key, except ads, which is read only under
                    // that one name.
                    switch (_name) {
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> adapter = this.idAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.idAdapter = adapter;
                            }
                            id = adapter.read(jsonReader);
                            break;
                        }

                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> adapter = this.targetAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter;
                            }
                            target = adapter.read(jsonReader);
                            break;
                        }

                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> adapter = this.flagsAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = adapter;
                            }
                            flags = adapter.read(jsonReader);
                            break;
                        }

                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> adapter = this.atomAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter;
                            }
                            atom = adapter.read(jsonReader);
                            break;
                        }

                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                            if (adapter == null) {
                                // This is the same parameterized lookup as in write, and both
                                // methods fill the same optionsAdapter cache.
                                adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = adapter;
                            }
                            options = adapter.read(jsonReader);
                            break;
                        }

                        case "back_color":
                        case "b": {
                            TypeAdapter<ColorValue> adapter = this.colorAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(ColorValue.class);
                                this.colorAdapter = adapter;
                            }
                            backColor = adapter.read(jsonReader);
                            break;
                        }

                        case "content":
                        case "c": {
                            // content reads through the same cached PageElement adapter as target.
                            TypeAdapter<PageElement> adapter = this.targetAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter;
                            }
                            content = adapter.read(jsonReader);
                            break;
                        }

                        case "positive_text":
                        case "pt": {
                            TypeAdapter<TextEntity> adapter = this.textAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = adapter;
                            }
                            positiveText = adapter.read(jsonReader);
                            break;
                        }

                        case "negative_text":
                        case "nt": {
                            TypeAdapter<TextEntity> adapter = this.textAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = adapter;
                            }
                            negativeText = adapter.read(jsonReader);
                            break;
                        }

                        case "background":
                        case "bg": {
                            TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = adapter;
                            }
                            background = adapter.read(jsonReader);
                            break;
                        }

                        case "cover":
                        case "cv": {
                            TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = adapter;
                            }
                            cover = adapter.read(jsonReader);
                            break;
                        }

                        case "close_positive":
                        case "cb": {
                            // Reads through the boxed Boolean adapter, so a present value is true
                            // or false. Only a missing or null key leaves the default in place.
                            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = adapter;
                            }
                            closeOnPositive = adapter.read(jsonReader);
                            break;
                        }

                        case "ads": {
                            TypeAdapter<AdLoader> adapter = this.adsAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adapter;
                            }
                            ads = adapter.read(jsonReader);
                            break;
                        }

                        case "image2":
                        case "i": {
                            TypeAdapter<ImageModel> adapter = this.image2Adapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(ImageModel.class);
                                this.image2Adapter = adapter;
                            }
                            image2 = adapter.read(jsonReader);
                            break;
                        }

                        // For an unknown name, the whole value is skipped, including nested
                        // objects and arrays, so the loop stays aligned on the next name.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            // endObject requires that every member was consumed, which the skip in the default
            // branch ensures.
            jsonReader.endObject();
            // The arguments follow the DialogValue constructor's field order. No field is checked
            // for presence here, so a field that was never read and has no default reaches
            // DialogParcel as null.
            return new DialogParcel(ads, atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive, image2);
        }

        /**
         * Each setter replaces one default and returns this adapter for chaining. The same default
         * reference is passed to DialogParcel on every read that lacks the key, so a mutable
         * default such as the options list is not copied per read.
         */
        public DialogValue.JsonAdapter setDefaultAds(AdLoader value) {
            this.defaultAds = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultAtom(Atom value) {
            this.defaultAtom = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultId(String value) {
            this.defaultId = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultTarget(PageElement value) {
            this.defaultTarget = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultFlags(Flags value) {
            this.defaultFlags = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultOptions(List<PageElement> value) {
            this.defaultOptions = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultContent(PageElement value) {
            this.defaultContent = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultPositiveText(TextEntity value) {
            this.defaultPositiveText = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultNegativeText(TextEntity value) {
            this.defaultNegativeText = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultBackground(ImageSpec value) {
            this.defaultBackground = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultBackColor(ColorValue value) {
            this.defaultBackColor = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultCover(ImageSpec value) {
            this.defaultCover = value;
            return this;
        }

        /**
         * Setting this to a Boolean makes an absent or null close_positive or cb key resolve to
         * that value instead of null.
         */
        public DialogValue.JsonAdapter setDefaultCloseOnPositive(Boolean value) {
            this.defaultCloseOnPositive = value;
            return this;
        }

        public DialogValue.JsonAdapter setDefaultImage2(ImageModel value) {
            this.defaultImage2 = value;
            return this;
        }
    }
}
