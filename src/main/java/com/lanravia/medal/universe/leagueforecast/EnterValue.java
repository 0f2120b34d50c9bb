/*
 * Holds an immutable logo image and title text that make up an enter item, and rejects null for
 * either one at construction. The two accessors expose the values, and equality and hashing are
 * defined over the same two values. As a result, any EnterItem whose logo() and title() are equal
 * to these counts as equal.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.annotations.SerializedName;

abstract class EnterValue
        extends LeagueForecast2.EnterItem {

    private final com.lanravia.universe.image.basic.ImageSpec logoValue;
    private final com.lanravia.universe.text.TextEntity titleValue;

    /**
     * The logo is checked before the title, so when both are null the exception names only logo.
     */
    EnterValue(
            com.lanravia.universe.image.basic.ImageSpec logo,
            com.lanravia.universe.text.TextEntity title) {
        if (logo == null) {
            throw new NullPointerException("Null logo");
        }
        this.logoValue = logo;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.titleValue = title;
    }

    /**
     * The short name "i" is the primary serialized name, and "logo" is accepted as an alternate;
     * title pairs "t" with "title" the same way.
     */
    @SerializedName(value = "i", alternate = "logo")
    @Override
    public com.lanravia.universe.image.basic.ImageSpec logo() {
        return logoValue;
    }

    @SerializedName(value = "t", alternate = "title")
    @Override
    public com.lanravia.universe.text.TextEntity title() {
        return titleValue;
    }

    @Override
    public String toString() {
        return "Enter{"
                + "logo=" + logoValue + ", "
                + "title=" + titleValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other object is read through its accessors rather than its fields, so another
        // EnterItem implementation with equal values also matches.
        if (o instanceof LeagueForecast2.EnterItem) {
            LeagueForecast2.EnterItem that = (LeagueForecast2.EnterItem) o;
            return (this.logoValue.equals(that.logo()))
                    && (this.titleValue.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next hash, so field order matters;
        // swapping logo and title values gives a different result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.logoValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.titleValue.hashCode();
        return h$;
    }

}
