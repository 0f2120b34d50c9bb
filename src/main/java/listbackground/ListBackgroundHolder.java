/*
 * Binds a ListBackground onto an Android view. create looks up the background ImageView in an
 * inflated view and wraps it in an ImageViewBinder. bind first applies the inherited list binding
 * and then the background image.
 */
package listbackground;

import android.view.View;
import android.widget.ImageView;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.R;

import app.factory2.ViewUtils;

public abstract class ListBackgroundHolder extends ListBinder<ListBackground> {

    public static ListBackgroundHolder create(View v) {
        ListBackgroundHolderBuilder builder = builder();
        builder(builder, v);
        ImageView iv_background = (ImageView) ViewUtils.find(v, R.id.iv_background);
        // Without an iv_background view the background binder stays null. The binder built here
        // uses the same ImageView as both its view and its image.
        builder.background(iv_background == null ? null : ImageViewBinder.builder()
                .view(iv_background)
                .ivImage(iv_background)
                .build());

        return builder.build();
    }

    public static ListBackgroundHolderBuilder builder() {
        return new ListBackgroundBinder.Builder();
    }

    @Override
    public void bind(ListBackground listBackground) {
        super.bind(listBackground);
        // When ViewUtils.gone reports true the background is left unbound, but the inherited
        // binding in super.bind has already run.
        if (ViewUtils.gone(view(), listBackground)) {
            return;
        }
        ViewUtils.bind(background(), listBackground.background());
    }

    public abstract ImageViewBinder background();

    public static abstract class ListBackgroundHolderBuilder extends ListBinder.ListViewBuilder<ListBackgroundHolderBuilder, ListBackgroundHolder> {
        public abstract ListBackgroundHolderBuilder background(ImageViewBinder background);
    }
}
