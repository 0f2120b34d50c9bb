/*
 * Declares the serialized shape of a dialog logo page element: a default loading dialog plus an
 * icon and a background image, each read through an abstract accessor. Instances are built through
 * the static builder and read and written through the adapter.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;

import app.loading2.LoadingDialog;
import app.target.PageElement;

public abstract class DialogLogo extends PageElement {

    /**
     * Always hands out the LoadingDialogLogoImpl builder, so every DialogLogo built through this
     * method is that implementation.
     */
    public static DialogLogo.DialogLogoBuilder builder() {
        return new LoadingDialogLogoImpl.LoadingDialogLogoImplBuilder();
    }

    public static TypeAdapter<DialogLogo> adapter(Gson gson) {
        return PageElement.adapter(new AbstractLoadingDialogLogo.LoadingDialogLogoTypeAdapter(gson));
    }

    /**
     * In Gson's SerializedName convention, value is the key written out and the alternate names
     * are also accepted on read: here "d" and "default_dialog". The icon and background accessors
     * below follow the same pattern.
     */
    @SerializedName(
            alternate = {"default_dialog"},
            value = "d"
    )
    public abstract LoadingDialog defaultLoadingDialog();

    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public abstract ImageSpec icon();

    @SerializedName(
            alternate = {"background"},
            value = "bg"
    )
    public abstract ImageSpec background();

    @Override
    public abstract DialogLogo.DialogLogoBuilder toBuilder();

    public abstract static class DialogLogoBuilder extends PageElement.ElementBuilder<DialogLogo.DialogLogoBuilder, DialogLogo> {

        public abstract DialogLogo.DialogLogoBuilder defaultLoadingDialog(LoadingDialog defaultLoadingDialog);

        public abstract DialogLogo.DialogLogoBuilder icon(ImageSpec icon);

        public abstract DialogLogo.DialogLogoBuilder background(ImageSpec background);
    }
}
