/*
 * Holds promotion attributes in a map under short keys through chainable setters. It can copy
 * those attributes out with a caller-chosen prefix added to each key. Setting the same attribute
 * twice overwrites the earlier value.
 */
package app.promotion;

import java.util.TreeMap;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_VIEW = "view";
    private Map<String, String> fields;

    public Promotion() {
        this.fields = new HashMap();
    }

    private final void setField(String name, String value) {
        // Names come only from the setters' literals, so this check guards direct misuse. Values
        // may be null, which HashMap accepts.
        Preconditions.checkNotNull(name, "Name should be non-null");
        this.fields.put(name, value);
    }

    public Promotion setId(String id) {
        setField("id", id);
        return this;
    }

    public Promotion setName(String name) {
        setField("nm", name);
        return this;
    }

    public Promotion setCreative(String creative) {
        setField("cr", creative);
        return this;
    }

    public Promotion setPosition(String position) {
        setField("ps", position);
        return this;
    }

    /**
     * Example: with prefix "promo1" and fields {id=7, nm=Sale}, the result is {promo1id=7,
     * promo1nm=Sale}. The stored map is left unchanged.
     */
    public final Map<String, String> prefixKeys(String prefix) {
        Map<String, String> temp = new HashMap();
        for (Map.Entry<String, String> entry : this.fields.entrySet()) {
            String name;
            // String.valueOf turns a null prefix into "null", so keys become "nullid" rather than
            // throwing.
            String valueOf = String.valueOf(prefix);
            String valueOf2 = String.valueOf(entry.getKey());
            if (valueOf2.length() != 0) {
                name = valueOf.concat(valueOf2);
            } else {
                // An empty key maps to a copy of the prefix alone.
                name = new String(valueOf);
            }
            temp.put(name, entry.getValue());
        }
        return temp;
    }

    @Override
    public String toString() {
        // Copying into a TreeMap sorts the keys, so the output order is stable, for example
        // {cr=..., id=..., nm=..., ps=...}.
        return new TreeMap<>(this.fields).toString();
    }
}
