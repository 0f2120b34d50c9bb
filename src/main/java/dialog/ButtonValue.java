/*
 * Holds the five button properties in final fields and gives a button value equality. `equals`
 * accepts any `DialogConfig.Button` and compares it field by field through the accessors, treating
 * two nulls as equal. `hashCode` mixes the same five fields in the same order, so buttons that are
 * equal also hash alike. `ButtonValueBase` extends this class to add JSON reading and writing.
 */
package dialog;

import app.color2.ColorValue;

abstract class ButtonValue extends DialogConfig.Button {
    private final String title;
    private final ColorValue textColor;
    private final ColorValue background;
    private final Boolean dismiss;
    private final Integer type;

    ButtonValue(String title, ColorValue textColor, ColorValue background, Boolean dismiss, Integer type) {
        this.title = title;
        this.textColor = textColor;
        this.background = background;
        this.dismiss = dismiss;
        this.type = type;
    }

    @Override
    public String title() {
        return this.title;
    }
    @Override
    public ColorValue textColor() {
        return this.textColor;
    }
    @Override
    public ColorValue background() {
        return this.background;
    }
    @Override
    public Boolean dismiss() {
        return this.dismiss;
    }
    @Override
    public Integer type() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Button{"
                + "title=" + title + ", "
                + "textColor=" + textColor + ", "
                + "background=" + background + ", "
                + "dismiss=" + dismiss + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the `DialogConfig.Button` type, not this class, so another
        // implementation with the same five values is equal to this one.
        if (o instanceof DialogConfig.Button) {
            DialogConfig.Button that = (DialogConfig.Button) o;
            // Each field is compared with a null-aware check: two nulls match, and a null against
            // a non-null does not.
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.textColor == null ? that.textColor() == null : this.textColor.equals(that.textColor()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()))
                    && (this.dismiss == null ? that.dismiss() == null : this.dismiss.equals(that.dismiss()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in turn, the hash is multiplied by 1000003 and then XORed with the
        // field's hash, with 0 for null. Int overflow simply wraps. The field order must stay in
        // step with `equals`, or equal buttons could hash differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (textColor == null) ? 0 : textColor.hashCode();
        h$ *= 1000003;
        h$ ^= (background == null) ? 0 : background.hashCode();
        h$ *= 1000003;
        h$ ^= (dismiss == null) ? 0 : dismiss.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        return h$;
    }

}
