/*
 * Bundles the nine views of the reward packages screen into one immutable object that answers the
 * RewardPackagesView accessors. Callers fill a Builder with one setter per view; each setter
 * rejects null at once, and newInstance then checks that none was skipped before calling the
 * private constructor. Once built, the object only hands back the same references, and its equals
 * and hashCode compare and mix those references field by field, so two holders of equal views are
 * equal.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.universe.FilterView;
import com.lanravia.nargeel.rtlizer.RtlButton;
import com.lanravia.nargeel.rtlizer.RtlTextView;

/**
 * Every instance is made in Builder.newInstance, the only caller of the private constructor, so
 * all nine fields are set and non-null from the start.
 */
final class RewardPackageBinder extends RewardPackagesView {
    /**
     * The fields are final and never reassigned, and each accessor below returns its field as it
     * is.
     */
    private final View rootView;
    private final EmptyContentView emptyContent;
    private final RecyclerView leaguesRecycler;
    private final RecyclerView rewardPackagesRecycler;
    private final RtlButton winnersListButton;
    private final RtlTextView historyText;
    private final RtlTextView toolbarTitleText;
    private final FilterView filterLayout;
    private final SMLoading loadingBar;

    private RewardPackageBinder(
            View rootView,
            EmptyContentView emptyContent,
            RecyclerView leaguesRecycler,
            RecyclerView rewardPackagesRecycler,
            RtlButton winnersListButton,
            RtlTextView historyText,
            RtlTextView toolbarTitleText,
            FilterView filterLayout,
            SMLoading loadingBar
    ) {
        this.rootView = rootView;
        this.emptyContent = emptyContent;
        this.leaguesRecycler = leaguesRecycler;
        this.rewardPackagesRecycler = rewardPackagesRecycler;
        this.winnersListButton = winnersListButton;
        this.historyText = historyText;
        this.toolbarTitleText = toolbarTitleText;
        this.filterLayout = filterLayout;
        this.loadingBar = loadingBar;
    }

    /**
     * These accessors are also what equals reads on the other object, so another
     * RewardPackagesView implementation is compared through them.
     */
    @Override
    public View view() {
        return rootView;
    }

    @Override
    public EmptyContentView emptyContentView() {
        return emptyContent;
    }

    @Override
    public RecyclerView leagueList() {
        return leaguesRecycler;
    }

    @Override
    public RecyclerView rewardPackageList() {
        return rewardPackagesRecycler;
    }

    @Override
    public RtlButton btnWinnersList() {
        return winnersListButton;
    }

    @Override
    public RtlTextView history() {
        return historyText;
    }

    @Override
    public RtlTextView toolbarTitle() {
        return toolbarTitleText;
    }

    @Override
    public FilterView filterView() {
        return filterLayout;
    }

    @Override
    public SMLoading progressBar() {
        return loadingBar;
    }

    /**
     * Prints each view under its accessor name rather than its field name, in the same order as
     * the accessors.
     */
    @Override
    public String toString() {
        return "RewardPackageDataBinder{" +
                "view=" + rootView + ", " +
                "emptyContentView=" + emptyContent + ", " +
                "leagueList=" + leaguesRecycler + ", " +
                "rewardPackageList=" + rewardPackagesRecycler + ", " +
                "btnWinnersList=" + winnersListButton + ", " +
                "history=" + historyText + ", " +
                "toolbarTitle=" + toolbarTitleText + ", " +
                "filterView=" + filterLayout + ", " +
                "progressBar=" + loadingBar +
                "}";
    }

