/*
 * Converts AboutItem2 values to and from a JSON object with string keys "title", "value" and
 * "type" plus a PageElement under "target". write emits all four keys in that order, with JSON
 * null for any absent field; read starts from per-adapter defaults, overwrites them with each
 * non-null key it meets, skips unrecognised keys, and builds an AboutItemParcel. One lazily
 * fetched String delegate handles all three text fields, and a second one handles the target.
 */
package sports.model;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TitledLink extends AboutItem {

    /**
     * Only forwards the four fields to AboutItem.
     */
    TitledLink(String title, String value, String type, PageElement target) {
        super(title, value, type, target);
    }

    public static final class TitledLinkTypeAdapter extends TypeAdapter<AboutItem2> {
        private final Gson gson;
        /**
         * Fallbacks used by read for keys absent or null in the JSON; null unless a setter changes
         * them.
         */
        private String defaultTitle = null;
        private String defaultValue = null;
        private String defaultType = null;
        private PageElement defaultTarget = null;
        /**
         * One cached String delegate serves title, value and type alike, while the PageElement
         * delegate resolves to whatever Gson has for that type; both are looked up lazily and
         * volatile publishes them across threads.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;

        public TitledLinkTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, AboutItem2 value) throws IOException {
            // A null item becomes JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("title");
            if (value.title() == null) {
                out.nullValue();
            } else {
                // Copying the volatile field into a local ensures the null check and the write use
                // the same adapter.
                TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(java.lang.String.class);
                }
                stringAdapter.write(out, value.title());
            }
            out.name("value");
            if (value.value() == null) {
                out.nullValue();
            } else {
                // The cache is usually filled by the title branch, but each branch rechecks
                // because a null title skips the lookup.
                TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(java.lang.String.class);
                }
                stringAdapter.write(out, value.value());
            }
            out.name("type");
            if (value.type() == null) {
                out.nullValue();
            } else {
                TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(java.lang.String.class);
                }
                stringAdapter.write(out, value.type());
            }
            out.name("target");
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
        public AboutItem2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // beginObject throws IllegalStateException if the next token is not an object, such as
            // a bare string.
            in.beginObject();
            // Fields missing from the JSON keep the configured defaults
            String title = defaultTitle;
            String value = defaultValue;
            String type = defaultType;
            PageElement target = defaultTarget;
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null for any key is consumed and ignored, leaving that field at its
                // default rather than forcing null over it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Key order is free, and a repeated key overwrites the earlier value, so
                // {"title":"A","title":"B"} gives title "B".
                switch (name) {
                    case "title": {
                        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(java.lang.String.class);
                        }
                        title = stringAdapter.read(in);
                        continue;
                    }
                    case "value": {
                        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(java.lang.String.class);
                        }
                        value = stringAdapter.read(in);
                        continue;
                    }
                    case "type": {
                        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(java.lang.String.class);
                        }
                        type = stringAdapter.read(in);
                        continue;
                    }
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(in);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested structures.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // E.g. {"title":"Home","extra":{}} with only setDefaultType("link") called gives title
            // "Home", value null, type "link", target null.
            return new AboutItemParcel(title, value, type, target);
        }

        /**
         * Setters change shared adapter state and return this for chaining; call them before the
         * adapter is used for reading, since they affect every later read.
         */
        public TitledLinkTypeAdapter setDefaultTitle(String title) {
            defaultTitle = title;
            return this;
        }

        public TitledLinkTypeAdapter setDefaultValue(String value) {
            defaultValue = value;
            return this;
        }

        public TitledLinkTypeAdapter setDefaultType(String type) {
            defaultType = type;
            return this;
        }

        public TitledLinkTypeAdapter setDefaultTarget(PageElement target) {
            defaultTarget = target;
            return this;
        }
    }
}
