/*
 * Converts comment models to and from JSON with Gson, adding a streaming adapter to an abstract
 * base whose constructor only forwards its nineteen values to CommentValue. On write, each of the
 * nineteen fields is emitted under a short key in a fixed order, and a null field becomes a JSON
 * null. On read, every field starts from a per-adapter default, and a short or long key then
 * overrides it. Nested values go through Gson adapters that are looked up on first use and cached
 * in fields shared by both directions. Each read builds a ParcelableComment from the collected
 * values.
 */
package app.element2;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import divider.Divider;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Abstract base that adds no state or behaviour of its own beyond the nested JSON adapter; all
 * nineteen values live in CommentValue.
 */
abstract class ElementBase extends CommentValue {

    /**
     * Passes all nineteen arguments to CommentValue unchanged and in the same order, so a subclass
     * must supply them in the order CommentValue expects.
     */
    ElementBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageModel icon,
                TextEntity name, TextEntity comment, TextEntity createDate,
                Divider divider, ImageSpec reply, ImageSpec like, ImageSpec dislike, ImageSpec report, PageElement replyElement, TextEntity likeCount, TextEntity dislikeCount, String dateType, ImageSpec reminderLogo) {
        super(atom, id, target, flags, options, icon, name, comment, createDate, divider, reply, like, dislike, report, replyElement, likeCount, dislikeCount, dateType, reminderLogo);
    }

    /**
     * Streams a CommentModel through JsonWriter and JsonReader by hand instead of through
     * reflection. Written keys are short, and read accepts both short and long spellings. Several
     * fields of the same type share one cached nested adapter.
     */
    public static final class ElementJsonAdapter extends TypeAdapter<CommentModel> {

        /**
         * Source of every nested adapter; it is asked for one only the first time a field of that
         * type is written or read, never in the constructor.
         */
        private final Gson gson;
        /**
         * Nested-adapter cache, filled on first use. Two threads arriving at once may both call
         * gson.getAdapter for the same type; each then writes its own result here, and either one
         * is used from then on.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageModel> iconAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<Divider> dividerAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;

        /**
         * Values that read() starts each field with; they stay in place when a key is absent or
         * its value is JSON null, and write() never consults them. All start as null, so without
         * setters a missing key yields a null field.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageModel defaultIcon = null;
        private TextEntity defaultName = null;
        private TextEntity defaultComment = null;
        private TextEntity defaultCreateDate = null;
        private Divider defaultDivider = null;
        private ImageSpec defaultReply = null;
        private ImageSpec defaultLike = null;
        private ImageSpec defaultDislike = null;
        private ImageSpec defaultReport = null;
        private PageElement defaultReplyElement = null;
        private TextEntity defaultLikeCount = null;
        private TextEntity defaultDislikeCount = null;
        private String defaultDateType = null;
        private ImageSpec defaultReminderLogo = null;

        /**
         * Stores only the Gson instance; no nested adapter is resolved here, so building this
         * adapter triggers no lookups.
         */
        public ElementJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one JSON object with nineteen keys in a fixed order, from "e_a" through "rl", or
         * a bare JSON null when the model itself is null.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter writer, CommentModel instance) throws IOException {
            // A null model becomes a single JSON null rather than an empty object, and read()
            // turns that null back into a null model.
            if (instance == null) {
                writer.nullValue();
                return;
            }
            // The key order here has no effect on read(), which matches keys by name in any order,
            // but it fixes the layout of every produced document.
            writer.beginObject();
            writer.name("e_a");
            // A null field is written as an explicit null under its key; Gson's JsonWriter drops
            // both the name and the null when null serialization is switched off on the writer.
            if (instance.atom() == null) {
                writer.nullValue();
            } else {
                // Copying the volatile field into a local means it is read once, and the write
                // below uses a non-null adapter even if the field has not been set yet.
                TypeAdapter<Atom> tmpAdapter = atomAdapter;
                if (tmpAdapter == null) {
                    atomAdapter = tmpAdapter = gson.getAdapter(Atom.class);
                }
                tmpAdapter.write(writer, instance.atom());
            }
            writer.name("e_i");
            if (instance.id() == null) {
                writer.nullValue();
            } else {
                // The same String adapter also writes "dt", so id and dateType share one cache
                // slot.
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(writer, instance.id());
            }
            writer.name("e_t");
            if (instance.target() == null) {
                writer.nullValue();
            } else {
                // PageElement values appear twice, as target here and as replyElement under "re",
                // and both go through this one cached adapter.
                TypeAdapter<PageElement> tmpAdapter = targetAdapter;
                if (tmpAdapter == null) {
                    targetAdapter = tmpAdapter = gson.getAdapter(PageElement.class);
                }
                tmpAdapter.write(writer, instance.target());
            }
            writer.name("e_f");
            if (instance.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> tmpAdapter = flagsAdapter;
                if (tmpAdapter == null) {
                    flagsAdapter = tmpAdapter = gson.getAdapter(Flags.class);
                }
                tmpAdapter.write(writer, instance.flags());
            }
            // The list is written through the adapter for List of PageElement, so each element is
            // serialized with the PageElement adapter from gson.
            writer.name("e_o");
            if (instance.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<PageElement>> tmpAdapter = optionsAdapter;
                if (tmpAdapter == null) {
                    // TypeToken.getParameterized keeps the PageElement element type that
                    // List.class alone would lose; it returns a wildcard token, which is why the
                    // cast is unchecked and the method suppresses the warning.
                    optionsAdapter = tmpAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, PageElement.class));
                }
                tmpAdapter.write(writer, instance.options());
            }
            writer.name("i");
            if (instance.icon() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ImageModel> tmpAdapter = iconAdapter;
                if (tmpAdapter == null) {
                    iconAdapter = tmpAdapter = gson.getAdapter(ImageModel.class);
                }
                tmpAdapter.write(writer, instance.icon());
            }
            writer.name("n");
            if (instance.name() == null) {
                writer.nullValue();
            } else {
                // textAdapter serves five keys: "n", "c", "cd", "lc" and "dc". Whichever of them
                // is non-null first fills the cache for the rest.
                TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                if (tmpAdapter == null) {
                    textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                }
                tmpAdapter.write(writer, instance.name());
            }
            writer.name("c");
            if (instance.comment() == null) {
                writer.nullValue();
            } else {
                // Reuses the TextEntity adapter cached by the name branch when that ran; otherwise
                // it fetches and caches it now.
                TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                if (tmpAdapter == null) {
                    textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                }
                tmpAdapter.write(writer, instance.comment());
            }
            writer.name("cd");
            if (instance.createDate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                if (tmpAdapter == null) {
                    textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                }
                tmpAdapter.write(writer, instance.createDate());
            }
            writer.name("d");
            if (instance.divider() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Divider> tmpAdapter = dividerAdapter;
                if (tmpAdapter == null) {
                    dividerAdapter = tmpAdapter = gson.getAdapter(Divider.class);
                }
                tmpAdapter.write(writer, instance.divider());
            }
            writer.name("r");
            if (instance.reply() == null) {
                writer.nullValue();
            } else {
                // imageAdapter is shared by "r", "l", "dl", "rp" and "rl"; an all-null model
                // leaves it unset, because no branch that needs it runs.
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                }
                tmpAdapter.write(writer, instance.reply());
            }
            writer.name("l");
            if (instance.like() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                }
                tmpAdapter.write(writer, instance.like());
            }
            writer.name("dl");
            if (instance.dislike() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                }
                tmpAdapter.write(writer, instance.dislike());
            }
            writer.name("rp");
            if (instance.report() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                }
                tmpAdapter.write(writer, instance.report());
            }
            // The reply element is written with the same PageElement adapter as "e_t", so both
            // keys take the same JSON shape.
            writer.name("re");
            if (instance.replyElement() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> tmpAdapter = targetAdapter;
                if (tmpAdapter == null) {
                    targetAdapter = tmpAdapter = gson.getAdapter(PageElement.class);
                }
                tmpAdapter.write(writer, instance.replyElement());
            }
            writer.name("lc");
            if (instance.likeCount() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                if (tmpAdapter == null) {
                    textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                }
                tmpAdapter.write(writer, instance.likeCount());
            }
            writer.name("dc");
            if (instance.dislikeCount() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                if (tmpAdapter == null) {
                    textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                }
                tmpAdapter.write(writer, instance.dislikeCount());
            }

            // dateType is a plain string, written through the String adapter shared with "e_i".
            writer.name("dt");
            if (instance.dateType() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(writer, instance.dateType());
            }

            // The last key written; any key added after it must also get a matching case in
            // read(), or reading skips it and the field falls back to its default.
            writer.name("rl");
            if (instance.reminderLogo() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                }
                tmpAdapter.write(writer, instance.reminderLogo());
            }


            // Closes the object opened above; the nineteen name and value pairs always come in the
            // order written above.
            writer.endObject();
        }

        /**
         * Each setter stores one default for read() and returns this, so defaults can be chained
         * when the adapter is built, for example new
         * ElementJsonAdapter(gson).setDefaultName(n).setDefaultDateType(t).
         */
        public ElementJsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ElementJsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ElementJsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ElementJsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list reference stored here is the one read() passes on for every document without a
         * usable options key, so all such models receive this same reference.
         */
        public ElementJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ElementJsonAdapter setDefaultIcon(ImageModel defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public ElementJsonAdapter setDefaultName(TextEntity defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public ElementJsonAdapter setDefaultComment(TextEntity defaultComment) {
            this.defaultComment = defaultComment;
            return this;
        }

        public ElementJsonAdapter setDefaultCreateDate(TextEntity defaultCreateDate) {
            this.defaultCreateDate = defaultCreateDate;
            return this;
        }

        public ElementJsonAdapter setDefaultDivider(Divider defaultDivider) {
            this.defaultDivider = defaultDivider;
            return this;
        }

        /**
         * The reply default fills "r" or "reply" only; the five ImageSpec defaults are kept apart
         * even though they share one nested adapter.
         */
        public ElementJsonAdapter setDefaultReply(ImageSpec defaultReply) {
            this.defaultReply = defaultReply;
            return this;
        }

        public ElementJsonAdapter setDefaultLike(ImageSpec defaultLike) {
            this.defaultLike = defaultLike;
            return this;
        }

        public ElementJsonAdapter setDefaultDislike(ImageSpec defaultDislike) {
            this.defaultDislike = defaultDislike;
            return this;
        }

        public ElementJsonAdapter setDefaultReport(ImageSpec defaultReport) {
            this.defaultReport = defaultReport;
            return this;
        }

        public ElementJsonAdapter setDefaultReplyElement(PageElement defaultReplyElement) {
            this.defaultReplyElement = defaultReplyElement;
            return this;
        }

        public ElementJsonAdapter setDefaultLikeCount(TextEntity defaultLikeCount) {
            this.defaultLikeCount = defaultLikeCount;
            return this;
        }

        public ElementJsonAdapter setDefaultDislikeCount(TextEntity defaultDislikeCount) {
            this.defaultDislikeCount = defaultDislikeCount;
            return this;
        }

        /**
         * The dateType default is used only when both "dt" and "date_type" are missing or null in
         * the input.
         */
        public ElementJsonAdapter setDefaultDateType(String defaultDateType) {
            this.defaultDateType = defaultDateType;
            return this;
        }

        public ElementJsonAdapter setDefaultReminderLogo(ImageSpec defaultReminderLogo) {
            this.defaultReminderLogo = defaultReminderLogo;
            return this;
        }

        /**
         * Reads one JSON object into a ParcelableComment. Fields start at the configured defaults,
         * recognised keys override them, and unknown keys are consumed and ignored.
         */
        @Override
        @SuppressWarnings("unchecked")
        public CommentModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null must be consumed with nextNull before returning; otherwise the
            // reader is left before the token and the caller's next read fails.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Anything other than an object or null at this point, such as an array, makes
            // beginObject throw IllegalStateException, and nothing is returned.
            jsonReader.beginObject();
            // Each local starts from its default, so a field whose key never appears keeps that
            // default. For example, with defaultDateType set to t and input {"n": {...}}, the
            // result has name from the input and dateType t.
            Atom atom_ = defaultAtom;
            String id_ = defaultId;
            PageElement target_ = defaultTarget;
            Flags flags_ = defaultFlags;
            List<PageElement> options_ = defaultOptions;
            ImageModel icon_ = defaultIcon;
            TextEntity name_ = defaultName;
            TextEntity comment_ = defaultComment;
            TextEntity createDate_ = defaultCreateDate;
            Divider divider_ = defaultDivider;

            ImageSpec reply_ = defaultReply;
            ImageSpec like_ = defaultLike;
            ImageSpec dislike_ = defaultDislike;
            ImageSpec report_ = defaultReport;
            PageElement replyElement_ = defaultReplyElement;

            TextEntity likeCount_ = defaultLikeCount;
            TextEntity dislikeCount_ = defaultDislikeCount;
            String dateType_ = defaultDateType;
            ImageSpec reminderLogo_ = defaultReminderLogo;
            // Keys are handled in whatever order they arrive. A key seen twice, or seen under both
            // spellings such as "n" then "name", is assigned twice, so the last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and skipped, so it keeps the default instead of
                // overriding it. For example, {"c": null} with defaultComment set to x yields
                // comment x, not null; only with a null default does it give null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field is accepted under its short and its long key.
                switch (_name) {
                    // The short key is the one write() emits, while the long key lets documents
                    // that use descriptive names read into the same field.
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> tmpAdapter = atomAdapter;
                        if (tmpAdapter == null) {
                            atomAdapter = tmpAdapter = gson.getAdapter(Atom.class);
                        }
                        atom_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> tmpAdapter = stringAdapter;
                        if (tmpAdapter == null) {
                            stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                        }
                        id_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> tmpAdapter = targetAdapter;
                        if (tmpAdapter == null) {
                            targetAdapter = tmpAdapter = gson.getAdapter(PageElement.class);
                        }
                        target_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> tmpAdapter = flagsAdapter;
                        if (tmpAdapter == null) {
                            flagsAdapter = tmpAdapter = gson.getAdapter(Flags.class);
                        }
                        flags_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    // Options are read with the same parameterized List of PageElement adapter as
                    // in write(), so each element goes through the PageElement adapter.
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> tmpAdapter = optionsAdapter;
                        if (tmpAdapter == null) {
                            optionsAdapter = tmpAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "i":
                    case "icon": {
                        TypeAdapter<ImageModel> tmpAdapter = iconAdapter;
                        if (tmpAdapter == null) {
                            iconAdapter = tmpAdapter = gson.getAdapter(ImageModel.class);
                        }
                        icon_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "n":
                    case "name": {
                        TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                        if (tmpAdapter == null) {
                            textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                        }
                        name_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "c":
                    case "comment": {
                        TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                        if (tmpAdapter == null) {
                            textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                        }
                        comment_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "cd":
                    case "create_date": {
                        TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                        if (tmpAdapter == null) {
                            textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                        }
                        createDate_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "d":
                    case "divider": {
                        TypeAdapter<Divider> tmpAdapter = dividerAdapter;
                        if (tmpAdapter == null) {
                            dividerAdapter = tmpAdapter = gson.getAdapter(Divider.class);
                        }
                        divider_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "r":
                    case "reply": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        reply_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "l":
                    case "like": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        like_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "dl":
                    case "dislike": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        dislike_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "rp":
                    case "report": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        report_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    // The long spelling uses an underscore, "reply_element", unlike the camel-case
                    // accessor, and the same holds for "create_date", "like_count",
                    // "dislike_count", "date_type" and "reminder_logo".
                    case "re":
                    case "reply_element": {
                        TypeAdapter<PageElement> tmpAdapter = targetAdapter;
                        if (tmpAdapter == null) {
                            targetAdapter = tmpAdapter = gson.getAdapter(PageElement.class);
                        }
                        replyElement_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "lc":
                    case "like_count": {
                        TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                        if (tmpAdapter == null) {
                            textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                        }
                        likeCount_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "dc":
                    case "dislike_count": {
                        TypeAdapter<TextEntity> tmpAdapter = textAdapter;
                        if (tmpAdapter == null) {
                            textAdapter = tmpAdapter = gson.getAdapter(TextEntity.class);
                        }
                        dislikeCount_ = tmpAdapter.read(jsonReader);
                        break;
                    }

                    case "dt":
                    case "date_type": {
                        TypeAdapter<String> tmpAdapter = stringAdapter;
                        if (tmpAdapter == null) {
                            stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                        }
                        dateType_ = tmpAdapter.read(jsonReader);
                        break;
                    }

                    // Read through the shared ImageSpec adapter, so reminderLogo_ uses the same
                    // nested format as reply, like, dislike and report.
                    case "rl":
                    case "reminder_logo": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            imageAdapter = tmpAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        reminderLogo_ = tmpAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes a whole unknown value, including any nested object or
                    // array, so the loop resumes at the next name. Keys that write() emits but
                    // that lack a case here would be dropped silently.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Must follow the loop; if it is skipped, the enclosing reader is left inside this
            // object and its next token read fails.
            jsonReader.endObject();
            // The arguments are positional, and several share a type: five TextEntity, five
            // ImageSpec and two PageElement. Swapping two of them would compile but put values in
            // the wrong fields, so the order must match the ParcelableComment constructor exactly.
            return new ParcelableComment(
                    atom_, id_, target_, flags_, options_, icon_, name_,
                    comment_, createDate_, divider_, reply_, like_, dislike_, report_, replyElement_, likeCount_, dislikeCount_, dateType_, reminderLogo_);
        }
    }
}
