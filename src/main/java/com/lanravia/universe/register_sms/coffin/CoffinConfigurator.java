/*
 * Turns a CoffinConfiguration into settings for the Coffin flow. The framework calls
 * configureFlow, configureWebService and configureTheme on this DefaultConfiguration subclass, and
 * each one copies matching fields from the single held config onto the object it is given.
 * configureFlow checks the user-id rules and throws IllegalArgumentException when the flags
 * conflict. configureWebService sends the url, extra params and headers, plus the current
 * language. configureTheme resolves style and layout names into resource ids through the held
 * Context.
 */
package com.lanravia.universe.register_sms.coffin;

import android.content.Context;
import android.net.Uri;

import com.lanravia.coffin.DefaultConfiguration;
import com.lanravia.coffin.model.configuration.image.CoffinImageLoader;
import com.lanravia.coffin.model.configuration.image.FileImageLoader;
import com.lanravia.coffin.model.configuration.image.GlideImageLoader;
import com.lanravia.coffin.model.configuration.image.PicassoImageLoader;
import com.lanravia.coffin.services.Helpers.StringUtils;

import daily.question.layout.DefaultLayoutIds;
import flow.config.FlowConfiguration;
import flow.config.Operator;
import flow.config.ThemeConfiguration;
import flow.config.WebServiceConfiguration;
import language.LanguageManager;

import java.util.Map;

public class CoffinConfigurator extends DefaultConfiguration {

    /**
     * Source of every value, set once in the constructor; the layout id provider built in
     * configureTheme also reads it later.
     */
    private CoffinConfiguration config;
    /**
     * Used to look up resources by name in the app's own package.
     */
    private Context context;

