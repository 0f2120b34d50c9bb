/*
 * Gives callers this package's Gson adapter factory without naming its concrete class.
 */
package app.network;

import com.google.gson.TypeAdapterFactory;

abstract class AdapterFactory implements TypeAdapterFactory {
	public static AdapterFactory create() {
		return new SwordAdapterFactory();
	}
}
