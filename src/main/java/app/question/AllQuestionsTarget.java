/*
 * Stores a question target's thirteen properties in final fields; atom, flags and url must be
 * non-null and the others may be null. The accessors return the fields. equals and hashCode
 * compare and combine all thirteen values, so targets holding the same values are treated as
 * equal. The nested Builder gathers the same values through chained setters, starting either empty
 * or from a copy made by toBuilder. Its newInstance checks the three required properties before it
 * creates a ParcelableQuestionsTarget.
 */
package app.question;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.quiz.Answer;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class AllQuestionsTarget extends QuestionsTarget {
    private final String title;
    private final String color;
    private final String backColor;
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    /**
     * Holds the Answer returned by dorteRoUserScore; it may be null, and toString prints it under
     * the label dorteRoUserScore.
     */
    private final Answer dorteRo;

    /**
     * Only atom, flags and url are checked, and each throws NullPointerException with a message
     * naming that field. The other ten arguments are stored as given, null included. equals,
     * hashCode and the Parcel writer all rely on these three never being null.
     */
    AllQuestionsTarget(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, Answer answer) {
        this.title = title;
        this.color = color;
        this.backColor = backColor;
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
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.networkAtom = networkAtom;
        this.refreshInterval = refreshInterval;
        this.dorteRo = answer;
    }

    @Override
    @SerializedName(alternate = "title", value = "tt")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "color", value = "tc")
    public String color() {
        return color;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "t_bc")
    public String backColor() {
        return backColor;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "url", value = "u")
    public String url() {
        return url;
    }

    @Override
    @SerializedName(alternate = "network_atom", value = "na")
    public Atom networkAtom() {
        return networkAtom;
    }

    @Override
    @SerializedName(alternate = "refresh_interval", value = "ri")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    /**
     * No SerializedName is given here, unlike the other accessors.
     */
    @Override
    public Answer dorteRoUserScore() {
        return dorteRo;
    }

    @Override
    public String toString() {
        // Every field is printed, and string concatenation renders null values as the text null.
        return "AllQuestionsTarget{title=" + title + ", color=" + color + ", backColor=" + backColor + ", ads=" + ads + ", atom="
                + atom + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options=" + options + ", url=" + url
                + ", networkAtom=" + networkAtom + ", refreshInterval=" + refreshInterval + ", dorteRoUserScore=" + dorteRo + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any QuestionsTarget can match, not only this class, because the other side is read
        // through its accessors.
        if (o instanceof QuestionsTarget) {
            QuestionsTarget that = (QuestionsTarget) o;
            // A nullable field matches when both sides are null or when equals agrees. atom, flags
            // and url call equals directly because the constructor guarantees they are non-null.
            return (title == null ? that.title() == null : title.equals(that.title()))
                    && (color == null ? that.color() == null : color.equals(that.color()))
                    && (backColor == null ? that.backColor() == null : backColor.equals(that.backColor()))
                    && (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && url.equals(that.url())
                    && (networkAtom == null ? that.networkAtom() == null : networkAtom.equals(that.networkAtom()))
                    && (refreshInterval == null ? that.refreshInterval() == null : refreshInterval.equals(that.refreshInterval()))
                    && (dorteRo == null ? that.dorteRoUserScore() == null : dorteRo.equals(that.dorteRoUserScore()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the thirteen steps multiplies by 1000003, letting int overflow wrap, then XORs
        // in one field's hash, with null contributing 0. With title null, h is 1000003 after the
        // first step, and the next multiply wraps it to -721379959 before color's hash is mixed
        // in.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (backColor == null) ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (networkAtom == null) ? 0 : networkAtom.hashCode();
        h *= 1000003;
        h ^= (refreshInterval == null) ? 0 : refreshInterval.hashCode();
        h *= 1000003;
        h ^= (dorteRo == null) ? 0 : dorteRo.hashCode();
        return h;
    }

    @Override
    public QuestionsTarget.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Fields start null. The setters for atom, flags and url reject null at once, while the other
     * setters accept it; every setter returns this builder for chaining.
     */
    static final class Builder extends QuestionsTarget.Builder {
        private String title;
        private String color;
        private String backColor;
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        private Answer dorteRo;

        /**
         * Starts empty, so atom, flags and url must be set before newInstance can succeed.
         */
        Builder() {}

        /**
         * Reads every property through the source's accessors, so any QuestionsTarget can seed a
         * builder.
         */
        private Builder(QuestionsTarget source) {
            this.title = source.title();
            this.color = source.color();
            this.backColor = source.backColor();
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.url = source.url();
            this.networkAtom = source.networkAtom();
            this.refreshInterval = source.refreshInterval();
            this.dorteRo = source.dorteRoUserScore();
        }

        @Override
        public QuestionsTarget.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public QuestionsTarget.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public QuestionsTarget.Builder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public QuestionsTarget.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public QuestionsTarget.Builder atom(Atom atom) {
            // Rejects null immediately instead of leaving the error to newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public QuestionsTarget.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public QuestionsTarget.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public QuestionsTarget.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public QuestionsTarget.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public QuestionsTarget.Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public QuestionsTarget.Builder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        @Override
        public QuestionsTarget.Builder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        @Override
        public QuestionsTarget.Builder dorteRoUserScore(Answer dorteRo) {
            this.dorteRo = dorteRo;
            return this;
        }

        @Override
        protected QuestionsTarget newInstance() {
            // A required property can only be null here if it was never set, because its setter
            // refuses null. Absent names accumulate, each with a leading space, so a single
            // exception reports all of them. For example, with atom and url unset the message
            // becomes "Missing required properties: atom url".
            String missing = "";
            if (atom == null) {
                missing = missing + " atom";
            }
            if (flags == null) {
                missing = missing + " flags";
            }
            if (url == null) {
                missing = missing + " url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The result is a ParcelableQuestionsTarget, which receives the thirteen values in the
            // same order as this class's constructor.
            return new ParcelableQuestionsTarget(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, dorteRo);
        }
    }
}
