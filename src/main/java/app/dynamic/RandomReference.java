package app.dynamic;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One part of a dynamic URL or header value given as a set of alternatives, of which one is
 * picked at random when it is used. In JSON it is a single string or an array of strings.
 */
public final class RandomReference {
	private static final Random RANDOM = new Random();

	private final List<String> values;

	public RandomReference(List<String> values) {
		this.values = values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(new ArrayList<>(values));
	}

	public List<String> values() {
		return values;
	}

	/**
	 * One of the values, picked at random; null when there is none.
	 */
	public String get() {
		if (values.isEmpty()) {
			return null;
		}
		return values.get(RANDOM.nextInt(values.size()));
	}

	@Override
	public boolean equals(Object o) {
		return o == this || (o instanceof RandomReference && values.equals(((RandomReference) o).values));
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return "RandomReference{values=" + values + "}";
	}

	/**
	 * Reads a string (one value) or an array of strings (the alternatives).
	 */
	public static final class RandomReferenceDeserializer implements JsonDeserializer<RandomReference> {
		@Override
		public RandomReference deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json == null || json.isJsonNull()) {
				return null;
			}
			List<String> values = new ArrayList<>();
			if (json.isJsonArray()) {
				for (JsonElement element : json.getAsJsonArray()) {
					if (!element.isJsonNull()) {
						values.add(element.getAsString());
					}
				}
			} else if (json.isJsonPrimitive()) {
				values.add(json.getAsString());
			} else {
				throw new JsonParseException("RandomReference expects a string or an array of strings: " + json);
			}
			return new RandomReference(values);
		}
	}

	/**
	 * Writes a single value as a string and several as an array, so that the deserializer reads
	 * back the same reference.
	 */
	public static final class RandomReferenceSerializer implements JsonSerializer<RandomReference> {
		@Override
		public JsonElement serialize(RandomReference src, Type typeOfSrc, JsonSerializationContext context) {
			if (src.values().size() == 1) {
				return new JsonPrimitive(src.values().get(0));
			}
			JsonArray array = new JsonArray();
			for (String value : src.values()) {
				array.add(value);
			}
			return array;
		}
	}
}
