/*
 * Immutable value holder for the register-SMS element. The constructor rejects a null atom, flags
 * or input, while the other twelve properties may be null, and each accessor carries a
 * @SerializedName that pairs a short key with a longer alternate. equals compares against any
 * RegisterSms through its accessors and treats two nulls as equal, and hashCode combines the same
 * fifteen properties so that equal objects hash alike. The nested builder collects properties with
 * chained setters, and newInstance reports every missing required property at once before it
 * constructs a RegisterSmsParcel.
 */
package com.lanravia.universe.register_sms;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import app.timer.TimerState;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import input.InputText;

import java.util.List;

abstract class RegisterSmsValue extends RegisterSms {

    /**
     * Throws NullPointerException on the first null among atom, flags and input, checked in that
     * order, so the message names only the first one found.
     */
    RegisterSmsValue(Atom atom,
			 String id,
			 PageElement target,
			 Flags flags,
			 List<PageElement>
		     options,
			 ImageSpec background,
			 ImageSpec logo,
			 TextEntity title,
			 TextEntity description,
			 ButtonLogoTitle registerButton,
			 ButtonLogoTitle guestButton,
			 ButtonLogoTitle changeNumberButton,
			 TimerState timerElement,
			 List<String> shortCodes,
			 InputText input) {
	super();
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
	this.background = background;
	this.logo = logo;
	this.title = title;
	this.description = description;
	this.registerButton = registerButton;
	this.guestButton = guestButton;
	this.changeNumberButton = changeNumberButton;
	this.timerElement = timerElement;
	this.shortCodes = shortCodes;
	if (input == null) {
	    throw new NullPointerException("Null input");
	}
	this.input = input;
    }

    /**
     * All fields are final, so an instance never changes after construction; list fields keep the
     * reference passed to the constructor.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec background;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity description;
    private final ButtonLogoTitle registerButton;
    private final ButtonLogoTitle guestButton;
    private final ButtonLogoTitle changeNumberButton;
    private final TimerState timerElement;
    private final List<String> shortCodes;
    private final InputText input;

    /**
     * Names e_a as the serialized key and atom as an accepted alternate; every accessor below
     * pairs a short key with a longer alternate in the same way.
     */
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

    @SerializedName(value = "b", alternate = "background")
    @Override
    public ImageSpec background() {
	return background;
    }

    @SerializedName(value = "l", alternate = "logo")
    @Override
    public ImageSpec logo() {
	return logo;
    }

    @SerializedName(value = "t", alternate = "title")
    @Override
    public TextEntity title() {
	return title;
    }

    @SerializedName(value = "d", alternate = "description")
    @Override
    public TextEntity description() {
	return description;
    }

    @SerializedName(value = "rb", alternate = "register_button")
    @Override
    public ButtonLogoTitle registerButton() {
	return registerButton;
    }

    @SerializedName(value = "gb", alternate = "guest_button")
    @Override
    public ButtonLogoTitle guestButton() {
	return guestButton;
    }

    @SerializedName(value = "cnb", alternate = "change_number_button")
    @Override
    public ButtonLogoTitle changeNumberButton() {
	return changeNumberButton;
    }

    @SerializedName(value = "te", alternate = "timer_element")
    @Override
    public TimerState timerElement() {
	return timerElement;
    }

    @SerializedName(value = "shc", alternate = "short_codes")
    @Override
    public List<String> shortCodes() {
	return shortCodes;
    }

    @SerializedName(value = "i", alternate = "input")
    @Override
    public InputText input() {
	return input;
    }

    /**
     * Lists every property, printing a null as null, and labels the output RegisterSms whatever
     * the concrete class is.
     */
    @Override
    public String toString() {
	return "RegisterSms{"
		+ "atom=" + atom + ", "
		+ "id=" + id + ", "
		+ "target=" + target + ", "
		+ "flags=" + flags + ", "
		+ "options=" + options + ", "
		+ "background=" + background + ", "
		+ "logo=" + logo + ", "
		+ "title=" + title + ", "
		+ "description=" + description + ", "
		+ "registerButton=" + registerButton + ", "
		+ "guestButton=" + guestButton + ", "
		+ "changeNumberButton=" + changeNumberButton + ", "
		+ "timerElement=" + timerElement + ", "
		+ "shortCodes=" + shortCodes + ", "
		+ "input=" + input
		+ "}";
    }

    @Override
    public boolean equals(Object o) {
	if (o == this) {
	    return true;
	}
	// Accepts any RegisterSms, not only this class, and reads the other side through its
	// accessors.
	if (o instanceof RegisterSms) {
	    RegisterSms that = (RegisterSms) o;
	    // atom, flags and input are dereferenced directly because the constructor guarantees they
	    // are non-null; the other twelve use a null-safe test in which two nulls count as equal.
	    return
		    this.atom.equals(that.atom())
			    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
			    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
			    && this.flags.equals(that.flags())
			    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
			    && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
			    && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
			    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
			    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
			    && ((this.registerButton == null) ? (that.registerButton() == null) : this.registerButton.equals(that.registerButton()))
			    && ((this.guestButton == null) ? (that.guestButton() == null) : this.guestButton.equals(that.guestButton()))
			    && ((this.changeNumberButton == null) ? (that.changeNumberButton() == null) : this.changeNumberButton.equals(that.changeNumberButton()))
			    && ((this.timerElement == null) ? (that.timerElement() == null) : this.timerElement.equals(that.timerElement()))
			    && ((this.shortCodes == null) ? (that.shortCodes() == null) : this.shortCodes.equals(that.shortCodes()))
			    && this.input.equals(that.input());
	}
	return false;
    }

