/*
 * Converts covers to and from JSON with Gson, as an object with the string keys cover and target.
 * CoverTargetBaseAdapter writes any QuestionOfDay.Cover through its accessors. It reads the two
 * strings back into a new CoverTarget, starting from defaults set on the adapter.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Its constructor passes cover and target to CoverImpl unchanged and in that order.
 */
abstract class CoverTargetBase extends CoverImpl {
    CoverTargetBase(String cover, String target) {
        super(cover, target);
    }

    static public final class CoverTargetBaseAdapter extends TypeAdapter<QuestionOfDay.Cover> {

        /**
         * One String adapter, fetched from gson on first use, serves both keys in write and read.
         */
        private volatile TypeAdapter<String> string_adapter;

        /**
         * Defaults seed each read; a key that is missing or JSON null keeps them, and read never
         * changes these fields.
         */
        private String _cover = null;
        private String _target = null;

        private final Gson gson;
        public CoverTargetBaseAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null cover becomes a JSON null. Otherwise both names are written in the order cover,
         * target, each with a JSON null for a null value.
         */
        @Override public void write(JsonWriter jsonWriter, QuestionOfDay.Cover object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cover");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }

        /**
         * Keys must match exactly; a repeated key keeps its last value, and any other key is
         * skipped along with its value. For example, {"cover":"c","extra":[1]} gives cover "c" and
         * target from the default.
         */
        @Override public QuestionOfDay.Cover read(JsonReader jsonReader) throws IOException {
            JsonToken _jsonToken = jsonReader.peek();
            if (_jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String _cover = this._cover;
            String _target = this._target;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "cover": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _cover = _adapter.read(jsonReader);
                        continue;
                    }
                    case "target": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _target = _adapter.read(jsonReader);
                        continue;
                    }
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Always a new CoverTarget, whatever Cover type was written.
            return new CoverTarget(_cover, _target);
        }

        /**
         * Setters change this adapter's defaults for all later reads and return it for chaining.
         */
        public CoverTargetBaseAdapter setDefaultCover(String _cover) {
            this._cover = _cover;
            return this;
        }

        public CoverTargetBaseAdapter setDefaultTarget(String _target) {
            this._target = _target;
            return this;
        }
    }
}
