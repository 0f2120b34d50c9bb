package app.manager;

import java.util.Set;

/**
 * Provides access to the {@link com.bumptech.glide.RequestManager}s below a node of the tree of
 * request managers.
 */
public interface RequestManagerTreeNode {
  /**
   * Returns the set of relevant child
   * {@link com.bumptech.glide.RequestManager}s.
   */
  Set<com.bumptech.glide.RequestManager> getDescendants();
}
