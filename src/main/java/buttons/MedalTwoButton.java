/*
 * Abstract two-button page element that adds start and end ButtonLogoTitle accessors to
 * PageElement; builder() returns the value builder from AbstractMedalTwoButton, and adapter()
 * wraps an ActionModel type adapter for Gson.
 */
package buttons;

import com.google.gson.annotations.SerializedName;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MedalTwoButton
        extends PageElement
{
    public static MedalTwoButtonBuilder builder()
    {
        return new AbstractMedalTwoButton.MedalTwoButtonValueBuilder();
    }

    public static TypeAdapter<MedalTwoButton> adapter(Gson gson)
    {
        return PageElement.adapter(new ActionModel.ActionModelTypeAdapter(gson));
    }

    @SerializedName(
            value = "sb",
            alternate = "start_button")
    public abstract ButtonLogoTitle startButton();

    @SerializedName(
            value = "eb",
            alternate = "end_button")
    public abstract ButtonLogoTitle endButton();

    /**
     * Adds the two button setters to the shared element builder, whose self-type parameter keeps
     * chained calls returning this builder type.
     */
    public static abstract class MedalTwoButtonBuilder
            extends PageElement.ElementBuilder<MedalTwoButtonBuilder, MedalTwoButton>
    {
        public abstract MedalTwoButtonBuilder startButton(ButtonLogoTitle startButton);

        public abstract MedalTwoButtonBuilder endButton(ButtonLogoTitle endButton);
    }

}
