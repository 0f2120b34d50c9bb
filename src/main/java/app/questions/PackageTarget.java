/*
 * Abstract Gson-serialized content element that carries a selected package id and a type, built
 * through an abstract Builder whose concrete form comes from QuizPackageTarget.Builder.
 */
package app.questions;

import app.basic.ContentElement;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PackageTarget extends ContentElement {


    public static Builder builder() {
        return new QuizPackageTarget.Builder();
    }



    @SerializedName("selected_package_id")
    public abstract String selectedPaackageId();

    @SerializedName("type")
    public abstract String type();

    @Override
    public abstract Builder toBuilder();

    /**
     * Serialization is delegated to PageElement.adapter, which wraps an AutoTile.TileTypeAdapter
     * built from the given Gson.
     */
    public static TypeAdapter<PackageTarget> adapter(Gson gson) {
        return PageElement.adapter(new AutoTile.TileTypeAdapter(gson));
    }

    public abstract static class Builder extends ContentElement.ContentElementBuilder<Builder, PackageTarget> {

        public abstract Builder selectedPaackageId(String selectedPackageId);

        public abstract Builder type(String type);
    }
}
