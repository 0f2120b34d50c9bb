/*
 * Holds the two views a loading binder needs: the root view and the FrameLayout content container
 * found inside it. Instances come only from the nested Builder, which rejects null for either view
 * and refuses to build until both are set. Neither field is therefore ever null, so equals and
 * hashCode use them without null checks.
 */
package app.loading;

final class AutoValue_LoadingBinder extends LoadingBinder {

  private final android.view.View view;

  private final android.widget.FrameLayout vgContent;

  private AutoValue_LoadingBinder(
    android.view.View view,
    android.widget.FrameLayout vgContent) {
    this.view = view;
    this.vgContent = vgContent;
  }

  @Override
  public android.view.View view() {
    return view;
  }

  @Override
  public android.widget.FrameLayout vgContent() {
    return vgContent;
  }

  @Override
  public String toString() {
    return "LoadingBinder{"
         + "view=" + view + ", "
        + "vgContent=" + vgContent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoadingBinder, not only this class, and compares the other side through its
    // accessors.
    if (o instanceof LoadingBinder) {
      LoadingBinder that = (LoadingBinder) o;
      return (this.view.equals(that.view()))
           && (this.vgContent.equals(that.vgContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so swapping the
    // field order changes the result.
    h$ *= 1000003;
    h$ ^= view.hashCode();
    h$ *= 1000003;
    h$ ^= vgContent.hashCode();
    return h$;
  }

  static final class Builder extends LoadingBinder.Builder {
    private android.view.View view;
    private android.widget.FrameLayout vgContent;
    @Override
    public LoadingBinder.Builder view(android.view.View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public LoadingBinder.Builder vgContent(android.widget.FrameLayout vgContent) {
      if (vgContent == null) {
        throw new NullPointerException("Null vgContent");
      }
      this.vgContent = vgContent;
      return this;
    }
    @Override
    protected LoadingBinder newInstance() {
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (this.vgContent == null) {
        missing += " vgContent";
      }
      // Collects every unset property before failing; with neither view set, the message reads
      // 'Missing required properties: view vgContent'.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LoadingBinder(
          this.view,
          this.vgContent);
    }
  }

}
