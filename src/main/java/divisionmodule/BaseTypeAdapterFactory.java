/*
 * Gives the Gson type adapter factory for division and tab types.
 */
package divisionmodule;

import com.google.gson.TypeAdapterFactory;

abstract class BaseTypeAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new DivisionTypeAdapterFactory();
    }
}
