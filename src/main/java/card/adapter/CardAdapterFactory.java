/*
 * Gson factory that supplies the Card adapter for Card and any of its subtypes, and returns null
 * otherwise so Gson tries its other factories.
 */
package card.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import card.model.Card;

public final class CardAdapterFactory extends BaseAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> clazz = type.getRawType();
        if (Card.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Card.adapter(gson);
        }
        return null;
    }

}
