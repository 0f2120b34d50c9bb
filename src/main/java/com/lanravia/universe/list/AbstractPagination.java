/*
 * Converts ListSettings.Pagination to and from JSON with Gson. It writes the short keys s and n
 * and reads either those or the long names self and next. The String adapter is fetched from Gson
 * on first use and cached in a field that write and read share. Defaults for self and next can be
 * preset; they survive when a key is absent or its value is JSON null.
 */
package com.lanravia.universe.list;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AbstractPagination extends Pagination {

    AbstractPagination(String self, String next) {
        super(self, next);
    }

    public static final class PaginationTypeAdapter extends TypeAdapter<ListSettings.Pagination> {

        private final Gson gson;
        /**
         * Cached lazily; if two threads race, each may fetch an adapter from Gson, and either one
         * works, so the extra fetch is harmless.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private String defaultSelf = null;
        private String defaultNext = null;

        public PaginationTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ListSettings.Pagination value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("s");
            // A null field is written as an explicit null, so output always carries both keys,
            // e.g. {"s":null,"n":"page2"}.
            if (value.self() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(out, value.self());
            }
            out.name("n");
            if (value.next() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(out, value.next());
            }
            out.endObject();
        }

        @Override
        public ListSettings.Pagination read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Starting from the defaults means any key missing from the JSON keeps its preset
            // value.
            String self = defaultSelf, next = defaultNext;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are consumed and skipped before the switch, so {"next":null} leaves
                // next at defaultNext rather than setting it to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    // The long and short names share one branch; if both appear, whichever comes
                    // later in the object wins.
                    case "self":
                    case "s": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        self = stringTypeAdapter.read(in);
                        break;
                    }
                    case "next":
                    case "n": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        next = stringTypeAdapter.read(in);
                        break;
                    }
                    // Values of unknown keys are skipped whole, nested objects and arrays
                    // included, so extra fields do not break parsing.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_ListSettings_Pagination(
                    self,
                    next);
        }

        public PaginationTypeAdapter setDefaultSelf(String defaultSelf) {
            this.defaultSelf = defaultSelf;
            return this;
        }

        public PaginationTypeAdapter setDefaultNext(String defaultNext) {
            this.defaultNext = defaultNext;
            return this;
        }

    }

}
