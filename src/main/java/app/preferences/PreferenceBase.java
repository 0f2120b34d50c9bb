package app.preferences;

/**
 * Base of the typed preferences (Boolean/Float/Int/Long/String): one key with its default value.
 * Each subclass reads its value through a {@link ValueReader}, which falls back to the default
 * when the key holds nothing.
 */
abstract class PreferenceBase {

    protected final String mKey;
    protected final Object defaultValue;

    PreferenceBase(String key, Object defaultValue) {
        this.mKey = key;
        this.defaultValue = defaultValue;
    }

    /** Reads the stored value of the given key, or the default when none is stored. */
    protected abstract Object readValue(String key);

    /** Typed reads from a preference store, each returning the given default when the key is absent. */
    interface ValueReader {
        Boolean getBoolean(String key, Boolean defaultValue);

        Float getFloat(String key, Float defaultValue);

        Integer getInteger(String key, Integer defaultValue);

        Long getLong(String key, Long defaultValue);

        String getString(String key, String defaultValue);
    }
}
