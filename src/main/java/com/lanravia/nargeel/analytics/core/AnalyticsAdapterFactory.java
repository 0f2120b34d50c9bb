/*
 * Lets one Gson factory registration serve several model classes by handing each requested type to
 * the adapter that its model's static adapter method builds. create tests the raw type against
 * each model class in a fixed order and returns the first match. Returning null for any other type
 * tells Gson to ask its next factory.
 */
package com.lanravia.nargeel.analytics.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.element4.BasicElement;
import app.element4.TitledElement;
import app.element4.UrlElement;

import app.factory2.SelfUpdate;

import target.Target2;

final class AnalyticsAdapterFactory extends BaseAdapterFactory {

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> targetType = type.getRawType();
        // isAssignableFrom also matches subclasses, so a request for ParamImpl gets the Param
        // adapter. A type assignable to more than one listed class takes the first branch that
        // matches.
        if (Param.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) Param.adapter(gson);
        }
        if (BasicElement.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) BasicElement.adapter(gson);
        }
        if (TitledElement.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) TitledElement.adapter(gson);
        }
        if (UrlElement.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) UrlElement.adapter(gson);
        }
        if (SelfUpdate.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) SelfUpdate.adapter(gson);
        }
        if (SelfUpdate.Store.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) SelfUpdate.Store.adapter(gson);
        }
        if (Target2.class.isAssignableFrom(targetType)) {
            return (TypeAdapter<T>) Target2.adapter(gson);
        }
        return null;
    }
}
