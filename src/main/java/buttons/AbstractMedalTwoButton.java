/*
 * Immutable value holder for a two-button page element: the constructor and the builder both
 * reject a null atom, flags, startButton or endButton, while ads, id, target and options may stay
 * null. The nested builder collects fields through chained setters, and newInstance checks the
 * required ones before creating a ParcelableMedalTwoButton. equals, hashCode and toString cover
 * all eight fields, and equals reads the other side through its accessors, so any MedalTwoButton
 * with matching values compares equal.
 */
package buttons;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class AbstractMedalTwoButton
        extends MedalTwoButton
{

    private final AdLoader adsModel;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetElement;
    private final Flags flagsValue;
    private final List<PageElement> optionsList;
    private final ButtonLogoTitle startButtonModel;
    private final ButtonLogoTitle endButtonModel;

    /**
     * Package-private, so only code in this package can construct instances. Required fields are
     * checked one at a time in parameter order, so the exception names the first null among atom,
     * flags, startButton and endButton.
     */
    AbstractMedalTwoButton(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ButtonLogoTitle startButton,
            ButtonLogoTitle endButton)
    {
        this.adsModel = ads;
        if (atom == null)
        {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.targetElement = target;
        if (flags == null)
        {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        this.optionsList = options;
        if (startButton == null)
        {
            throw new NullPointerException("Null startButton");
        }
        this.startButtonModel = startButton;
        if (endButton == null)
        {
            throw new NullPointerException("Null endButton");
        }
        this.endButtonModel = endButton;
    }

    /**
     * Unlike the accessors below, ads has only the one key "ads" and no alternate name.
     */
    @SerializedName("ads")
    @Override
    public AdLoader ads()
    {
        return adsModel;
    }

    /**
     * Pairs the short key "e_a" as the primary name with "atom" as the alternate; id, target,
     * flags and options follow the same short/long pattern.
     */
    @SerializedName(
            value = "e_a",
            alternate = "atom")
    @Override
    public Atom atom()
    {
        return atomValue;
    }

    @SerializedName(
            value = "e_i",
            alternate = "id")
    @Override
    public String id()
    {
        return idValue;
    }

    @SerializedName(
            value = "e_t",
            alternate = "target")
    @Override
    public PageElement target()
    {
        return targetElement;
    }

    @SerializedName(
            value = "e_f",
            alternate = "flags")
    @Override
    public Flags flags()
    {
        return flagsValue;
    }

    @SerializedName(
            value = "e_o",
            alternate = "options")
    @Override
    public List<PageElement> options()
    {
        return optionsList;
    }

    @SerializedName(
            value = "sb",
            alternate = "start_button")
    @Override
    public ButtonLogoTitle startButton()
    {
        return startButtonModel;
    }

    @SerializedName(
            value = "eb",
            alternate = "end_button")
    @Override
    public ButtonLogoTitle endButton()
    {
        return endButtonModel;
    }

    /**
     * The prefix is always MedalTwoButton, not the runtime class name, so the parcelable subclass
     * prints the same way.
     */
    @Override
    public String toString()
    {
        return "MedalTwoButton{"
                + "ads=" + adsModel + ", "
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetElement + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsList + ", "
                + "startButton=" + startButtonModel + ", "
                + "endButton=" + endButtonModel
                + "}";
    }

    /**
     * The other object may be any MedalTwoButton implementation, because its values are read
     * through its accessors. Nullable fields match when both sides are null. The required fields
     * are dereferenced without a check, because the constructor never lets them be null.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof MedalTwoButton)
        {
            MedalTwoButton that = (MedalTwoButton) o;
            return (this.adsModel == null ? that.ads() == null : this.adsModel.equals(that.ads()))
                    && this.atomValue.equals(that.atom())
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.targetElement == null ? that.target() == null : this.targetElement.equals(that.target()))
                    && this.flagsValue.equals(that.flags())
                    && (this.optionsList == null ? that.options() == null : this.optionsList.equals(that.options()))
                    && this.startButtonModel.equals(that.startButton())
                    && this.endButtonModel.equals(that.endButton());
        }
        return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and then XORs in each field in declaration order, with a
     * null field adding 0. For example, a null ads turns the first step into 1 * 1000003 ^ 0 =
     * 1000003. Later multiplications overflow int and wrap silently, which is expected. It covers
     * exactly the fields equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= (adsModel == null) ? 0 : this.adsModel.hashCode();
        h *= 1000003;
        h ^= this.atomValue.hashCode();
        h *= 1000003;
        h ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h *= 1000003;
        h ^= (targetElement == null) ? 0 : this.targetElement.hashCode();
        h *= 1000003;
        h ^= this.flagsValue.hashCode();
        h *= 1000003;
        h ^= (optionsList == null) ? 0 : this.optionsList.hashCode();
        h *= 1000003;
        h ^= this.startButtonModel.hashCode();
        h *= 1000003;
        h ^= this.endButtonModel.hashCode();
        return h;
    }

    /**
     * Mutable and meant to be filled by one caller through chained setters, each of which returns
     * this. The setters for required fields throw NullPointerException as soon as they get null,
     * so a bad value fails at the call that passes it rather than at build time.
     */
    static final class MedalTwoButtonValueBuilder
            extends MedalTwoButton.MedalTwoButtonBuilder
    {
        private ButtonLogoTitle endButtonModel;
        private PageElement targetElement;
        private Atom atomValue;
        private AdLoader adsModel;
        private String idValue;
        private ButtonLogoTitle startButtonModel;
        private List<PageElement> optionsList;
        private Flags flagsValue;

        /**
         * Optional field: null is accepted and stored as given, as are id, target and options
         * below.
         */
        @Override
        public MedalTwoButton.MedalTwoButtonBuilder ads(AdLoader ads)
        {
            this.adsModel = ads;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder atom(Atom atom)
        {
            if (atom == null)
            {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder id(String id)
        {
            this.idValue = id;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder target(PageElement target)
        {
            this.targetElement = target;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder flags(Flags flags)
        {
            if (flags == null)
            {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder options(List<PageElement> options)
        {
            this.optionsList = options;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder startButton(ButtonLogoTitle startButton)
        {
            if (startButton == null)
            {
                throw new NullPointerException("Null startButton");
            }
            this.startButtonModel = startButton;
            return this;
        }

        @Override
        public MedalTwoButton.MedalTwoButtonBuilder endButton(ButtonLogoTitle endButton)
        {
            if (endButton == null)
            {
                throw new NullPointerException("Null endButton");
            }
            this.endButtonModel = endButton;
            return this;
        }

        /**
         * Because the required setters already reject null, a name lands in the message only when
         * its setter was never called. Each name is added with a leading space, so leaving atom
         * and endButton unset gives "Missing required properties: atom endButton". All four checks
         * run before the throw, so the message lists every missing field at once.
         */
        @Override
        protected MedalTwoButton newInstance()
        {
            String missing = "";
            if (this.atomValue == null)
            {
                missing += " atom";
            }
            if (this.flagsValue == null)
            {
                missing += " flags";
            }
            if (this.startButtonModel == null)
            {
                missing += " startButton";
            }
            if (this.endButtonModel == null)
            {
                missing += " endButton";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every built instance is the parcelable subclass, so it can be written to a Parcel
            // without conversion.
            return new ParcelableMedalTwoButton(
                    this.adsModel,
                    this.atomValue,
                    this.idValue,
                    this.targetElement,
                    this.flagsValue,
                    this.optionsList,
                    this.startButtonModel,
                    this.endButtonModel);
        }
    }

}
