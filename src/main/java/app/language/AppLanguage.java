/*
 * Enumerates the languages the app can switch to, each bundling a code, display names, a flag
 * drawable, a right-to-left flag and factories for fonts, date formatting, locale and digit
 * rendering. A stored code is resolved with forCode, getDefault picks a starting code, and the
 * bundled values are then read through the accessors. The font, date and locale accessors call
 * their suppliers on every use, so the constructor-reference factories yield a new object each
 * call. Only FARSI rewrites digits; every other constant's number formatter returns its input
 * unchanged.
 */
package app.language;

import java.util.function.Function;
import java.util.function.Supplier;

import app.datetime.DateTimeFormats;
import app.datetime2.ArabicDateFormatter;
import app.datetime2.EnglishDateFormatter;
import app.datetime2.GregorianDateFormatter;
import app.datetime2.PersianDateFormatter;

import fonts.FontFamily;
import fonts.RobotoFonts;
import fonts.YekanFonts;

import locale.FarsiLocaleProvider;

import com.fenvidor.smx.misc.platform.AppServices;

import android.content.res.Resources;

import com.lanravia.medal.R;

import java.util.Locale;

public enum AppLanguage {
        /**
         * Arguments in order: language code, English name, native name, flag drawable, font
         * factory, right-to-left flag, date formatter factory, locale factory and the function
         * applied to numeric text.
         */
        ITALY("it", "Italian", "Italian", R.drawable.m_ic_language_italy, RobotoFonts::new, false, EnglishDateFormatter::new, () -> new Locale("it", "IT"), AppLanguage::passThroughItaly),
        ENGLISH("en", "English", "English", R.drawable.m_ic_language_english, RobotoFonts::new, false, EnglishDateFormatter::new, () -> new Locale("en", "US"), AppLanguage::passThroughItalian),
        SPANISH("es", "Spanish", "Español", R.drawable.m_ic_language_spanish, RobotoFonts::new, false, EnglishDateFormatter::new, () -> new Locale("es"), AppLanguage::passThroughEnglish),
        FRENCH("fr", "French", "Française", R.drawable.m_ic_language_french, RobotoFonts::new, false, EnglishDateFormatter::new, () -> new Locale("fr"), AppLanguage::passThroughSpanish),
        DEUTSCH("de", "Deutsch", "Deutsche", R.drawable.m_ic_language_deutsch, RobotoFonts::new, false, GregorianDateFormatter::new, () -> new Locale("de"), AppLanguage::passThroughFrench),
        PORTUGUESE_BRAZIL("pt-BR", "Portuguese (Brazil)", "Português (Brasil)", R.drawable.m_ic_language_brazil_port, RobotoFonts::new, false, EnglishDateFormatter::new, () -> new Locale("pt", "BR"), AppLanguage::passThroughGerman),
        ARABIC("ar", "Arabic", "العربية", R.drawable.m_ic_language_arabic, RobotoFonts::new, true, ArabicDateFormatter::new, () -> new Locale("ar"), AppLanguage::passThroughArabic),
        FARSI("fa", "Farsi", "فارسی", R.drawable.m_ic_language_farsi, YekanFonts::new, true, PersianDateFormatter::new, new FarsiLocaleProvider(), AppLanguage::toFarsiDigits);

        /**
         * languageCode is the key matched by forCode and hasLang; PORTUGUESE_BRAZIL uses the
         * region-qualified "pt-BR" rather than a bare language code, which getDefault has to build
         * specially.
         */
        String languageCode;
        String englishName;
        String nativeName;
        Integer imageRes;
        Supplier<FontFamily> fontProviderSupplier;
        boolean rtl;
        Supplier<DateTimeFormats> sup;
        Supplier<Locale> localeSupplier;
        Function<String, String> numberFormatter;

        AppLanguage(String languageCode, String englishName, String nativeName, Integer imageRes, Supplier<FontFamily> fontProviderSupplier, boolean rtl, Supplier<DateTimeFormats> sup, Supplier<Locale> localeSupplier, Function<String, String> numberFormatter) {
            this.languageCode = languageCode;
            this.englishName = englishName;
            this.nativeName = nativeName;
            this.imageRes = imageRes;
            this.fontProviderSupplier = fontProviderSupplier;
            this.rtl = rtl;
            this.sup = sup;
            this.localeSupplier = localeSupplier;
            this.numberFormatter = numberFormatter;
        }

