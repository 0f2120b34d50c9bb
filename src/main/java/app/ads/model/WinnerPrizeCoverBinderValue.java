/*
 * Holds the concrete, immutable WinnerPrizeCoverBinder: the root view, six containers and the
 * cover image binder. WinnerPrizeCoverBinder.builder returns the nested builder. That builder
 * rejects nulls in each setter and checks in newInstance that every field was set, so every stored
 * field is non-null. equals, hashCode and toString are built from all eight fields.
 */
package app.ads.model;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;

/**
 * Final, with every field final, so the references fixed at construction never change.
 */
final class WinnerPrizeCoverBinderValue extends WinnerPrizeCoverBinder {
    private final View view;
    private final ViewGroup elementContainer;
    private final ViewGroup centerElementBack;
    private final ViewGroup rightElementContainer;
    private final ViewGroup leftElementContainer;
    private final ViewGroup centerElementContainer;
    private final ViewGroup mainContainer;
    private final ImageViewBinder coverBinder;

    /**
     * Private, so instances come only from the nested builder. Its checks guarantee that all eight
     * arguments are non-null.
     */
    private WinnerPrizeCoverBinderValue(View view, ViewGroup elementContainer, ViewGroup centerElementBack, ViewGroup rightElementContainer, ViewGroup leftElementContainer, ViewGroup centerElementContainer, ViewGroup mainContainer, ImageViewBinder coverBinder) {
        this.view = view;
        this.elementContainer = elementContainer;
        this.centerElementBack = centerElementBack;
        this.rightElementContainer = rightElementContainer;
        this.leftElementContainer = leftElementContainer;
        this.centerElementContainer = centerElementContainer;
        this.mainContainer = mainContainer;
        this.coverBinder = coverBinder;
    }

    /**
     * This accessor and the ones below return the stored references themselves. Callers such as
     * bind in the base class act directly on these views.
     */
    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup elementContainer() {
        return elementContainer;
    }

    @Override
    public ViewGroup centerElementBack() {
        return centerElementBack;
    }

    @Override
    public ViewGroup rightElementContainer() {
        return rightElementContainer;
    }

    @Override
    public ViewGroup leftElementContainer() {
        return leftElementContainer;
    }

    @Override
    public ViewGroup centerElementContainer() {
        return centerElementContainer;
    }

    @Override
    public ViewGroup mainContainer() {
        return mainContainer;
    }

    @Override
    public ImageViewBinder coverBinder() {
        return coverBinder;
    }

