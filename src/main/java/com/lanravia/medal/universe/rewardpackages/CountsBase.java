/*
 * Holds a sponsor's logo and title as an immutable pair, and the constructor rejects a null for
 * either with a NullPointerException that names the field. Because both are then known to be
 * non-null, equals and hashCode use them directly without null checks. equals accepts any Sponsor
 * and reads the other side through its accessors.
 */
package com.lanravia.medal.universe.rewardpackages;

import com.google.gson.annotations.SerializedName;

abstract class CountsBase extends RewardPackage.Sponsor {
    private final String logo;
    private final String title;

    CountsBase(String logo, String title) {
        if (logo == null) {
            throw new NullPointerException("Null logo");
        }
        this.logo = logo;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @SerializedName("logo")
    @Override
    public String logo() {
        return logo;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "Sponsor{"
                + "logo=" + logo + ", "
                + "title=" + title
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RewardPackage.Sponsor) {
            RewardPackage.Sponsor that = (RewardPackage.Sponsor) obj;
            return this.logo.equals(that.logo())
                    && this.title.equals(that.title());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h becomes 1000003, is XORed with the logo's hash, is multiplied by 1000003 again, and is
        // then XORed with the title's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.logo.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