        private static String passThroughItaly(String a) {
            return a;
        }

        private static String passThroughEnglish(String a) {
            return a;
        }

        private static String passThroughItalian(String a) {
            return a;
        }

        private static String passThroughSpanish(String a) {
            return a;
        }

        private static String passThroughFrench(String a) {
            return a;
        }

        private static String passThroughGerman(String a) {
            return a;
        }

        private static String passThroughArabic(String a) {
            return a;
        }

        /**
         * Copies the text and overwrites each digit at the same index, so length and positions are
         * kept; for example "12:30" keeps the colon and has its four digits mapped by
         * enNumberToFaChar. Character.isDigit also accepts non-ASCII decimal digits, which go
         * through the same mapping.
         */
        private static String toFarsiDigits(String a) {
            StringBuilder output = new StringBuilder(a);
            for (int i = 0; i < a.length(); i++) {
                char c = a.charAt(i);
                if(Character.isDigit(c))
                    output.setCharAt(i, AppServices.TimeFormatter.enNumberToFaChar(c));
            }
            return output.toString();
        }

        /**
         * The system locale is consulted only on first run; on any later run, or when the system
         * language has no matching constant (for example "ja"), the result is "en".
         */
        public static String getDefault() {
            if (AppServices.RuntimeFlags.isFirstRun()) {
                Locale systemLocale = Resources.getSystem().getConfiguration().locale;
                String lang = systemLocale.getLanguage();
                // Portuguese is reported as plain "pt", so the country decides: pt with country BR
                // becomes "pt-BR", while pt_PT or a bare pt falls back to "en" because no other
                // Portuguese constant exists.
                if ("pt".equals(lang)) {
                    if ("BR".equals(systemLocale.getCountry()))
                        lang = AppLanguage.PORTUGUESE_BRAZIL.languageCode;
                    else
                        lang = AppLanguage.ENGLISH.languageCode;
                }
                if (AppLanguage.hasLang(lang))
                    return lang;
            }
            return ENGLISH.languageCode;
        }

        /**
         * Compares the constant count with one; with eight constants defined this is true.
         */
        public static boolean isMultiLang() {
            return values().length > 1;
        }

        /**
         * Matching is exact and case-sensitive, so "EN" or "pt" throws IllegalArgumentException,
         * and a null code makes the string switch throw NullPointerException.
         */
        public static AppLanguage forCode(String code) {
            switch (code) {
                case "it":
                    return ITALY;
                case "en":
                    return ENGLISH;
                case "es":
                    return SPANISH;
                case "de":
                    return DEUTSCH;
                case "ar":
                    return ARABIC;
                case "fr":
                    return FRENCH;
                case "pt-BR":
                    return PORTUGUESE_BRAZIL;
                case "fa":
                    return FARSI;
            }
            throw new IllegalArgumentException("invalid language code " + code);

        }

        /**
         * Linear scan over languageCode values; unlike forCode it returns false instead of
         * throwing, including for null since equals(null) is false.
         */
        public static boolean hasLang(String langCode) {
            for (AppLanguage appLanguage : AppLanguage.values()) {
                if (appLanguage.languageCode.equals(langCode))
                    return true;
            }
            return false;
        }

        /**
         * Each call runs the supplier, so the constructor-reference factories give a fresh
         * formatter every time rather than a shared one.
         */
        public DateTimeFormats createDateTimeInstance() {
            return sup.get();
        }

        public Function<String, String> numberFormatter() {
            return numberFormatter;
        }

        public Locale locale() {
            return localeSupplier.get();
        }

        public String languageCode() {
            return languageCode;
        }

        /**
         * Despite the name this returns a FontFamily built by the supplier, not the supplier
         * itself.
         */
        public FontFamily fontProviderSupplier() {
            return fontProviderSupplier.get();
        }

        public String englishName() {
            return englishName;
        }

        public String nativeName() {
            return nativeName;
        }

        public Integer imageRes() {
            return imageRes;
        }

        public boolean rtl() {
            return rtl;
        }
}
