/*
 * Defines the dialog model that extends the shared dialog data with a required image2 value, and
 * supplies its concrete builder and a Gson type adapter. In JSON, image2 is read from the key "i"
 * or from "image2".
 */
package app.dialog4;

import app.target.PageElement;
import app.image.ImageModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.dialog.dialog.DialogData;
import com.google.gson.annotations.SerializedName;

public abstract class Dialog2 extends DialogData {
    public Dialog2() {
    }

    public static Dialog2.Builder builder() {
        return new DialogValue2.Builder();
    }

    public static TypeAdapter<Dialog2> adapter(Gson gson) {
        return PageElement.adapter(new DialogValue.JsonAdapter(gson));
    }

    @SerializedName(
            value = "i",
            alternate = {"image2"}
    )
    public abstract ImageModel image2();

    public abstract static class Builder extends DialogData.DialogDataBuilder<Dialog2.Builder, Dialog2> {
        public Builder() {
        }
        public abstract Dialog2.Builder image2(ImageModel image2);
    }
}
