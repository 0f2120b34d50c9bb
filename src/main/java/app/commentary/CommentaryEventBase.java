/*
 * Stores a commentary event's seven values and gives it value equality, hashing, a text form and
 * copying through a builder. The constructor and the builder enforce the same rule: id, hashId,
 * type and message must be non-null, while time, extraTime and players may be null. toBuilder()
 * feeds the current values into CommentaryEventBuilderImpl, whose build() checks the required
 * fields and creates a CommentaryEventImpl.
 */
package app.commentary;

import com.google.gson.annotations.SerializedName;

import app.model3.PlayerItem;

import java.util.List;

abstract class CommentaryEventBase extends CommentaryEvent {
    private final String id;
    private final String hashId;
    private final String type;
    private final String time;
    private final String extraTime;
    private final String message;
    private final List<PlayerItem> players;

    /**
     * Throws NullPointerException on the first null among id, hashId, type and message, checked in
     * that order. The players list is stored as given without a copy, so later changes to that
     * list show through players().
     */
    CommentaryEventBase(String id, String hashId, String type, String time,
                        String extraTime, String message, List<PlayerItem> players) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (hashId == null) {
            throw new NullPointerException("Null hashId");
        }
        this.hashId = hashId;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.time = time;
        this.extraTime = extraTime;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        this.players = players;
    }

    @SerializedName("id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName("hash_id")
    @Override
    public String hashId() {
        return hashId;
    }

    @SerializedName("type")
    @Override
    public String type() {
        return type;
    }

    @SerializedName("time")
    @Override
    public String time() {
        return time;
    }

    @SerializedName("extraTime")
    @Override
    public String extraTime() {
        return extraTime;
    }

    @SerializedName("message")
    @Override
    public String message() {
        return message;
    }

    @SerializedName("players")
    @Override
    public List<PlayerItem> players() {
        return players;
    }

    @Override
    public String toString() {
        return "CommentaryEvent{"
                + "id=" + id + ", "
                + "hashId=" + hashId + ", "
                + "type=" + type + ", "
                + "time=" + time + ", "
                + "extraTime=" + extraTime + ", "
                + "message=" + message + ", "
                + "players=" + players
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CommentaryEvent and compares through its accessors; required fields are
        // compared directly, and optional ones treat two nulls as equal.
        if (o instanceof CommentaryEvent) {
            CommentaryEvent that = (CommentaryEvent) o;
            return (this.id.equals(that.id()))
                    && (this.hashId.equals(that.hashId()))
                    && (this.type.equals(that.type()))
                    && (this.time == null ? that.time() == null : this.time.equals(that.time()))
                    && (this.extraTime == null ? that.extraTime() == null : this.extraTime.equals(that.extraTime()))
                    && (this.message.equals(that.message()))
                    && (this.players == null ? that.players() == null : this.players.equals(that.players()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order: multiply by 1000003, then XOR the field's hash,
        // using 0 for a null optional field. It covers the same seven fields as equals, so equal
        // events hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= hashId.hashCode();
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= (time == null) ? 0 : time.hashCode();
        h$ *= 1000003;
        h$ ^= (extraTime == null) ? 0 : extraTime.hashCode();
        h$ *= 1000003;
        h$ ^= message.hashCode();
        h$ *= 1000003;
        h$ ^= (players == null) ? 0 : players.hashCode();
        return h$;
    }

    @Override
    public CommentaryEventBuilder toBuilder() {
        // The builder starts as a copy of this event; editing it leaves this event unchanged
        // because these fields are final.
        return new CommentaryEventBuilderImpl(this);
    }

    /**
     * Collects values field by field; required setters reject null at once, while build() reports
     * every required field that was never set.
     */
    static final class CommentaryEventBuilderImpl extends CommentaryEventBuilder {
        private String id;
        private String hashId;
        private String type;
        private String time;
        private String extraTime;
        private String message;
        private List<PlayerItem> players;

        /**
         * An empty builder whose fields all start null, so build() fails until id, hashId, type
         * and message are set.
         */
        CommentaryEventBuilderImpl() {
        }

        /**
         * Copies each value by reference, including the players list.
         */
        private CommentaryEventBuilderImpl(CommentaryEvent source) {
            this.id = source.id();
            this.hashId = source.hashId();
            this.type = source.type();
            this.time = source.time();
            this.extraTime = source.extraTime();
            this.message = source.message();
            this.players = source.players();
        }

        @Override
        public CommentaryEventBuilder id(String id) {
            // Rejects null immediately; the check in build() only catches a required field that
            // was never set at all.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public CommentaryEventBuilder hashId(String hashId) {
            if (hashId == null) {
                throw new NullPointerException("Null hashId");
            }
            this.hashId = hashId;
            return this;
        }

        @Override
        public CommentaryEventBuilder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public CommentaryEventBuilder time(String time) {
            // Optional: null is accepted and clears any earlier value.
            this.time = time;
            return this;
        }

        @Override
        public CommentaryEventBuilder extraTime(String extraTime) {
            this.extraTime = extraTime;
            return this;
        }

        @Override
        public CommentaryEventBuilder message(String message) {
            if (message == null) {
                throw new NullPointerException("Null message");
            }
            this.message = message;
            return this;
        }

        @Override
        public CommentaryEventBuilder players(List<PlayerItem> players) {
            // No copy is made, so the built event holds this same list.
            this.players = players;
            return this;
        }

        @Override
        public CommentaryEvent build() {
            // Gathers every missing name before failing, each with a leading space; with only id
            // and message set, the message reads "Missing required properties: hashId type".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.hashId == null) {
                missing += " hashId";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.message == null) {
                missing += " message";
            }
            // An empty string means no required field is missing.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The time, extraTime and players values pass through even when null.
            return new CommentaryEventImpl(
                    this.id,
                    this.hashId,
                    this.type,
                    this.time,
                    this.extraTime,
                    this.message,
                    this.players);
        }
    }
}
