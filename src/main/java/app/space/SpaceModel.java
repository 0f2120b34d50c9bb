/*
 * Adds a Gson TypeAdapter that converts a SpaceSpec to and from a JSON object. Writing always uses
 * the short keys, in a fixed order. Reading accepts either the short or the long key for each
 * field and starts each field from a default the caller can preset. It builds a SpaceValue
 * directly through the constructor rather than through the builder, so a missing atom or flags
 * surfaces as the constructor's NullPointerException instead of the builder's
 * IllegalStateException. The default values are mutable state on the adapter instance, and they
 * affect every read that comes after they are set.
 */
package app.space;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("WeakerAccess")
abstract class SpaceModel extends SpaceBase {

    SpaceModel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer widthSpace, Integer heightSpace, Boolean isMatchHeight, Boolean isMatchWidth) {
        super(atom, id, target, flags, options, widthSpace, heightSpace, isMatchHeight, isMatchWidth);
    }

    /**
     * Each field has its own delegate adapter, resolved from the Gson instance it was built with.
     */
    public static final class SpaceTypeAdapter extends TypeAdapter<SpaceSpec> {

        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<Integer> widthSpaceAdapter;
        private final TypeAdapter<Integer> heightSpaceAdapter;
        private final TypeAdapter<Boolean> isMatchHeightAdapter;
        private final TypeAdapter<Boolean> isMatchWidthAdapter;
        /**
         * The defaults stay null unless a setter is called. They are copied into the locals at the
         * start of each read.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Integer defaultWidthSpace = null;
        private Integer defaultHeightSpace = null;
        private Boolean defaultIsMatchHeight = null;
        private Boolean defaultIsMatchWidth = null;

        /**
         * Delegates are looked up once, here, not on every read or write. The options adapter uses
         * a parameterized token so that list elements are decoded as PageElement. The cast is
         * needed because the lookup by token does not carry the generic type.
         */
        @SuppressWarnings("unchecked")
        public SpaceTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.widthSpaceAdapter = gson.getAdapter(Integer.class);
            this.heightSpaceAdapter = gson.getAdapter(Integer.class);
            this.isMatchHeightAdapter = gson.getAdapter(Boolean.class);
            this.isMatchWidthAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter returns the adapter so calls can be chained. A value set here applies only
         * to reads made afterwards.
         */
        public SpaceTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public SpaceTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public SpaceTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public SpaceTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public SpaceTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public SpaceTypeAdapter setDefaultWidthSpace(Integer defaultWidthSpace) {
            this.defaultWidthSpace = defaultWidthSpace;
            return this;
        }

        public SpaceTypeAdapter setDefaultHeightSpace(Integer defaultHeightSpace) {
            this.defaultHeightSpace = defaultHeightSpace;
            return this;
        }

        public SpaceTypeAdapter setDefaultIsMatchHeight(Boolean defaultIsMatchHeight) {
            this.defaultIsMatchHeight = defaultIsMatchHeight;
            return this;
        }

        public SpaceTypeAdapter setDefaultIsMatchWidth(Boolean defaultIsMatchWidth) {
            this.defaultIsMatchWidth = defaultIsMatchWidth;
            return this;
        }

        /**
         * A null spec becomes a JSON null. Otherwise every field is written under its short key,
         * for example {"e_a":…,"e_i":…,"e_t":…}, even when its value is null. Whether those null
         * entries actually appear depends on the writer's null-serialization setting.
         */
        @Override
        public void write(JsonWriter jsonWriter, SpaceSpec object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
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
            jsonWriter.name("ws");
            widthSpaceAdapter.write(jsonWriter, object.widthSpace());
            jsonWriter.name("hs");
            heightSpaceAdapter.write(jsonWriter, object.heightSpace());
            jsonWriter.name("mh");
            isMatchHeightAdapter.write(jsonWriter, object.isMatchHeight());
            jsonWriter.name("mw");
            isMatchWidthAdapter.write(jsonWriter, object.isMatchWidth());
            jsonWriter.endObject();
        }

        @Override
        public SpaceSpec read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and returns null instead of a spec.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field begins at its preset default, so a key that is absent keeps that default.
            // With no defaults set, it stays null.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            Integer widthSpace = defaultWidthSpace;
            Integer heightSpace = defaultHeightSpace;
            Boolean isMatchHeight = defaultIsMatchHeight;
            Boolean isMatchWidth = defaultIsMatchWidth;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and skipped, so it never clears a field. For
                // example, with a default id of "a", the input {"id":null} still yields id "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The short and long keys set the same local. If both appear, the one that comes
                // later in the object wins.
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
                    case "ws":
                    case "width_space":
                        widthSpace = widthSpaceAdapter.read(jsonReader);
                        break;
                    case "hs":
                    case "height_space":
                        heightSpace = heightSpaceAdapter.read(jsonReader);
                        break;
                    case "mh":
                    case "is_match_height":
                        isMatchHeight = isMatchHeightAdapter.read(jsonReader);
                        break;
                    case "mw":
                    case "is_match_width":
                        isMatchWidth = isMatchWidthAdapter.read(jsonReader);
                        break;
                    // Unknown keys have their whole value skipped, so the reader stays positioned
                    // at the next name.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The constructor throws NullPointerException here if atom or flags is still null
            // after reading and defaults.
            return new SpaceValue(atom, id, target, flags, options, widthSpace, heightSpace, isMatchHeight, isMatchWidth);
        }
    }

}
