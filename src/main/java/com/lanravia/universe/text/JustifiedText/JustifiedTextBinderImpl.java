/*
 * Holds the fixed pair of root view and justified text view behind JustifiedTextBinder, with
 * value-style equality, hashing and string form. BuilderImpl collects both parts and rejects a
 * null as each is set. newInstance refuses to construct until both parts are present.
 */
package com.lanravia.universe.text.JustifiedText;

import android.view.View;

final class JustifiedTextBinderImpl extends JustifiedTextBinder {
  private final View boundView;
  private final NewJustifiedTextView boundJustifiedText;

  private JustifiedTextBinderImpl(View boundView, NewJustifiedTextView boundJustifiedText) {
    this.boundView = boundView;
    this.boundJustifiedText = boundJustifiedText;
  }

  @Override
  public View view() {
    return boundView;
  }

  @Override
  public NewJustifiedTextView justifiedText() {
    return boundJustifiedText;
  }

  @Override
  public String toString() {
    return "JustifiedTextBinder{"
         + "view=" + boundView + ", "
         + "justifiedText=" + boundJustifiedText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other binder is read through its accessors, so any JustifiedTextBinder holding an equal
    // view and text view counts as equal, not only this class.
    if (o instanceof JustifiedTextBinder) {
      JustifiedTextBinder that = (JustifiedTextBinder) o;
      return (this.boundView.equals(that.view()))
           && (this.boundJustifiedText.equals(that.justifiedText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Both fields that equals compares are mixed in here, view first, which keeps equal binders at
    // equal hashes.
    h *= 1000003;
    h ^= this.boundView.hashCode();
    h *= 1000003;
    h ^= this.boundJustifiedText.hashCode();
    return h;
  }

  static final class BuilderImpl extends JustifiedTextBinder.Builder {
    private View boundView;
    private NewJustifiedTextView boundJustifiedText;
    BuilderImpl() {
    }
    @Override
    public JustifiedTextBinder.Builder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.boundView = view;
      return this;
    }
    @Override
    public JustifiedTextBinder.Builder justifiedText(NewJustifiedTextView justifiedText) {
      if (justifiedText == null) {
        throw new NullPointerException("Null justifiedText");
      }
      this.boundJustifiedText = justifiedText;
      return this;
    }
    @Override
    protected JustifiedTextBinder newInstance() {
      // The name of each absent property is appended, so with neither set the message reads
      // "Missing required properties: view justifiedText".
      String missing = "";
      if (this.boundView == null) {
        missing += " view";
      }
      if (this.boundJustifiedText == null) {
        missing += " justifiedText";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new JustifiedTextBinderImpl(
          this.boundView,
          this.boundJustifiedText);
    }
  }
}
