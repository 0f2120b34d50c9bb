package app.element4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.core.atom.Atom;

import app.target.PageElement;

/**
 * {@link PageElement} with no properties beyond the common ones.
 */
public abstract class BasicElement extends PageElement {

    /**
     * Returns a fresh value builder with no fields set.
     */
    public static BasicElementBuilder builder() {
        return new BasicElementValue.BasicElementValueBuilder();
    }

    public static BasicElement create(Atom atom) {
        return builder().atom(atom).build();
    }

    public static TypeAdapter<BasicElement> adapter(Gson gson) {
        // The basic adapter is wrapped through PageElement.adapter, so JSON goes through that
        // wrapper rather than straight to BasicElementTypeAdapter.
        return PageElement.adapter(new AbstractBasicElement.BasicElementTypeAdapter((gson)));
    }

    /**
     * Constructs a builder with existing value data of this class instance.
     *
     * @return A builder based on this class instance
     */
    @Override
    public abstract BasicElementBuilder toBuilder();

    /**
     * This is basic {@link PageElement.ElementBuilder} for constructing a {@link BasicElement}
     */
    public static abstract class BasicElementBuilder extends PageElement.ElementBuilder<BasicElementBuilder, BasicElement> {

    }

}
