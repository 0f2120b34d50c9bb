/*
 * Stores a nullable selection flag and a required url in final fields, and gives a FavoriteItem
 * value-based equality.
 */
package app.match;

import com.google.gson.annotations.SerializedName;

abstract class UserChoiceBase extends FavoriteItem {
    private final Boolean selected;
    private final String url;

    UserChoiceBase(Boolean isSelected, String url) {
        this.selected = isSelected;
        // A null url is rejected here, which lets equals and hashCode call url methods without
        // null checks.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    @SerializedName("is_selected")
    public Boolean isSelected() {
        return this.selected;
    }

    @Override
    @SerializedName("url")
    public String url() {
        return this.url;
    }

    @Override
    public String toString() {
        return "UserChoice{isSelected=" + this.selected + ", url=" + this.url + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any FavoriteItem with the same isSelected and url, so instances
        // of different subclasses with equal values compare equal.
        if (!(o instanceof FavoriteItem)) {
            return false;
        }
        FavoriteItem that = (FavoriteItem) o;
        Boolean bool = this.selected;
        return (bool == null ? that.isSelected() == null : bool.equals(that.isSelected())) && this.url.equals(that.url());
    }

    @Override
    public int hashCode() {
        Boolean bool = this.selected;
        // For a null selected flag and url u the result is (0 ^ 1000003) * 1000003 ^ u.hashCode(),
        // which matches the null-aware comparison in equals.
        return (((bool == null ? 0 : bool.hashCode()) ^ 1000003) * 1000003) ^ this.url.hashCode();
    }
}
