package jaltara;

import com.google.gson.TypeAdapterFactory;

abstract class BaseTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * The factory that JaltaRa.build registers with Gson.
     */
    public static TypeAdapterFactory create() {
        return new DivisionTypeAdapterFactory();
    }
}
