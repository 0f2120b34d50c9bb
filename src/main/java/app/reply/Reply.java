/*
 * Abstract reply element on top of PageElement that adds an icon, an optional avatar and an input
 * field, reached through builder() and adapter(gson). The annotations give each accessor a short
 * JSON key and accept its long name as an alternate.
 */
package app.reply;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;

import app.target.PageElement;
import input.InputText;

public abstract class Reply extends PageElement {

    @SerializedName(value = "i", alternate = "icon")
    public abstract ImageSpec icon();

    @SerializedName(value = "av", alternate = "avatar")
    public abstract ImageSpec avatar();

    @SerializedName(value = "in", alternate = "input")
    public abstract InputText input();

    public abstract static class ReplyBuilder extends ElementBuilder<ReplyBuilder, Reply> {

        public abstract ReplyBuilder icon(ImageSpec icon);

        public abstract ReplyBuilder avatar(ImageSpec avatar);

        public abstract ReplyBuilder input(InputText input);
    }

    public static ReplyBuilder builder() {
        return new ReplyValue.ReplyValueBuilder();
    }

    /**
     * The reply-specific adapter is handed to PageElement.adapter, and what that call returns is
     * the adapter given back.
     */
    public static TypeAdapter<Reply> adapter(Gson gson) {
        return PageElement.adapter(new ReplyBase.ReplyTypeAdapter(gson));
    }

}
