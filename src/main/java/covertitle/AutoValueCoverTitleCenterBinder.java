/*
 * Value holder for CoverTitleCenterBinder that keeps the root view together with the image binder
 * and text binder used to fill it, with field-based toString, equals and hashCode. The constructor
 * is private, so the nested builder is the way to make one. That builder rejects null in each
 * setter and refuses to build until all three parts are set.
 */
package covertitle;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class AutoValueCoverTitleCenterBinder extends CoverTitleCenterBinder {
	private final View view;
	private final ImageViewBinder cover;
	private final TextBinder2 title;

	private AutoValueCoverTitleCenterBinder(
			View view,
			ImageViewBinder cover,
			TextBinder2 title) {
		this.view = view;
		this.cover = cover;
		this.title = title;
	}

	@Override
	public View view() {
		return view;
	}

	@Override
	public ImageViewBinder cover() {
		return cover;
	}

	@Override
	public TextBinder2 title() {
		return title;
	}

	@Override
	public String toString() {
		return "CoverTitleCenterBinder{"
				+ "view=" + view
				+ ", "
				+ "cover=" + cover
				+ ", "
				+ "title=" + title
				+ "}";
	}

	/**
	 * Compares view, cover and title against any CoverTitleCenterBinder; no null checks are needed
	 * because the builder guarantees all three are present.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof CoverTitleCenterBinder) {
			CoverTitleCenterBinder that = (CoverTitleCenterBinder) object;
			return (this.view.equals(that.view()))
					&& (this.cover.equals(that.cover()))
					&& (this.title.equals(that.title()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Same multiply-by-1000003-then-XOR scheme as CoverTitleCenter, over the three parts in
		// the order view, cover, title.
		int h = 1;
		h *= 1000003;
		h ^= view.hashCode();
		h *= 1000003;
		h ^= cover.hashCode();
		h *= 1000003;
		h ^= title.hashCode();
		return h;
	}

	static final class AutoValueCoverTitleCenterBinderBuilder extends CoverTitleCenterBinderBuilder {
		private View view;
		private ImageViewBinder cover;
		private TextBinder2 title;
		AutoValueCoverTitleCenterBinderBuilder() {
		}
		@Override
		public  CoverTitleCenterBinderBuilder view(View view) {
			if (view == null) {
				throw new NullPointerException("Null view");
			}
			this.view = view;
			return this;
		}
		@Override
		public  CoverTitleCenterBinderBuilder cover(ImageViewBinder cover) {
			if (cover == null) {
				throw new NullPointerException("Null cover");
			}
			this.cover = cover;
			return this;
		}
		@Override
		public  CoverTitleCenterBinderBuilder title(TextBinder2 title) {
			if (title == null) {
				throw new NullPointerException("Null title");
			}
			this.title = title;
			return this;
		}
		@Override
		protected CoverTitleCenterBinder newInstance() {
			// Lists each unset part before failing; with only view set the message is "Missing
			// required properties: cover title".
			String missing = "";
			if (view == null) {
				missing += " view";
			}
			if (cover == null) {
				missing += " cover";
			}
			if (title == null) {
				missing += " title";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new AutoValueCoverTitleCenterBinder(
					this.view,
					this.cover,
					this.title);
		}
	}

}
