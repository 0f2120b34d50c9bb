/*
 * Holds an immutable Ranking made of a logo, title and description that must not be null, plus a
 * target and a colors list that may be null. Each accessor has a SerializedName with a short key
 * and the long name as its alternate. equals, hashCode and toString are built from all five
 * fields.
 */
package com.lanravia.medal.universe.leagueforecast;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

abstract class RankingValue extends Ranking {
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity description;
    private final PageElement target;
    private final ArrayList<String> colors;

    /**
     * The checks run in field order, so when both logo and title are null the NullPointerException
     * message is Null logo; target and colors are stored as given, null included.
     */
    RankingValue(ImageSpec logo, TextEntity title, TextEntity description, PageElement target, ArrayList<String> colors) {
        if (logo == null) {
            throw new NullPointerException("Null logo");
        } else {
            this.logo = logo;
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                if (description == null) {
                    throw new NullPointerException("Null description");
                } else {
                    this.description = description;
                    this.target = target;
                    this.colors = colors;
                }
            }
        }
    }

    @Override
    @SerializedName(value = "i",alternate = "logo")
    public ImageSpec logo() {
        return this.logo;
    }

    @Override
    @SerializedName(value = "t",alternate = "title")
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(value = "d",alternate = "description")
    public TextEntity description() {
        return this.description;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return this.target;
    }

    /**
     * Returns the stored list itself, the same reference the constructor received, so changes made
     * through it also change what equals and hashCode see.
     */
    @Override
    @SerializedName(value = "c",alternate = "colors")
    public ArrayList<String> colors() {
        return this.colors;
    }

    @Override
    public String toString() {
        return "Ranking{logo=" + this.logo + ", title=" + this.title + ", description=" + this.description + ", target=" + this.target + ", colors=" + this.colors + "}";
    }

    /**
     * Any Ranking, not only a RankingValue, can compare equal because the other side is read
     * through its accessors; logo, title and description use plain equals since the constructor
     * rules out null for them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Ranking) {
            Ranking that = (Ranking)o;
            return this.logo.equals(that.logo()) && this.title.equals(that.title()) && this.description.equals(that.description()) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && (this.colors == null ? that.colors() == null : this.colors.equals(that.colors()));
        } else {
            return false;
        }
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
     * field's hash, with a null target or colors adding 0; the first step gives 1000003 ^
     * logo.hashCode(), and int overflow wraps without error.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= this.description.hashCode();
        h$ *= 1000003;
        h$ ^= this.target == null ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.colors == null ? 0 : this.colors.hashCode();
        return h$;
    }
}
