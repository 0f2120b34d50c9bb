/*
 * Abstract model of a dialog read by Gson: each property takes a short JSON key as its main name
 * and a long one as alternate, so either "pt" or "positive_text" fills positiveText. DialogBinder
 * reads these values and uses the content element's atom to choose how the body is inflated.
 */
package com.lanravia.universe.dialog.dialog;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class DialogData extends PageElement {

    @SerializedName(alternate = "positive_text", value = "pt")
    public abstract TextEntity positiveText();

    @SerializedName(alternate = "negative_text", value = "nt")
    public abstract TextEntity negativeText();

    @SerializedName(alternate = "content", value = "c")
    public abstract PageElement content();

    /**
     * Boxed so the JSON may omit it; DialogBinder closes the last controller only when this is
     * non-null and true.
     */
    @SerializedName(alternate = "close_positive", value = "cb")
    public abstract Boolean closeOnPositive();

    @SerializedName(alternate = "background", value = "bg")
    public abstract ImageSpec background();

    @SerializedName(alternate = "cover", value = "cv")
    public abstract ImageSpec cover();

    @SerializedName(alternate = "back_color", value = "b")
    public abstract ColorValue backColor();


    /**
     * Builder counterpart of the properties above, with each setter chaining through B.
     */
    public static abstract class DialogDataBuilder<B extends DialogDataBuilder, T extends DialogData> extends PageElement.ElementBuilder<B, T> {

        public abstract B positiveText(TextEntity textEntity);

        public abstract B negativeText(TextEntity textEntity);

        public abstract B content(PageElement container);

        public abstract B closeOnPositive(Boolean closeOnPositive);

        public abstract B background(ImageSpec background);

        public abstract B cover(ImageSpec cover);

        public abstract B backColor(ColorValue backColor);


    }
}
