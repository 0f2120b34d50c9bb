/*
 * Abstract page element holding a username, avatar, input field, positive and negative texts and
 * an optional background color, on top of what PageElement holds. Instances come from builder(),
 * which hands out the package's InsertValue.Builder, and Gson maps each accessor to a short key
 * while also accepting a longer alternate name when reading.
 */
package com.lanravia.universe.comment.insert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;

import app.target.PageElement;

import input.InputText;

public abstract class Insert extends PageElement {


    public static abstract class Builder extends ElementBuilder<Builder, Insert> {

        public abstract Builder username(TextEntity username);

        public abstract Builder avatar(ImageSpec avatar);

        public abstract Builder input(InputText input);

        public abstract Builder positiveText(TextEntity s);

        public abstract Builder negativeText(TextEntity s);

        public abstract Builder backColor(ColorValue backColor);


    }

    public static Builder builder() {
        // The concrete builder checks required properties in newInstance and produces an
        // InsertParcel.
        return new InsertValue.Builder();
    }

    /**
     * Gson writes the key u and, through alternate, also accepts username when reading; the other
     * accessors follow the same pattern.
     */
    @SerializedName(value = "u", alternate = "username")
    public abstract TextEntity username();

    @SerializedName(value = "av", alternate = "avatar")
    public abstract ImageSpec avatar();

    @SerializedName(value = "i", alternate = "input")
    public abstract InputText input();

    @SerializedName(value = "pt", alternate = "positive_text")
    public abstract TextEntity positiveText();

    @SerializedName(value = "nt", alternate = "negative_text")
    public abstract TextEntity negativeText();

    @SerializedName(value = "bc", alternate = "back_color")
    public abstract ColorValue backColor();

    public static TypeAdapter<Insert> adapter(Gson gson) {
        return PageElement.adapter(new AbstractComment.Adapter(gson));
    }


}
