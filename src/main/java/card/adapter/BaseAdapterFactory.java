/*
 * Base type whose create method hands out a CardAdapterFactory for registering with Gson.
 */
package card.adapter;

import com.google.gson.TypeAdapterFactory;

public abstract class BaseAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new CardAdapterFactory();
    }
}
