/*
 * Tells Gson which adapter to use for Request, DynamicUrl and Header, including their subtypes, by
 * delegating to each type's static adapter method.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.dynamic.DynamicUrl;
import app.dynamic.Header;
import app.dynamic.Request;

public final class SwordAdapterFactory extends AdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		final Class<? super T> rawType = type.getRawType();
		if (Request.class.isAssignableFrom(rawType)) {
			//noinspection unchecked
			return (TypeAdapter<T>) Request.adapter(gson);
		} else if (DynamicUrl.class.isAssignableFrom(rawType)) {
			//noinspection unchecked
			return (TypeAdapter<T>) DynamicUrl.adapter(gson);
		} else if (Header.class.isAssignableFrom(rawType)) {
			//noinspection unchecked
			return (TypeAdapter<T>) Header.adapter(gson);
		} else {
			// Null tells Gson this factory does not handle the type, so Gson moves on to its other
			// factories.
			return null;
		}
	}
}
