/*
 * Binds a Text2 into a card view that shows a title line and a follow line. create looks up the
 * two required TextViews, wraps each in a TextBinder2, and assembles the binder through the
 * builder. bind returns early when ViewUtils.gone reports true for the view and value. Otherwise
 * it binds text1 to the title and text2 to the follow line. Only when text2 is present does it
 * apply the accent-colour fallback and attach a click listener for the value's target.
 */
package app.text2;

import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.theme.AndroidUtils;

public abstract class FollowTextBinder implements Binder2<Text2> {

    public static FollowTextBinder create(View view) {

        final TextBinder2 titleText = TextBinder2.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text1))
                .build();
        final TextBinder2 followText = TextBinder2.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text2))
                .build();


        return FollowTextBinder.builder()
                .view(view)
                .titleText(titleText)
                .followText(followText)
                .build();
    }

    public abstract TextBinder2 titleText();

    public abstract TextBinder2 followText();

    public static FollowTextBinderBuilder builder() {
        return new Text2FollowBinder.Builder();
    }

    @Override
    public void bind(Text2 value) {
        if (ViewUtils.gone(view(), value)) return;
        ViewUtils.bind(titleText(), value.text1());
        ViewUtils.bind(followText(), value.text2());
        // Unlike Text2Binder, the click listener is attached only when there is a follow text, so
        // a value without text2 leaves the view's click handling as it was.
        if (value.text2() != null) {
            // Follow text without its own color falls back to the theme's accent color.
            if (followText() != null && value.text2().color() == null)
                followText().tvText().setTextColor(AndroidUtils.readColor(followText().tvText().getContext(), CardSpec.Colors.colorAccent));
            ViewUtils.setOnClickListener(view(), value.target());
        }
    }

    public static abstract class FollowTextBinderBuilder extends Binder2.BinderBuilder<FollowTextBinderBuilder, FollowTextBinder> {
        public abstract FollowTextBinderBuilder titleText(TextBinder2 titleText);

        public abstract FollowTextBinderBuilder followText(TextBinder2 followText);
    }
}
