/*
 * Supplies the Gson adapter factory for WebserviceElement parsing.
 */
package app.webservice;

import com.google.gson.TypeAdapterFactory;

abstract class WebserviceFactoryBase implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new OperationTypeAdapterFactory();
    }

}
