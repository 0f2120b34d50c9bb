/*
 * Converts DialogLogo values to and from JSON objects with short keys, and supplies an abstract
 * base that passes its constructor arguments to LoadingDialogLogoImpl. write puts every property
 * under its short key in a fixed order. read starts each property from a default held in the
 * adapter, replaces it with whatever appears under either the short key or a long alternate name,
 * and then builds a LoadingDialogLogoParcel. The defaults are mutable fields of one adapter
 * instance, so every read on that instance sees them; set them through the chained setters before
 * reading.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.loading2.LoadingDialog;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds only the nested Gson adapter; the null checks on atom, flags and icon happen in the
 * LoadingDialogLogoImpl constructor, and the pageElement argument becomes the target property
 * there.
 */
abstract class AbstractLoadingDialogLogo extends LoadingDialogLogoImpl {

    AbstractLoadingDialogLogo(Atom atom, String id, PageElement pageElement, Flags flags, List<PageElement> options, ImageSpec icon, ImageSpec background, LoadingDialog defaultLoadingDialog) {
        super(atom, id, pageElement, flags, options, icon, background, defaultLoadingDialog);
    }


    /**
     * GSON type adapter for reading and writing POJOs.
     */
    public static final class LoadingDialogLogoTypeAdapter extends TypeAdapter<DialogLogo> {

        /**
         * Delegate adapters, one per property, looked up once from the Gson instance so that read
         * and write do not repeat the lookup.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<ImageSpec> iconAdapter;
        private final TypeAdapter<ImageSpec> backgroundAdapter;
        private final TypeAdapter<LoadingDialog> defaultLoadingDialogAdapter;
        /**
         * Fallback values that read uses when a key is absent or holds JSON null; each starts as
         * null until its setter is called.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultIcon = null;
        private ImageSpec defaultBackground = null;
        private LoadingDialog defaultLoadingDialog = null;

        @SuppressWarnings("unchecked")
        public LoadingDialogLogoTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // TypeToken.getParameterized keeps the PageElement element type so each list item goes
            // through the PageElement adapter; getAdapter returns a wildcard-typed adapter, hence
            // the unchecked cast allowed above.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.iconAdapter = gson.getAdapter(ImageSpec.class);
            this.backgroundAdapter = gson.getAdapter(ImageSpec.class);
            this.defaultLoadingDialogAdapter = gson.getAdapter(LoadingDialog.class);
        }

        /**
         * Each setter returns this so defaults can be chained, e.g. new
         * LoadingDialogLogoTypeAdapter(gson).setDefaultAtom(a).setDefaultFlags(f).
         */
        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultIcon(ImageSpec icon) {
            this.defaultIcon = icon;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultBackground(ImageSpec background) {
            this.defaultBackground = background;
            return this;
        }

        public AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter setDefaultDefaultLoadingDialog(LoadingDialog defaultLoadingDialog) {
            this.defaultLoadingDialog = defaultLoadingDialog;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DialogLogo object) throws IOException {
            // A null DialogLogo becomes JSON null, which is the case read's first branch turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Only the short keys are written; the long names such as "atom" or "default_dialog"
            // are accepted on read but never produced.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("i");
            iconAdapter.write(jsonWriter, object.icon());
            jsonWriter.name("bg");
            backgroundAdapter.write(jsonWriter, object.background());
            jsonWriter.name("d");
            defaultLoadingDialogAdapter.write(jsonWriter, object.defaultLoadingDialog());
            jsonWriter.endObject();
        }

        @Override
        public DialogLogo read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its configured default, so a key that never appears keeps
            // that default.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec icon = this.defaultIcon;
            ImageSpec background = this.defaultBackground;
            LoadingDialog defaultLoadingDialog = this.defaultLoadingDialog;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and ignored, so the property keeps its default
                // instead of becoming null; e.g. {"e_i":null} with defaultId "x" gives id "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each property matches its short key or its long name; if both appear, the
                    // one later in the object wins because it is assigned last.
                    switch (_name) {
                        case "e_a":
                        case "atom":
                            atom = atomAdapter.read(jsonReader);
                            break;
                        case "e_i":
                        case "id":
                            id = idAdapter.read(jsonReader);
                            break;
                        case "e_t":
                        case "target":
                            target = targetAdapter.read(jsonReader);
                            break;
                        case "e_f":
                        case "flags":
                            flags = flagsAdapter.read(jsonReader);
                            break;
                        case "e_o":
                        case "options":
                            options = optionsAdapter.read(jsonReader);
                            break;
                        case "i":
                        case "icon":
                            icon = iconAdapter.read(jsonReader);
                            break;
                        case "bg":
                        case "background":
                            background = backgroundAdapter.read(jsonReader);
                            break;
                        case "d":
                        case "default_dialog":
                            defaultLoadingDialog = defaultLoadingDialogAdapter.read(jsonReader);
                            break;
                        default:
                            // Unrecognised keys are skipped whole, nested values included, so
                            // extra fields do not break the read.
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The LoadingDialogLogoParcel constructor throws NullPointerException for a null atom,
            // flags or icon, so JSON that lacks one of them and has no default for it fails here.
            return new LoadingDialogLogoParcel(atom, id, target, flags, options, icon, background, defaultLoadingDialog);
        }

    }
}
