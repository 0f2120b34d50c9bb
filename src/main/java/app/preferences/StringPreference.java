/*
 * String preference that reads through ValueReader.getString with mKey and its default cast to
 * String.
 */
package app.preferences;

final class StringPreference extends PreferenceBase {

    StringPreference(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue(String key) {
        return ((PreferenceBase.ValueReader) null).getString(mKey, (String) defaultValue);
    }
}
