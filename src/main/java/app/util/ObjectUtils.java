/*
 * Null-tolerant equality and hashing helpers that call java.util.Objects on KitKat and later, and
 * equivalent hand-written code on older Android.
 */
package app.util;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        }
        // The same reference, including two nulls, counts as equal; a null first argument never
        // has equals called on it.
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hashCode(Object o) {
        return o != null ? o.hashCode() : 0;
    }

    public static int hash(Object... values) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(values);
        }
        return Arrays.hashCode(values);
    }

}
