/*
 * Builds FontStyle objects for a single language's font set. The constructor resolves an
 * AppLanguage from a code string and keeps the application context. Each public method then builds
 * a new FontStyle that pairs a FontVariant name and style with the matching font from that
 * language's fontProviderSupplier(). Nothing is cached, so each call returns a fresh object.
 */
package com.lanravia.medal.misc;

import android.content.Context;

import app.language.AppLanguage;
import com.lanravia.nargeel.rtlizer.util.FontStyle;
import com.lanravia.nargeel.rtlizer.util.FontVariant;

public class FontStyleFactory {

    /**
     * The application context is kept instead of the passed one, so holding this factory does not
     * keep an activity alive.
     */
    private final Context appContext;
    /**
     * Resolved once in the constructor, and every builder method reads its fonts through it.
     */
    private final AppLanguage fontFamily;

    public FontStyleFactory(Context context, String providerClass) {
        this.appContext = context.getApplicationContext();
        // The string argument is treated as a language code and resolved through
        // AppLanguage.forCode.
        this.fontFamily = AppLanguage.forCode(providerClass);
    }

    /**
     * Sets only the regular font, without the name or style that regular() adds.
     */
    public FontStyle defaultFont() {
        return new FontStyle.Builder(appContext)
                .font(fontFamily.fontProviderSupplier().regularFont())
                .build();
    }

    /**
     * The name is the enum constant's name, so this style is named "REGULAR".
     */
    public FontStyle regular() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.REGULAR.name()).style(FontVariant.REGULAR)
                .font(fontFamily.fontProviderSupplier().regularFont())
                .build();
    }

    /**
     * Each variant must be paired with its own supplier getter; adding a variant means adding both
     * a FontVariant constant and a matching font getter.
     */
    public FontStyle italic() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.ITALIC.name()).style(FontVariant.ITALIC)
                .font(fontFamily.fontProviderSupplier().italicFont())
                .build();
    }

    public FontStyle light() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.LIGHT.name()).style(FontVariant.LIGHT)
                .font(fontFamily.fontProviderSupplier().lightFont())
                .build();
    }

    /**
     * Light italic uses the LIGHT_ITALIC constant together with lightItalicFont(), so the name,
     * style and font stay in step.
     */
    public FontStyle lightItalic() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.LIGHT_ITALIC.name()).style(FontVariant.LIGHT_ITALIC)
                .font(fontFamily.fontProviderSupplier().lightItalicFont())
                .build();
    }

    public FontStyle medium() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.MEDIUM.name()).style(FontVariant.MEDIUM)
                .font(fontFamily.fontProviderSupplier().mediumFont())
                .build();
    }

    public FontStyle mediumItalic() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.MEDIUM_ITALIC.name()).style(FontVariant.MEDIUM_ITALIC)
                .font(fontFamily.fontProviderSupplier().mediumItalicFont())
                .build();
    }

    /**
     * The bold style takes boldFont(), so its weight comes entirely from the language's font
     * provider.
     */
    public FontStyle bold() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.BOLD.name()).style(FontVariant.BOLD)
                .font(fontFamily.fontProviderSupplier().boldFont())
                .build();
    }

    public FontStyle boldItalic() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.BOLD_ITALIC.name()).style(FontVariant.BOLD_ITALIC)
                .font(fontFamily.fontProviderSupplier().boldItalicFont())
                .build();
    }

    public FontStyle thin() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.THIN.name()).style(FontVariant.THIN)
                .font(fontFamily.fontProviderSupplier().thinFont())
                .build();
    }

    /**
     * Thin italic is built the same way as the other variants, from THIN_ITALIC and
     * thinItalicFont().
     */
    public FontStyle thinItalic() {
        return new FontStyle.Builder(appContext)
                .name(FontVariant.THIN_ITALIC.name()).style(FontVariant.THIN_ITALIC)
                .font(fontFamily.fontProviderSupplier().thinItalicFont())
                .build();
    }

}
