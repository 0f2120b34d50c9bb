/*
 * Creates skeleton-screen builders for a RecyclerView or any View with the shimmer color already
 * taken from the current theme; callers finish and show them.
 */
package com.lanravia.medal.universe.skeleton;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.lanravia.medal.R;

import app.theme.AndroidUtils;

public class SkeletonBinder extends Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        final RecyclerViewSkeletonScreen.Builder bind = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        bind.color(readShimmerColor(recyclerView.getContext()));
        return bind;
    }

    public static ViewSkeletonScreen.Builder bind(final View view) {
        final ViewSkeletonScreen.Builder builder = new ViewSkeletonScreen.Builder(view);
        builder.color(readShimmerColor(view.getContext()));
        return builder;
    }


    /**
     * Returns the resource id that the shimmerColor theme attribute refers to, not a resolved
     * color, and that id is what the builders receive. A literal color in the theme yields
     * resourceId 0.
     */
    private static int readShimmerColor(Context context) {
        TypedValue typedValue = AndroidUtils.SystemUtils.ThemeUtils.readTypedValue(context, R.attr.shimmerColor);
        return typedValue.resourceId;
    }
}
