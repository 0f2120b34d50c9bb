/*
 * Common contract for list rows: each row reports its ItemType.
 */
package app.match.items;

public interface ListItem {
    public ItemType type();
}
