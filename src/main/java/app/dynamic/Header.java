package app.dynamic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A key with a RandomReference value: a request header, or a query parameter of a DynamicUrl.
 */
public abstract class Header {

	public abstract String key();

	public abstract RandomReference values();

	public static TypeAdapter<Header> adapter(Gson gson) {
		return new KeyValueBase.KeyValueAdapter(gson);
	}
}
