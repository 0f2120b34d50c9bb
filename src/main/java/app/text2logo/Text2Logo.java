/*
 * Declares the element type that carries two text entries and an icon on top of PageElement's
 * shared properties. Instances come from builder() or toBuilder(), and Gson reads and writes them
 * through adapter(), which passes this type's own adapter through PageElement.adapter. Each
 * SerializedName gives the short JSON key Gson writes and the longer name it also accepts on read.
 */
package app.text2logo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class Text2Logo extends PageElement {


    public static Builder builder() {
        return new Text2LogoValue.Builder();
    }

    public static TypeAdapter<Text2Logo> adapter(Gson gson) {
        return PageElement.adapter(new Text2LogoParcelBase.Text2LogoAdapter(gson));
    }

    @SerializedName(value = "t1", alternate = "text1")
    public abstract TextEntity text1();

    @SerializedName(value = "t2", alternate = "text2")
    public abstract TextEntity text2();

    @SerializedName(value = "i", alternate = "icon")
    public abstract ImageSpec icon();

    @Override
    public abstract Builder toBuilder();

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, Text2Logo> {

        public abstract Builder text1(TextEntity value);

        public abstract Builder text2(TextEntity value);

        public abstract Builder icon(ImageSpec value);

    }
}
