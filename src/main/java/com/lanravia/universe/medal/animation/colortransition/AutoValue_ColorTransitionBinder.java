/*
 * Holds the four views of one color-transition item, built through a Builder that rejects nulls
 * and checks that nothing is missing. Instances cannot change once built, and equals, hashCode and
 * toString all draw on the same four views, so two holders over the same views compare equal and
 * hash alike.
 */
package com.lanravia.universe.medal.animation.colortransition;

import android.view.View;
import android.view.ViewGroup;

final class AutoValue_ColorTransitionBinder extends ColorTransitionHolder {
    private final View view;
    private final ViewGroup vgMain;
    private final ColorTransitionView vColorTransition;
    private final ViewGroup vgElementContainer;

    /**
     * Private, so instances come only from Builder.newInstance, which has already checked that
     * none of the four arguments is null.
     */
    private AutoValue_ColorTransitionBinder(
            View view,
            ViewGroup vgMain,
            ColorTransitionView vColorTransition,
            ViewGroup vgElementContainer) {
        this.view = view;
        this.vgMain = vgMain;
        this.vColorTransition = vColorTransition;
        this.vgElementContainer = vgElementContainer;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup vgMain() {
        return vgMain;
    }

    @Override
    public ColorTransitionView vColorTransition() {
        return vColorTransition;
    }

    @Override
    public ViewGroup vgElementContainer() {
        return vgElementContainer;
    }

    @Override
    public String toString() {
        return "ColorTransitionBinder{"
                + "view=" + view + ", "
                + "vgMain=" + vgMain + ", "
                + "vColorTransition=" + vColorTransition + ", "
                + "vgElementContainer=" + vgElementContainer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ColorTransitionHolder, not only this class, and compares it through its
        // accessors. Each field is compared with its own equals; no null check is needed because
        // the builder guarantees that all four fields are set.
        if (o instanceof ColorTransitionHolder) {
            ColorTransitionHolder that = (ColorTransitionHolder) o;
            return (this.view.equals(that.view()))
                    && (this.vgMain.equals(that.vgMain()))
                    && (this.vColorTransition.equals(that.vColorTransition()))
                    && (this.vgElementContainer.equals(that.vgElementContainer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then xors in each field's hash, in the same order that equals
        // compares them, so equal holders hash alike; int overflow just wraps around.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= vgMain.hashCode();
        h *= 1000003;
        h ^= vColorTransition.hashCode();
        h *= 1000003;
        h ^= vgElementContainer.hashCode();
        return h;
    }

    static final class Builder extends ColorTransitionHolder.ColorTransitionHolderBuilder {
        private View view;
        private ViewGroup vgMain;
        private ColorTransitionView vColorTransition;
        private ViewGroup vgElementContainer;

        @Override
        public ColorTransitionHolder.ColorTransitionHolderBuilder view(View view) {
            // Each setter throws NullPointerException at once on null, so a bad value fails where
            // it is passed in rather than later at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ColorTransitionHolder.ColorTransitionHolderBuilder vgMain(ViewGroup vgMain) {
            if (vgMain == null) {
                throw new NullPointerException("Null vgMain");
            }
            this.vgMain = vgMain;
            return this;
        }

        @Override
        public ColorTransitionHolder.ColorTransitionHolderBuilder vColorTransition(ColorTransitionView vColorTransition) {
            if (vColorTransition == null) {
                throw new NullPointerException("Null vColorTransition");
            }
            this.vColorTransition = vColorTransition;
            return this;
        }

        @Override
        public ColorTransitionHolder.ColorTransitionHolderBuilder vgElementContainer(ViewGroup vgElementContainer) {
            if (vgElementContainer == null) {
                throw new NullPointerException("Null vgElementContainer");
            }
            this.vgElementContainer = vgElementContainer;
            return this;
        }

        @Override
        protected ColorTransitionHolder newInstance() {
            // Collects every missing name before throwing, so one error lists them all. With only
            // view set, the message reads "Missing required properties: vgMain vColorTransition
            // vgElementContainer".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.vgMain == null) {
                missing += " vgMain";
            }
            if (this.vColorTransition == null) {
                missing += " vColorTransition";
            }
            if (this.vgElementContainer == null) {
                missing += " vgElementContainer";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ColorTransitionBinder(
                    this.view,
                    this.vgMain,
                    this.vColorTransition,
                    this.vgElementContainer);
        }
    }

}
