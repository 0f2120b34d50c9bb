/*
 * Reflection helpers that load a class by name and create an instance through its no-argument
 * constructor, wrapping any failure in RuntimeException.
 */
package app.reflect;

import android.text.TextUtils;

/**
 * The Utility class which is used to use some reflection needs.
 **/
public class ClassLoaderUtil {

    public static <T> Class<? extends T> classForName(String className, boolean initialize) {
        // The initialize flag only decides whether an empty name returns null; it is not passed to
        // Class.forName.
        if (initialize && TextUtils.isEmpty(className)) {
            return null;
        }

        Class<? extends T> cls = null;
        try {
            cls = (Class<? extends T>) Class.forName(className);
        } catch (Exception e) {
            throw new RuntimeException("An exception occurred while finding class for name " + className + ". " + e.getMessage());
        }

        return cls;
    }

    public static <T> T newInstance(String className) {
        try {
            Class<? extends T> cls = classForName(className, true);
            // A null class, from an empty name, yields null instead of an instance.
            return cls != null ? cls.newInstance() : null;
        } catch (Exception e) {
            throw new RuntimeException("An exception occurred while creating a new instance of " + className + ". " + e.getMessage());
        }
    }
}
