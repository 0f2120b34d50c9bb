package locale;

import java.util.Locale;
import java.util.function.Supplier;

/**
 * Supplies the locale of the Farsi app language (AppLanguage.FARSI): Persian as spoken in Iran.
 */
public class FarsiLocaleProvider implements Supplier<Locale> {

    @Override
    public Locale get() {
        return new Locale("fa", "IR");
    }
}
