/*
 * Binds a FavoriteTeamBase model onto a view that holds a jersey cover and a list, and passes the
 * view's original background to BackgroundApplier as the default. construct must run before bind,
 * since it captures that original background. create looks up the child views by id and builds the
 * holder through MedalFavoriteTeamBinder.Builder.
 */
package app.medal2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.factory2.ViewUtils;
import com.lanravia.medal.R;
import com.lanravia.universe.list.ListViewModel;
import toolbar.Constructable;

public abstract class CoverListViewHolder implements Binder2<FavoriteTeamBase>, Constructable {
    protected Drawable defaultBackground;

    @Override
    public void construct() {
        // Captured once, before any bind changes the background, so that each bind can hand it to
        // BackgroundApplier.
        this.defaultBackground = view().getBackground();
    }

    public abstract TeamJerseyView cover();

    public abstract ListViewModel list();

    @Override
    public void bind(FavoriteTeamBase model) {
        // When ViewUtils.gone returns true, the cover, list and background are left untouched.
        if (!ViewUtils.gone(view(), model)) {
            cover().bind(model.cover());
            list().bind(model.list());
            BackgroundApplier.setBackground(view(), model.backColor(), this.defaultBackground);
        }
    }

    public static CoverListViewHolder create(View view) {
        // Wraps the tshirt_cover and recycler children of the given view before building the
        // holder.
        return builder().view(view).cover(TeamJerseyView.create(ViewUtils.findRequired(view, R.id.tshirt_cover))).list(ListViewModel.create(ViewUtils.findRequired(view, R.id.recycler))).build();
    }

    public static CoverListViewHolderBuilder builder() {
        return new MedalFavoriteTeamBinder.Builder();
    }

    public static abstract class CoverListViewHolderBuilder extends Binder2.BinderBuilder<CoverListViewHolderBuilder, CoverListViewHolder> {
        public abstract CoverListViewHolderBuilder cover(TeamJerseyView teamJerseyView);

        public abstract CoverListViewHolderBuilder list(ListViewModel listViewModel);
    }
}
