/*
 * Holds one key and value string pair, shown as a single row by ResponseListAdapter.
 */
package app.model2;

public final class ResponseItem {
    private String key;
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
