/*
 * Describes a timer page element: a second count, a description text and a resend button added to
 * the inherited page-element fields. Each value's annotation gives it a short JSON key, with its
 * long name as an alternate. adapter() wraps the hand-written TimerStateGsonAdapter, which uses
 * those same keys, through PageElement.adapter. builder() returns a TimerElementBase.Builder.
 */
package app.timer;

import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

public abstract class TimerState extends PageElement {
    public static TimerStateBuilder builder() {
        return new TimerElementBase.Builder();
    }

    public static TypeAdapter<TimerState> adapter(Gson gson) {
        return PageElement.adapter(new TimerStateImpl.TimerStateGsonAdapter(gson));
    }

    @SerializedName(value = "s", alternate = "second")
    public abstract int second();

    @SerializedName(value = "t_d", alternate = "timer_description")
    public abstract TextEntity timerDescription();

    @SerializedName(value = "rs_b", alternate = "resend_button")
    public abstract ButtonLogoTitle resendButton();

    public static abstract class TimerStateBuilder extends PageElement.ElementBuilder<TimerStateBuilder, TimerState> {
        public abstract TimerStateBuilder second(int second);

        public abstract TimerStateBuilder timerDescription(TextEntity timerDescription);

        public abstract TimerStateBuilder resendButton(ButtonLogoTitle resendButton);
    }
}
