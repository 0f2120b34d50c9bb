/*
 * Icon base class that stores one file name and uses it as the icon's whole identity. fileName
 * returns it, equality compares it with any StyleIcon's fileName(), and hashCode is derived from
 * it.
 */
package app.icon;

import app.icon.TabStyle.StyleIcon;
import com.google.gson.annotations.SerializedName;

abstract class BaseIcon extends TabStyle.StyleIcon {

    private final String iconFileName;

    BaseIcon(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    @SerializedName(
            value = "i",
            alternate = {"file_name"}
    )
    @Override
    public String fileName() {
        return this.iconFileName;
    }

    @Override
    public String toString() {
        return "Icon{"
                + "fileName=" + iconFileName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StyleIcon) {
            StyleIcon that = (StyleIcon) o;
            // A StyleIcon of another subclass with the same file name counts as equal. Two null
            // names are also equal.
            return (this.iconFileName == null ? that.fileName() == null : this.iconFileName.equals(that.fileName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null name leaves the hash at 1000003. Otherwise it is 1000003 XOR the name's hash, so
        // BaseIcons with equal names hash alike.
        h ^= (iconFileName == null) ? 0 : iconFileName.hashCode();
        return h;
    }

}
