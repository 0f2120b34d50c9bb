/*
 * Abstract page-element model for a cover with a logo, a title, a subtitle and a navigation
 * target. Each property is read through an abstract accessor whose Gson name is a short key, and
 * the long name is accepted as an alternate when parsing. Instances come from builder(), and
 * adapter() supplies the Gson type adapter by wrapping CoverImage2GsonAdapter, built from the
 * given Gson, in PageElement.adapter.
 */
package app.cover;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.image.ImageModel;
import app.target.PageElement;

public abstract class CoverLogo extends PageElement {

    @Override
    @SerializedName(value = "t", alternate = {"target"})
    public abstract PageElement target();

    @SerializedName(value = "c", alternate = {"cover"})
    public abstract ImageSpec cover();

    @SerializedName(value = "l", alternate = {"logo"})
    public abstract ImageModel logo();


    @SerializedName(value = "tt", alternate = {"title"})
    public abstract TextEntity title();

    @SerializedName(value = "s", alternate = {"subtitle"})
    public abstract TextEntity subtitle();

    @Override
    public abstract CoverLogoBuilder toBuilder();

    public static CoverLogoBuilder builder() {
        return new CoverImage2Value.CoverImage2ValueBuilder();
    }

    public static TypeAdapter<CoverLogo> adapter(Gson gson) {
        return PageElement.adapter(new CoverImage2GsonValue.CoverImage2GsonAdapter(gson));
    }


    /**
     * Setters return the builder itself so calls can be chained; target is overridden only to
     * narrow its return type to CoverLogoBuilder.
     */
    public static abstract class CoverLogoBuilder extends ElementBuilder<CoverLogoBuilder, CoverLogo> {
        @Override
        public abstract CoverLogoBuilder target(PageElement target);

        public abstract CoverLogoBuilder cover(ImageSpec cover);

        public abstract CoverLogoBuilder logo(ImageModel logo);


        public abstract CoverLogoBuilder subtitle(TextEntity subtitle);

        public abstract CoverLogoBuilder title(TextEntity title);
    }
}
