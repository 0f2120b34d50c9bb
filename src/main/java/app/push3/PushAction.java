/*
 * Kinds of push action, each carrying the string that getValue returns.
 */
package app.push3;

public enum PushAction {
    REMOVE("remove"),
    UPDATE("updateAdditionalInfo");
    String value;

    private PushAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
