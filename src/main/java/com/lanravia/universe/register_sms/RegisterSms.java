/*
 * Describes a registration-by-SMS page element: its images, input field, three buttons, texts,
 * timer and a list of short codes. Each property carries a short key and a longer alternate name
 * for Gson. Instances are made through builder(), which returns the RegisterSmsValue builder, and
 * read or written through adapter(), which wraps an element-specific adapter via
 * PageElement.adapter.
 */
package com.lanravia.universe.register_sms;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import app.timer.TimerState;
import input.InputText;

import java.util.List;

public abstract class RegisterSms extends PageElement {

    /**
     * Each property pairs a short key with a readable alternate, here "l" and "logo".
     */
    @com.google.gson.annotations.SerializedName(value = "l", alternate = "logo") public abstract ImageSpec logo();

    @com.google.gson.annotations.SerializedName(value = "b", alternate = "background") public abstract ImageSpec background();

    @com.google.gson.annotations.SerializedName(value = "i", alternate = "input") public abstract InputText input();

    @com.google.gson.annotations.SerializedName(value = "rb", alternate = "register_button") public abstract ButtonLogoTitle registerButton();

    @com.google.gson.annotations.SerializedName(value = "gb", alternate = "guest_button") public abstract ButtonLogoTitle guestButton();

    @com.google.gson.annotations.SerializedName(value = "cnb", alternate = "change_number_button") public abstract ButtonLogoTitle changeNumberButton();

    @com.google.gson.annotations.SerializedName(value = "t", alternate = "title") public abstract TextEntity title();

    @com.google.gson.annotations.SerializedName(value = "d", alternate = "description") public abstract TextEntity description();

    @com.google.gson.annotations.SerializedName(value = "te", alternate = "timer_element") public abstract TimerState timerElement();

    /**
     * Short codes are kept as plain strings in a list.
     */
    @com.google.gson.annotations.SerializedName(value = "shc", alternate = "short_codes") public abstract List<String> shortCodes();

    public static RegisterSmsBaseBuilder builder() {
        // Returns a new concrete builder on each call, so separate builds share no state.
        return new RegisterSmsValue.RegisterSmsValueBuilder();
    }

    public static TypeAdapter<RegisterSms> adapter(Gson gson) {
        // The Gson instance is handed to the element adapter, which PageElement.adapter then
        // wraps.
        return PageElement.adapter(new AbstractRegisterSmsElement.RegisterSmsElementAdapter(gson));
    }


    /**
     * One abstract setter per property, each returning the builder so calls can be chained.
     * ElementBuilder is given the builder's own type and the built type RegisterSms.
     */
    public abstract static class RegisterSmsBaseBuilder extends ElementBuilder<RegisterSmsBaseBuilder, RegisterSms> {
        public abstract RegisterSmsBaseBuilder logo(ImageSpec logo);

        public abstract RegisterSmsBaseBuilder background(ImageSpec background);

        public abstract RegisterSmsBaseBuilder input(InputText input);

        public abstract RegisterSmsBaseBuilder registerButton(ButtonLogoTitle button);

        public abstract RegisterSmsBaseBuilder guestButton(ButtonLogoTitle button);

        public abstract RegisterSmsBaseBuilder changeNumberButton(ButtonLogoTitle button);

        public abstract RegisterSmsBaseBuilder title(TextEntity title);

        public abstract RegisterSmsBaseBuilder description(TextEntity description);

        public abstract RegisterSmsBaseBuilder timerElement(TimerState timerState);

        public abstract RegisterSmsBaseBuilder shortCodes(List<String> shortCodes);
    }

}
