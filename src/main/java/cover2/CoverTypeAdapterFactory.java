/*
 * Picks a Gson TypeAdapter for the cover model types by testing the requested raw type against
 * each known class in turn and returning that class's own static adapter. Any other type gets
 * null, which under Gson's factory contract means this factory does not handle it, so Gson tries
 * the next factory.
 */
package cover2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import cover.Cover;

import app.cover.element.CoverElement;

import app.cover.text.CoverBadgeText;
import app.cover.text.CoverText;

import app.forecast.view.CoverForecastMatchRowBase;

import app.cover.CoverLogo;
import cover.binder.CoverLogoItem;

import app.covermatch.BaseMatch;

import app.covertitle.CoverTitleModel;
import covertitle.CoverTitleCenter;

public final class CoverTypeAdapterFactory extends CoverFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (Cover.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Cover.adapter(gson);
        }
        if (CoverElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverElement.adapter(gson);
        }
        if (CoverBadgeText.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverBadgeText.adapter(gson);
        }
        if (CoverForecastMatchRowBase.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverForecastMatchRowBase.adapter(gson);
        }
        if (CoverLogo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverLogo.adapter(gson);
        }
        if (CoverLogoItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverLogoItem.adapter(gson);
        }
        if (BaseMatch.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BaseMatch.adapter(gson);
        }
        if (CoverText.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverText.adapter(gson);
        }
        if (CoverTitleModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverTitleModel.adapter(gson);
        }
        if (CoverTitleCenter.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverTitleCenter.adapter(gson);
        }
        return null;
    }
}
