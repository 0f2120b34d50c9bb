/*
 * Holds a list of text items and a selected index for the Selectable type, both final and set once
 * by the constructor. It gives Selectable toString, equals and hashCode that go by content, and
 * its accessor annotations name the short JSON keys "i" and "s" along with their long alternates.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;

abstract class AbstractSelectable extends Selectable {

    /**
     * May be null; equals and hashCode each treat a null list as a value of its own.
     */
    private final ArrayList<TextEntity> items;
    private final int selectedItem;

    AbstractSelectable(ArrayList<TextEntity> items, int selectedItem) {
        this.items = items;
        this.selectedItem = selectedItem;
    }

    @SerializedName(
        value = "i",
        alternate = {"favorableItems"}
    )
    public ArrayList<TextEntity> items() {
        return items;
    }

    @SerializedName(
        value = "s",
        alternate = {"selected_item"}
    )
    public int selectedItem() {
        return selectedItem;
    }

    @Override
    public String toString() {
        return "Selectable{" + "items=" + items + ", selectedItem=" + selectedItem + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Selectable) {
            Selectable that = (Selectable) o;
            // Compares through the other object's accessors, so any Selectable with equal items
            // and the same index matches, whatever its concrete class.
            return ((this.items == null) ? (that.items() == null) : this.items.equals(that.items())) && (this.selectedItem == that.selectedItem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals: multiply by 1000003, then XOR, with int
        // overflow wrapping silently, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (items == null) ? 0 : this.items.hashCode();
        h *= 1000003;
        h ^= this.selectedItem;
        return h;
    }
}
