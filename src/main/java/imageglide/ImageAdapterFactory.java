/*
 * create returns a new ImageTypeAdapterFactory as a TypeAdapterFactory.
 */
package imageglide;

import com.google.gson.TypeAdapterFactory;

public abstract class ImageAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new ImageTypeAdapterFactory();
    }
}
