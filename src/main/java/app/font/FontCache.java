/*
 * Loads typefaces from the app's assets under fonts/ and caches them by file name in one static
 * map. Every lookup and insert happens while holding that map's lock.
 */
package app.font;

import java.util.HashMap;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface get(Context context, String fontName) {
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontName)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", fontName));
                    typefaceCache.put(fontName, typeface);
                    return typeface;
                } catch (RuntimeException ignored) {
                    return null;
                }
            } else {
                return typefaceCache.get(fontName);
            }
        }
    }
}
