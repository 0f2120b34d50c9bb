/*
 * Holds one immutable transfer record of nineteen values and gives it value semantics: the
 * constructor stores each value and throws NullPointerException for the seven required ones (atom,
 * flags, player, playerName, team, title, line), and the accessors return them under their
 * serialized keys. equals, hashCode and toString all walk the same fields in declaration order.
 * The nested Builder gathers values through chained setters and rejects null for the same seven
 * when they are set. Its newInstance re-checks all seven before passing every value to the
 * ParcelableTransferLine constructor. The twelve optional values may stay null, so each comparison
 * and hash step handles null on its own.
 */
package com.lanravia.universe.medal.transfer;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.binder2.LogoTextModel;
import app.color2.ColorValue;
import app.flag.Flags;
import app.image.ImageModel;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract with a package-private constructor, so instances come only from a subclass declared in
 * this package.
 */
abstract class MedalTransferBase extends MedalTransfer {
    /**
     * Every field is final and set only in the constructor, so an instance never changes after
     * construction; the constructor's checks fix which fields can be null.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageModel player;
    private final TextEntity playerName;
    private final LogoTextModel team;
    private final TextEntity title;
    private final ImageSpec titleImage;
    private final TransferLines line;
    private final ColorValue backgroundColor;
    private final ImageSpec like;
    private final ImageSpec neutral;
    private final ImageSpec dislike;
    private final TextEntity likeCount;
    private final TextEntity dislikeCount;
    private final TextEntity neutralCount;

    /**
     * Checks run in parameter order, so when several required values are null the exception names
     * only the first, e.g. atom and title both null gives "Null atom". Optional values are stored
     * without any check. The options list is assigned as passed, with no copy, so later changes
     * the caller makes to that list show through options().
     */
    MedalTransferBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageModel player, TextEntity playerName, LogoTextModel team, TextEntity title, ImageSpec titleImage, TransferLines line, ColorValue backgroundColor, ImageSpec like, ImageSpec neutral, ImageSpec dislike, TextEntity likeCount, TextEntity dislikeCount, TextEntity neutralCount) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if (player == null) {
                    throw new NullPointerException("Null player");
                } else {
                    this.player = player;
                    if (playerName == null) {
                        throw new NullPointerException("Null playerName");
                    } else {
                        this.playerName = playerName;
                        if (team == null) {
                            throw new NullPointerException("Null team");
                        } else {
                            this.team = team;
                            if (title == null) {
                                throw new NullPointerException("Null title");
                            } else {
                                this.title = title;
                                this.titleImage = titleImage;
                                if (line == null) {
                                    throw new NullPointerException("Null line");
                                } else {
                                    this.line = line;
                                    this.backgroundColor = backgroundColor;
                                    this.like = like;
                                    this.neutral = neutral;
                                    this.dislike = dislike;
                                    this.likeCount = likeCount;
                                    this.dislikeCount = dislikeCount;
                                    this.neutralCount = neutralCount;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The only key declared without an alternate name; the value may be null because the
     * constructor does not check it.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * The short key "e_a" is the primary serialized name and "atom" is the alternate name accepted
     * when reading; the same short-key-plus-long-alternate pattern holds for every accessor below.
     * This value is never null after construction.
     */
    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    /**
     * Returns the same list object the constructor received, so it shares state with whoever built
     * the instance; may be null.
     */
    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    /**
     * Required, so never null; the keys for player, playerName, team, title and line are short
     * codes ("p", "pn", "tm", "tt", "tl") with readable alternates.
     */
    @Override
    @SerializedName(
            alternate = {"player"},
            value = "p"
    )
    public ImageModel player() {
        return this.player;
    }

    @Override
    @SerializedName(
            alternate = {"player_name"},
            value = "pn"
    )
    public TextEntity playerName() {
        return this.playerName;
    }

    @Override
    @SerializedName(
            alternate = {"team"},
            value = "tm"
    )
    public LogoTextModel team() {
        return this.team;
    }

    @Override
    @SerializedName(
            alternate = {"title"},
            value = "tt"
    )
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(
            alternate = {"title_image"},
            value = "ti"
    )
    public ImageSpec titleImage() {
        return this.titleImage;
    }

    /**
     * The alternate name is "transfer_line" rather than the accessor's name, so input written with
     * the key "line" would not match either name.
     */
    @Override
    @SerializedName(
            alternate = {"transfer_line"},
            value = "tl"
    )
    public TransferLines line() {
        return this.line;
    }

    /**
     * Optional, so may be null; the alternate name is "back_color", which differs from the
     * accessor name.
     */
    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "bc"
    )
    public ColorValue backgroundColor() {
        return this.backgroundColor;
    }

    /**
     * The three images and the three counts are all optional and unchecked, so any mix of them can
     * be absent.
     */
    @Override
    @SerializedName(
            alternate = {"like"},
            value = "l"
    )
    public ImageSpec like() {
        return this.like;
    }

    @Override
    @SerializedName(
            alternate = {"neutral"},
            value = "n"
    )
    public ImageSpec neutral() {
        return this.neutral;
    }

    @Override
    @SerializedName(
            alternate = {"dislike"},
            value = "dl"
    )
    public ImageSpec dislike() {
        return this.dislike;
    }

    @Override
    @SerializedName(
            alternate = {"like_count"},
            value = "lc"
    )
    public TextEntity likeCount() {
        return this.likeCount;
    }

    @Override
    @SerializedName(
            alternate = {"dislike_count"},
            value = "dc"
    )
    public TextEntity dislikeCount() {
        return this.dislikeCount;
    }

    @Override
    @SerializedName(
            alternate = {"neutral_count"},
            value = "nc"
    )
    public TextEntity neutralCount() {
        return this.neutralCount;
    }

    /**
     * Concatenation turns each null optional field into the text "null", so the output always
     * lists all nineteen names in declaration order after the fixed prefix "Transfers{".
     */
    @Override
    public String toString() {
        return "Transfers{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", player=" + this.player + ", playerName=" + this.playerName + ", team=" + this.team + ", title=" + this.title + ", titleImage=" + this.titleImage + ", line=" + this.line + ", backgroundColor=" + this.backgroundColor + ", like=" + this.like + ", neutral=" + this.neutral + ", dislike=" + this.dislike + ", likeCount=" + this.likeCount + ", dislikeCount=" + this.dislikeCount + ", neutralCount=" + this.neutralCount + "}";
    }

    /**
     * Accepts any MedalTransfer, not only this class, and reads the other object through its
     * accessors, so a different implementation that holds equal values compares equal. Fields are
     * checked in declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        // Same reference is equal without comparing any field.
        if (o == this) {
            return result;
        } else if (!(o instanceof MedalTransfer)) {
            return false;
        } else {
            MedalTransfer that = (MedalTransfer) o;
            AdLoader ads = this.ads;
            // Optional fields follow this pattern: both null match, exactly one null does not
            // match, and otherwise the field's own equals decides.
            if (ads == null) {
                if (that.ads() != null) {
                    return false;
                }
            } else if (!ads.equals(that.ads())) {
                return false;
            }

            // Required fields cannot be null on this side, so equals is called on them directly
            // without a null guard.
            if (this.atom.equals(that.atom())) {
                String id = this.id;
                if (id == null) {
                    if (that.id() != null) {
                        return false;
                    }
                } else if (!id.equals(that.id())) {
                    return false;
                }

                PageElement target = this.target;
                if (target == null) {
                    if (that.target() != null) {
                        return false;
                    }
                } else if (!target.equals(that.target())) {
                    return false;
                }

                if (this.flags.equals(that.flags())) {
                    List<PageElement> options = this.options;
                    // List equality compares elements pairwise in order, so the same elements in a
                    // different order make the two transfers unequal.
                    if (options == null) {
                        if (that.options() != null) {
                            return false;
                        }
                    } else {
                        if (!options.equals(that.options())) {
                            return false;
                        }

                    }
                    if (this.player.equals(that.player())) {
                        if (!this.playerName.equals(that.playerName())) {
                            return false;
                        }

                        if (!this.team.equals(that.team())) {
                            return false;
                        }

                        if (!this.title.equals(that.title())) {
                            return false;
                        }

                        ImageSpec titleImage = this.titleImage;
                        if (titleImage == null) {
                            if (that.titleImage() != null) {
                                return false;
                            }
                        } else if (!titleImage.equals(that.titleImage())) {
                            return false;
                        }

                        if (!this.line.equals(that.line())) {
                            return false;
                        }

                        ColorValue backgroundColor = this.backgroundColor;
                        if (backgroundColor == null) {
                            if (that.backgroundColor() != null) {
                                return false;
                            }
                        } else if (!backgroundColor.equals(that.backgroundColor())) {
                            return false;
                        }

                        // One local is reused for the three images, and another for the likeCount
                        // and dislikeCount blocks; each block still compares its own field against
                        // the matching accessor.
                        ImageSpec image = this.like;
                        if (image == null) {
                            if (that.like() != null) {
                                return false;
                            }
                        } else if (!image.equals(that.like())) {
                            return false;
                        }

                        image = this.neutral;
                        if (image == null) {
                            if (that.neutral() != null) {
                                return false;
                            }
                        } else if (!image.equals(that.neutral())) {
                            return false;
                        }

                        image = this.dislike;
                        if (image == null) {
                            if (that.dislike() != null) {
                                return false;
                            }
                        } else if (!image.equals(that.dislike())) {
                            return false;
                        }

                        TextEntity count = this.likeCount;
                        if (count == null) {
                            if (that.likeCount() != null) {
                                return false;
                            }
                        } else if (!count.equals(that.likeCount())) {
                            return false;
                        }

                        count = this.dislikeCount;
                        if (count == null) {
                            if (that.dislikeCount() != null) {
                                return false;
                            }
                        } else if (!count.equals(that.dislikeCount())) {
                            return false;
                        }

                        count = this.neutralCount;
                        if (count == null) {
                            if (that.neutralCount() != null) {
                                return false;
                            }
                        } else if (!count.equals(that.neutralCount())) {
                            return false;
                        }

                        // Reached only after all nineteen fields matched.
                        return result;
                    }
                }

                // Reached when flags or player differ, because both checks sit inside the branch
                // for an equal atom.
                return false;
            } else {
                // Reached when atom differs.
                return false;
            }
        }
    }

    /**
     * Mixes the same nineteen fields in the same order as equals, so two instances of this class
     * that are equal get the same hash. Each step XORs one field's hash into h and then multiplies
     * by 1000003, letting int overflow wrap. A null optional field contributes 0.
     */
    @Override
    public int hashCode() {
        int h = 1000003;
        AdLoader ads = this.ads;
        h ^= ads == null ? 0 : ads.hashCode();
        // Worked example: with ads null, h is 1000003 ^ 0 = 1000003, and this multiply gives
        // 1000006000009, which wraps to -721379959 as an int; the wrap is part of the mixing.
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        String id = this.id;
        h ^= id == null ? 0 : id.hashCode();
        h *= 1000003;
        PageElement target = this.target;
        h ^= target == null ? 0 : target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        List<PageElement> options = this.options;
        h ^= options == null ? 0 : options.hashCode();
        h *= 1000003;
        h ^= this.player.hashCode();
        h *= 1000003;
        h ^= this.playerName.hashCode();
        h *= 1000003;
        h ^= this.team.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        ImageSpec image = this.titleImage;
        h ^= image == null ? 0 : image.hashCode();
        h *= 1000003;
        h ^= this.line.hashCode();
        h *= 1000003;
        ColorValue backgroundColor = this.backgroundColor;
        h ^= backgroundColor == null ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        image = this.like;
        h ^= image == null ? 0 : image.hashCode();
        h *= 1000003;
        image = this.neutral;
        h ^= image == null ? 0 : image.hashCode();
        h *= 1000003;
        image = this.dislike;
        h ^= image == null ? 0 : image.hashCode();
        h *= 1000003;
        TextEntity count = this.likeCount;
        h ^= count == null ? 0 : count.hashCode();
        h *= 1000003;
        count = this.dislikeCount;
        h ^= count == null ? 0 : count.hashCode();
        h *= 1000003;
        TextEntity neutralCount = this.neutralCount;
        // No multiply follows the last field, so the result is the XOR with neutralCount's hash or
        // with 0.
        h ^= neutralCount == null ? 0 : neutralCount.hashCode();
        return h;
    }

    /**
     * Mutable collector for the same nineteen values. Each setter returns this for chaining, and
     * values can be set in any order or overwritten by a later call.
     */
    static final class Builder extends com.lanravia.universe.medal.transfer.MedalTransfer.Builder {
        /**
         * All fields start as null, so any value never set reaches newInstance as null.
         */
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageModel player;
        private TextEntity playerName;
        private LogoTextModel team;
        private TextEntity title;
        private ImageSpec titleImage;
        private TransferLines line;
        private ColorValue backgroundColor;
        private ImageSpec like;
        private ImageSpec neutral;
        private ImageSpec dislike;
        private TextEntity likeCount;
        private TextEntity dislikeCount;
        private TextEntity neutralCount;

        /**
         * Package-private, so builders are created only from within this package.
         */
        Builder() {
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Required values fail fast here with the same message the constructor uses. Because the
         * throw comes before the assignment, passing null leaves any earlier value in place.
         */
        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        /**
         * Optional setters accept null, and a null call clears whatever value was set before.
         */
        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder player(ImageModel player) {
            if (player == null) {
                throw new NullPointerException("Null player");
            } else {
                this.player = player;
                return this;
            }
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder playerName(TextEntity playerName) {
            if (playerName == null) {
                throw new NullPointerException("Null playerName");
            } else {
                this.playerName = playerName;
                return this;
            }
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder team(LogoTextModel team) {
            if (team == null) {
                throw new NullPointerException("Null team");
            } else {
                this.team = team;
                return this;
            }
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder title(TextEntity title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                return this;
            }
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder titleImage(ImageSpec titleImage) {
            this.titleImage = titleImage;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder line(TransferLines line) {
            if (line == null) {
                throw new NullPointerException("Null line");
            } else {
                this.line = line;
                return this;
            }
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder backgroundColor(ColorValue backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder like(ImageSpec like) {
            this.like = like;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder neutral(ImageSpec neutral) {
            this.neutral = neutral;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder dislike(ImageSpec dislike) {
            this.dislike = dislike;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder likeCount(TextEntity likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder dislikeCount(TextEntity dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }

        @Override
        public com.lanravia.universe.medal.transfer.MedalTransfer.Builder neutralCount(TextEntity neutralCount) {
            this.neutralCount = neutralCount;
            return this;
        }

        /**
         * Gathers the name of every unset required value before failing, so a single exception
         * lists all of them, e.g. atom and title unset gives "Missing required properties: atom
         * title". Only the seven required values are checked; optional values pass through as
         * null.
         */
        @Override
        protected MedalTransfer newInstance() {
            // Each name is appended with its own leading space, which is why the message text ends
            // in a colon with no space after it.
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.player == null) {
                missing = missing + " player";
            }

            if (this.playerName == null) {
                missing = missing + " playerName";
            }

            if (this.team == null) {
                missing = missing + " team";
            }

            if (this.title == null) {
                missing = missing + " title";
            }

            if (this.line == null) {
                missing = missing + " line";
            }

            // An empty string here means every required value was set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Arguments follow the field order used throughout this file. Neighbours of the
                // same type, such as like, neutral and dislike or the three counts, would still
                // compile if swapped, so keep this order when editing.
                return new ParcelableTransferLine(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.player, this.playerName, this.team, this.title, this.titleImage, this.line, this.backgroundColor, this.like, this.neutral, this.dislike, this.likeCount, this.dislikeCount, this.neutralCount);
            }
        }
    }
}
