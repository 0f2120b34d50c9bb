/*
 * Wraps a row's root view and the CupRowView found inside it. A Match passed to bind goes to that
 * CupRowView unless ViewUtils.gone says the root should not show it.
 */
package com.lanravia.universe.medal.cup.cuprow;

import android.view.View;

import com.lanravia.medal.misc.MiscResourceIds;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.ads.slot.Match;

public abstract class CupRowBinder implements Binder2<Match> {

    public static CupRowBinder create(View rootView) {
        // The cast requires the view with this id to be a CupRowView; any other type throws
        // ClassCastException here.
        CupRowView cup4ItemView = (CupRowView) ViewUtils.findRequired(rootView, MiscResourceIds.ViewIds.cup_row_view);
        return CupRowBinder.builder()
                .view(rootView)
                .cup4ItemView(cup4ItemView)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_CupRowBinder.Builder();
    }

    public abstract CupRowView cup4ItemView();

    @Override
    public void bind(Match match) {
        // When gone returns true the row view is left bound to whatever it held before.
        if (ViewUtils.gone(view(), match)) return;
        cup4ItemView().bind(match);
    }


    /**
     * Only the row-view setter is declared here; the view setter and build come from
     * BinderBuilder.
     */
    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CupRowBinder> {

        public abstract Builder cup4ItemView(CupRowView target);
    }
}
