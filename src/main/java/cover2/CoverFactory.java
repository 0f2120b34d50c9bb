/*
 * Static entry that hands out the cover JSON adapter factory.
 */
package cover2;

import com.google.gson.TypeAdapterFactory;

public abstract class CoverFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new CoverTypeAdapterFactory();
    }
}
