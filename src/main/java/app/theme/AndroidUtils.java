/*
 * Static helpers for Android: resolving theme attributes into colors, strings, drawables or raw
 * values, hashing text to hex MD5, and opening private SharedPreferences files by name. Each theme
 * lookup builds a fresh TypedValue and resolves the attribute against the context's current theme.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AndroidUtils {
    // Shorthands for the theme lookups in SystemUtils.ThemeUtils.
    public static int readColor(Context context, int attr) {
        return SystemUtils.ThemeUtils.readColor(context, attr);
    }

    public static TypedValue readTypedValue(Context context, int attr) {
        return SystemUtils.ThemeUtils.readTypedValue(context, attr);
    }

    public static class HashUtils {
        /**
         * Builds the lowercase hex form of the MD5 digest of text encoded in the platform default
         * charset; returns an empty string if MD5 is unavailable.
         */
        public static String md5Hex(String text) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(text.getBytes());
                byte[] mb = md5.digest();
                StringBuilder out = new StringBuilder();
                for (byte temp : mb) {
                    // Masking with 0xFF turns a signed byte into 0..255, and the loop below pads
                    // to two digits: byte 0x0A gives "a", padded to "0a"; byte -1 gives "ff".
                    // Sixteen digest bytes give 32 characters.
                    StringBuilder s = new StringBuilder(Integer.toHexString(temp & 0xFF));
                    while (s.length() < 2) {
                        s.insert(0, "0");
                    }
                    out.append(s);
                }
                return out.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static class SystemUtils {
        public static class ThemeUtils {
            public static int readColor(Context context, int attr) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = context.getTheme();
                // Passing true resolves references, so an attribute pointing at a color resource
                // yields the final color in data.
                theme.resolveAttribute(attr, typedValue, true);
                return typedValue.data;
            }

            public static CharSequence readString(Context context, int attr) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(attr, typedValue, true);
                return typedValue.string;
            }

            public static Drawable readDrawable(Context context, int attr) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(attr, typedValue, true);
                // Loads the drawable from the resolved resource id, so the attribute must
                // reference a drawable resource.
                return ContextCompat.getDrawable(context, typedValue.resourceId);
            }

            public static TypedValue readTypedValue(Context context, int attr) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(attr, typedValue, true);
                return typedValue;
            }

        }


        public static class PreferencesUtils {

            public static SharedPreferences preferences(Context context, String name) {
                // MODE_PRIVATE keeps the file readable only by this app.
                return context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }

            public static SharedPreferences.Editor editor(Context context, String name) {
                return preferences(context, name).edit();
            }


            /**
             * Hands the callback the preferences and one editor, then applies all its edits
             * together; apply updates memory at once and disk in the background, and reads during
             * the callback still see the values from before its edits.
             */
            public static void access(Context context, String name, EditCallback callback) {
                SharedPreferences preferences = preferences(context, name);
                SharedPreferences.Editor edit = preferences.edit();
                callback.onSharedPreferenceEditor(preferences, edit);
                edit.apply();
            }

            public interface EditCallback {
                void onSharedPreferenceEditor(SharedPreferences sharedPreferences, SharedPreferences.Editor editor);
            }

        }

    }
}
