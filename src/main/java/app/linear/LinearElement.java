/*
 * Public model type for a linear group of page elements; builder starts a fresh
 * AbstractLinearElement.Builder, and adapter wraps this type's Gson adapter through
 * PageElement.adapter and returns the result.
 */
package app.linear;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.viewgroups.viewgroups.ViewGroupModel;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;

import java.util.List;

public abstract class LinearElement extends ViewGroupModel {
    public static Builder builder() {
        return new AbstractLinearElement.Builder();
    }

    public static TypeAdapter<LinearElement> adapter(Gson gson) {
        TypeAdapter<LinearElement> result = new GsonLinearElement.TypeAdapter(gson);
        result = PageElement.adapter(result);
        return result;
    }

    @Override
    public abstract Builder toBuilder();

    /**
     * Redeclares three setters with this Builder as the return type so chained calls keep the
     * linear-element builder type.
     */
    public static abstract class Builder extends ViewGroupModel.Builder<Builder, LinearElement> {

        @Override
        public abstract Builder elements(List<PageElement> p);

        @Override
        public abstract Builder padding(Rect2 padding);

        @Override
        public abstract Builder backgroundColor(ColorValue backgroundColor);
    }
}
