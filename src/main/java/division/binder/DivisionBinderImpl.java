/*
 * Holds the five views and the controller that a DivisionBinder works on, all fixed at
 * construction. Instances come only from DivisionBinderImplBuilder. The builder rejects null for
 * every property except the cover and reports all missing required properties at once in
 * newInstance. equals and hashCode work field by field, treating the cover as optional.
 */
package division.binder;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.division.local.DivisionViewPager;

final class DivisionBinderImpl extends DivisionBinder {

    private final View rootView;

    private final Controller hostController;
    /**
     * Optional; null when the layout has no cover group, and equals, hashCode and toString all
     * allow for that.
     */
    private final ViewGroup coverContainer;
    private final ViewGroup tabsContainer;

    private final TabLayout tabLayout;
    private final DivisionViewPager viewPager;

    /**
     * Private, so only the nested builder can construct instances.
     */
    private DivisionBinderImpl(View rootView, Controller hostController, ViewGroup coverContainer, ViewGroup tabsContainer, TabLayout tabLayout, DivisionViewPager viewPager) {
        this.rootView = rootView;
        this.hostController = hostController;
        this.coverContainer = coverContainer;
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public Controller controller() {
        return hostController;
    }

    @Nullable
    @Override
    public ViewGroup vgCover() {
        return coverContainer;
    }

    @Override
    public ViewGroup vgTabsContainer() {
        return tabsContainer;
    }

    @Override
    public TabLayout tlTabs() {
        return tabLayout;
    }

    @Override
    public DivisionViewPager vpTabs() {
        return viewPager;
    }

    @Override
    public String toString() {
        return "DivisionHpBinder{"
                + "view=" + rootView + ", "
                + "controller=" + hostController + ", "
                + "vgCover=" + coverContainer + ", "
                + "vgTabsContainer=" + tabsContainer + ", "
                + "tlTabs=" + tabLayout + ", "
                + "vpTabs=" + viewPager + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DivisionBinder can compare equal, checked through its accessors. The cover is
        // compared null-safely; the other fields are never null here because the builder rejects
        // null for them.
        if (o instanceof DivisionBinder) {
            DivisionBinder that = (DivisionBinder) o;
            return (this.rootView.equals(that.view()))
                    && (this.hostController.equals(that.controller()))
                    && ((this.coverContainer == null) ?
                    (that.vgCover() == null) : this.coverContainer.equals(that.vgCover()))
                    && (this.tabsContainer.equals(that.vgTabsContainer()))
                    && (this.tabLayout.equals(that.tlTabs()))
                    && (this.viewPager.equals(that.vpTabs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order: multiply the running value by 1000003, then XOR in
        // the next field's hash, with a null cover contributing 0. It uses the same fields as
        // equals, so equal binders get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= rootView.hashCode();
        h *= 1000003;
        h ^= hostController.hashCode();
        h *= 1000003;
        h ^= (coverContainer == null) ? 0 : coverContainer.hashCode();
        h *= 1000003;
        h ^= tabsContainer.hashCode();
        h *= 1000003;
        h ^= tabLayout.hashCode();
        h *= 1000003;
        h ^= viewPager.hashCode();
        return h;
    }

    /**
     * Collects the parts before construction; each setter returns the builder so calls can be
     * chained.
     */
    static final class DivisionBinderImplBuilder extends DivisionBinder.DivisionBinderBuilder {
        private View rootView;
        private Controller hostController;
        private ViewGroup coverContainer;
        private ViewGroup tabsContainer;

        private TabLayout tabLayout;
        private DivisionViewPager viewPager;

        DivisionBinderImplBuilder() {
        }

        @Override
        public DivisionBinderBuilder view(View view) {
            // Required setters fail at once on null, with a NullPointerException naming the
            // property.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public DivisionBinderBuilder controller(Controller controller) {
            if (controller == null) {
                throw new NullPointerException("Null controller");
            }
            this.hostController = controller;
            return this;
        }

        @Override
        public DivisionBinderBuilder vgCover(ViewGroup vgCover) {
            // The cover is the one property that may be set to null or left unset.
            this.coverContainer = vgCover;
            return this;
        }

        @Override
        public DivisionBinderBuilder vgTabsContainer(ViewGroup vgTabsContainer) {
            if (vgTabsContainer == null) {
                throw new NullPointerException("Null vgTabsContainer");
            }
            this.tabsContainer = vgTabsContainer;
            return this;
        }

        @Override
        public DivisionBinderBuilder tlTabs(TabLayout tlTabs) {
            if (tlTabs == null) {
                throw new NullPointerException("Null tlTabs");
            }
            this.tabLayout = tlTabs;
            return this;
        }

        @Override
        public DivisionBinderBuilder vpTabs(DivisionViewPager vpTabs) {
            if (vpTabs == null) {
                throw new NullPointerException("Null vpTabs");
            }
            this.viewPager = vpTabs;
            return this;
        }

        @Override
        protected DivisionBinder newInstance() {
            // Names of unset required properties are collected, each with a leading space, so one
            // exception lists them all. For example, with view and tlTabs unset the message reads
            // "Missing required properties: view tlTabs".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.hostController == null) {
                missing += " controller";
            }
            if (this.tabsContainer == null) {
                missing += " vgTabsContainer";
            }
            if (this.tabLayout == null) {
                missing += " tlTabs";
            }
            if (this.viewPager == null) {
                missing += " vpTabs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The cover is passed through as is, even when null.
            return new DivisionBinderImpl(this.rootView,
                    this.hostController,
                    this.coverContainer,
                    this.tabsContainer,
                    this.tabLayout,
                    this.viewPager
            );
        }
    }

}
