/*
 * Converts UpdateHandler.Update to and from JSON and supplies the concrete class that reading
 * builds. Writing uses the short keys f and t. Reading also accepts force and target, skips
 * unknown keys and JSON nulls, and passes the result to UpdateValue, whose constructor rejects a
 * null target. The Boolean and PageElement adapters come from Gson on first use and are then
 * cached for both directions.
 */
package update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.target.PageElement;

/**
 * Adds nothing to UpdateValue and is the only type that read constructs.
 */
final class UpdateImpl extends UpdateValue {

    UpdateImpl(boolean force, PageElement target) {
        super(force, target);
    }

    public static final class UpdateTypeAdapter extends TypeAdapter<UpdateHandler.Update> {

        private final Gson gson;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Boolean> forceAdapter;
        /**
         * Starting values for read; while defaultTarget is null, JSON without a non-null t or
         * target makes read throw NullPointerException from UpdateValue.
         */
        private boolean defaultForce = false;
        private PageElement defaultTarget = null;

        public UpdateTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateHandler.Update object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // force is a primitive, so f is always written as true or false, never null.
            jsonWriter.name("f");
            boolean forceAdapterInitialized = forceAdapter != null;
            TypeAdapter<Boolean> forceAdapter = forceAdapterInitialized ? this.forceAdapter : this.gson.getAdapter(Boolean.class);
            if (!forceAdapterInitialized) {
                this.forceAdapter = forceAdapter;
            }
            forceAdapter.write(jsonWriter, object.force());
            jsonWriter.name("t");
            // A null target is written as JSON null, which read skips, so such output cannot be
            // read back unless a default target is set.
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                boolean targetAdapterInitialized = targetAdapter != null;
                TypeAdapter<PageElement> targetAdapter = targetAdapterInitialized ? this.targetAdapter : this.gson.getAdapter(PageElement.class);
                if (!targetAdapterInitialized) {
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public UpdateHandler.Update read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            boolean force_ = defaultForce;
            PageElement target_ = defaultTarget;

            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();

                // Skipping nulls keeps the default, and it also means the Boolean read below never
                // receives a JSON null to unbox.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    // The short and long names fill the same local; if both are present, the later
                    // one in the object wins, so f true followed by force false gives false.
                    case "f":
                    case "force": {
                        boolean forceAdapterInitialized = forceAdapter != null;
                        TypeAdapter<Boolean> forceTypeAdapter = forceAdapterInitialized ? this.forceAdapter : gson.getAdapter(Boolean.class);
                        if (!forceAdapterInitialized) {
                            this.forceAdapter = forceTypeAdapter;
                        }
                        force_ = forceTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "t":
                    case "target": {
                        boolean targetAdapterInitialized = targetAdapter != null;
                        TypeAdapter<PageElement> targetTypeAdapter = targetAdapterInitialized ? this.targetAdapter : gson.getAdapter(PageElement.class);
                        if (!targetAdapterInitialized) {
                            this.targetAdapter = targetTypeAdapter;
                        }
                        target_ = targetTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Throws NullPointerException when target_ is still null.
            return new UpdateImpl(force_, target_);
        }

        /**
         * Chainable; affects only reads made after the call, never write.
         */
        public UpdateTypeAdapter setDefaultForce(boolean defaultForce) {
            this.defaultForce = defaultForce;
            return this;
        }

        public UpdateTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
    }

}
