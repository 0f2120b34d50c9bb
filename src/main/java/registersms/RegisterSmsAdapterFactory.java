/*
 * Hands Gson the type-specific adapter for six SMS registration types, checked in a fixed order
 * with subtypes matching too. It returns null for anything else, so Gson falls back to other
 * factories. A type matching several checks gets the adapter of the first check it passes.
 */
package registersms;

import app.timer.TimerState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.register_sms.RegisterSms;
import com.lanravia.universe.register_sms.coffin.CoffinConfiguration;
import com.lanravia.universe.register_sms.coffin.CoffinStyle;
import com.lanravia.universe.register_sms.coffin.Operator;
import com.lanravia.universe.register_sms.coffin.OperatorGroup;

public final class RegisterSmsAdapterFactory
        extends RegisterSmsAdapterFactories {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (CoffinConfiguration.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoffinConfiguration.adapter(gson);
        }
        if (CoffinStyle.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoffinStyle.adapter(gson);
        }
        if (Operator.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Operator.adapter(gson);
        }
        if (OperatorGroup.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperatorGroup.adapter(gson);
        }
        if (RegisterSms.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RegisterSms.adapter(gson);
        }
        // A Gson built with this module reads and writes timer states through TimerState.adapter.
        if (TimerState.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TimerState.adapter(gson);
        }
        return null;
    }
}
