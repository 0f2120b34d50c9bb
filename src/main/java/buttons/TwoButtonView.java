/*
 * Binds a MedalTwoButton onto a layout holding two ButtonLogoTitle views: create looks up the
 * b_start and b_end children, wraps each in a ButtonLogoTitleViewHolder and builds through
 * TwoButtonBinder.Builder, and bind then passes each button model to its own holder.
 */
package buttons;

import android.view.View;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.logobutton.ButtonLogoTitleViewHolder;

import com.lanravia.medal.R;

public abstract class TwoButtonView
        implements Binder2<MedalTwoButton>
{
    public static TwoButtonView create(View view)
    {
        return builder()
                .view(view)
                .vStartButton(ButtonLogoTitleViewHolder.create(ViewUtils.findRequired(view, R.id.b_start)))
                .vEndButton(ButtonLogoTitleViewHolder.create(ViewUtils.findRequired(view, R.id.b_end)))
                .build();
    }

    public static TwoButtonViewBuilder builder()
    {
        return new TwoButtonBinder.Builder();
    }

    public abstract ButtonLogoTitleViewHolder vEndButton();

    public abstract ButtonLogoTitleViewHolder vStartButton();

    @Override
    public void bind(MedalTwoButton value)
    {
        // When ViewUtils.gone reports true for the root view and this value, neither holder is
        // touched; otherwise the start button is bound first, then the end button.
        if (ViewUtils.gone(view(), value))
        {
            return;
        }
        vStartButton().bind(value.startButton());
        vEndButton().bind(value.endButton());
    }

    public static abstract class TwoButtonViewBuilder
            extends Binder2.BinderBuilder<TwoButtonViewBuilder, TwoButtonView>
    {
        public abstract TwoButtonViewBuilder vStartButton(ButtonLogoTitleViewHolder holder);

        public abstract TwoButtonViewBuilder vEndButton(ButtonLogoTitleViewHolder holder);
    }
}
