/*
 * Holds a ProgressBadge's three string fields (text, percent, color) in final fields, with
 * field-by-field equality, a matching hash and a builder for making modified copies. toBuilder
 * seeds AnswerStatBuilderImpl from the current values. Its setters change only the builder, and
 * build creates a fresh AutoValue_AnswerStat.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

abstract class AnswerStat extends ProgressBadge {

    private final String text;
    private final String percent;
    private final String color;

    AnswerStat(String text, String percent, String color) {
        this.text = text;
        this.percent = percent;
        this.color = color;
    }

    @Override
    @SerializedName("text")
    public String text() {
        return text;
    }

    @Override
    @SerializedName("percent")
    public String percent() {
        return percent;
    }

    @Override
    @SerializedName("color")
    public String color() {
        return color;
    }

    @Override
    public String toString() {
        return "AnswerStat{" + "text=" + text +
                ", " + "percent=" + percent +
                ", " + "color=" + color +
                "}";
    }

    /**
     * Equal to any ProgressBadge, not only this class, when all three fields match through the
     * other object's accessors; a null field matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProgressBadge) {
            ProgressBadge that = (ProgressBadge) obj;
            return (this.text == null ? that.text() == null : this.text.equals(that.text()))
                    && (this.percent == null ? that.percent() == null : this.percent.equals(that.percent()))
                    && (this.color == null ? that.color() == null : this.color.equals(that.color()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
     * null counting as 0, so objects equal under equals hash alike; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (percent == null) ? 0 : this.percent.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : this.color.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new AnswerStatBuilderImpl(this);
    }

    /**
     * Mutable builder. The no-argument constructor leaves every field null, and the private
     * constructor copies the values from any ProgressBadge.
     */
    static final class AnswerStatBuilderImpl extends Builder {
        private String text;
        private String percent;
        private String color;

        AnswerStatBuilderImpl() { }

        private AnswerStatBuilderImpl(ProgressBadge source) {
            this.text = source.text();
            this.percent = source.percent();
            this.color = source.color();
        }

        @Override
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public Builder percent(String percent) {
            this.percent = percent;
            return this;
        }

        @Override
        public Builder color(String color) {
            this.color = color;
            return this;
        }

        /**
         * Each call creates a new value from the builder's current fields, so one builder can
         * produce several instances.
         */
        @Override
        public ProgressBadge build() {
            return new AutoValue_AnswerStat(
                    this.text,
                    this.percent,
                    this.color);
        }
    }

}
