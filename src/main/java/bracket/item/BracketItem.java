/*
 * Common type for bracket entries; each implementation returns one fixed ItemType constant
 * identifying its kind.
 */
package bracket.item;

public interface BracketItem {
    ItemType type();
}
