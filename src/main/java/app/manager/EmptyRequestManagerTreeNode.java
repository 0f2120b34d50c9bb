package app.manager;

import java.util.Collections;
import java.util.Set;

/**
 * A tree node without any {@link com.bumptech.glide.RequestManager} descendants.
 */
final class EmptyRequestManagerTreeNode implements RequestManagerTreeNode {
  @Override
  public Set<com.bumptech.glide.RequestManager> getDescendants() {
    // Collections.emptySet() is immutable, so callers cannot add to the returned set.
    return Collections.emptySet();
  }
}
