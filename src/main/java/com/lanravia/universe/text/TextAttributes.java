/*
 * Declares the text styling properties a page element can carry and turns two of them into Android
 * values. Each abstract accessor names its JSON key through @SerializedName, with a short primary
 * name and a longer alternate; these are the same pairs AutoTextModel's adapter reads.
 * gravityInt() and ellipsizeTruncateAt() map the gravity and ellipsize strings to Gravity flags
 * and TextUtils.TruncateAt. The nested builder declares one setter per property.
 */
package com.lanravia.universe.text;

import android.text.TextUtils;
import android.view.Gravity;

import app.color2.ColorValue;

import app.target.PageElement;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public abstract class TextAttributes extends PageElement {

    /**
     * Gson writes the value name and accepts either value or alternate when reading.
     * AutoTextModel's adapter hard-codes the same keys, so a name changed here has to be changed
     * there too.
     */
    @SerializedName(value = "tx", alternate = "text")
    public abstract String text();

    @SerializedName(value = "ts", alternate = "text_size")
    public abstract Integer textSize();

    @SerializedName(value = "c", alternate = "color")
    public abstract ColorValue color();

    @SerializedName(value = "lc", alternate = "link_color")
    public abstract ColorValue linkColor();

    @SerializedName(value = "b", alternate = "background")
    public abstract ColorValue background();

    @SerializedName(value = "ls", alternate = "line_space")
    public abstract Float lineSpace();

    @SerializedName(value = "tg", alternate = "gravity")
    public abstract String gravity();

    @SerializedName(value = "p", alternate = "padding")
    public abstract Rect2 padding();

    @SerializedName(value = "fs", alternate = "font_style")
    public abstract String fontStyle();

    @SerializedName(value = "ml", alternate = "max_line")
    public abstract Integer maxLine();

    @SerializedName(value = "es", alternate = "ellipsize")
    public abstract String ellipsize();

    @SerializedName(value = "h", alternate = "height")
    public abstract Float height();


    /**
     * this method convert gravity attribute string to integer so we can use it in binder to change gravity
     * gravity : start (default)
     * <br>
     * "start"      ->  android.view.Gravity.RIGHT : if {@link  RtlUtils#isRtl() } is true
     * android.view.Gravity.LEFT : if {@link  RtlUtils#isRtl() } is false
     * <br>
     * "end"        ->  android.view.Gravity.LEFT  : if {@link  RtlUtils#isRtl() } is true
     * android.view.Gravity.RIGHT : if {@link  RtlUtils#isRtl() } is false
     * <br>
     * "left"       ->  same as "end"
     * <br>
     * "right"      ->  same as "start"
     * <br>
     * "center_v"   ->  android.view.Gravity.CENTER_VERTICAL
     * <br>
     * "center_h"   ->  android.view.Gravity.CENTER_HORIZONTAL
     * <br>
     * "center"     ->  android.view.Gravity.CENTER
     */
    public int gravityInt() {
        // A null gravity is treated as "start". RtlUtils.isRtl() is checked on every call, so the
        // result follows the current layout direction. Example: with isRtl() false, "left" returns
        // Gravity.RIGHT and "right" returns Gravity.LEFT; with it true the two swap.
        String gravity = gravity();
        if (gravity == null) {
            gravity = "start";
        }
        switch (gravity) {
            case "start":
                return RtlUtils.isRtl() ? Gravity.RIGHT : Gravity.LEFT;
            case "end":
                return RtlUtils.isRtl() ? Gravity.LEFT : Gravity.RIGHT;
            case "left":
                return RtlUtils.isRtl() ? Gravity.LEFT : Gravity.RIGHT;
            case "right":
                return RtlUtils.isRtl() ? Gravity.RIGHT : Gravity.LEFT;
            case "center_v":
                return Gravity.CENTER_VERTICAL;
            case "center_h":
                return Gravity.CENTER_HORIZONTAL;
            case "center":
                return Gravity.CENTER;
            // Any other string, including case variants such as "Start", gets the same result as
            // "start".
            default:
                return RtlUtils.isRtl() ? Gravity.RIGHT : Gravity.LEFT;
        }
    }

    /**
     * convert {@link TextAttributes#ellipsize()} to {@link TextUtils.TruncateAt}
     *
     * @return null when ellipsize is not set, {@link TextUtils.TruncateAt#END} for unknown values
     */
    public TextUtils.TruncateAt ellipsizeTruncateAt() {
        String ellipsize = ellipsize();
        if (ellipsize == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "Middle" falls to the default and yields END.
        switch (ellipsize) {
            case "start":
                return TextUtils.TruncateAt.START;
            case "end":
                return TextUtils.TruncateAt.END;
            case "middle":
                return TextUtils.TruncateAt.MIDDLE;
            case "marquee":
                return TextUtils.TruncateAt.MARQUEE;
            default:
                return TextUtils.TruncateAt.END;
        }
    }

    /**
     * B is the concrete builder type, so chained setter calls keep returning it; E is the
     * attributes type being built.
     */
    public abstract static class TextAttributesBuilder<B extends TextAttributesBuilder, E extends TextAttributes> extends PageElement.ElementBuilder<B, E> {
        public abstract B text(String text);

        public abstract B textSize(Integer textSize);

        public abstract B background(ColorValue background);

        public abstract B color(ColorValue color);

        public abstract B linkColor(ColorValue color);

        public abstract B padding(Rect2 padding);

        public abstract B gravity(String gravity);

        public abstract B lineSpace(Float lineSpace);

        public abstract B fontStyle(String fontStyle);

        public abstract B maxLine(Integer maxLine);

        public abstract B ellipsize(String ellipsize);

        public abstract B height(Float height);

    }

}
