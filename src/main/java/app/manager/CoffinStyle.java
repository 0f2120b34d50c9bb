/*
 * A fragment holds a Glide RequestManager and relays its start, stop and destroy callbacks to an
 * ActivityFragmentLifecycle. When it is attached, or given a parent hint that has an activity, it
 * asks Glide's RequestManagerRetriever for the activity's root fragment and joins that root's
 * child set. Detach and destroy remove it from that set again. Its tree node asks the root for the
 * registered fragments, keeps those nested under this fragment's parent, and returns their
 * non-null request managers.
 */
package app.manager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A support {@link android.support.v4.app.Fragment} that holds a
 * {@link com.bumptech.glide.RequestManager}, forwards its lifecycle events and keeps track of
 * the child fragments registered with the root fragment of its activity.
 */
public class CoffinStyle extends Fragment {
  private static final String TAG = "SupportRMFragment";
  /**
   * Receives the forwarded onStart, onStop and onDestroy calls; it is supplied by the constructor
   * so callers can share it.
   */
  private final ActivityFragmentLifecycle activityFragmentLifecycle;
  private final RequestManagerTreeNode treeNode = new FragmentRequestManagerTreeNode();
  /**
   * Only the root fragment's set is filled; each registered fragment adds itself here and removes
   * itself on detach or destroy.
   */
  private final Set<CoffinStyle> childRequestManagerFragments = new HashSet<CoffinStyle>();
  /** Directly sets the {@link com.bumptech.glide.RequestManager} instance for this Fragment.
   *
   * @param requestManager The {@link com.bumptech.glide.RequestManager} instance to set.
   */
  public void setRequestManager(com.bumptech.glide.RequestManager requestManager) {
    this.requestManager = requestManager;
  }
  /**
   * Points to the activity's root fragment, which may be this fragment itself; it is null before
   * registration and after unregistering.
   */
  private CoffinStyle parentRequestManagerFragment;
  private com.bumptech.glide.RequestManager requestManager;
  /**
   * Stands in for getParentFragment() while that returns null.
   */
  private Fragment parentFragmentHint;

  public CoffinStyle() {
    this(new ActivityFragmentLifecycle());
  }

  public CoffinStyle(ActivityFragmentLifecycle activityFragmentLifecycle) {
    this.activityFragmentLifecycle = activityFragmentLifecycle;
  }

  /**
   * Returns the {@link ActivityFragmentLifecycle} that this {@link CoffinStyle} notifies of its
   * start, stop and destroy events.
   */
  ActivityFragmentLifecycle getActivityFragmentLifecycle() {
    return activityFragmentLifecycle;
  }

  /**
   * Returns the {@link com.bumptech.glide.RequestManager} associated with the Fragment, or null if
   * none was set.
   *
   * @see #setRequestManager(com.bumptech.glide.RequestManager)
   */
  public com.bumptech.glide.RequestManager getRequestManager() {
    return requestManager;
  }

  /**
   * Returns the associated tree node for this fragment.
   */
  public RequestManagerTreeNode getRequestManagerTreeNode() {
    return treeNode;
  }

  private void addChildRequestManagerFragment(CoffinStyle child) {
    childRequestManagerFragments.add(child);
  }

  private void removeChildRequestManagerFragment(CoffinStyle child) {
    childRequestManagerFragments.remove(child);
  }

  /**
   * Collects the fragments registered with the root fragment whose parent chain leads to this
   * fragment's parent.
   */
  Set<CoffinStyle> getDescendantRequestManagerFragments() {
    // An unregistered fragment has no root to ask, so it reports no descendants.
    if (parentRequestManagerFragment == null) {
      return Collections.emptySet();
    }
    // The root returns its own registered children directly, read-only.
    if (equals(parentRequestManagerFragment)) {
      return Collections.unmodifiableSet(childRequestManagerFragments);
    }

    Set<CoffinStyle> descendants = new HashSet<>();
    for (CoffinStyle fragment : parentRequestManagerFragment
        .getDescendantRequestManagerFragments()) {
      // Example: with fragments R, P and C, where C's parent is P and P's parent is R, a fragment
      // whose parent is R keeps C, because walking up from P reaches R.
      if (isDescendantOf(fragment.getParentFragmentUsingHint())) {
        descendants.add(fragment);
      }
    }

    return Collections.unmodifiableSet(descendants);
  }

  void setParentFragmentHint(Fragment parentFragmentHint) {
    this.parentFragmentHint = parentFragmentHint;
    // Registration needs an activity, so a hint that is not yet attached is only stored.
    if (parentFragmentHint != null && parentFragmentHint.getActivity() != null) {
      registerWithRootFragment(parentFragmentHint.getActivity());
    }
  }

  private Fragment getParentFragmentUsingHint() {
    Fragment fragment = getParentFragment();
    return fragment == null ? parentFragmentHint : fragment;
  }

  // Walks up the given fragment's parents looking for this fragment's parent.
  private boolean isDescendantOf(Fragment fragment) {
    Fragment root = getParentFragmentUsingHint();
    Fragment parentFragment;
    while ((parentFragment = fragment.getParentFragment()) != null) {
      if (parentFragment.equals(root)) {
        return true;
      }
      fragment = fragment.getParentFragment();
    }
    return false;
  }

  private void registerWithRootFragment(FragmentActivity activity) {
    // Unregistering first keeps this fragment from staying in an earlier root's set when it
    // re-registers.
    unregisterFromParent();
    parentRequestManagerFragment = com.bumptech.glide.Glide
            .get(activity)
            .getRequestManagerRetriever()
            .getRequestManagerFragment(activity);
    // When the retriever returns this fragment as the root, it is not added to its own child set.
    if (!equals(parentRequestManagerFragment)) {
      parentRequestManagerFragment.addChildRequestManagerFragment(this);
    }
  }

  private void unregisterFromParent() {
    if (parentRequestManagerFragment != null) {
      parentRequestManagerFragment.removeChildRequestManagerFragment(this);
      parentRequestManagerFragment = null;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the root lookup throws, parentRequestManagerFragment stays null because it was cleared
    // just before, so this fragment later reports an empty descendant set.
    try {
      registerWithRootFragment(getActivity());
    } catch (IllegalStateException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Unable to register fragment with root", e);
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    parentFragmentHint = null;
    // unregisterFromParent nulls the reference, so the second call from onDestroy does nothing.
    unregisterFromParent();
  }

  @Override
  public void onStart() {
    super.onStart();
    activityFragmentLifecycle.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    activityFragmentLifecycle.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    activityFragmentLifecycle.onDestroy();
    unregisterFromParent();
  }

  @Override
  public String toString() {
    return super.toString() + "{parent=" + getParentFragmentUsingHint() + "}";
  }

  private class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {
    FragmentRequestManagerTreeNode() { }

    @Override
    public Set<com.bumptech.glide.RequestManager> getDescendants() {
      Set<CoffinStyle> descendantFragments =
          CoffinStyle.this.getDescendantRequestManagerFragments();
      Set<com.bumptech.glide.RequestManager> descendants = new HashSet<com.bumptech.glide.RequestManager>(
          descendantFragments.size());
      for (CoffinStyle fragment : descendantFragments) {
        // Registered fragments with no request manager set are skipped, so the set holds only
        // non-null managers.
        if (fragment.getRequestManager() != null) {
          descendants.add(fragment.getRequestManager());
        }
      }
      return descendants;
    }

    @Override
    public String toString() {
      return super.toString() + "{fragment=" + CoffinStyle.this  + "}";
    }
  }
}
