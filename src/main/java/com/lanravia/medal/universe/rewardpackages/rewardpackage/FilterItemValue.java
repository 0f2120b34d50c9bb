/*
 * Immutable key, title and value triple behind a filter option; the getters map to JSON names
 * through Gson annotations, and equality works against any FilterItem through its accessors, not
 * just this class.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import com.google.gson.annotations.SerializedName;

abstract class FilterItemValue extends RewardPackagePage.FilterItem {

    private final String itemKey;
    private final String itemTitle;
    private final int itemValue;

    FilterItemValue(String key, String title, int value) {
        itemKey = key;
        itemTitle = title;
        itemValue = value;
    }

    @Override
    @SerializedName("key")
    public String key() {
        return itemKey;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return itemTitle;
    }

    @Override
    @SerializedName("value")
    public int value() {
        return itemValue;
    }

    @Override
    public String toString() {
        return "FilterItem{"
                + "key=" + itemKey + ", "
                + "title=" + itemTitle + ", "
                + "value=" + itemValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through that.key(), title() and value(), so another FilterItem implementation
        // holding the same three values is equal; a null key or title matches only null.
        if (o instanceof RewardPackagePage.FilterItem) {
            RewardPackagePage.FilterItem that = (RewardPackagePage.FilterItem) o;
            return (this.itemKey == null ? that.key() == null : this.itemKey.equals(that.key()))
                    && (this.itemTitle == null ? that.title() == null : this.itemTitle.equals(that.title()))
                    && this.itemValue == that.value();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing; null strings add 0,
        // so two instances of this class with equal fields always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (itemKey == null) ? 0 : this.itemKey.hashCode();
        h *= 1000003;
        h ^= (itemTitle == null) ? 0 : this.itemTitle.hashCode();
        h *= 1000003;
        h ^= this.itemValue;
        return h;
    }

}
