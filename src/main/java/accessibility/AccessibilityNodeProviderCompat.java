package accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for accessing {@link AccessibilityNodeProvider} in a backwards
 * compatible fashion.
 */
public class AccessibilityNodeProviderCompat {

    /**
     * Virtual node identifier value for the host view.
     */
    public static final int HOST_VIEW_ID = View.NO_ID;

    /**
     * Typed as Object so this field doesn't name AccessibilityNodeProvider, which exists only from
     * API 16.
     */
    private final Object provider;

    /**
     * Creates a new instance.
     */
    public AccessibilityNodeProviderCompat() {
        // API 19 adds findFocus to the native provider, so ProviderV19 is used there; below 16
        // there is no native provider and getProvider returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            provider = new ProviderV19(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            provider = new ProviderV16(this);
        } else {
            provider = null;
        }
    }

    /**
     * Creates a new instance wrapping an <code>AccessibilityNodeProvider</code>.
     *
     * @param provider The provider.
     */
    public AccessibilityNodeProviderCompat(Object provider) {
        // Wraps the given object as is; the methods below are not forwarded to it.
        this.provider = provider;
    }

    /**
     * @return The wrapped provider in underlying <code>AccessibilityNodeProvider</code>.
     */
    public Object getProvider() {
        return provider;
    }

    /**
     * @param virtualViewId A client defined virtual view id.
     * @return An <code>AccessibilityNodeInfoCompat</code> for the view with the
     *         requested id, or <code>null</code> if no such view exists.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // Default reports no virtual views; subclasses override this to expose them.
        return null;
    }

    /**
     * @param text The searched text.
     * @param virtualViewId A client defined virtual view id which defined
     *            the root of the tree in which to perform the search.
     * @return A list of <code>AccessibilityNodeInfo</code>s.
     */
    public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text,
                                                                              int virtualViewId) {
        // Default returns null, not an empty list.
        return null;
    }

    /**
     * @param focus The focus type to find.
     * @return The current focus or <code>null</code> if not found.
     */
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        // Default reports no focused node.
        return null;
    }

    /**
     * @param virtualViewId A client defined virtual view id.
     * @param action The action to perform.
     * @param arguments Optional arguments.
     * @see AccessibilityNodeInfoCompat
     * @return True if the action was performed.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Default performs no action.
        return false;
    }

    /**
     * Class for interacting with the native accessibility provider.
     */
    static class ProviderV16 extends AccessibilityNodeProvider {

        /**
         * The instance whose overridable methods answer the platform's calls.
         */
        final AccessibilityNodeProviderCompat host;

        ProviderV16(AccessibilityNodeProviderCompat host) {
            this.host = host;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat compat = host.createAccessibilityNodeInfo(virtualViewId);
            // A null from the host is passed to the platform as null.
            if (compat == null) {
                return null;
            }
            return compat.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
                                                                            int virtualViewId) {
            List<AccessibilityNodeInfoCompat> compatInfos = host.findAccessibilityNodeInfosByText(
                    text, virtualViewId);
            // A null list stays null rather than becoming empty.
            if (compatInfos == null) {
                return null;
            }
            List<AccessibilityNodeInfo> infos = new ArrayList<>();
            int infoCount = compatInfos.size();
            for (int i = 0; i < infoCount; i++) {
                AccessibilityNodeInfoCompat compat = compatInfos.get(i);
                // Entries keep their order and must be non-null, since each is unwrapped.
                infos.add(compat.unwrap());
            }
            return infos;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return host.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Class for interacting with the native accessibility provider.
     */
    static class ProviderV19 extends ProviderV16 {

        /**
         * Adds only findFocus, which the platform calls from API 19.
         */
        ProviderV19(AccessibilityNodeProviderCompat host) {
            super(host);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focasType) {
            AccessibilityNodeInfoCompat compat = host.findFocus(focasType);
            if (compat == null) {
                return null;
            }
            return compat.unwrap();
        }
    }
}
