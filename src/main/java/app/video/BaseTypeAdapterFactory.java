/*
 * Gives Gson the video models' type adapter factory through one static entry point.
 */
package app.video;

import com.google.gson.TypeAdapterFactory;

public abstract class BaseTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new VideoTypeAdapterFactory();
    }

}
