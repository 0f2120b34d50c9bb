/*
 * Gson type adapter factory for the list models. For each requested type it tests the raw class
 * against a fixed sequence of model classes and returns that class's own static adapter, built
 * with the same Gson instance. ListModule.build registers it through
 * BaseListAdapterFactory.create.
 */
package app.list;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListSettings;

import app.element5.WeightList;
import app.element5.WeightListTopElement;
import listbackground.ListBackground;
import app.section.StickyListModel;
import floatinglist.FloatingList;

public final class ListAdapterFactory extends BaseListAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matching uses isAssignableFrom, so subclasses of a listed model also match, and the
        // first check that fits wins.
        Class<? super T> rawType = type.getRawType();
        if (ListData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ListData.adapter(gson);
        }

        if (FloatingList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FloatingList.adapter(gson);
        }

        if (ListBackground.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ListBackground.adapter(gson);
        }

        if (ListSettings.Pagination.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ListSettings.Pagination.adapter(gson);
        }

        if (StickyListModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StickyListModel.adapter(gson);
        }

        if (WeightList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeightList.adapter(gson);
        }

        if (WeightListTopElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeightListTopElement.adapter(gson);
        }

        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // registered factory.
        return null;
    }
}
