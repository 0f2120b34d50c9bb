// Stand-in for the Skeleton loading-placeholder library (com.ethanhua.skeleton), which no registry
// serves: show() puts the skeleton layout in the place of the real view (same parent, position,
// layout params and id) and hide() puts the real view back. A view with no parent gets the skeleton
// as a full-size child on top instead. The shimmer animation is not drawn.
package com.ethanhua.skeleton;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private View skeletonView;
    private boolean shown;

    private ViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
        this.layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        if (shown || actualView == null || layoutRes == 0) {
            return;
        }
        ViewGroup parent = actualView.getParent() instanceof ViewGroup ? (ViewGroup) actualView.getParent() : null;
        if (parent != null) {
            if (skeletonView == null) {
                skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
            }
            int index = parent.indexOfChild(actualView);
            ViewGroup.LayoutParams params = actualView.getLayoutParams();
            parent.removeViewAt(index);
            skeletonView.setId(actualView.getId());
            parent.addView(skeletonView, index, params);
        } else if (actualView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) actualView;
            if (skeletonView == null) {
                skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, group, false);
            }
            group.addView(skeletonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            return;
        }
        shown = true;
    }

    @Override
    public void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        ViewGroup parent = skeletonView.getParent() instanceof ViewGroup ? (ViewGroup) skeletonView.getParent() : null;
        if (parent == null) {
            return;
        }
        if (parent == actualView) {
            parent.removeView(skeletonView);
            return;
        }
        int index = parent.indexOfChild(skeletonView);
        ViewGroup.LayoutParams params = skeletonView.getLayoutParams();
        parent.removeViewAt(index);
        skeletonView.setId(View.NO_ID);
        if (actualView.getParent() == null) {
            parent.addView(actualView, index, params);
        }
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        public Builder(View view) {
            this.view = view;
        }

        /** The skeleton layout shown in place of the view. */
        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** The shimmer colour resource; the stand-in draws no shimmer, so colour, shimmer, duration and angle change nothing. */
        public Builder color(int colorRes) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder duration(int durationMs) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
