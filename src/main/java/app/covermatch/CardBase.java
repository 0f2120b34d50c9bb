/*
 * Converts match rows to and from a JSON object of thirteen properties through the nested Gson
 * adapter, while the abstract class only forwards its thirteen constructor values to
 * CoverMatchRowValue. Writing walks the row's accessors in a fixed order under short keys, and
 * fetches a delegate adapter from the supplied Gson for each non-null value. Reading starts every
 * field from a configurable default and overwrites fields as matching short or long keys arrive in
 * any order. It then builds a ParcelableCoverMatchRow from the result. Both directions fetch
 * delegate adapters lazily and cache them in shared fields, and defaults must be set before the
 * reads they should affect.
 */
package app.covermatch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;
import app.flag.Flags;

import java.io.IOException;
import java.util.List;

/**
 * Adds nothing of its own; it passes all thirteen values through to CoverMatchRowValue.
 */
abstract class CardBase extends CoverMatchRowValue {
    /**
     * The parameter order must match the superclass constructor exactly. Five parameters are
     * TextEntity and three are ImageSpec, so swapping homeName and awayName, for example, still
     * compiles and quietly exchanges the two teams' values.
     */
    CardBase(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity date, TextEntity result, TextEntity status, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon, PageElement target) {
        super(atom, id, flags, options, cover, date, result, status, homeName, awayName, homeIcon, awayIcon, target);
    }

    /**
     * Gson adapter for BaseMatch. It always writes the short keys. It reads both the short and
     * the long form of each key, and it skips keys it does not know.
     */
    public static final class CardTypeAdapter extends TypeAdapter<BaseMatch> {
        /**
         * Each delegate adapter is looked up from gson on first use and then cached. The fields
         * are volatile so other threads see the cached value. When two threads race, the worst
         * case is that the lookup is repeated.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        /**
         * Every delegate adapter comes from this instance. The constructor stores it without using
         * it, so a null here shows up only as a NullPointerException on the first non-null field
         * that is written or read.
         */
        private final Gson gson;
        /**
         * These values fill in any field whose key is absent from the JSON or holds null. They
         * stay null unless a setDefault method is called.
         */
        private Atom defaultAtom = null;
        /**
         * Unlike the adapter caches, the defaults are plain fields. A setDefault call on one
         * thread is visible to reads on another thread only if something else orders the two, so
         * set them all before the adapter is shared.
         */
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultCover = null;
        private TextEntity defaultDate = null;
        private TextEntity defaultResult = null;
        private TextEntity defaultStatus = null;
        private TextEntity defaultHomeName = null;
        private TextEntity defaultAwayName = null;
        private ImageSpec defaultHomeIcon = null;
        private ImageSpec defaultAwayIcon = null;
        private PageElement defaultTarget = null;

