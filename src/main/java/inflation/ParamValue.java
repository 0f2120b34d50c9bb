/*
 * Immutable pair of a controller and an inflation param, with value equality and hashing.
 */
package inflation;

import app.inflate.InflationParam;

import com.bluelinelabs.conductor.Controller;

/**
 * Value implementation of {@link LayoutCreator.Param}.
 */
final class ParamValue extends LayoutCreator.Param {

    private final Controller controller;
    private final InflationParam inflationParam;

    /**
     * Both fields are checked non-null here, so equals and hashCode use them without null checks.
     */
    ParamValue(Controller controller, InflationParam inflationParam) {
        if (controller == null) {
            throw new NullPointerException("Null controller");
        }
        this.controller = controller;
        if (inflationParam == null) {
            throw new NullPointerException("Null inflationParam");
        }
        this.inflationParam = inflationParam;
    }

    @Override
    public Controller controller() {
        return controller;
    }

    @Override
    public InflationParam inflationParam() {
        return inflationParam;
    }

    @Override
    public String toString() {
        return "Param{controller=" + controller + ", inflationParam=" + inflationParam + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LayoutCreator.Param) {
            LayoutCreator.Param that = (LayoutCreator.Param) o;
            // Equality holds against any LayoutCreator.Param, read through its accessors, not only
            // against another ParamValue.
            return controller.equals(that.controller()) && inflationParam.equals(that.inflationParam());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with 1000003 in int arithmetic that wraps on overflow; for two zero
        // hashes, 1000003 times 1000003 wraps to -721379959, which is the result.
        return (controller.hashCode() ^ 1000003) * 1000003 ^ inflationParam.hashCode();
    }
}
