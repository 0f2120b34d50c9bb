/*
 * Gives Gson an adapter for each of six logo-text model classes by asking that class for its own
 * adapter, and declines every other type.
 */
package logotext;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.logo2text.LogoText;
import app.binder2.LogoTextModel;
import app.card2.LogoTextItem;
import app.indexlogo.IndexLogoText;
import app.logotext.mirror.LogoTextMirror;
import app.logotextbutton.LogoTextButton;

public final class LogoTextTypeAdapterFactory extends LogoTextAdapterFactoryBase {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // The raw type drops generic arguments, so a parameterized type still matches its class.
        Class c = type.getRawType();

        // isAssignableFrom also matches subclasses, and the first matching branch wins, so branch
        // order matters only where these classes are related.
        if (LogoTextModel.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) LogoTextModel.adapter(gson);
        } else if (IndexLogoText.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) IndexLogoText.adapter(gson);
        } else if (LogoText.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) LogoText.adapter(gson);
        } else if (LogoTextButton.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) LogoTextButton.adapter(gson);
        } else if (LogoTextMirror.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) LogoTextMirror.adapter(gson);
        }else if (LogoTextItem.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) LogoTextItem.adapter(gson);
        }

        // Null tells Gson this factory does not handle the type.
        return null;
    }

}
