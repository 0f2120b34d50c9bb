/*
 * Holds a title and a list of KeyValueInfo entries, with JSON names "title" and "info" and "value"
 * as an alternate name for the list. Equality compares title and list through accessors against
 * any InfoGroup2, and the hash mixes both fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class InfoGroup extends InfoGroup2{

    private final String title;
    private final List<KeyValueInfo> keyValueInfos;

    InfoGroup(String title, List<KeyValueInfo> keyValueInfos) {
        this.title = title;
        this.keyValueInfos = keyValueInfos;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "value", value = "info")
    public List<KeyValueInfo> keyValueInfos() {
        return keyValueInfos;
    }

    @Override
    public String toString() {
        return "InfoGroup{" +
                "title=" + title +
                ", keyValueInfos=" + keyValueInfos +
                "}";
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any InfoGroup2 can be equal, not only InfoGroup, because the other side is read through
        // its accessors; two null titles or two null lists count as equal.
        if (o instanceof InfoGroup2) {
            InfoGroup2 that = (InfoGroup2) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.keyValueInfos == null ? that.keyValueInfos() == null : this.keyValueInfos.equals(that.keyValueInfos()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and XORs in the field's hash, with
        // null counting as 0. With both fields null the result is 1000003 squared wrapped to int,
        // which is -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (keyValueInfos == null) ? 0 : keyValueInfos.hashCode();
        return h$;
    }

}
