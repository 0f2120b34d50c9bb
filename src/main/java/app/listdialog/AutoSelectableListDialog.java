/*
 * Holds the ten properties of a selectable list dialog as a value object, with atom and flags
 * required and the other eight optional. Values arrive either through the constructor or through
 * the nested Builder, whose chained setters fill mutable fields until newInstance validates them
 * and creates a ParcelableSelectableListDialog. The accessors carry Gson names, a short primary
 * key with a long alternate. equals and hashCode work field by field in one fixed order, and they
 * accept any ChoiceModel as the other side.
 */
package app.listdialog;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Immutable value type. atom and flags are required and never null. Every other field may be null.
 */
abstract class AutoSelectableListDialog extends ChoiceModel {
	private final Atom atom;
	private final String id;
	/**
	 * The two lists are stored as the references passed in, with no copy, so later changes to
	 * those lists by their holder show up in the accessors, equals and hashCode.
	 */
	private final List<Event> events;
	private final PageElement target;
	private final Flags flags;
	private final List<PageElement> options;
	private final TextEntity positiveText;
	private final TextEntity negativeText;
	private final ColorValue backColor;
	private final ListSettings list;

	AutoSelectableListDialog(
			Atom atom,
			String id,
			List<Event> events,
			PageElement target,
			Flags flags,
			List<PageElement> options,
			TextEntity positiveText,
			TextEntity negativeText,
			ColorValue backColor,
			ListSettings list){
		// atom and flags are checked before any field is set. equals and hashCode dereference them
		// without a null check.
		if (atom == null) {
			throw new NullPointerException("Null atom");
		}
		this.atom = atom;
		this.id = id;
		this.events = events;
		this.target = target;
		// flags is checked only after atom, so a call with both null fails with "Null atom" and
		// never reports flags.
		if (flags == null) {
			throw new NullPointerException("Null flags");
		}
		this.flags = flags;
		this.options = options;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.backColor = backColor;
		this.list = list;
	}

	/**
	 * The short name is the primary key and the long name the alternate. These must match the keys
	 * SelectableListDialogTypeAdapter writes and reads.
	 */
	@Override
	@SerializedName(alternate = {"atom"}, value = "e_a")
	public Atom atom(){
		return this.atom;
	}

	@Override
	@SerializedName(alternate = {"id"}, value = "e_i")
	public String id(){
		return this.id;
	}

	@Override
	@SerializedName(alternate = {"events"}, value = "e_e")
	public List<Event> events(){
		return this.events;
	}

	@Override
	@SerializedName(alternate = {"target"}, value = "e_t")
	public PageElement target(){
		return this.target;
	}

	@Override
	@SerializedName(alternate = {"flags"}, value = "e_f")
	public Flags flags(){
		return this.flags;
	}

	@Override
	@SerializedName(alternate = {"options"}, value = "e_o")
	public List<PageElement> options(){
		return this.options;
	}

	/**
	 * The text, colour and list keys are short names without the "e_" prefix used by the first six
	 * fields. They must still match what the type adapter writes and reads.
	 */
	@Override
	@SerializedName(alternate = {"positive_text"}, value = "pt")
	public TextEntity positiveText(){
		return this.positiveText;
	}

	@Override
	@SerializedName(alternate = {"negative_text"}, value = "nt")
	public TextEntity negativeText(){
		return this.negativeText;
	}

	@Override
	@SerializedName(alternate = {"back_color"}, value = "bc")
	public ColorValue backColor(){
		return this.backColor;
	}

	@Override
	@SerializedName(alternate = {"list"}, value = "l")
	public ListSettings list(){
		return this.list;
	}

