/*
 * Immutable value behind InflationParam's factories, holding the inflater, the parent and the
 * attach flag and comparing by all three.
 */
package app.inflate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class InflationParamValue extends InflationParam {

    private final LayoutInflater inflater;

    private final ViewGroup parent;

    private final boolean attach;

    InflationParamValue(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // inflater is required because inflate, equals and hashCode dereference it; parent may be
        // null, meaning no parent.
        if (inflater == null) {
            throw new NullPointerException("Null inflater");
        }
        this.inflater = inflater;
        this.parent = parent;
        this.attach = attach;
    }

    @Override
    public LayoutInflater inflater() {
        return inflater;
    }

    @Override
    public ViewGroup parent() {
        return parent;
    }

    @Override
    public boolean attach() {
        return attach;
    }

    @Override
    public String toString() {
        return "InflationParam{inflater=" + inflater + ", parent=" + parent + ", attach=" + attach + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any InflationParam with an equal inflater, the same parent or both null, and
        // the same attach flag.
        if (o instanceof InflationParam) {
            final InflationParam that = (InflationParam) o;
            return inflater.equals(that.inflater())
                    && (parent == null ? that.parent() == null : parent.equals(that.parent()))
                    && attach == that.attach();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three fields with the multiplier 1000003, using 0 for a null parent and
        // Boolean's hash values 1231 and 1237 for attach.
        int hash = (inflater.hashCode() ^ 1000003) * 1000003;
        hash = (hash ^ (parent == null ? 0 : parent.hashCode())) * 1000003;
        return hash ^ (attach ? 1231 : 1237);
    }
}