    CoffinConfigurator(CoffinConfiguration config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void configureFlow(FlowConfiguration flowConfiguration) {
        // The base defaults are applied first so that the values set below override them.
        super.configureFlow(flowConfiguration);

        // Only types 1 and 2 pass through; null or any value outside 1..2 becomes -1. For example,
        // userType 3 gives -1 and userType 2 stays 2. The null check must run first because
        // isUserTypeInvalid unboxes the Integer.
        flowConfiguration.setUserIdType(
                config.userType() != null && !isUserTypeInvalid() ? config.userType() : -1);


        String userId = config.userId();

        // A missing intro message is stored as an empty string rather than null.
        if (config.introMessage() == null) {
            flowConfiguration.setIntroductionMessage("");
        } else {
            flowConfiguration.setIntroductionMessage(config.introMessage());
        }

        flowConfiguration.setDefaultCountry(config.defaultCountry());
        flowConfiguration.setCountry(config.country());

        // Without a user id, the config is rejected if autoNext is true or editable is false; null
        // flags pass.
        if (StringUtils.isNullOrEmpty(userId)) {
            if (config.autoNext() != null && config.autoNext()) {
                throw new IllegalArgumentException("Cannot set AutoNext while user ID is not set");
            }

            if (config.editable() != null && !config.editable()) {
                throw new IllegalArgumentException("Cannot set Editable while user ID is not set");
            }

        }

        else {
            // The type set above decides how the id is stored; any type that neither check
            // recognises falls through to setUserAsUnknown.
            if (flowConfiguration.isUserIdTypeMsisdn()) {
                flowConfiguration.setUserAsMsisdn(userId);
            }

            else if (flowConfiguration.isUserIdTypeEmail()) {
                flowConfiguration.setUserAsEmail(userId);
            } else {
                flowConfiguration.setUserAsUnknown(userId);
            }
        }


        // Null counts as editable, so only an explicit false locks the id.
        flowConfiguration.setEditable(config.editable() == null || config.editable());

        if (config.autoNext() != null && config.autoNext()) {
            flowConfiguration.autoNext();
        }

        // Each operator in each group is added under the group's map key, together with that
        // group's shouldSpecify flag; the image string is parsed into a Uri.
        if (config.operatorGroups() != null) {
            for (Map.Entry<String, OperatorGroup> operatorGroupEntry: config.operatorGroups().entrySet()) {

                OperatorGroup operatorGroup = operatorGroupEntry.getValue();

                // A null group value is replaced by one built from builder defaults so the loop
                // below can still run.
                if (operatorGroup == null) {
                    operatorGroup = OperatorGroup.builder().build();
                }

                for (com.lanravia.universe.register_sms.coffin.Operator operator: operatorGroup.operators()) {
                    flowConfiguration.getOperatorModel().add(
                            operatorGroupEntry.getKey(), operatorGroup.shouldSpecify(),
                            new Operator(Uri.parse(operator.image()), operator.code())
                    );
                }

            }
        }

        flowConfiguration.setImageLoader(getImageLoaderClass());
    }

    /**
     * 2 gives Glide and 1 gives Picasso; 3 or any other number gives the file-based loader, which
     * is also the default set by the adapter.
     */
    private Class<? extends CoffinImageLoader> getImageLoaderClass() {
        switch (config.imageLoader()) {
            case CoffinConfiguration.IMAGE_LOADER_GLIDE:
                return GlideImageLoader.class;
            case CoffinConfiguration.IMAGE_LOADER_PICASSO:
                return PicassoImageLoader.class;
            default:
                return FileImageLoader.class;
        }
    }

    /**
     * True for any type outside 1..2; the caller checks for null first.
     */
    private boolean isUserTypeInvalid() {
        return config.userType() > 2 || config.userType() < 1;
    }

    @Override
    public void configureWebService(WebServiceConfiguration webServiceConfiguration) {
        webServiceConfiguration.setUrl(config.url());

        // A null map adds nothing; entries are added in the map's iteration order.
        if (config.extraParams() != null) {
            for (Map.Entry<String, String> param: config.extraParams().entrySet()) {
                webServiceConfiguration.addExtraParameter(param.getKey(), param.getValue());
            }
        }

        if (config.extraHeaders() != null) {
            for (Map.Entry<String, String> param: config.extraHeaders().entrySet()) {
                webServiceConfiguration.addExtraHeader(param.getKey(), param.getValue());
            }
        }

        // Added after the extras, so every call configured here carries the LanguageManager's
        // current language under "lang".
        webServiceConfiguration.addExtraHeader("lang", LanguageManager.get().getCurrentLanguage());
    }

    @Override
    public void configureTheme(ThemeConfiguration themeConfiguration) {
        super.configureTheme(themeConfiguration);
        // The typeface and style are applied only when set. The style name is resolved as a
        // "style" resource, and getIdentifier returns 0 for an unknown name.
        if (config.coffinStyle().typeface() != null) {
            themeConfiguration.setTypeFace(config.coffinStyle().typeface());
        }
        themeConfiguration.setInternationalization(new LocalizedCoffinStrings(config.coffinStyle()));
        if (config.coffinStyle().styleName() != null) {
            themeConfiguration.setStyle(context.getResources().getIdentifier(config.coffinStyle().styleName(), "style", context.getPackageName()));
        }
        // Each layout falls back to DefaultLayoutIds when its name in coffinStyle is null or
        // empty; otherwise the name is resolved as a "layout" resource each time the provider is
        // asked.
        themeConfiguration.setLayoutIdProvider(new DefaultLayoutIds() {
            @Override
            public int userIdLayoutId() {
                String userIdLayout = config.coffinStyle().userIdLayout();
                if (StringUtils.isNullOrEmpty(userIdLayout)) {
                    return super.userIdLayoutId();
                }

                return context.getResources().getIdentifier(userIdLayout, "layout", context.getPackageName());
            }

            @Override
            public int checkLayoutId() {
                String checkLayout = config.coffinStyle().checkLayout();
                if (StringUtils.isNullOrEmpty(checkLayout)) {
                    return super.checkLayoutId();
                }

                return context.getResources().getIdentifier(checkLayout, "layout", context.getPackageName());
            }

            @Override
            public int otpLayoutId() {
                String otpLayout = config.coffinStyle().otpLayout();
                if (StringUtils.isNullOrEmpty(otpLayout)) {
                    return super.otpLayoutId();
                }

                return context.getResources().getIdentifier(otpLayout, "layout", context.getPackageName());
            }
        });
    }
}
