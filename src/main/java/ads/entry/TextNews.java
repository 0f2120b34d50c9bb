/*
 * Immutable value base for an AdLinkEntry holding ads, atom, id, target, flags, options, a start
 * text and an end text; atom, flags and endText must be non-null. equals, hashCode and toString
 * walk the eight fields in one order, and equality holds against any AdLinkEntry whose accessors
 * return matching values. The nested TextNewsBuilder collects the same fields and rejects null for
 * the three required ones as soon as they are set. Its newInstance reports every required field
 * still unset in one message before constructing a TextSlider.
 */
package ads.entry;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TextNews extends AdLinkEntry {
	private final AdLoader ads;
	private final Atom atom;
	private final String id;
	private final PageElement target;
	private final Flags flags;
	private final List<PageElement> options;
	private final String startText;
	private final String endText;

	/**
	 * The null checks run in field order, so with both atom and flags null the exception names
	 * only atom.
	 */
	TextNews(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String startText, String endText) {
		this.ads = ads;
		if (atom == null) {
			throw new NullPointerException("Null atom");
		}
		this.atom = atom;
		this.id = id;
		this.target = target;
		if (flags == null) {
			throw new NullPointerException("Null flags");
		}
		this.flags = flags;
		this.options = options;
		this.startText = startText;
		if (endText == null) {
			throw new NullPointerException("Null endText");
		}
		this.endText = endText;
	}

	/**
	 * Unlike the other fields, ads has a single JSON name and no alternate.
	 */
	@SerializedName("ads")
	@Override
	public AdLoader ads() {
		return ads;
	}

	@SerializedName(value = "e_a", alternate = "atom")
	@Override
	public Atom atom() {
		return atom;
	}

	@SerializedName(value = "e_i", alternate = "id")
	@Override
	public String id() {
		return id;
	}

	@SerializedName(value = "e_t", alternate = "target")
	@Override
	public PageElement target() {
		return target;
	}

	@SerializedName(value = "e_f", alternate = "flags")
	@Override
	public Flags flags() {
		return flags;
	}

	@SerializedName(value = "e_o", alternate = "options")
	@Override
	public List<PageElement> options() {
		return options;
	}

	@SerializedName(value = "st", alternate = "start_text")
	@Override
	public String startText() {
		return startText;
	}

	@SerializedName(value = "et", alternate = "end_text")
	@Override
	public String endText() {
		return endText;
	}

	@Override
	public String toString() {
		// The label printed is the literal in this string, not the class name, followed by the
		// fields in declaration order.
		return "Text2SelriVel{"
				+ "ads=" + ads
				+ ", atom=" + atom
				+ ", id=" + id
				+ ", target=" + target
				+ ", flags=" + flags
				+ ", options=" + options
				+ ", startText=" + startText
				+ ", endText=" + endText
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares against any AdLinkEntry through its accessors, so this object can equal a
		// different implementation holding the same values.
		if (o instanceof AdLinkEntry) {
			AdLinkEntry that = (AdLinkEntry) o;
			// atom, flags and endText skip the null branch because the constructor rejects null
			// for them.
			return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
					&& (this.atom.equals(that.atom()))
					&& (this.id == null ? that.id() == null : this.id.equals(that.id()))
					&& (this.target == null ? that.target() == null : this.target.equals(that.target()))
					&& (this.flags.equals(that.flags()))
					&& (this.options == null ? that.options() == null : this.options.equals(that.options()))
					&& (this.startText == null ? that.startText() == null : this.startText.equals(that.startText()))
					&& (this.endText.equals(that.endText()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Same field order as equals: each step multiplies by 1000003 and XORs the field's hash,
		// with null giving 0 and int overflow wrapping. For example, a null ads leaves 1000003
		// after the first XOR.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (ads == null) ? 0 : ads.hashCode();
		h$ *= 1000003;
		h$ ^= atom.hashCode();
		h$ *= 1000003;
		h$ ^= (id == null) ? 0 : id.hashCode();
		h$ *= 1000003;
		h$ ^= (target == null) ? 0 : target.hashCode();
		h$ *= 1000003;
		h$ ^= flags.hashCode();
		h$ *= 1000003;
		h$ ^= (options == null) ? 0 : options.hashCode();
		h$ *= 1000003;
		h$ ^= (startText == null) ? 0 : startText.hashCode();
		h$ *= 1000003;
		h$ ^= endText.hashCode();
		return h$;
	}

	/**
	 * Mutable collector for the eight fields. Each setter returns this for chaining, and only the
	 * atom, flags and endText setters reject null immediately.
	 */
	static final class TextNewsBuilder extends AdLinkEntryBuilder {
		private AdLoader ads;
		private Atom atom;
		private String id;
		private PageElement target;
		private Flags flags;
		private List<PageElement> options;
		private String startText;
		private String endText;

		@Override
		public AdLinkEntryBuilder ads(AdLoader ads) {
			this.ads = ads;
			return this;
		}

		@Override
		public AdLinkEntryBuilder atom(Atom atom) {
			if (atom == null) {
				throw new NullPointerException("Null atom");
			}
			this.atom = atom;
			return this;
		}

		@Override
		public AdLinkEntryBuilder id(String id) {
			this.id = id;
			return this;
		}

		@Override
		public AdLinkEntryBuilder target(PageElement target) {
			this.target = target;
			return this;
		}

		@Override
		public AdLinkEntryBuilder flags(Flags flags) {
			if (flags == null) {
				throw new NullPointerException("Null flags");
			}
			this.flags = flags;
			return this;
		}

		@Override
		public AdLinkEntryBuilder options(List<PageElement> options) {
			this.options = options;
			return this;
		}

		@Override
		public AdLinkEntryBuilder startText(String startText) {
			this.startText = startText;
			return this;
		}

		@Override
		public AdLinkEntryBuilder endText(String endText) {
			if (endText == null) {
				throw new NullPointerException("Null endText");
			}
			this.endText = endText;
			return this;
		}

		@Override
		protected AdLinkEntry newInstance() {
			// Gathers every missing name before throwing. For example, atom and endText unset
			// gives "Missing required properties: atom endText".
			String missing = "";
			if (this.atom == null) {
				missing += " atom";
			}
			if (this.flags == null) {
				missing += " flags";
			}
			if (this.endText == null) {
				missing += " endText";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// Arguments follow the constructor's parameter order; swapping same-typed ones, such
			// as id, startText and endText, would compile but store values in the wrong fields.
			return new TextSlider(
					this.ads,
					this.atom,
					this.id,
					this.target,
					this.flags,
					this.options,
					this.startText,
					this.endText);
		}
	}
}
