/*
 * Describes a tab's styling as a TabItem with an icon, a background color and a border color. Each
 * value is serialized under a short key with a long alternate. Static factories hand out the
 * concrete builder and the Gson adapters for the tab and for its icon.
 */
package app.icon;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.presenter.TabItem;
import app.target.PageElement;

public abstract class TabStyle extends TabItem {
    @SerializedName(value = "i",
            alternate = {"icon"})
    public abstract StyleIcon icon();

    @SerializedName(value = "bc",
            alternate = {"back_color"})
    public abstract ColorValue backColor();

    @SerializedName(value = "b",
            alternate = {"border"})
    public abstract ColorValue borderColor();

    public static TabStyleBuilder builder() {
        // The builder is a BasicTab builder, so every style built this way is a BasicTab.
        return new BasicTab.BasicTabBuilder();
    }

    /**
     * An icon is identified only by its file name and must be Parcelable.
     */
    public abstract static class StyleIcon implements Parcelable {

        public static TypeAdapter<StyleIcon> adapter(Gson gson) {
            // The adapter reads every icon as a ParcelableFile, whatever StyleIcon subclass was
            // written.
            return new JsonIcon.IconTypeAdapter(gson);
        }

        @SerializedName(value = "i",
                alternate = {"file_name"})
        public abstract String fileName();
    }

    public static TypeAdapter<TabStyle> adapter(Gson gson) {
        // The BasicTab adapter is wrapped through PageElement.adapter rather than returned
        // directly.
        return PageElement.adapter(new BasicTabGson.BasicTabTypeAdapter(gson));
    }

    public abstract static class TabStyleBuilder extends TabItem.TabItemBuilder<TabStyleBuilder, TabStyle> {

        public abstract TabStyleBuilder icon(StyleIcon icon);

        public abstract TabStyleBuilder backColor(ColorValue color);

        public abstract TabStyleBuilder borderColor(ColorValue color);
    }
}
