/*
 * Holds the views and controller that render one division: the root view, the owning Conductor
 * controller, an optional cover container, the tabs container, the TabLayout and the
 * DivisionViewPager. A builder collects the references, rejecting null at once for the required
 * ones, and then checks in newInstance() that each required reference was set before creating the
 * immutable holder. equals and hashCode compare all six references, with vgCover the only one
 * allowed to be null.
 */
package com.lanravia.universe.division.local;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

final class BasicDivisionBinder extends DivisionView {
    private final View view;
    private final com.bluelinelabs.conductor.Controller controller;
    private final ViewGroup vgCover;
    private final ViewGroup vgTabsContainer;
    private final TabLayout tlTabs;
    private final DivisionViewPager vpTabs;

    /**
     * Private and without null checks, so BasicDivisionBinderBuilder.newInstance() is the only way
     * in, and it has already checked the required references.
     */
    private BasicDivisionBinder(View view, com.bluelinelabs.conductor.Controller controller, ViewGroup vgCover,
            ViewGroup vgTabsContainer, TabLayout tlTabs, DivisionViewPager vpTabs) {
        this.view = view;
        this.controller = controller;
        this.vgCover = vgCover;
        this.vgTabsContainer = vgTabsContainer;
        this.tlTabs = tlTabs;
        this.vpTabs = vpTabs;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public com.bluelinelabs.conductor.Controller controller() {
        return controller;
    }

    @Override
    public ViewGroup vgCover() {
        return vgCover;
    }

    @Override
    public ViewGroup vgTabsContainer() {
        return vgTabsContainer;
    }

    @Override
    public TabLayout tlTabs() {
        return tlTabs;
    }

    @Override
    public DivisionViewPager vpTabs() {
        return vpTabs;
    }

    @Override
    public String toString() {
        return "BasicDivisionBinder{" + "view=" + view + ", " + "controller=" + controller + ", " + "vgCover=" + vgCover + ", " + "vgTabsContainer=" + vgTabsContainer + ", " + "tlTabs=" + tlTabs + ", " + "vpTabs=" + vpTabs + "}";
    }

    @Override
    public boolean equals(Object o) {
        if(o==this) {
            return true;
        }
        // Compares against any DivisionView through its accessors. Only vgCover is guarded for
        // null, because the builder guarantees the other five are set.
        if(o instanceof DivisionView) {
            DivisionView that = (DivisionView) o;
            return (this.view.equals(that.view()))
                    && (this.controller.equals(that.controller()))
                    && ((this.vgCover==null) ? (that.vgCover()==null) : this.vgCover.equals(that.vgCover()))
                    && (this.vgTabsContainer.equals(that.vgTabsContainer()))
                    && (this.tlTabs.equals(that.tlTabs()))
                    && (this.vpTabs.equals(that.vpTabs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over the same fields as equals, with a
        // null vgCover adding 0.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.controller.hashCode();
        h *= 1000003;
        h ^= (vgCover==null) ? 0 : this.vgCover.hashCode();
        h *= 1000003;
        h ^= this.vgTabsContainer.hashCode();
        h *= 1000003;
        h ^= this.tlTabs.hashCode();
        h *= 1000003;
        h ^= this.vpTabs.hashCode();
        return h;
    }

    /**
     * Fields start null, and newInstance() reports which required ones were never set.
     */
    static final class BasicDivisionBinderBuilder extends DivisionViewBuilder {
        private View view;
        private com.bluelinelabs.conductor.Controller controller;
        private ViewGroup vgCover;
        private ViewGroup vgTabsContainer;
        private TabLayout tlTabs;
        private DivisionViewPager vpTabs;

        BasicDivisionBinderBuilder() {
        }

        /**
         * Each required setter throws NullPointerException on null right away instead of waiting
         * for newInstance().
         */
        @Override
        public DivisionViewBuilder view(android.view.View view) {
            if(view==null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DivisionViewBuilder controller(com.bluelinelabs.conductor.Controller controller) {
            if(controller==null) {
                throw new NullPointerException("Null controller");
            }
            this.controller = controller;
            return this;
        }

        @Override
        public DivisionViewBuilder vgCover(android.view.ViewGroup vgCover) {
            // No null check here, because a binder may have no cover container.
            this.vgCover = vgCover;
            return this;
        }

        @Override
        public DivisionViewBuilder vgTabsContainer(android.view.ViewGroup vgTabsContainer) {
            if(vgTabsContainer==null) {
                throw new NullPointerException("Null vgTabsContainer");
            }
            this.vgTabsContainer = vgTabsContainer;
            return this;
        }

        @Override
        public DivisionViewBuilder tlTabs(android.support.design.widget.TabLayout tlTabs) {
            if(tlTabs==null) {
                throw new NullPointerException("Null tlTabs");
            }
            this.tlTabs = tlTabs;
            return this;
        }

        @Override
        public DivisionViewBuilder vpTabs(DivisionViewPager vpTabs) {
            if(vpTabs==null) {
                throw new NullPointerException("Null vpTabs");
            }
            this.vpTabs = vpTabs;
            return this;
        }

        /**
         * Lists every missing required reference in one IllegalStateException. For example, with
         * controller and vpTabs unset, the message is "Missing required properties: controller
         * vpTabs".
         */
        @Override
        protected DivisionView newInstance() {
            String missing = "";
            if(view==null) {
                missing += " view";
            }
            if(controller==null) {
                missing += " controller";
            }
            if(vgTabsContainer==null) {
                missing += " vgTabsContainer";
            }
            if(tlTabs==null) {
                missing += " tlTabs";
            }
            if(vpTabs==null) {
                missing += " vpTabs";
            }
            if(!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BasicDivisionBinder(
                    this.view,
                    this.controller,
                    this.vgCover,
                    this.vgTabsContainer,
                    this.tlTabs,
                    this.vpTabs);
        }
    }
}