	@Override
	public String toString(){
		// String concatenation prints a null field as "null", so a model with only the required
		// fields shows "id=null" and so on.
		return "SelectableListDialog{" +
				"atom=" + this.atom+ ", " +
				"id=" + this.id+ ", " +
				"events=" + this.events+ ", " +
				"target=" + this.target+ ", " +
				"flags=" + this.flags+ ", " +
				"options=" + this.options+ ", " +
				"positiveText=" + this.positiveText+ ", " +
				"negativeText=" + this.negativeText+ ", " +
				"backColor=" + this.backColor+ ", " +
				"list=" + this.list+
				"}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any ChoiceModel is compared through its accessors. atom and flags are compared directly
		// because they cannot be null. Every other field treats two nulls as equal.
		if (o instanceof ChoiceModel) {
			ChoiceModel that = (ChoiceModel) o;
			// Optional fields are not normalised, so a null id and an empty id are unequal. For
			// example, id null on one side and "" on the other returns false at the id check.
			return (this.atom.equals(that.atom())) &&
					((this.id == null)?(that.id() == null):this.id.equals(that.id())) &&
					((this.events == null)?(that.events() == null):this.events.equals(that.events())) &&
					((this.target == null)?(that.target() == null):this.target.equals(that.target())) &&
					(this.flags.equals(that.flags())) &&
					((this.options == null)?(that.options() == null):this.options.equals(that.options())) &&
					((this.positiveText == null)?(that.positiveText() == null):this.positiveText.equals(that.positiveText())) &&
					((this.negativeText == null)?(that.negativeText() == null):this.negativeText.equals(that.negativeText())) &&
					((this.backColor == null)?(that.backColor() == null):this.backColor.equals(that.backColor())) &&
					((this.list == null)?(that.list() == null):this.list.equals(that.list()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Same scheme as equals, field for field and in the same order. A null field adds 0.
		int h = 1;
		// Each step multiplies by 1000003 and then XORs in the next field's hash. Int overflow
		// wraps, which a hash tolerates. With all optional fields null, the result depends only on
		// atom and flags, because the other eight steps multiply and then XOR 0.
		h *= 1000003;
		h ^= this.atom.hashCode();
		h *= 1000003;
		h ^= (id == null) ? 0 : this.id.hashCode();
		h *= 1000003;
		h ^= (events == null) ? 0 : this.events.hashCode();
		h *= 1000003;
		h ^= (target == null) ? 0 : this.target.hashCode();
		h *= 1000003;
		h ^= this.flags.hashCode();
		h *= 1000003;
		h ^= (options == null) ? 0 : this.options.hashCode();
		h *= 1000003;
		h ^= (positiveText == null) ? 0 : this.positiveText.hashCode();
		h *= 1000003;
		h ^= (negativeText == null) ? 0 : this.negativeText.hashCode();
		h *= 1000003;
		h ^= (backColor == null) ? 0 : this.backColor.hashCode();
		h *= 1000003;
		h ^= (list == null) ? 0 : this.list.hashCode();
		return h;
	}

	/**
	 * Mutable collector whose fields all start null. Setters return the builder for chaining, and
	 * calling a setter again replaces the earlier value.
	 */
	static final class Builder extends ChoiceModelBuilder {
		private Atom atom;
		private String id;
		private List<Event> events;
		private PageElement target;
		private Flags flags;
		private List<PageElement> options;
		private TextEntity positiveText;
		private TextEntity negativeText;
		private ColorValue backColor;
		private ListSettings list;
		@Override
		public ChoiceModelBuilder atom(Atom atom) {
			// Rejecting null here reports the bad call at once. newInstance still checks atom,
			// because this setter may never be called.
			if (atom == null) {
				throw new NullPointerException("Null atom");
			}
			this.atom = atom;
			return this;
		}

		@Override
		public ChoiceModelBuilder id(String id) {
			this.id = id;
			return this;
		}

		@Override
		public ChoiceModelBuilder events(List<Event> events) {
			this.events = events;
			return this;
		}

		/**
		 * Returns the events set so far, which may be null.
		 */
		protected List<Event> events() {
			return this.events ;
		}

		@Override
		public ChoiceModelBuilder target(PageElement target) {
			this.target = target;
			return this;
		}

		@Override
		public ChoiceModelBuilder flags(Flags flags) {
			// Same rule as atom: null is refused at the call, and an unset value is caught later
			// in newInstance.
			if (flags == null) {
				throw new NullPointerException("Null flags");
			}
			this.flags = flags;
			return this;
		}

		@Override
		public ChoiceModelBuilder options(List<PageElement> options) {
			this.options = options;
			return this;
		}

		@Override
		public ChoiceModelBuilder positiveText(TextEntity positiveText) {
			this.positiveText = positiveText;
			return this;
		}

		@Override
		public ChoiceModelBuilder negativeText(TextEntity negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		@Override
		public ChoiceModelBuilder backColor(ColorValue backColor) {
			this.backColor = backColor;
			return this;
		}

		@Override
		public ChoiceModelBuilder list(ListSettings list) {
			this.list = list;
			return this;
		}

		@Override
		protected ChoiceModel newInstance() {
			// Both gaps go into one message: " atom flags" when neither is set.
			String missing = "";
			if (this.atom == null) {
				missing += " atom";
			}
			if (this.flags == null) {
				missing += " flags";
			}
			if (!missing.isEmpty()) {
				// The message lists only the required properties that are unset, such as " flags"
				// when only atom was given, and it names both when neither was set.
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// The builder always produces the Parcelable subclass.
			return new ParcelableSelectableListDialog(
					this.atom,
					this.id,
					this.events,
					this.target,
					this.flags,
					this.options,
					this.positiveText,
					this.negativeText,
					this.backColor,
					this.list);
		}
	}
}
