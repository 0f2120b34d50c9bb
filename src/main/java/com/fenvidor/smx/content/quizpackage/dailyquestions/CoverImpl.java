/*
 * Holds a non-null cover string and a non-null target string as an immutable value with value
 * equality, a hash and a readable form. Changes go through the nested builder. toBuilder seeds it
 * from an existing cover, and the setters replace one field at a time. build then checks that both
 * fields are set before creating a CoverTarget from them.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.annotations.SerializedName;

abstract class CoverImpl extends QuestionOfDay.Cover {

    private final String cover;
    private final String target;

    CoverImpl(
            String cover,
            String target) {
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        if (target == null) {
            throw new NullPointerException("Null target");
        }
        this.target = target;
    }

    @SerializedName("cover")
    @Override
    public String cover() {
        return cover;
    }

    @SerializedName("target")
    @Override
    public String target() {
        return target;
    }

    @Override
    public String toString() {
        return "Cover{"
                + "cover=" + cover + ", "
                + "target=" + target
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any QuestionOfDay.Cover, not only this class, and compares through its
        // accessors, so covers with equal strings are equal whatever their concrete type.
        if (o instanceof QuestionOfDay.Cover) {
            QuestionOfDay.Cover that = (QuestionOfDay.Cover) o;
            return (this.cover.equals(that.cover()))
                    && (this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then xors in each field, in the same order as equals uses
        // them. Int overflow wraps silently, and equal CoverImpl values always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.cover.hashCode();
        h *= 1000003;
        h ^= this.target.hashCode();
        return h;
    }

    @Override
    public CoverBuilder toBuilder() {
        return new CoverImplBuilder(this);
    }

    static final class CoverImplBuilder extends CoverBuilder {
        private String cover;
        private String target;

        CoverImplBuilder() {
        }

        /**
         * Copies both fields from an existing cover, so toBuilder can change one field and keep
         * the other.
         */
        private CoverImplBuilder(QuestionOfDay.Cover source) {
            this.cover = source.cover();
            this.target = source.target();
        }
        @Override
        public CoverBuilder  cover(String cover1) {
            if (cover1 == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover1;
            return this;
        }

        @Override
        public CoverBuilder  target(String target1) {
            if (target1 == null) {
                throw new NullPointerException("Null target");
            }
            this.target = target1;
            return this;
        }

        @Override
        public QuestionOfDay.Cover build() {
            // Collects every unset field before failing, so with neither set the message reads
            // "Missing required properties: cover target". The setters already reject null, so
            // only fields that were never set end up here.
            String missing = "";
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.target == null) {
                missing += " target";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new com.fenvidor.smx.content.quizpackage.dailyquestions.CoverTarget(
                    this.cover,
                    this.target);
        }
    }

}
