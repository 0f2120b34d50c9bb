/*
 * Converts Header values to and from JSON objects for Gson. Writing puts the key under "k" and the
 * values under "v", each through the adapter Gson supplies for its type. Reading accepts those
 * names or "key" and "value" and builds a HeaderEntry. Both adapters are fetched on first use and
 * kept, and optional defaults fill fields the input leaves out.
 */
package app.dynamic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class KeyValueBase extends RandomPairValue {

	KeyValueBase(String key, RandomReference values) {
		super(key, values);
	}

	public static final class KeyValueAdapter extends TypeAdapter<Header> {
		private final Gson gson;
		/**
		 * Fetched from gson on first use and cached. Volatile, so an adapter stored by one thread
		 * is seen by others; a race at worst fetches it more than once.
		 */
		private volatile TypeAdapter<String> keyAdapter;
		private volatile TypeAdapter<RandomReference> valueAdapter;

		/**
		 * Starting values for read. A field that is absent or JSON null keeps its default, so with
		 * setDefaultKey("x") the input {"v": ...} yields a HeaderEntry whose key is "x".
		 */
		private String defaultKey = null;
		private RandomReference defaultValues = null;

		public KeyValueAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter out, Header value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			out.name("k");
			if (value.key() == null) {
				out.nullValue();
			} else {
				TypeAdapter<String> keyAdapter = this.keyAdapter;
				if (keyAdapter == null) {
					this.keyAdapter = keyAdapter = this.gson.getAdapter(String.class);
				}
				keyAdapter.write(out, value.key());
			}
			out.name("v");
			if (value.values() == null) {
				out.nullValue();
			} else {
				TypeAdapter<RandomReference> valueAdapter = this.valueAdapter;
				if (valueAdapter == null) {
					this.valueAdapter = valueAdapter = this.gson.getAdapter(RandomReference.class);
				}
				valueAdapter.write(out, value.values());
			}
			out.endObject();
		}

		@Override
		public Header read(JsonReader in) throws IOException {
			JsonToken peek = in.peek();
			if (peek == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			String key = this.defaultKey;
			RandomReference values = this.defaultValues;
			while (in.hasNext()) {
				String name = in.nextName();
				// A null value is consumed and ignored, so the field keeps its earlier value or
				// default instead of becoming null.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				// If a name repeats, the last value read wins; for example "key" followed by "k"
				// keeps the "k" value.
				switch (name) {
					case "key":
					case "k": {
						TypeAdapter<String> keyAdapter = this.keyAdapter;
						if (keyAdapter == null) {
							this.keyAdapter = keyAdapter = this.gson.getAdapter(String.class);
						}
						key = keyAdapter.read(in);
						continue;
					}
					case "value":
					case "v": {
						TypeAdapter<RandomReference> valueAdapter = this.valueAdapter;
						if (valueAdapter == null) {
							this.valueAdapter = valueAdapter = this.gson.getAdapter(RandomReference.class);
						}
						values = valueAdapter.read(in);
						continue;
					}
					default: {
						in.skipValue();
					}
				}
			}
			in.endObject();
			// Always a HeaderEntry, whatever Header type was written.
			return new HeaderEntry(key, values);

		}


		public KeyValueAdapter setDefaultKey(String defaultKey) {
			this.defaultKey = defaultKey;
			return this;
		}

		public KeyValueAdapter setDefaultValues(RandomReference defaultValues) {
			this.defaultValues = defaultValues;
			return this;
		}
	}
}
