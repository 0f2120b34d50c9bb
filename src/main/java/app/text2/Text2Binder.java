/*
 * Binds a Text2 into a view with two TextViews found by the ids tv_text1 and tv_text2. create
 * wires the view and both text binders together through the builder. bind returns early when
 * ViewUtils.gone reports true for the view and value; otherwise it binds each text entity and then
 * attaches the target's click listener.
 */
package app.text2;

import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class Text2Binder implements Binder2<Text2> {
  public static Text2Binder create(View view) {

    final TextBinder2 text1 = TextBinder2.builder()
      .view(view)
      .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text1))
      .build();
    final TextBinder2 text2 = TextBinder2.builder()
      .view(view)
      .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text2))
      .build();

    return Text2Binder.builder()
      .view(view)
      .text1(text1)
      .text2(text2)
      .build();
  }

  public abstract TextBinder2 text1();

  public abstract TextBinder2 text2();

  public static Text2BinderBuilder builder() {
    return new Text2BinderImpl.Text2BinderImplBuilder();
  }

  @Override
  public void bind(Text2 value) {
    if (ViewUtils.gone(view(), value)) return;
    ViewUtils.bind(text1(), value.text1());
    ViewUtils.bind(text2(), value.text2());
    // The click listener is set whether or not text2 is present, unlike FollowTextBinder, which
    // requires text2 before attaching one.
    ViewUtils.setOnClickListener(view(), value.target());
  }

  public static abstract class Text2BinderBuilder extends Binder2.BinderBuilder<Text2BinderBuilder, Text2Binder> {
    public abstract Text2BinderBuilder text1(TextBinder2 text1);

    public abstract Text2BinderBuilder text2(TextBinder2 text2);
  }
}
