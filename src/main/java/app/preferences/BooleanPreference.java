/*
 * Boolean preference that reads through ValueReader.getBoolean with the stored key mKey and its
 * default cast to Boolean.
 */
package app.preferences;

final class BooleanPreference extends PreferenceBase {

    BooleanPreference(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue(String key) {
        return ((PreferenceBase.ValueReader) null).getBoolean(mKey, (Boolean) defaultValue);
    }
}
