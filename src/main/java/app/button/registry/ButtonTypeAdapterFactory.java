/*
 * Gives Gson a TypeAdapter for ButtonLogoTitle, Margins and TextButton, including their
 * subclasses, by testing the requested raw type against each in turn and returning that class's
 * static adapter.
 */
package app.button.registry;

import app.button.text.TextButton;
import app.logobutton.ButtonLogoTitle;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.button.Margins;

/**
 * Gson TypeAdapterFactory for package base classes
 */
@SuppressWarnings("unused")
public final class ButtonTypeAdapterFactory extends TypeAdapterFactoryBase {
    public ButtonTypeAdapterFactory() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<ButtonLogoTitle> packageBuilderClass = ButtonLogoTitle.class;
        Class<? super T> rawType = type.getRawType();
        // The checks run in order, so a type assignable to more than one of these classes gets the
        // first match.
        if (packageBuilderClass.isAssignableFrom(rawType))
//            noinspection unchecked
            return (TypeAdapter<T>) ButtonLogoTitle.adapter(gson);
        if (Margins.class.isAssignableFrom(rawType))
//            noinspection unchecked
            return (TypeAdapter<T>) Margins.adapter(gson);
        if (TextButton.class.isAssignableFrom(rawType))
//            noinspection unchecked
            return (TypeAdapter<T>) TextButton.adapter(gson);
        // Returning null tells Gson this factory does not handle the type, so Gson asks its other
        // factories.
        return null;
    }
}
