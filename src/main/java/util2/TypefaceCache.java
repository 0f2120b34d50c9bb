package util2;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of typefaces loaded from the assets, keyed by asset path, so each font file
 * is read once.
 */
public final class TypefaceCache {

    private static final TypefaceCache INSTANCE = new TypefaceCache();

    private final Map<String, Typeface> cache = new HashMap<>();

    private TypefaceCache() {
    }

    public static TypefaceCache getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the typeface at the given asset path, loading and caching it on first use.
     */
    public synchronized Typeface put(String path, AssetManager assets) {
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, path);
            cache.put(path, typeface);
        }
        return typeface;
    }
}
