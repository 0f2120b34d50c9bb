/*
 * Float preference that reads through ValueReader.getFloat with mKey and its default cast to
 * Float.
 */
package app.preferences;

final class FloatPreference extends PreferenceBase {

    FloatPreference(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected final Object readValue(String key) {
        return ((PreferenceBase.ValueReader) null).getFloat(mKey, (Float) defaultValue);
    }
}
