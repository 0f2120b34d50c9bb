/*
 * Abstract logo-and-text model that extends LogoTextModel with a required small logo; builder()
 * returns the concrete value builder and adapter() wraps a Gson type adapter with
 * PageElement.adapter.
 */
package app.logo2text;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.logotext.logotext.LogoTextModel;

public abstract class LogoText extends LogoTextModel {

    public static LogoTextBuilder builder() {
        // Objects made by this builder are LogoTextParcel instances, so they can be put in a
        // Parcel.
        return new LogoTextValue.LogoTextValueBuilder();
    }

    public static TypeAdapter<LogoText> adapter(Gson gson) {
        return PageElement.adapter(new GsonLogoText.GsonLogoTextTypeAdapter(gson));
    }

    @SerializedName(value = "sl", alternate = "smallLogo")
    public abstract ImageSpec smallLogo();

    public static abstract class LogoTextBuilder extends LogoTextModel.Builder<LogoTextBuilder, LogoText> {

        public abstract LogoTextBuilder smallLogo(ImageSpec smallLogo);
    }
}
