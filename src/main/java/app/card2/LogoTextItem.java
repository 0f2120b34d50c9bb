/*
 * Holds the data for a logo-text card: the library base model plus an optional reminder, a view
 * count, their icons, an image badge, nested action and subtitle page elements, and a title line
 * count. Each property carries a short Gson name and a long alternate. builder() returns
 * LogoTextReminderValue's builder, and adapter() gives a card type adapter wrapped through
 * PageElement.adapter.
 */
package app.card2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.image.ImageModel;
import app.target.PageElement;

public abstract class LogoTextItem extends com.lanravia.universe.logotext.logotext.LogoTextModel {

    public static LogoTextItemBuilder builder() {
        return new LogoTextReminderValue.Builder();
    }

    /**
     * Parsing goes through the card type adapter wrapped by PageElement.adapter, built from the
     * given Gson.
     */
    public static TypeAdapter<LogoTextItem> adapter(Gson gson) {
        return PageElement.adapter(new AbstractCard.CardTypeAdapter(gson));
    }

    @SerializedName(value = "r", alternate = "reminder")
    public abstract TextEntity reminder();

    @SerializedName(value = "ri", alternate = "reminder_icon")
    public abstract ImageSpec reminderIcon();

    /**
     * Both action and subtitleElement are nested page elements, and LogoTextBinder inflates each
     * one by its atom.
     */
    @SerializedName(value = "l_a", alternate = "action")
    public abstract PageElement action();

    @SerializedName(value = "se", alternate = "subtitle_element")
    public abstract PageElement subtitleElement();

    @SerializedName(value = "vc", alternate = "view_count")
    public abstract TextEntity viewCount();

    @SerializedName(value = "vci", alternate = "view_count_icon")
    public abstract ImageSpec viewCountIcon();

    @SerializedName(value = "ib", alternate = "image_badge")
    public abstract ImageModel imageBadge();

    /**
     * When this is null, LogoTextBinder measures the title after layout and fixes it at the lines
     * it takes; otherwise it uses this count.
     */
    @SerializedName(value = "t_l", alternate = "text_line")
    public abstract Integer textLine();


    @SuppressWarnings("WeakerAccess")
    public abstract static class LogoTextItemBuilder extends com.lanravia.universe.logotext.logotext.LogoTextModel.Builder<LogoTextItemBuilder, LogoTextItem> {

        public abstract LogoTextItemBuilder reminder(TextEntity reminder);

        public abstract LogoTextItemBuilder reminderIcon(ImageSpec reminderIcon);

        public abstract LogoTextItemBuilder action(PageElement card);

        public abstract LogoTextItemBuilder subtitleElement(PageElement card);

        public abstract LogoTextItemBuilder viewCount(TextEntity viewCount);

        public abstract LogoTextItemBuilder viewCountIcon(ImageSpec viewCount);

        public abstract LogoTextItemBuilder imageBadge(ImageModel imageBadge);

        public abstract LogoTextItemBuilder textLine(Integer textLine);

    }
}
