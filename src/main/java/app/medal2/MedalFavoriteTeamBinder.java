/*
 * Holds an immutable trio for a cover list row: a view, its cover binder and its list view model.
 * The trio is filled through a builder that rejects nulls as each value is set and checks
 * completeness at build time. equals and hashCode use all three values, so two holders built from
 * the same parts are equal.
 */
package app.medal2;

import android.view.View;

import com.lanravia.universe.list.ListViewModel;

final class MedalFavoriteTeamBinder extends CoverListViewHolder {
    private final View view;
    private final TeamJerseyView cover;
    private final ListViewModel list;

    /**
     * Private, so instances come only from Builder.newInstance, which has already ensured that
     * none of the three values is null.
     */
    private MedalFavoriteTeamBinder(View view, TeamJerseyView cover, ListViewModel list) {
        this.view = view;
        this.cover = cover;
        this.list = list;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TeamJerseyView cover() {
        return cover;
    }

    @Override
    public ListViewModel list() {
        return list;
    }

    @Override
    public String toString() {
        return "MedalFavoriteTeamBinder{view=" + view + ", cover=" + cover + ", list=" + list + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any CoverListViewHolder, not only this class, and reads the other side through
        // its accessors.
        if (o instanceof CoverListViewHolder) {
            CoverListViewHolder that = (CoverListViewHolder) o;
            return view.equals(that.view()) && cover.equals(that.cover()) && list.equals(that.list());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and then multiplied before the next one, so the result
        // depends on field order.
        return ((view.hashCode() ^ 0xf4243) * 1000003 ^ cover.hashCode()) * 1000003 ^ list.hashCode();
    }

    static final class Builder extends CoverListViewHolder.CoverListViewHolderBuilder {
        private View view;
        private TeamJerseyView cover;
        private ListViewModel list;

        Builder() {
        }

        @Override
        public CoverListViewHolder.CoverListViewHolderBuilder view(View view) {
            // Null is refused here at once, so newInstance only sees null for a setter that was
            // never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            } else {
                this.view = view;
                return this;
            }
        }

        @Override
        public CoverListViewHolder.CoverListViewHolderBuilder cover(TeamJerseyView cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            } else {
                this.cover = cover;
                return this;
            }
        }

        @Override
        public CoverListViewHolder.CoverListViewHolderBuilder list(ListViewModel list) {
            if (list == null) {
                throw new NullPointerException("Null list");
            } else {
                this.list = list;
                return this;
            }
        }

        @Override
        protected CoverListViewHolder newInstance() {
            // Names of unset fields are appended with a leading space. With view and list unset,
            // the message reads "Missing required properties: view list".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }

            if (this.cover == null) {
                missing = missing + " cover";
            }

            if (this.list == null) {
                missing = missing + " list";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new MedalFavoriteTeamBinder(this.view, this.cover, this.list);
            }
        }
    }
}
