package app.trace;

/**
 * Represents the state of a recyclable object. The state is kept in a volatile field so it can be
 * read from multiple threads.
 */
public abstract class RecycleGuard {

  public static RecycleGuard newInstance() {
    return new DefaultRecycleGuard();
  }

  /** Checks if the object is in recycled state, if so throws {@link IllegalStateException}. */
  public abstract void throwIfRecycled();

  /**
   * Sets the recycled state of the object.
   *
   * @param recycled true to set the state to recycled.
   */
  abstract void setRecycled(boolean recycled);

  /**
   * Private constructor: only the nested DefaultRecycleGuard can extend this class, so newInstance
   * is the only way to obtain one.
   */
  private RecycleGuard() {
  }

  private static class DefaultRecycleGuard extends RecycleGuard {
    private volatile boolean recycled;

    @Override
    public void throwIfRecycled() {
      if (recycled) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean recycled) {
      // Passing false returns the object to the usable state.
      this.recycled = recycled;
    }
  }
}