        /**
         * Nothing is resolved here. Each delegate is looked up the first time a value of its type
         * is written or read, so an adapter that never meets a non-null Flags never asks gson for
         * a Flags adapter.
         */
        public CardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BaseMatch object) throws IOException {
            // A null row is written as a JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All thirteen keys are always written, in a fixed order, with null fields written as
            // explicit JSON nulls. The key names must match the cases in read, or a round trip
            // loses the field.
            jsonWriter.beginObject();
            // Worked example: for a row whose id is "x" and whose other fields are all null, a
            // writer with serializeNulls on produces
            // {"e_a":null,"e_i":"x","e_f":null,"e_o":null,"c":null,"d":null,"r":null,"s":null,"hn":null,"an":null,"hi":null,"ai":null,"t":null}.
            // With serializeNulls off, JsonWriter drops each null entry together with its name,
            // which gives {"e_i":"x"}. Read treats both forms the same.
            jsonWriter.name("e_a");
            // The null test is made here rather than in the delegate, so the delegate is never
            // called for a null field. The output for null therefore does not depend on how the
            // Atom adapter treats null.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, and both the check and the write
                // use that local. The value tested for null is then the one used, and the fast
                // path costs a single volatile read.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    // Gson keeps its own adapter cache, but storing the result here spares even
                    // that lookup on every row after the first.
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                // The delegate writes its value directly after the pending name. It must emit
                // exactly one JSON value, or the object's structure breaks.
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    // The built-in String adapter writes the id as a JSON string, so an id such as
                    // "42" appears quoted and read gets back the same text.
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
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
            // An empty list is not null, so it is written as [] through the list adapter. It reads
            // back as an empty list rather than as the default.
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // List<PageElement> cannot be expressed as a Class, so a parameterized type is
                    // built to obtain a list adapter. The cast is unchecked because getAdapter
                    // returns a wildcard-typed adapter.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                // The list adapter writes a JSON array and hands each element to the adapter gson
                // resolves for PageElement, the same type the single target field uses.
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("d");
            if (object.date() == null) {
                jsonWriter.nullValue();
            } else {
                // Date, result, status, homeName and awayName all share this one TextEntity
                // adapter. Likewise cover, homeIcon and awayIcon share imageAdapter.
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                // The null check on textAdapter is repeated in each of the five text branches
                // because any of them may be the first non-null text field a row has.
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.date());
            }
            jsonWriter.name("r");
            if (object.result() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.result());
            }
            jsonWriter.name("s");
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.status());
            }
            jsonWriter.name("hn");
            if (object.homeName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.homeName());
            }
            jsonWriter.name("an");
            if (object.awayName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.awayName());
            }
            jsonWriter.name("hi");
            if (object.homeIcon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.homeIcon());
            }
            jsonWriter.name("ai");
            if (object.awayIcon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.awayIcon());
            }
            jsonWriter.name("t");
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
            // If a delegate throws partway through, endObject is never reached and the writer is
            // left inside an unfinished object. Treat that writer's output as unusable.
            jsonWriter.endObject();
        }

        /**
         * Read keeps all per-object state in locals. The only instance fields it touches are the
         * delegate caches and the defaults, so concurrent reads share nothing else.
         */
        @Override
        public BaseMatch read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null row, which mirrors write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than a literal null or an object start reaches this call, and
            // beginObject then throws IllegalStateException. An array or a bare string in place of
            // the row is one example.
            jsonReader.beginObject();
            // Each field starts from its configured default, so a key missing from the input
            // leaves the default in place.
            Atom atom__ = defaultAtom;
            String id__ = defaultId;
            Flags flags__ = defaultFlags;
            List<PageElement> options__ = defaultOptions;
            ImageSpec cover__ = defaultCover;
            TextEntity date__ = defaultDate;
            TextEntity result__ = defaultResult;
            TextEntity status__ = defaultStatus;
            TextEntity homeName__ = defaultHomeName;
            TextEntity awayName__ = defaultAwayName;
            ImageSpec homeIcon__ = defaultHomeIcon;
            ImageSpec awayIcon__ = defaultAwayIcon;
            PageElement target__ = defaultTarget;
            // Each pass consumes one name and exactly one value, through a delegate, nextNull or
            // skipValue. This leaves the reader on the next name or on the closing brace that
            // hasNext tests for.
            while (jsonReader.hasNext()) {
                // Key matching below is exact and case-sensitive. Keys such as "ID" or "Cover"
                // fall to the default branch and are skipped like any unknown key.
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and ignored. The field keeps its default
                // instead of becoming null, so JSON null and an absent key read the same way.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // Example: with setDefaultId("x") called beforehand, {"id":null} and {} both
                    // read with id "x", while {"id":"y"} reads "y".
                    jsonReader.nextNull();
                    continue;
                }
                // Both the long and the short property names are accepted.
                switch (_name) {
                    // Each case just overwrites its local variable. If a key appears twice, or in
                    // both its long and short form, the one that comes later in the object wins.
                    case "away_name":
                    case "an":
                        {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            // The parse is the same for all five TextEntity fields, and only the
                            // key decides which local receives it. A value meant as the home name
                            // but placed under "an" is accepted and lands in awayName.
                            awayName__ = textAdapter.read(jsonReader);
                            break;
                        }
                    case "atom":
                    case "e_a":
                        {
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }
                            atom__ = atomAdapter.read(jsonReader);
                            break;
                        }
                    case "e_o":
                    case "options":
                        {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                // This resolves the same parameterized List<PageElement> adapter
                                // as write does. Whichever direction runs first fills the shared
                                // cache for both.
                                optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            // A JSON array of any length, including [], replaces defaultOptions
                            // outright. Its elements are never merged with the default list.
                            options__ = optionsAdapter.read(jsonReader);
                            break;
                        }
                    case "s":
                    case "status":
                        {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            status__ = textAdapter.read(jsonReader);
                            break;
                        }
                    case "t":
                    case "target":
                        {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            target__ = targetAdapter.read(jsonReader);
                            break;
                        }
                    case "c":
                    case "cover":
                        {
                            TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                            if (imageAdapter == null) {
                                imageAdapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = imageAdapter;
                            }
                            cover__ = imageAdapter.read(jsonReader);
                            break;
                        }
                    case "ai":
                    case "away_icon":
                        {
                            TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                            if (imageAdapter == null) {
                                imageAdapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = imageAdapter;
                            }
                            awayIcon__ = imageAdapter.read(jsonReader);
                            break;
                        }
                    case "d":
                    case "date":
                        {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            date__ = textAdapter.read(jsonReader);
                            break;
                        }
                    case "e_f":
                    case "flags":
                        {
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                flagsAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsAdapter;
                            }
                            flags__ = flagsAdapter.read(jsonReader);
                            break;
                        }
                    case "hn":
                    case "home_name":
                        {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            homeName__ = textAdapter.read(jsonReader);
                            break;
                        }
                    case "hi":
                    case "home_icon":
                        {
                            TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                            if (imageAdapter == null) {
                                imageAdapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = imageAdapter;
                            }
                            homeIcon__ = imageAdapter.read(jsonReader);
                            break;
                        }
                    // Worked example: {"id":"a","e_i":"b"} reads id "b", and {"e_i":"b","id":"a"}
                    // reads "a".
                    case "e_i":
                    case "id":
                        {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = this.gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }
                            // The built-in String adapter also accepts a number or a boolean here,
                            // so {"id":5} reads as "5" and {"id":true} as "true". An object or an
                            // array under the id key makes it throw instead.
                            id__ = idAdapter.read(jsonReader);
                            break;
                        }
                    case "r":
                    case "result":
                        {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            result__ = textAdapter.read(jsonReader);
                            break;
                        }
                    // Unknown keys have their whole value skipped, nested content included, so
                    // extra properties do not break parsing.
                    default:
                        {
                            jsonReader.skipValue();
                            break;
                        }
                }
            }
            // Consumes the closing brace, so a caller reading an enclosing array or object
            // continues at the next token.
            jsonReader.endObject();
            // Always builds a ParcelableCoverMatchRow, whatever subclass was written. No field is
            // checked here, so any of the thirteen may be null when neither the input nor a
            // default supplies it.
            return new ParcelableCoverMatchRow(atom__, id__, flags__, options__, cover__, date__, result__, status__, homeName__, awayName__, homeIcon__, awayIcon__, target__);
        }

        /**
         * The default setters return this so they can be chained. A default applies only to reads
         * that start after it is set.
         */
        public CardTypeAdapter setDefaultAtom(Atom defaultAtom) {
            // Passing null clears the default, so an absent or null atom key again yields a null
            // atom.
            this.defaultAtom = defaultAtom;
            return this;
        }

        /**
         * Because each setter returns the same adapter, new
         * CardTypeAdapter(gson).setDefaultId("x").setDefaultFlags(f) configures one instance with
         * both defaults for later reads.
         */
        public CardTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public CardTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is stored by reference, and the adapter makes no copy of its own. Rows that
         * fall back on the default receive this same instance, so later changes to the list are
         * seen through those rows unless the row copies it.
         */
        public CardTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public CardTypeAdapter setDefaultCover(ImageSpec defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public CardTypeAdapter setDefaultDate(TextEntity defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public CardTypeAdapter setDefaultResult(TextEntity defaultResult) {
            this.defaultResult = defaultResult;
            return this;
        }

        public CardTypeAdapter setDefaultStatus(TextEntity defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public CardTypeAdapter setDefaultHomeName(TextEntity defaultHomeName) {
            this.defaultHomeName = defaultHomeName;
            return this;
        }

        public CardTypeAdapter setDefaultAwayName(TextEntity defaultAwayName) {
            this.defaultAwayName = defaultAwayName;
            return this;
        }

        public CardTypeAdapter setDefaultHomeIcon(ImageSpec defaultHomeIcon) {
            this.defaultHomeIcon = defaultHomeIcon;
            return this;
        }

        public CardTypeAdapter setDefaultAwayIcon(ImageSpec defaultAwayIcon) {
            this.defaultAwayIcon = defaultAwayIcon;
            return this;
        }

        /**
         * Adding a fourteenth field needs several matching changes: a default field and a setter
         * like this one, a write entry, a read case with the same short key, and a new argument in
         * the ParcelableCoverMatchRow call. Otherwise the field silently comes back as its
         * default.
         */
        public CardTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
    }
}