    /**
     * Accepts any RewardPackagesView, not only this class, and reads the other side through its
     * accessors. The fields are used without null checks because the builder guarantees they are
     * set. Comparison delegates to each view's own equals, so two holders match only when all nine
     * slots hold equal views.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RewardPackagesView) {
            RewardPackagesView that = (RewardPackagesView) o;
            return (this.rootView.equals(that.view()))
                    && (this.emptyContent.equals(that.emptyContentView()))
                    && (this.leaguesRecycler.equals(that.leagueList()))
                    && (this.rewardPackagesRecycler.equals(that.rewardPackageList()))
                    && (this.winnersListButton.equals(that.btnWinnersList()))
                    && (this.historyText.equals(that.history()))
                    && (this.toolbarTitleText.equals(that.toolbarTitle()))
                    && (this.filterLayout.equals(that.filterView()))
                    && (this.loadingBar.equals(that.progressBar()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
     * field's hash, so after the first step h is 1000003 ^ rootView.hashCode(). The int products
     * overflow and wrap, which only scrambles the bits further. Because the same nine fields feed
     * equals, equal instances of this class get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.rootView.hashCode();
        h *= 1000003;
        h ^= this.emptyContent.hashCode();
        h *= 1000003;
        h ^= this.leaguesRecycler.hashCode();
        h *= 1000003;
        h ^= this.rewardPackagesRecycler.hashCode();
        h *= 1000003;
        h ^= this.winnersListButton.hashCode();
        h *= 1000003;
        h ^= this.historyText.hashCode();
        h *= 1000003;
        h ^= this.toolbarTitleText.hashCode();
        h *= 1000003;
        h ^= this.filterLayout.hashCode();
        h *= 1000003;
        h ^= this.loadingBar.hashCode();
        return h;
    }

    /**
     * Collects the views one at a time. Fields start null and stay null until their setter runs,
     * which lets newInstance detect any that were skipped.
     */
    static final class Builder extends RewardPackagesView.RewardPackagesViewBuilder {
        private View rootView;
        private EmptyContentView emptyContent;
        private RecyclerView leaguesRecycler;
        private RecyclerView rewardPackagesRecycler;
        private RtlButton winnersListButton;
        private RtlTextView historyText;
        private RtlTextView toolbarTitleText;
        private FilterView filterLayout;
        private SMLoading loadingBar;

        /**
         * Package-private, so only code in this package can start a build.
         */
        Builder() {
        }

        /**
         * Each setter throws NullPointerException naming the property, so a missing view fails at
         * the call that passed it rather than later at build time. Each returns the builder for
         * chaining.
         */
        @Override
        public RewardPackagesView.RewardPackagesViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder emptyContentView(EmptyContentView emptyContentView) {
            if (emptyContentView == null) {
                throw new NullPointerException("Null emptyContentView");
            }
            this.emptyContent = emptyContentView;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder leagueList(RecyclerView leagueList) {
            if (leagueList == null) {
                throw new NullPointerException("Null leagueList");
            }
            this.leaguesRecycler = leagueList;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder rewardPackageList(RecyclerView rewardPackageList) {
            if (rewardPackageList == null) {
                throw new NullPointerException("Null rewardPackageList");
            }
            this.rewardPackagesRecycler = rewardPackageList;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder btnWinnersList(RtlButton btnWinnersList) {
            if (btnWinnersList == null) {
                throw new NullPointerException("Null btnWinnersList");
            }
            this.winnersListButton = btnWinnersList;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder history(RtlTextView history) {
            if (history == null) {
                throw new NullPointerException("Null history");
            }
            this.historyText = history;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder toolbarTitle(RtlTextView toolbarTitle) {
            if (toolbarTitle == null) {
                throw new NullPointerException("Null toolbarTitle");
            }
            this.toolbarTitleText = toolbarTitle;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder filterView(FilterView filterView) {
            if (filterView == null) {
                throw new NullPointerException("Null filterView");
            }
            this.filterLayout = filterView;
            return this;
        }

        @Override
        public RewardPackagesView.RewardPackagesViewBuilder progressBar(SMLoading progressBar) {
            if (progressBar == null) {
                throw new NullPointerException("Null progressBar");
            }
            this.loadingBar = progressBar;
            return this;
        }

        /**
         * Appends the name of every unset property, each with a leading space, and throws if any
         * were found. For example, a builder given everything except history and progressBar fails
         * with "Missing required properties: history progressBar". When nothing was appended, the
         * views go to the constructor.
         */
        @Override
        protected RewardPackagesView newInstance() {
            String str = "";
            if (this.rootView == null) {
                str += " view";
            }
            if (this.emptyContent == null) {
                str += " emptyContentView";
            }
            if (this.leaguesRecycler == null) {
                str += " leagueList";
            }
            if (this.rewardPackagesRecycler == null) {
                str += " rewardPackageList";
            }
            if (this.winnersListButton == null) {
                str += " btnWinnersList";
            }
            if (this.historyText == null) {
                str += " history";
            }
            if (this.toolbarTitleText == null) {
                str += " toolbarTitle";
            }
            if (this.filterLayout == null) {
                str += " filterView";
            }
            if (this.loadingBar == null) {
                str += " progressBar";
            }
            if (!str.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + str);
            }
            // Argument order must match the constructor's parameter list, since several parameters
            // share a type (two RecyclerViews, two RtlTextViews) and a swap would still compile.
            return new RewardPackageBinder(
                    this.rootView,
                    this.emptyContent,
                    this.leaguesRecycler,
                    this.rewardPackagesRecycler,
                    this.winnersListButton,
                    this.historyText,
                    this.toolbarTitleText,
                    this.filterLayout,
                    this.loadingBar
            );
        }

    }

}
