/*
 * Maps the ten FontFamily variants onto three asset files, with no separate italic files. Bold,
 * bold italic, medium and medium italic share the bold file; italic, light and light italic share
 * the light file; regular, thin and thin italic share the regular file. A caller asking for italic
 * therefore gets the light file.
 */
package fonts;

public final class YekanFonts implements FontFamily {
    @Override
    public String boldFont() {
        return "fonts/yekan_bold_fanum.ttf";
    }

    @Override
    public String boldItalicFont() {
        return "fonts/yekan_bold_fanum.ttf";
    }

    @Override
    public String italicFont() {
        return "fonts/yekan_light_fanum.ttf";
    }

    @Override
    public String lightFont() {
        return "fonts/yekan_light_fanum.ttf";
    }

    @Override
    public String lightItalicFont() {
        return "fonts/yekan_light_fanum.ttf";
    }

    @Override
    public String mediumFont() {
        return "fonts/yekan_bold_fanum.ttf";
    }

    @Override
    public String mediumItalicFont() {
        return "fonts/yekan_bold_fanum.ttf";
    }

    @Override
    public String regularFont() {
        return "fonts/yekan_regular_fanum.ttf";
    }

    @Override
    public String thinFont() {
        return "fonts/yekan_regular_fanum.ttf";
    }

    @Override
    public String thinItalicFont() {
        return "fonts/yekan_regular_fanum.ttf";
    }
}
