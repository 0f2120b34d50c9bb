/*
 * Holds an immutable comment record of nineteen properties, five of which (atom, flags, name,
 * comment, createDate) may never be null, and gives it value-style equality, hashing and a
 * readable string. The null rule is enforced in two places. The constructor and the builder's
 * required setters reject a null at once, and the builder's newInstance reports every required
 * property left unset. Accessors carry Gson SerializedName annotations that pair a short key with
 * the long property name. A finished builder yields a ParcelableComment, which can then be written
 * to an Android Parcel.
 */
package app.element2;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.image.basic.ImageSpec;

import app.target.PageElement;
import app.flag.Flags;
import app.image.ImageModel;
import divider.Divider;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances come only from subclasses. Every field is final and assigned once in the
 * constructor.
 */
abstract class CommentValue extends CommentModel{

  /**
   * Null checks run in parameter order, so when several required arguments are null the exception
   * names the first one reached: atom, then flags, name, comment, createDate. Optional arguments,
   * including the options list, are stored as the same references passed in.
   */
  CommentValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageModel icon, TextEntity name, TextEntity comment, TextEntity createDate, Divider divider, ImageSpec reply, ImageSpec like, ImageSpec dislike, ImageSpec report, PageElement replyElement, TextEntity likeCount, TextEntity dislikeCount, String dateType, ImageSpec reminderLogo) {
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
    this.icon = icon;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
    if (createDate == null) {
      throw new NullPointerException("Null createDate");
    }
    this.createDate = createDate;
    this.divider = divider;
    this.reply = reply;
    this.like = like;
    this.dislike = dislike;
    this.report = report;
    this.replyElement = replyElement;
    this.likeCount = likeCount;
    this.dislikeCount = dislikeCount;
    this.dateType = dateType;
    this.reminderLogo = reminderLogo;
  }

  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final ImageModel icon;
  private final TextEntity name;
  private final TextEntity comment;
  private final TextEntity createDate;
  private final Divider divider;
  private final ImageSpec reply;
  private final ImageSpec like;
  private final ImageSpec dislike;
  private final ImageSpec report;
  private final PageElement replyElement;
  private final TextEntity likeCount;
  private final TextEntity dislikeCount;
  private final String dateType;
  private final ImageSpec reminderLogo;

  /**
   * Each accessor's annotation gives a short primary key as its value and the long property name
   * as an alternate. For example, createDate uses "cd" with the alternate "create_date". The first
   * five use an "e_" prefix, the rest bare letters.
   */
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
  @SerializedName(alternate = "icon", value = "i")
  public ImageModel icon() {
    return icon;
  }

  @Override
  @SerializedName(alternate = "name", value = "n")
  public TextEntity name() {
    return name;
  }

  @Override
  @SerializedName(alternate = "comment", value = "c")
  public TextEntity comment() {
    return comment;
  }

  @Override
  @SerializedName(alternate = "create_date", value = "cd")
  public TextEntity createDate() {
    return createDate;
  }

  @Override
  @SerializedName(alternate = "divider", value = "d")
  public Divider divider() {
    return divider;
  }

  @Override
  @SerializedName(alternate = "reply", value = "r")
  public ImageSpec reply() {
    return reply;
  }

  @Override
  @SerializedName(alternate = "like", value = "l")
  public ImageSpec like() {
    return like;
  }

  @Override
  @SerializedName(alternate = "dislike", value = "dl")
  public ImageSpec dislike() {
    return dislike;
  }

  @Override
  @SerializedName(alternate = "report", value = "rp")
  public ImageSpec report() {
    return report;
  }

  @Override
  @SerializedName(alternate = "reply_element", value = "re")
  public PageElement replyElement() {
    return replyElement;
  }

  @Override
  @SerializedName(alternate = "like_count", value = "lc")
  public TextEntity likeCount() {
    return likeCount;
  }

  @Override
  @SerializedName(alternate = "dislike_count", value = "dc")
  public TextEntity dislikeCount() {
    return dislikeCount;
  }

  @Override
  @SerializedName(alternate = "date_type", value = "dt")
  public String dateType() {
    return dateType;
  }

  @Override
  @SerializedName(alternate = "reminder_logo", value = "rl")
  public ImageSpec reminderLogo() {
    return reminderLogo;
  }

  /**
   * String concatenation prints a null optional field as "null", so this never throws for unset
   * optional properties.
   */
  @Override
  public String toString() {
    return "Comment{"
        + "atom=" + atom + ", "
        + "id=" + id + ", "
        + "target=" + target + ", "
        + "flags=" + flags + ", "
        + "options=" + options + ", "
        + "icon=" + icon + ", "
        + "name=" + name + ", "
        + "comment=" + comment + ", "
        + "createDate=" + createDate + ", "
        + "divider=" + divider + ", "
        + "reply=" + reply + ", "
        + "like=" + like + ", "
        + "dislike=" + dislike + ", "
        + "report=" + report + ", "
        + "replyElement=" + replyElement + ", "
        + "likeCount=" + likeCount + ", "
        + "dislikeCount=" + dislikeCount + ", "
        + "dateType=" + dateType + ", "
        + "reminderLogo=" + reminderLogo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CommentModel, not only this class, and reads the other side through its
    // accessors. Two different implementations holding equal properties therefore compare equal.
    if (o instanceof CommentModel) {
      CommentModel that = (CommentModel) o;
      // Required fields are dereferenced without a null check because the constructor guarantees
      // them. Optional fields treat two nulls as equal and a null against a value as unequal.
      return this.atom.equals(that.atom())
          && (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && (this.target == null ? that.target() == null : this.target.equals(that.target()))
          && this.flags.equals(that.flags())
          && (this.options == null ? that.options() == null : this.options.equals(that.options()))
          && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
          && this.name.equals(that.name())
          && this.comment.equals(that.comment())
          && this.createDate.equals(that.createDate())
          && (this.divider == null ? that.divider() == null : this.divider.equals(that.divider()))
          && (this.reply == null ? that.reply() == null : this.reply.equals(that.reply()))
          && (this.like == null ? that.like() == null : this.like.equals(that.like()))
          && (this.dislike == null ? that.dislike() == null : this.dislike.equals(that.dislike()))
          && (this.report == null ? that.report() == null : this.report.equals(that.report()))
          && (this.replyElement == null ? that.replyElement() == null : this.replyElement.equals(that.replyElement()))
          && (this.likeCount == null ? that.likeCount() == null : this.likeCount.equals(that.likeCount()))
          && (this.dislikeCount == null ? that.dislikeCount() == null : this.dislikeCount.equals(that.dislikeCount()))
          && (this.dateType == null ? that.dateType() == null : this.dateType.equals(that.dateType()))
          && (this.reminderLogo == null ? that.reminderLogo() == null : this.reminderLogo.equals(that.reminderLogo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order equals compares them. The running value is multiplied by
    // 1000003 before each field's hash is XOR-ed in, and int overflow simply wraps. Starting from
    // 1, the first step gives 1000003 XOR atom.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.atom.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, consistent with equals treating two nulls as equal, so
    // equal records produce equal hashes.
    h ^= (this.id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (this.target == null) ? 0 : this.target.hashCode();
    h *= 1000003;
    h ^= this.flags.hashCode();
    h *= 1000003;
    h ^= (this.options == null) ? 0 : this.options.hashCode();
    h *= 1000003;
    h ^= (this.icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.comment.hashCode();
    h *= 1000003;
    h ^= this.createDate.hashCode();
    h *= 1000003;
    h ^= (this.divider == null) ? 0 : this.divider.hashCode();
    h *= 1000003;
    h ^= (this.reply == null) ? 0 : this.reply.hashCode();
    h *= 1000003;
    h ^= (this.like == null) ? 0 : this.like.hashCode();
    h *= 1000003;
    h ^= (this.dislike == null) ? 0 : this.dislike.hashCode();
    h *= 1000003;
    h ^= (this.report == null) ? 0 : this.report.hashCode();
    h *= 1000003;
    h ^= (this.replyElement == null) ? 0 : this.replyElement.hashCode();
    h *= 1000003;
    h ^= (this.likeCount == null) ? 0 : this.likeCount.hashCode();
    h *= 1000003;
    h ^= (this.dislikeCount == null) ? 0 : this.dislikeCount.hashCode();
    h *= 1000003;
    h ^= (this.dateType == null) ? 0 : this.dateType.hashCode();
    h *= 1000003;
    h ^= (this.reminderLogo == null) ? 0 : this.reminderLogo.hashCode();
    return h;
  }

  /**
   * Mutable holder whose fields stay null until set. Required setters reject null immediately,
   * while optional setters accept null and overwrite any earlier value. Each setter returns this,
   * so calls can be chained before newInstance builds the record.
   */
  static final class AutoCommentBuilder extends CommentModel.Builder {
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private ImageModel icon;
    private TextEntity name;
    private TextEntity comment;
    private TextEntity createDate;
    private Divider divider;
    private ImageSpec reply;
    private ImageSpec like;
    private ImageSpec dislike;
    private ImageSpec report;
    private PageElement replyElement;
    private TextEntity likeCount;
    private TextEntity dislikeCount;
    private String dateType;
    private ImageSpec reminderLogo;

    /**
     * Throwing here reports a null atom at the call that passed it, rather than later in
     * newInstance.
     */
    @Override
    public CommentModel.Builder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }

    /**
     * Optional: null is allowed and leaves id unset in the built record.
     */
    @Override
    public CommentModel.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public CommentModel.Builder target(PageElement target) {
      this.target = target;
      return this;
    }

    @Override
    public CommentModel.Builder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }

    @Override
    public CommentModel.Builder options(List<PageElement> options) {
      this.options = options;
      return this;
    }

    @Override
    public CommentModel.Builder icon(ImageModel icon) {
      this.icon = icon;
      return this;
    }

    @Override
    public CommentModel.Builder name(TextEntity name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CommentModel.Builder comment(TextEntity comment) {
      if (comment == null) {
        throw new NullPointerException("Null comment");
      }
      this.comment = comment;
      return this;
    }

    @Override
    public CommentModel.Builder createDate(TextEntity createDate) {
      if (createDate == null) {
        throw new NullPointerException("Null createDate");
      }
      this.createDate = createDate;
      return this;
    }

    @Override
    public CommentModel.Builder divider(Divider divider) {
      this.divider = divider;
      return this;
    }

    @Override
    public CommentModel.Builder reply(ImageSpec reply) {
      this.reply = reply;
      return this;
    }

    @Override
    public CommentModel.Builder like(ImageSpec like) {
      this.like = like;
      return this;
    }

    @Override
    public CommentModel.Builder dislike(ImageSpec dislike) {
      this.dislike = dislike;
      return this;
    }

    @Override
    public CommentModel.Builder report(ImageSpec report) {
      this.report = report;
      return this;
    }

    @Override
    public CommentModel.Builder replyElement(PageElement replyElement) {
      this.replyElement = replyElement;
      return this;
    }

    @Override
    public CommentModel.Builder likeCount(TextEntity likeCount) {
      this.likeCount = likeCount;
      return this;
    }

    @Override
    public CommentModel.Builder dislikeCount(TextEntity dislikeCount) {
      this.dislikeCount = dislikeCount;
      return this;
    }

    @Override
    public CommentModel.Builder dateType(String dateType) {
      this.dateType = dateType;
      return this;
    }

    @Override
    public CommentModel.Builder reminderLogo(ImageSpec reminderLogo) {
      this.reminderLogo = reminderLogo;
      return this;
    }

    /**
     * A required setter that was never called leaves its field null even though the setters reject
     * null, so this check is still needed before construction.
     */
    @Override
    protected CommentModel newInstance() {
      // Each unset required property appends a space and its name, so one exception lists them
      // all. For example, with atom and name unset the message is "Missing required properties:
      // atom name".
      String missing = "";
      if (this.atom == null) {
        missing += " atom";
      }
      if (this.flags == null) {
        missing += " flags";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.comment == null) {
        missing += " comment";
      }
      if (this.createDate == null) {
        missing += " createDate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // reply and like, would still compile but put each value in the wrong property.
      return new ParcelableComment(
          this.atom,
          this.id,
          this.target,
          this.flags,
          this.options,
          this.icon,
          this.name,
          this.comment,
          this.createDate,
          this.divider,
          this.reply,
          this.like,
          this.dislike,
          this.report,
          this.replyElement,
          this.likeCount,
          this.dislikeCount,
          this.dateType,
          this.reminderLogo);
    }
  }
}
