package app.questions;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class QuizPackageTarget extends PackageTarget {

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
    private final String selectedPackageId;
    private final String type;

    QuizPackageTarget(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, String selectedPackageId, String type) {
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
        this.selectedPackageId = selectedPackageId;
        this.type = type;
    }


    @Override
    @SerializedName(alternate = {
            "title"
    }, value = "tt")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = {
            "color"
    }, value = "tc")
    public String color() {
        return color;
    }

    @Override
    @SerializedName(alternate = {
            "back_color"
    }, value = "t_bc")
    public String backColor() {
        return backColor;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(alternate = {
            "atom"
    }, value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = {"id"}, value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = {"target"}, value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = {"flags"}, value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = {"options"}, value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = {"url"}, value = "u")
    public String url() {
        return url;
    }

    @Override
    @SerializedName(alternate = {"network_atom"}, value = "na")
    public Atom networkAtom() {
        return networkAtom;
    }

    @Override
    @SerializedName(alternate = {"refresh_interval"}, value = "ri")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    @Override
    @SerializedName("selected_package_id")
    public String selectedPaackageId() {
        return selectedPackageId;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return type;
    }


    @Override
    public String toString() {
        return "QuizPackageTarget{title=" + this.title + ", color=" + this.color + ", backColor=" + this.backColor + ", ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", url=" + this.url + ", networkAtom=" + this.networkAtom + ", refreshInterval=" + this.refreshInterval + ", selectedPaackageId=" + this.selectedPackageId + ", type=" + this.type + "}";
    }


    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof PackageTarget) {
            PackageTarget that = (PackageTarget) o;
            if (this.title == null ? that.title() != null : !this.title.equals(that.title())) {
                return false;
            }
            if (this.color == null ? that.color() != null : !this.color.equals(that.color())) {
                return false;
            }
            if (this.backColor == null ? that.backColor() != null : !this.backColor.equals(that.backColor())) {
                return false;
            }
            if (this.ads == null ? that.ads() != null : !this.ads.equals(that.ads())) {
                return false;
            }
            if (!this.atom.equals(that.atom())) {
                return false;
            }
            if (this.id == null ? that.id() != null : !this.id.equals(that.id())) {
                return false;
            }
            if (this.target == null ? that.target() != null : !this.target.equals(that.target())) {
                return false;
            }
            if (!this.flags.equals(that.flags())) {
                return false;
            }
            if (this.options == null ? that.options() != null : !this.options.equals(that.options())) {
                return false;
            }
            if (!this.url.equals(that.url())) {
                return false;
            }
            if (this.networkAtom == null ? that.networkAtom() != null : !this.networkAtom.equals(that.networkAtom())) {
                return false;
            }
            if (this.refreshInterval == null ? that.refreshInterval() != null : !this.refreshInterval.equals(that.refreshInterval())) {
                return false;
            }
            if (this.selectedPackageId == null ? that.selectedPaackageId() != null : !this.selectedPackageId.equals(that.selectedPaackageId())) {
                return false;
            }
            if (this.type == null ? that.type() != null : !this.type.equals(that.type())) {
                result = false;
            }
            return result;
        }
        return false;
    }


    @Override
    public int hashCode() {
        int h = (((((((((1 * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ (this.color == null ? 0 : this.color.hashCode())) * 1000003) ^ (this.backColor == null ? 0 : this.backColor.hashCode())) * 1000003) ^ (this.ads == null ? 0 : this.ads.hashCode())) * 1000003) ^ this.atom.hashCode();
        return (((((((((((((((((h * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ (this.target == null ? 0 : this.target.hashCode())) * 1000003) ^ this.flags.hashCode()) * 1000003) ^ (this.options == null ? 0 : this.options.hashCode())) * 1000003) ^ this.url.hashCode()) * 1000003) ^ (this.networkAtom == null ? 0 : this.networkAtom.hashCode())) * 1000003) ^ (this.refreshInterval == null ? 0 : this.refreshInterval.hashCode())) * 1000003) ^ (this.selectedPackageId == null ? 0 : this.selectedPackageId.hashCode())) * 1000003) ^ (this.type != null ? this.type.hashCode() : 0);
    }


    @Override
    public PackageTarget.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PackageTarget.Builder {
        private Atom atom;
        private Flags flags;
        private String type;

        private List<PageElement> options;

        private String id;

        private AdLoader ads;

        private String title;
        private String color;
        private String backColor;
        private PageElement target;
        private String url;
        private Integer refreshInterval;
        private String selectedPackageId;
        private Atom networkAtom;

        Builder() {

        }

        private Builder(PackageTarget source) {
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
            this.selectedPackageId = source.selectedPaackageId();
            this.type = source.type();
        }

        @Override
        public PackageTarget.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public PackageTarget.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public PackageTarget.Builder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public PackageTarget.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public PackageTarget.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public PackageTarget.Builder id(String id) {
            this.id = id;
            return this;
        }


        @Override
        public PackageTarget.Builder target(PageElement target) {
            this.target = target;
            return this;
        }


        @Override
        public PackageTarget.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }


        @Override
        public PackageTarget.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }


        @Override
        public PackageTarget.Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }


        @Override
        public PackageTarget.Builder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }


        @Override
        public PackageTarget.Builder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }


        @Override
        public PackageTarget.Builder selectedPaackageId(String selectedPackageId) {
            this.selectedPackageId = selectedPackageId;
            return this;
        }


        @Override
        public PackageTarget.Builder type(String type) {
            this.type = type;
            return this;
        }


        @Override
        protected PackageTarget newInstance() {
            String str = "";
            if (this.atom == null) {
                str = str + " atom";
            }
            if (this.flags == null) {
                str = str + " flags";
            }
            if (this.url == null) {
                str = str + " url";
            }
            if (str.isEmpty()) {
                return new AutoValuePackageTarget(this.title, this.color, this.backColor, this.ads, this.atom, this.id, this.target, this.flags, this.options, this.url, this.networkAtom, this.refreshInterval, this.selectedPackageId, this.type);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
