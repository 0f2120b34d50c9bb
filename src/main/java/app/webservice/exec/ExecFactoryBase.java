/*
 * Supplies the Gson adapter factory registered by the legacy web service execute module.
 */
package app.webservice.exec;

import com.google.gson.TypeAdapterFactory;

import app.factory2.AdapterFactoryImpl;

abstract class ExecFactoryBase implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AdapterFactoryImpl();
    }

}
