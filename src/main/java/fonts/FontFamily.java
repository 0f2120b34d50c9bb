/*
 * Gives an asset path for each weight and italic variant of one typeface family, with one method
 * per variant.
 */
package fonts;

public interface FontFamily {

    String boldFont();

    String boldItalicFont();

    String italicFont();

    String lightFont();

    String lightItalicFont();

    String mediumFont();

    String mediumItalicFont();

    String regularFont();

    String thinFont();

    String thinItalicFont();
}
