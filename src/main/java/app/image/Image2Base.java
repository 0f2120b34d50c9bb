/*
 * Supplies the Gson TypeAdapter that turns an ImageModel into a JSON object and back. write emits
 * all seven keys in a fixed order under the short names ("e_a", "e_i", "e_f", "e_o", "i1", "i2",
 * "t") and writes JSON null for a missing value; read accepts the short or the long name for each
 * field, in any order. Each field's delegate adapter is looked up from the shared Gson on first
 * use and kept in a volatile field, and image1 and image2 share one. The setDefault values seed
 * read, so keys that are absent or null in the input fall back to them.
 */
package app.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class Image2Base extends Image2 {
    Image2Base(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec image1, ImageSpec image2, PageElement target) {
        super(atom, id, flags, options, image1, image2, target);
    }

    /**
     * One instance serves both directions. Set defaults before reading, because read copies the
     * current defaults at the start of each object.
     */
    public static final class Image2TypeAdapter extends TypeAdapter<ImageModel> {
        private final Gson gson;
        
        /**
         * Cached delegate adapters, null until first needed. They are volatile so another thread
         * sees an adapter once it is stored; a race at worst repeats the gson.getAdapter lookup.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;

        public Image2TypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Starting values for read, all null unless a setter is called; each setter returns this
         * so calls can chain, e.g. new Image2TypeAdapter(gson).setDefaultId("x").
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultImage1 = null;
        private ImageSpec defaultImage2 = null;
        private PageElement defaultTarget = null;

        public Image2TypeAdapter setDefaultAtom(Atom atom) {
            defaultAtom = atom;
            return this;
        }
        public Image2TypeAdapter setDefaultId(String id) {
            defaultId = id;
            return this;
        }
        public Image2TypeAdapter setDefaultFlags(Flags flags) {
            defaultFlags = flags;
            return this;
        }
        public Image2TypeAdapter setDefaultOptions(List<PageElement> options) {
            defaultOptions = options;
            return this;
        }
        public Image2TypeAdapter setDefaultImage1(ImageSpec image1) {
            defaultImage1 = image1;
            return this;
        }
        public Image2TypeAdapter setDefaultImage2(ImageSpec image2) {
            defaultImage2 = image2;
            return this;
        }
        public Image2TypeAdapter setDefaultTarget(PageElement target) {
            defaultTarget = target;
            return this;
        }

        @Override
        public void write(JsonWriter out, ImageModel value) throws IOException {
            // A null model is written as JSON null instead of an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                // The volatile field is read once into a local so the null check and the write use
                // the same adapter, and the lookup result is stored back for later calls. Each
                // field below repeats this pattern.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                }
                atomAdapter.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    this.idAdapter = idAdapter = gson.getAdapter(String.class);
                }
                idAdapter.write(out, value.id());
            }
            out.name("e_f");
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // List<PageElement> needs a parameterized TypeToken so Gson resolves the
                    // element type; the raw TypeAdapter cast fits that result to the field's
                    // generic type.
                    this.optionsAdapter = optionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class,PageElement.class));
                }
                optionsAdapter.write(out, value.options());
            }
            out.name("i1");
            if (value.image1() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                imageAdapter.write(out, value.image1());
            }
            out.name("i2");
            if (value.image2() == null) {
                out.nullValue();
            } else {
                // image2 reuses the same ImageSpec adapter cache as image1, so whichever is
                // written first fills it.
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                imageAdapter.write(out, value.image2());
            }
            out.name("t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(out, value.target());
            }
            out.endObject();
        }

        @Override
        public ImageModel read(JsonReader in) throws IOException {
            // A JSON null yields a null model; nextNull consumes the token so the reader stays in
            // step.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts from its default, so a key missing from the input keeps the
            // default; a key that appears twice keeps its last value.
            Atom atom = defaultAtom;
            String id = defaultId;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec image1 = defaultImage1;
            ImageSpec image2 = defaultImage2;
            PageElement target = defaultTarget;
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null is consumed and skipped, which also keeps the default rather
                // than setting null; e.g. {"e_i": null} with defaultId "x" reads id as "x".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The short and long spellings map to one field, so output from write and input
                // using the long names both parse; key order does not matter.
                switch (name) {
                    case "i2":
                    case "image2": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        image2 = imageAdapter.read(in);
                        break;
                    }
                    case "e_f":
                    case "flags":
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(in);
                        break;
                    case "e_i":
                    case "id":
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            this.idAdapter = idAdapter = gson.getAdapter(String.class);
                        }
                        id = idAdapter.read(in);
                        break;
                    case "image1":
                    case "i1": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        image1 = imageAdapter.read(in);
                        break;
                    }
                    case "e_o":
                    case "options":
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            this.optionsAdapter = optionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class,PageElement.class));
                        }
                        options = optionsAdapter.read(in);
                        break;
                    case "e_a":
                    case "atom":
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                        }
                        atom = atomAdapter.read(in);
                        break;
                    case "t":
                    case "target":
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(in);
                        break;
                    // Unknown keys are skipped whole, nested objects included, so extra fields in
                    // the input are tolerated.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // Required fields are checked only here: if atom, flags or image1 is still null,
            // Image2's constructor throws NullPointerException.
            return new ParcelableImage2(atom, id, flags, options, image1, image2, target);
        }
    }
}
