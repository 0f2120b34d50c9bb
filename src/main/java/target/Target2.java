/*
 * Public entry point for targets: builder() and adapter() hand out the package-private builder and
 * Gson adapter, so callers only see the abstract type.
 */
package target;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import navigable.NavigableItem;
import app.target.PageElement;

public abstract class Target2 extends NavigableItem {
    public static Builder builder() {
        return new TargetBase.BuilderImpl();
    }

    public static TypeAdapter<Target2> adapter(Gson gson) {
        return new GeneratedTarget.TargetTypeAdapter(gson);
    }

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, Target2> {
    }
}
