package com.lanravia.universe.register_sms.coffin;

import android.support.annotation.Nullable;

import java.util.Map;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Settings for one run of the registration flow: the service endpoint, the prefilled user id,
 * operators and styling. UniverseCoffinActivity receives it under the "Coffin" intent extra.
 * Unlike CoffinStyle, the long key is primary here and the short key is the alternate.
 */
@AutoValue
@SuppressWarnings("unused")
public abstract class CoffinConfiguration extends PageElement {

    /**
     * It will use {@link com.squareup.picasso.Picasso} to load images
     */
    public static final int IMAGE_LOADER_PICASSO = 1;

    /**
     * It will use {@link com.bumptech.glide.Glide} to load images
     */
    public static final int IMAGE_LOADER_GLIDE = 2;

    /**
     * It will use a mechanism based on {@link java.io.File} to load images
     */
    public static final int IMAGE_LOADER_FILE = 3;

    @SerializedName(value = "intro", alternate = "i")
    public abstract String introMessage();

    @SerializedName(value = "url", alternate = "u")
    public abstract String url();

    /**
     * autoNext and editable are tri-state, with null meaning unset. Without a user id, autoNext
     * true or editable false makes configureFlow throw IllegalArgumentException.
     */
    @SerializedName(value = "auto_next", alternate = "an")
    public abstract Boolean autoNext();

    /**
     * Null counts as editable.
     */
    @SerializedName(value = "editable", alternate = "ed")
    public abstract Boolean editable();

    /**
     * Only 1 and 2 are kept. Null or any other value becomes -1 in the flow.
     */
    @SerializedName(value = "user_type", alternate = "ut")
    public abstract Integer userType();

    @SerializedName(value = "user_id", alternate = "ui")
    public abstract String userId();

    /**
     * Keyed by group name. A null group value is replaced by a default-built group.
     */
    @Nullable
    @SerializedName(value = "operators", alternate = "ops")
    public abstract Map<String, OperatorGroup> operatorGroups();

    @Nullable
    @SerializedName("default_country")
    public abstract String defaultCountry();

    @Nullable
    @SerializedName("country")
    public abstract String country();

    @Nullable
    @SerializedName(value = "extra_params", alternate = "ep")
    public abstract Map<String, String> extraParams();

    @Nullable
    @SerializedName(value = "extra_headers", alternate = "eh")
    public abstract Map<String, String> extraHeaders();

    @Nullable
    @SerializedName(value = "coffin_style", alternate = "cs")
    public abstract CoffinStyle coffinStyle();

    /**
     * Mapped in CoffinConfigurator.getImageLoaderClass. Any value other than GLIDE or PICASSO,
     * including an unknown number, gives the file loader.
     */
    @SerializedName(value = "image_loader", alternate = "i_l")
    public abstract Integer imageLoader();

    /**
     * The PageElement wrapper is given IMAGE_LOADER_FILE as the default image loader, so JSON
     * without image_loader still ends up with the file loader.
     */
    public static TypeAdapter<CoffinConfiguration> adapter(Gson gson) {
        return PageElement.adapter(
                new RegisterSmsCoffin.RegisterSmsCoffinTypeAdapter(gson))
                .setDefaultImageLoader(IMAGE_LOADER_FILE);
    }


    public static CoffinConfiguration.Builder builder() {
        return new CoffinElementValue.Builder();
    }


    @AutoValue.Builder
    public abstract static class Builder extends PageElement.ElementBuilder<Builder, CoffinConfiguration> {

        /**
         * Sets to auto navigate to next page if a user id is set
         *
         * @param autoNext a boolean to set auto navigate
         */
        public abstract Builder autoNext(Boolean autoNext);

        /**
         * Sets to edit the given user id or not
         *
         * @param editable a boolean to set edit the given user id
         */
        public abstract Builder editable(Boolean editable);

        /**
         * Sets extra headers for web service call
         *
         * @param extraHeaders a string map for extra headers of web service call
         */
        public abstract Builder extraHeaders(Map<String, String> extraHeaders);

        /**
         * Sets extra parameters for web service call
         *
         * @param extraParams a string map for extra parameters of web service call
         */
        public abstract Builder extraParams(Map<String, String> extraParams);

        /**
         * Sets url that web service call is going to be made to
         *
         * @param url a string to set url for web service call
         */
        public abstract Builder url(String url);

        /**
         * Sets user type. Types are MSISDN, Email, and Unknown
         *
         * @param userType an Integer to set user type
         */
        public abstract Builder userType(Integer userType);

        /**
         * Sets user id
         *
         * @param userId a string to set user id
         */
        public abstract Builder userId(String userId);


        /**
         * Sets intro message for the initial page
         *
         * @param introMessage a string to set intro messages
         */
        public abstract Builder introMessage(String introMessage);

        /**
         * Sets operator groups
         *
         * @param operatorGroups a {@link Map} of operator groups
         */
        public abstract Builder operatorGroups(Map<String, OperatorGroup> operatorGroups);

        /**
         * Sets default country
         *
         * @param defaultCountry country code of default country
         */
        public abstract Builder defaultCountry(String defaultCountry);

        /**
         * Sets selected country
         *
         * @param country country code of a selected country
         */
        public abstract Builder country(String country);


        /**
         * Sets CoffinStyle for styling purpose
         *
         * @param coffinStyle a {@link CoffinStyle}
         */
        public abstract Builder coffinStyle(CoffinStyle coffinStyle);

        /**
         * Sets image loader type. Default value is {@link CoffinConfiguration#IMAGE_LOADER_FILE}
         *
         * @param imageLoader Picasso, Glide, or File
         */
        public abstract Builder imageLoader(Integer imageLoader);
    }

}
