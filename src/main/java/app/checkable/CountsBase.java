package app.checkable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The ids and values of the checked checkboxes of the current checkbox list, each held once, in
 * the order they were checked. CheckBoxBinder and CheckAllListAdapter keep it in step with the
 * boxes.
 */
public final class CountsBase {

    private static final Set<String> params = new LinkedHashSet<>();

    private CountsBase() {
    }

    /** Adds param unless it is already held (null is ignored). */
    public static synchronized void addCheckDublicateParam(String param) {
        if (param != null)
            params.add(param);
    }

    /** Removes param if held. */
    public static synchronized void checkDublicateRemoveParam(String param) {
        if (param != null)
            params.remove(param);
    }

    /** Toggles param: adds it when absent, removes it when already held. */
    public static synchronized void addCheckDublicateRemoveParam(String param) {
        if (param == null)
            return;
        if (!params.remove(param))
            params.add(param);
    }

    /** A copy of the held params, in the order they were checked. */
    public static synchronized List<String> getParams() {
        return new ArrayList<>(params);
    }

    /** Forgets every held param, once the checked list has been sent or dropped. */
    public static synchronized void removeParams() {
        params.clear();
    }
}
