/*
 * Holds the view and the two text binders behind the Text2Binder accessors, and supplies
 * value-style toString, equals and hashCode. Its builder is the only shown way to construct it.
 */
package app.text2;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class Text2BinderImpl extends Text2Binder {

  private final View view;
  private final TextBinder2 text1;
  private final TextBinder2 text2;

  private Text2BinderImpl(
    View view,
    TextBinder2 text1,
    TextBinder2 text2) {
    this.view = view;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public TextBinder2 text1() {
    return text1;
  }

  @Override
  public TextBinder2 text2() {
    return text2;
  }

  @Override
  public String toString() {
    return "Text2Binder{"
      + "view=" + view + ", "
      + "text1=" + text1 + ", "
      + "text2=" + text2
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Text2Binder) {
      Text2Binder that = (Text2Binder) o;
      // view is dereferenced directly because the builder rejects a null view. Either text binder
      // may be null, and the null-safe comparisons treat two nulls as equal.
      return this.view.equals(that.view())
        && (this.text1 == null ? that.text1() == null : this.text1.equals(that.text1()))
        && (this.text2 == null ? that.text2() == null : this.text2.equals(that.text2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is mixed in by multiplying by 1000003 and then XOR-ing the
    // field's hash, with 0 for a null text binder. Equal binders therefore hash alike.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= (text1 == null) ? 0 : text1.hashCode();
    h *= 1000003;
    h ^= (text2 == null) ? 0 : text2.hashCode();
    return h;
  }

  static final class Text2BinderImplBuilder extends Text2BinderBuilder {
    private View view;
    private TextBinder2 text1;
    private TextBinder2 text2;

    /**
     * Rejecting null here, on top of the check in newInstance, makes a null view fail at the call
     * that passes it.
     */
    @Override
    public Text2BinderBuilder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }

    @Override
    public Text2BinderBuilder text1(TextBinder2 text1) {
      this.text1 = text1;
      return this;
    }

    @Override
    public Text2BinderBuilder text2(TextBinder2 text2) {
      this.text2 = text2;
      return this;
    }

    @Override
    protected Text2Binder newInstance() {
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new Text2BinderImpl(
        this.view,
        this.text1,
        this.text2);
    }
  }

}
