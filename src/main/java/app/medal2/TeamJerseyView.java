/*
 * Binds a MedalTShirt entity to a view made of a background image and two draggable logo-text
 * binders. create finds those child views by id and wires them in through the builder, whose
 * concrete class is MedalTShirtCoverBinder.Builder. construct records the view's original
 * background, and bind later passes it to BackgroundApplier as the fallback.
 */
package app.medal2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.factory2.ViewUtils;
import toolbar.Constructable;

public abstract class TeamJerseyView implements Binder2<MedalTShirt>, Constructable {
    /**
     * Because this is read in bind, construct must run before bind, or a null fallback is passed.
     */
    protected Drawable defaultBackground;

    public abstract ImageViewBinder background();

    public abstract DraggableLogoTextBinder tShirt1();

    public abstract DraggableLogoTextBinder tShirt2();

    public static Builder builder() {
        return new MedalTShirtCoverBinder.Builder();
    }

    @Override
    public void construct() {
        defaultBackground = view().getBackground();
    }

    @Override
    public void bind(MedalTShirt entity) {
        // When ViewUtils.gone returns true for this entity, bind leaves the children and the
        // background untouched.
        if (ViewUtils.gone(view(), entity)) {
            return;
        }
        background().bind(entity.background());
        tShirt1().bind(entity.tShirt1());
        tShirt2().bind(entity.tShirt2());

        BackgroundApplier.setBackground(view(), entity.backColor(), defaultBackground);

    }

    public static TeamJerseyView create(View view) {
        return builder()
                .view(view)
                .background(ImageViewBinder.create(ViewUtils.findRequired(view, R.id.iv_image)))
                .tShirt1(DraggableLogoTextBinder.create(ViewUtils.findRequired(view, R.id.tshirt1)))
                .tShirt2(DraggableLogoTextBinder.create(ViewUtils.findRequired(view, R.id.tshirt2)))
                .build();
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, TeamJerseyView> {

        public abstract Builder background(ImageViewBinder background);

        public abstract Builder tShirt1(DraggableLogoTextBinder tshirt1);

        public abstract Builder tShirt2(DraggableLogoTextBinder tshirt2);

    }

}
