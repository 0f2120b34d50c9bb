/*
 * Provides the Gson adapter for SelfUpdate.Store, nested in an abstract base that passes the
 * package name and uri to AutoValueStore. Writing always uses the short keys p and u. Reading
 * accepts either short or long keys, skips nulls and unknown keys, starts each field from a
 * configurable default, and builds a ParcelableStore.
 */
package app.factory2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class StoreTypeAdapterBase extends AutoValueStore {
    StoreTypeAdapterBase(String packageName, String uri) {
        super(packageName, uri);
    }

    public static final class StoreTypeAdapter extends TypeAdapter<SelfUpdate.Store> {
        private final TypeAdapter<String> packageNameAdapter;
        private final TypeAdapter<String> uriAdapter;
        private String defaultPackageName;
        private String defaultUri;

        public StoreTypeAdapter(Gson gson) {
            this.defaultPackageName = null;
            this.defaultUri = null;
            this.packageNameAdapter = gson.getAdapter(String.class);
            this.uriAdapter = gson.getAdapter(String.class);
        }

        /**
         * Defaults apply to later read calls. A field that is missing or null in the JSON keeps
         * its default, which starts as null.
         */
        public StoreTypeAdapter setDefaultPackageName(String packageName) {
            this.defaultPackageName = packageName;
            return this;
        }

        public StoreTypeAdapter setDefaultUri(String uri) {
            this.defaultUri = uri;
            return this;
        }

        @Override
        public void write(JsonWriter writer, SelfUpdate.Store store) throws IOException {
            // A null store is written as JSON null, the counterpart of the null check in read.
            if (store == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("p");
                this.packageNameAdapter.write(writer, store.packageName());
                writer.name("u");
                this.uriAdapter.write(writer, store.uri());
                writer.endObject();
            }
        }

        @Override
        public SelfUpdate.Store read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();
                String packageName = this.defaultPackageName;
                String uri = this.defaultUri;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A null value is consumed and ignored, so the field keeps its default rather
                    // than being overwritten with null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // Both the long and the short key of a field map to the same slot.
                        switch (name.hashCode()) {
                            // The hash picks a case and equals confirms it. A failed equals falls
                            // through the later cases into default, so a key that merely shares a
                            // hash becomes -1.
                            case 112:
                                if (name.equals("p")) {
                                    name = "1";
                                    break;
                                }
                            case 117:
                                if (name.equals("u")) {
                                    name = "3";
                                    break;
                                }
                            case 116076:
                                if (name.equals("uri")) {
                                    name = "2";
                                    break;
                                }
                            case -1877165340:
                                if (name.equals("package_name")) {
                                    name = "0";
                                    break;
                                }
                            default:
                                name = "-1";
                        }

                        // Codes 0 and 1 both set packageName, and codes 2 and 3 both set uri, so
                        // when both spellings of a key are present the later one in the JSON wins;
                        // -1 skips the value.
                        switch (name) {
                            case "0":
                            case "1":
                                packageName = this.packageNameAdapter.read(reader);
                                break;
                            case "2":
                            case "3":
                                uri = this.uriAdapter.read(reader);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                // A ParcelableStore is built even when neither key was present, in which case both
                // fields hold the defaults.
                return new ParcelableStore(packageName, uri);
            }
        }
    }
}
