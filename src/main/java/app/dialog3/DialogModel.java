/*
 * Extends the base dialog data with an icon image and provides the entry points for building and
 * serializing it. builder() hands out a DialogLogoBuilder, whose product is a
 * ParcelableDialogLogo, and adapter() wraps the dialog type adapter through PageElement.adapter
 * for Gson.
 */
package app.dialog3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.dialog.dialog.DialogData;
import com.lanravia.universe.image.basic.ImageSpec;

import app.target.PageElement;

public abstract class DialogModel extends DialogData {

    @SerializedName(value = "i", alternate = {"icon"})
    public abstract ImageSpec icon();

    public static TypeAdapter<DialogModel> adapter(Gson gson) {
        return PageElement.adapter(new AbstractDialog.DialogTypeAdapter(gson));
    }

    public static DialogModelBuilder builder() {
        return new DialogLogo.DialogLogoBuilder();
    }

    public abstract static class DialogModelBuilder extends DialogDataBuilder<DialogModelBuilder, DialogModel> {
        public abstract DialogModelBuilder icon(ImageSpec icon);

    }

}
