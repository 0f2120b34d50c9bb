/*
 * Binds a Text2Logo to an inflated view. create() looks up the two text views and the optional
 * logo image and wraps each in its own binder. bind() then pushes the value's two texts and icon
 * into those binders and attaches a click listener for the value's target.
 */
package app.text2logo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.R;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class Text2LogoBinder implements Binder2<Text2Logo> {

    public static Text2LogoBinder create(View view) {
        TextBinder2 text1 = TextBinder2.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, R.id.tv_text1))
                .build();
        TextBinder2 text2 = TextBinder2.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, R.id.tv_text2))
                .build();
        // The logo view is optional: when find returns null, icon stays null, so a layout without
        // a logo still works, while both text views are looked up with findRequired.
        ImageView iv_icon = (ImageView) ViewUtils.find(view, R.id.iv_logo);
        ImageViewBinder icon = (iv_icon != null)
                ? ImageViewBinder.builder()
                .view(iv_icon)
                .ivImage(iv_icon)
                .build()
                : null;
        return Text2LogoBinder.builder()
                .view(view)
                .text1(text1)
                .text2(text2)
                .icon(icon)
                .build();
    }

    public static Text2LogoBinderBuilder builder() {
        return new Text2LogoBinderImpl.Text2LogoBinderImplBuilder();
    }

    public abstract TextBinder2 text1();

    public abstract TextBinder2 text2();

    public abstract ImageViewBinder icon();

    @Override
    public void bind(Text2Logo value) {
        // When ViewUtils.gone reports true for this view and value, nothing is bound and no click
        // listener is set.
        if (ViewUtils.gone(view(), value)) {
            return;
        }
        ViewUtils.bind(text1(), value.text1());
        ViewUtils.bind(text2(), value.text2());
        ViewUtils.bind(icon(), value.icon());
        ViewUtils.setOnClickListener(view(), value.target());
    }

    public static abstract class Text2LogoBinderBuilder extends Binder2.BinderBuilder<Text2LogoBinderBuilder, Text2LogoBinder> {

        public abstract Text2LogoBinderBuilder text1(TextBinder2 text);

        public abstract Text2LogoBinderBuilder text2(TextBinder2 text);

        public abstract Text2LogoBinderBuilder icon(ImageViewBinder iv);
    }
}