    @Override
    public int hashCode() {
	// Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
	// using 0 for null; int overflow wraps. For example, if atom hashes to 5, the first step gives
	// 1 * 1000003 ^ 5 = 1000006.
	int h$ = 1;
	h$ *= 1000003;
	h$ ^= this.atom.hashCode();
	h$ *= 1000003;
	// Uses the same properties and null handling as equals, which keeps equal objects at equal
	// hashes; reordering the steps changes the values but keeps that rule.
	h$ ^= (this.id == null) ? 0 : this.id.hashCode();
	h$ *= 1000003;
	h$ ^= (this.target == null) ? 0 : this.target.hashCode();
	h$ *= 1000003;
	h$ ^= this.flags.hashCode();
	h$ *= 1000003;
	h$ ^= (this.options == null) ? 0 : this.options.hashCode();
	h$ *= 1000003;
	h$ ^= (this.background == null) ? 0 : this.background.hashCode();
	h$ *= 1000003;
	h$ ^= (this.logo == null) ? 0 : this.logo.hashCode();
	h$ *= 1000003;
	h$ ^= (this.title == null) ? 0 : this.title.hashCode();
	h$ *= 1000003;
	h$ ^= (this.description == null) ? 0 : this.description.hashCode();
	h$ *= 1000003;
	h$ ^= (this.registerButton == null) ? 0 : this.registerButton.hashCode();
	h$ *= 1000003;
	h$ ^= (this.guestButton == null) ? 0 : this.guestButton.hashCode();
	h$ *= 1000003;
	h$ ^= (this.changeNumberButton == null) ? 0 : this.changeNumberButton.hashCode();
	h$ *= 1000003;
	h$ ^= (this.timerElement == null) ? 0 : this.timerElement.hashCode();
	h$ *= 1000003;
	h$ ^= (this.shortCodes == null) ? 0 : this.shortCodes.hashCode();
	h$ *= 1000003;
	h$ ^= this.input.hashCode();
	return h$;
    }

    /**
     * Mutable collector: the atom, flags and input setters throw NullPointerException on null
     * right away, and the other setters accept null.
     */
    static final class RegisterSmsValueBuilder extends RegisterSmsBaseBuilder {
	private Atom atom;
	private String id;
	private PageElement target;
	private Flags flags;
	private List<PageElement> options;
	private ImageSpec background;
	private ImageSpec logo;
	private TextEntity title;
	private TextEntity description;
	private ButtonLogoTitle registerButton;
	private ButtonLogoTitle guestButton;
	private ButtonLogoTitle changeNumberButton;
	private TimerState timerElement;
	private List<String> shortCodes;
	private InputText input;

	@Override
	public RegisterSmsBaseBuilder atom(Atom atom) {
	    if (atom == null) {
		throw new NullPointerException("Null atom");
	    }
	    this.atom = atom;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder id(String id) {
	    this.id = id;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder target(PageElement target) {
	    this.target = target;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder flags(Flags flags) {
	    if (flags == null) {
		throw new NullPointerException("Null flags");
	    }
	    this.flags = flags;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder options(List<PageElement> options) {
	    this.options = options;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder background(ImageSpec background) {
	    this.background = background;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder logo(ImageSpec logo) {
	    this.logo = logo;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder title(TextEntity title) {
	    this.title = title;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder description(TextEntity description) {
	    this.description = description;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder registerButton(ButtonLogoTitle registerButton) {
	    this.registerButton = registerButton;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder guestButton(ButtonLogoTitle guestButton) {
	    this.guestButton = guestButton;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder changeNumberButton(ButtonLogoTitle changeNumberButton) {
	    this.changeNumberButton = changeNumberButton;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder timerElement(TimerState timerElement) {
	    this.timerElement = timerElement;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder shortCodes(List<String> shortCodes) {
	    this.shortCodes = shortCodes;
	    return this;
	}

	@Override
	public RegisterSmsBaseBuilder input(InputText input) {
	    if (input == null) {
		throw new NullPointerException("Null input");
	    }
	    this.input = input;
	    return this;
	}

	/**
	 * Collects every missing required property into one message before throwing; for example, if
	 * neither atom nor input was set, the message reads "Missing required properties: atom input".
	 */
	@Override
	protected RegisterSms newInstance() {
	    String missing = "";
	    if (atom == null) {
		missing += " atom";
	    }
	    if (flags == null) {
		missing += " flags";
	    }
	    if (input == null) {
		missing += " input";
	    }
	    if (!missing.isEmpty()) {
		throw new IllegalStateException("Missing required properties:" + missing);
	    }
	    // Builds a RegisterSmsParcel, so every built instance can be parcelled; the arguments must
	    // follow that constructor's parameter order.
	    return new RegisterSmsParcel(
		    atom,
		    id,
		    target,
		    flags,
		    options,
		    background,
		    logo,
		    title,
		    description,
		    registerButton,
		    guestButton,
		    changeNumberButton,
		    timerElement,
		    shortCodes,
		    input
	    );
	}
    }

}