    /**
     * Lists all eight fields in declaration order, using each field's own toString.
     */
    @Override
    public String toString() {
        return "WinnerPrizeCoverBinder{"
                + "view=" + view + ", "
                + "elementContainer=" + elementContainer + ", "
                + "centerElementBack=" + centerElementBack + ", "
                + "rightElementContainer=" + rightElementContainer + ", "
                + "leftElementContainer=" + leftElementContainer + ", "
                + "centerElementContainer=" + centerElementContainer + ", "
                + "mainContainer=" + mainContainer + ", "
                + "coverBinder=" + coverBinder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any WinnerPrizeCoverBinder, not only this class, and compares through the other
        // object's accessors. This side's fields are called without null checks, which relies on
        // the builder's guarantee that they are non-null.
        if (o instanceof WinnerPrizeCoverBinder) {
            WinnerPrizeCoverBinder that = (WinnerPrizeCoverBinder) o;
            // Compares every field with equals. Two binders differing in any one view or in
            // coverBinder are unequal.
            return (this.view.equals(that.view()))
                    && (this.elementContainer.equals(that.elementContainer()))
                    && (this.centerElementBack.equals(that.centerElementBack()))
                    && (this.rightElementContainer.equals(that.rightElementContainer()))
                    && (this.leftElementContainer.equals(that.leftElementContainer()))
                    && (this.centerElementContainer.equals(that.centerElementContainer()))
                    && (this.mainContainer.equals(that.mainContainer()))
                    && (this.coverBinder.equals(that.coverBinder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash. With every field hash 0, the result is 1 multiplied by 1000003 eight
        // times, wrapping in int arithmetic. Reordering these steps changes the hashes, but equals
        // does not depend on order.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.elementContainer.hashCode();
        h *= 1000003;
        h ^= this.centerElementBack.hashCode();
        h *= 1000003;
        h ^= this.rightElementContainer.hashCode();
        h *= 1000003;
        h ^= this.leftElementContainer.hashCode();
        h *= 1000003;
        h ^= this.centerElementContainer.hashCode();
        h *= 1000003;
        h ^= this.mainContainer.hashCode();
        h *= 1000003;
        h ^= this.coverBinder.hashCode();
        return h;
    }

    /**
     * Collects fields one setter call at a time. newInstance, reached through the base builder,
     * turns them into a WinnerPrizeCoverBinderValue.
     */
    static final class WinnerPrizeCoverBinderValueBuilder extends WinnerPrizeCoverBinderBuilder {
        private android.view.View view;
        private android.view.ViewGroup elementContainer;
        private android.view.ViewGroup centerElementBack;
        private android.view.ViewGroup rightElementContainer;
        private android.view.ViewGroup leftElementContainer;
        private android.view.ViewGroup centerElementContainer;
        private android.view.ViewGroup mainContainer;
        private com.lanravia.universe.image.basic.ImageViewBinder coverBinder;
        @Override
        public WinnerPrizeCoverBinderBuilder view(View view) {
            // Like every setter here, it throws NullPointerException naming the field as soon as a
            // null is passed. So a field can be left null only by never calling its setter.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder elementContainer(ViewGroup elementContainer) {
            if (elementContainer == null) {
                throw new NullPointerException("Null elementContainer");
            }
            this.elementContainer = elementContainer;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder centerElementBack(ViewGroup centerElementBack) {
            if (centerElementBack == null) {
                throw new NullPointerException("Null centerElementBack");
            }
            this.centerElementBack = centerElementBack;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder rightElementContainer(ViewGroup rightElementContainer) {
            if (rightElementContainer == null) {
                throw new NullPointerException("Null rightElementContainer");
            }
            this.rightElementContainer = rightElementContainer;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder leftElementContainer(ViewGroup leftElementContainer) {
            if (leftElementContainer == null) {
                throw new NullPointerException("Null leftElementContainer");
            }
            this.leftElementContainer = leftElementContainer;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder centerElementContainer(ViewGroup centerElementContainer) {
            if (centerElementContainer == null) {
                throw new NullPointerException("Null centerElementContainer");
            }
            this.centerElementContainer = centerElementContainer;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder mainContainer(ViewGroup mainContainer) {
            if (mainContainer == null) {
                throw new NullPointerException("Null mainContainer");
            }
            this.mainContainer = mainContainer;
            return this;
        }

        @Override
        public WinnerPrizeCoverBinderBuilder coverBinder(ImageViewBinder coverBinder) {
            if (coverBinder == null) {
                throw new NullPointerException("Null coverBinder");
            }
            this.coverBinder = coverBinder;
            return this;
        }

        @Override
        protected WinnerPrizeCoverBinder newInstance() {
            // Because the setters reject null, this check only finds setters that were never
            // called. It lists each one; for example, if mainContainer and coverBinder were never
            // set, the message is "Missing required properties: mainContainer coverBinder".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (elementContainer == null) {
                missing += " elementContainer";
            }
            if (centerElementBack == null) {
                missing += " centerElementBack";
            }
            if (rightElementContainer == null) {
                missing += " rightElementContainer";
            }
            if (leftElementContainer == null) {
                missing += " leftElementContainer";
            }
            if (centerElementContainer == null) {
                missing += " centerElementContainer";
            }
            if (mainContainer == null) {
                missing += " mainContainer";
            }
            if (coverBinder == null) {
                missing += " coverBinder";
            }
            // The message names every missing field at once, not just the first. A caller sees all
            // gaps in one failure.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order. The six ViewGroup parameters
            // share one type, so swapping two of them would still compile but would bind prizes
            // into the wrong containers.
            return new WinnerPrizeCoverBinderValue(
                    this.view,
                    this.elementContainer,
                    this.centerElementBack,
                    this.rightElementContainer,
                    this.leftElementContainer,
                    this.centerElementContainer,
                    this.mainContainer,
                    this.coverBinder);
        }
    }
}
