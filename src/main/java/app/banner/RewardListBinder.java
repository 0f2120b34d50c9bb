/*
 * Value implementation of ListBinder that holds a root view and its RecyclerView. Both fields are
 * required and non-null, equality compares both through the ListBinder accessors, and the hash
 * combines them. The Builder rejects nulls in its setters, and newInstance reports every unset
 * property in one exception before constructing.
 */
package app.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RewardListBinder extends ListBinder {
	private final View view;
	private final RecyclerView recyclerView;

	private RewardListBinder(View view, RecyclerView recyclerView) {
		this.view = view;
		this.recyclerView = recyclerView;
	}

	@Override
	public View view() {
		return view;
	}

	@Override
	public RecyclerView recyclerView() {
		return recyclerView;
	}

	@Override
	public String toString() {
		return "RewardListBinder{"
				+ "view=" + view + ", "
				+ "recyclerView=" + recyclerView
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any ListBinder can be equal, not only this class, so the other side is compared through
		// its accessors.
		if (o instanceof ListBinder) {
			ListBinder that = (ListBinder) o;
			return (this.view.equals(that.view()))
					&& (this.recyclerView.equals(that.recyclerView()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field's hash is mixed in after multiplying by 1000003, using the same two fields
		// that equals compares.
		int h = 1;
		h *= 1000003;
		h ^= this.view.hashCode();
		h *= 1000003;
		h ^= this.recyclerView.hashCode();
		return h;
	}

	static final class Builder extends ListBinder.ListBinderBuilder {
		private View view;
		private RecyclerView recyclerView;

		Builder() {
		}

		@Override
		public ListBinder.ListBinderBuilder view(View view) {
			if (view == null) {
				throw new NullPointerException("Null view");
			}
			this.view = view;
			return this;
		}

		@Override
		public ListBinder.ListBinderBuilder recyclerView(RecyclerView recyclerView) {
			if (recyclerView == null) {
				throw new NullPointerException("Null recyclerView");
			}
			this.recyclerView = recyclerView;
			return this;
		}

		@Override
		protected ListBinder newInstance() {
			// Names of unset fields are appended in turn; with neither set the message ends in "
			// view recyclerView".
			String missing = "";
			if (this.view == null) {
				missing += " view";
			}
			if (this.recyclerView == null) {
				missing += " recyclerView";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new RewardListBinder(
					this.view,
					this.recyclerView);
		}
	}

}
