/*
 * Integer preference that reads through ValueReader.getInteger with mKey and its default cast to
 * Integer.
 */
package app.preferences;

final class IntPreference extends PreferenceBase {

    IntPreference(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue(String key) {
        return ((PreferenceBase.ValueReader) null).getInteger(mKey, (Integer) defaultValue);
    }
}
