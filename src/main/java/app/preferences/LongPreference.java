/*
 * Long preference that reads through ValueReader.getLong with mKey and its default cast to Long.
 */
package app.preferences;

final class LongPreference extends PreferenceBase {

    LongPreference(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue(String key) {
        return ((PreferenceBase.ValueReader) null).getLong(mKey, (Long) defaultValue);
    }
}
