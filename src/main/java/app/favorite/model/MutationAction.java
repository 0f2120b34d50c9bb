/*
 * Create and delete actions, each carrying its own name as its string value.
 */
package app.favorite.model;

public enum MutationAction {
    CREATE("CREATE"),
    DELETE("DELETE");

    private final String value;

    MutationAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
