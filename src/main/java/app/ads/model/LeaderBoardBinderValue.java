/*
 * Immutable value object bundling the five views a leaderboard list needs: a root view, a
 * RecyclerView, its ListAdapter and two FrameLayout containers. Instances come only from the
 * nested Builder, whose setters reject null and whose newInstance refuses to build until all five
 * are set, so every field of a built object is non-null. equals accepts any WinnerListBinder and
 * compares the five values through its accessors. hashCode folds the same five fields in the same
 * order.
 */
package app.ads.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.universe.adapter.ListAdapter;

final class LeaderBoardBinderValue extends WinnerListBinder {

  private final View view;

  private final RecyclerView recyclerView;

  private final ListAdapter adapter;

  private final FrameLayout floatingElementContainer;

  private final FrameLayout coverElementContainer;
  
    /**
     * Private so that newInstance is the only caller, and it passes only values it has already
     * checked for null.
     */
    private LeaderBoardBinderValue(View view, RecyclerView recyclerView, ListAdapter adapter, FrameLayout floatingElementContainer, FrameLayout coverElementContainer) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.floatingElementContainer = floatingElementContainer;
        this.coverElementContainer = coverElementContainer;
    }

  @Override public View view() {
    return view;
  }

  @Override public RecyclerView recyclerView() {
    return recyclerView;
  }

  @Override public ListAdapter adapter() {
    return adapter;
  }

  @Override public FrameLayout floatingElementContainer() {
    return floatingElementContainer;
  }

  @Override public FrameLayout coverElementContainer() {
    return coverElementContainer;
  }

  @Override public String toString() {
    return "LeaderBoardListBinder{" +
        "view=" + view + ", " +
        "recyclerView=" + recyclerView + ", " +
        "adapter=" + adapter + ", " +
        "floatingElementContainer=" + floatingElementContainer + ", " +
        "coverElementContainer=" + coverElementContainer +
        "}";
  }

  /**
   * Identity check first; otherwise any WinnerListBinder, not only this class, counts as equal
   * when all five of its accessors return equal objects.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WinnerListBinder) {
      WinnerListBinder that = (WinnerListBinder) o;
      // This object's fields are never null, so the left side of each equals call is always
      // present; the checks run in field order and stop at the first mismatch.
      return (this.view.equals(that.view()))
        && (this.recyclerView.equals(that.recyclerView()))
        && (this.adapter.equals(that.adapter()))
        && (this.floatingElementContainer.equals(that.floatingElementContainer()))
        && (this.coverElementContainer.equals(that.coverElementContainer()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Multiply-then-XOR for each field, in the same order equals compares them, with int overflow
    // simply wrapping. Starting from 1, the first multiply gives 1000003 before the view hash is
    // XORed in, and each later field multiplies the running value by 1000003 again before its own
    // hash is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= this.view.hashCode();
    h *= 1000003;
    h ^= this.recyclerView.hashCode();
    h *= 1000003;
    h ^= this.adapter.hashCode();
    h *= 1000003;
    h ^= this.floatingElementContainer.hashCode();
    h *= 1000003;
    h ^= this.coverElementContainer.hashCode();
    return h;
  }

  /**
   * Mutable builder whose setters return this for chaining and throw NullPointerException on null,
   * so a field here stays null only if its setter was never called.
   */
  static final class Builder extends WinnerListBinder.WinnerListBinderBuilder {
    private View view;
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    private FrameLayout floatingElementContainer;
    private FrameLayout coverElementContainer;
    @Override public WinnerListBinder.WinnerListBinderBuilder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override public WinnerListBinder.WinnerListBinderBuilder recyclerView(RecyclerView recyclerView) {
      if (recyclerView == null) {
        throw new NullPointerException("Null recyclerView");
      }
      this.recyclerView = recyclerView;
      return this;
    }


    /**
     * Overrides the base builder's protected read of the recycler view; an unset value fails here
     * with IllegalStateException rather than being returned as null.
     */
    @Override protected RecyclerView recyclerView() {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView == null) {
        throw new IllegalStateException("Property \"recyclerView\" has not been set");
      }
      return recyclerView;
    }
    @Override public WinnerListBinder.WinnerListBinderBuilder adapter(ListAdapter adapter) {
      if (adapter == null) {
        throw new NullPointerException("Null adapter");
      }
      this.adapter = adapter;
      return this;
    }
    @Override public WinnerListBinder.WinnerListBinderBuilder floatingElementContainer(FrameLayout floatingElementContainer) {
      if (floatingElementContainer == null) {
        throw new NullPointerException("Null floatingElementContainer");
      }
      this.floatingElementContainer = floatingElementContainer;
      return this;
    }
    @Override public WinnerListBinder.WinnerListBinderBuilder coverElementContainer(FrameLayout coverElementContainer) {
      if (coverElementContainer == null) {
        throw new NullPointerException("Null coverElementContainer");
      }
      this.coverElementContainer = coverElementContainer;
      return this;
    }


    /**
     * Collects the name of every unset property before failing, so one exception lists them all.
     * For example, with only adapter and coverElementContainer unset the message is "Missing
     * required properties: adapter coverElementContainer".
     */
    @Override protected WinnerListBinder newInstance() {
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
      if (floatingElementContainer == null) {
        missing += " floatingElementContainer";
      }
      if (coverElementContainer == null) {
        missing += " coverElementContainer";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all five values are set, which the value class relies on for equals and
      // hashCode.
      return new LeaderBoardBinderValue(
          this.view,
          this.recyclerView,
          this.adapter,
          this.floatingElementContainer,
          this.coverElementContainer);
    }
  }

}
