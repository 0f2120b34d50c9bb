/*
 * Converts Selectable values to and from JSON objects through Gson's streaming reader and writer.
 * write emits the keys "i" and "s". read accepts those keys or their long forms and builds a
 * SelectableValue. The list and Integer adapters are looked up from the Gson instance the first
 * time either direction needs them and are kept for reuse. Defaults set through the two chaining
 * setters fill any key that is missing or null, so set them before reading.
 */
package app.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Adds no state; it only carries the nested adapter that Selectable.typeAdapter hands out.
 */
abstract class BaseSelectable extends AbstractSelectable {

    BaseSelectable(ArrayList<TextEntity> items, int selectedItem) {
        super(items, selectedItem);
    }

    public final static class SelectableTypeAdapter extends TypeAdapter<Selectable> {

        private final Gson gson;
        /**
         * Null until the first write or read that needs it; after that the cached value is reused.
         */
        private volatile TypeAdapter<ArrayList<TextEntity>> itemsAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Stay null and 0 unless the setters are called, and read starts from them.
         */
        private ArrayList<TextEntity> defaultItems = null;
        private int defaultSelectedItem = 0;

        public SelectableTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public void write(JsonWriter jsonWriter, Selectable object) throws IOException {
            // A null Selectable becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("i");
            // A null list is written as a null value under "i" and never reaches the list adapter.
            if (object.items() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<TextEntity>> adapter = itemsAdapter;
                if (adapter == null) {
                    // The unchecked cast is needed because getParameterized yields a TypeToken
                    // whose type parameter is unknown.
                    adapter = (TypeAdapter<ArrayList<TextEntity>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, TextEntity.class));
                    itemsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.items());
            }
            jsonWriter.name("s");
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Integer.class);
                integerAdapter = adapter;
            }
            // selectedItem is boxed to Integer here so the Integer adapter can write it.
            adapter.write(jsonWriter, (object.selectedItem()));
            jsonWriter.endObject();
        }

        public Selectable read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null Selectable, and no object is built.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults keeps them for absent keys. For example, {"s":3} with no
            // defaults set reads as a null item list and index 3.
            ArrayList<TextEntity> items = defaultItems;
            int selectedItem = defaultSelectedItem;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null under any key is consumed and ignored, so the default stays in
                // place. This also keeps the Integer read below from unboxing a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "favorableItems":
                        case "i":
                            TypeAdapter<ArrayList<TextEntity>> adapter = itemsAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<ArrayList<TextEntity>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, TextEntity.class));
                                itemsAdapter = adapter;
                            }
                            items = adapter.read(jsonReader);
                            break;
                        case "selected_item":
                        case "s":
                            TypeAdapter<Integer> _integerAdapter = integerAdapter;
                            if (_integerAdapter == null) {
                                _integerAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = _integerAdapter;
                            }
                            selectedItem = _integerAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown keys are skipped, so extra fields in the input do not stop
                            // parsing.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new SelectableValue(items, selectedItem);
        }

        /**
         * Returns this so setters chain, as in new
         * SelectableTypeAdapter(gson).setDefaultSelectedItem(-1).
         */
        public SelectableTypeAdapter setDefaultItems(ArrayList<TextEntity> items) {
            defaultItems = items;
            return this;
        }

        public SelectableTypeAdapter setDefaultSelectedItem(int selectedItem) {
            defaultSelectedItem = selectedItem;
            return this;
        }
    }
}
