/*
 * Returns a distinct asset path under fonts/ for every variant of FontFamily. Each path names a
 * separate Roboto file, so every weight and italic style maps to its own font, with no two methods
 * sharing a file.
 */
package fonts;

public final class RobotoFonts implements FontFamily {
    @Override
    public String boldFont() {
        return "fonts/roboto_bold.ttf";
    }

    @Override
    public String boldItalicFont() {
        return "fonts/roboto_bold_italic.ttf";
    }

    @Override
    public String italicFont() {
        return "fonts/roboto_italic.ttf";
    }

    @Override
    public String lightFont() {
        return "fonts/roboto_light.ttf";
    }

    @Override
    public String lightItalicFont() {
        return "fonts/roboto_light_italic.ttf";
    }

    @Override
    public String mediumFont() {
        return "fonts/roboto_medium.ttf";
    }

    @Override
    public String mediumItalicFont() {
        return "fonts/roboto_medium_italic.ttf";
    }

    @Override
    public String regularFont() {
        return "fonts/roboto_regular.ttf";
    }

    @Override
    public String thinFont() {
        return "fonts/roboto_thin.ttf";
    }

    @Override
    public String thinItalicFont() {
        return "fonts/roboto_thin_italic.ttf";
    }
}
