/*
 * Kinds of bracket entries, each paired with an int id. The ids run 0 to 8 in declaration order,
 * so each id equals its constant's ordinal().
 */
package bracket.item;

public enum ItemType {
    ONE_MATCH_ITEM(0),
    TWO_MATCH_ITEM(1),
    FOUR_MATCH_ITEM(2),
    EIGHT_MATCH_ITEM(3),
    FINAL_ITEM(4),
    CURVE_ITEM(5),
    ONE_SECTION_DIVIDER_ITEM(6),
    TWO_SECTION_DIVIDER_ITEM(7),
    FOUR_SECTION_DIVIDER_ITEM(8)
    ;
    private int id;

    ItemType(int key) {
        this.id = key;
    }

    public int id() {
        return id;
    }


}
