/*
 * Holds a placeholder's url and resource id as immutable fields and gives them value semantics
 * through toString, equals and hashCode. Two placeholders with equal fields are therefore
 * interchangeable. Parcelable support is left to concrete subclasses.
 */
package com.lanravia.universe.image.basic;

import com.google.gson.annotations.SerializedName;

abstract class PlaceholderValue extends ImageSpec.Placeholder {

    private final Integer resId;
    private final String url;

    PlaceholderValue(String url, Integer resId) {
        this.url = url;
        this.resId = resId;
    }

    @Override
    @SerializedName("url")
    public String url() {
        return url;
    }

    @Override
    @SerializedName("res_id")
    public Integer resId() {
        return resId;
    }

    @Override
    public String toString() {
        return "PlaceHolder{"
                + "url=" + url + ", "
                + "resId=" + resId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the Placeholder accessors, so any Placeholder implementation
        // with equal values counts as equal. A null field matches only null.
        if (o instanceof ImageSpec.Placeholder) {
            ImageSpec.Placeholder that = (ImageSpec.Placeholder) o;
            return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
                    && ((this.resId == null) ? (that.resId() == null) : this.resId.equals(that.resId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing. A null field
        // counts as 0, which keeps hashCode consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (resId == null) ? 0 : this.resId.hashCode();
        return h;
    }

}
