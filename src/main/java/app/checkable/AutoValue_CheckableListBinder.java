/*
 * Immutable holder for a checkable list's root view, RecyclerView and ListAdapter, built only
 * through the nested Builder. The setters reject null, and newInstance refuses to build until all
 * three properties are set. Because of this, equals, hashCode and toString use the fields without
 * null checks.
 */
package app.checkable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;

final class AutoValue_CheckableListBinder extends CheckableListBinder {

  private final View view;
  private final RecyclerView recyclerView;
  private final ListAdapter adapter;

  private AutoValue_CheckableListBinder(
      View view,
      RecyclerView recyclerView,
      ListAdapter adapter) {
    this.view = view;
    this.recyclerView = recyclerView;
    this.adapter = adapter;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public RecyclerView recyclerView() {
    return recyclerView;
  }

  @Override
  public ListAdapter adapter() {
    return adapter;
  }

  @Override
  public String toString() {
    return "CheckableListBinder{"
         + "view=" + view + ", "
         + "recyclerView=" + recyclerView + ", "
         + "adapter=" + adapter
         + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through accessors, so any CheckableListBinder with equal view, recyclerView and
    // adapter is equal.
    if (o instanceof CheckableListBinder) {
      CheckableListBinder that = (CheckableListBinder) o;
      return (this.view.equals(that.view()))
           && (this.recyclerView.equals(that.recyclerView()))
           && (this.adapter.equals(that.adapter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each of the three fields in order, multiplies by 1000003 and then XORs in that field's
    // hash. After the first field the value is 1000003 ^ view.hashCode(). Overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= view.hashCode();
    h$ *= 1000003;
    h$ ^= recyclerView.hashCode();
    h$ *= 1000003;
    h$ ^= adapter.hashCode();
    return h$;
  }

  static final class Builder extends CheckableListBinder.Builder {
    private View view;
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    Builder() {
    }
    @Override
    public CheckableListBinder.Builder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public CheckableListBinder.Builder recyclerView(RecyclerView recyclerView) {
      if (recyclerView == null) {
        throw new NullPointerException("Null recyclerView");
      }
      this.recyclerView = recyclerView;
      return this;
    }
    @Override
    protected RecyclerView recyclerView() {
      if (recyclerView == null) {
        throw new IllegalStateException("Property \"recyclerView\" has not been set");
      }
      return recyclerView;
    }
    @Override
    public CheckableListBinder.Builder adapter(ListAdapter adapter) {
      if (adapter == null) {
        throw new NullPointerException("Null adapter");
      }
      this.adapter = adapter;
      return this;
    }
    @Override
    protected CheckableListBinder newInstance() {
      // Collects the name of every unset property. For example, with only adapter missing it
      // throws "Missing required properties: adapter".
      String missing = "";
      if (view == null) {
        missing += " view";
      }
      if (recyclerView == null) {
        missing += " recyclerView";
      }
      if (adapter == null) {
        missing += " adapter";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CheckableListBinder(
          this.view,
          this.recyclerView,
          this.adapter);
    }
  }

}
