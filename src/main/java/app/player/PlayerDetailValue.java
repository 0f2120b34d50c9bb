/*
 * Immutable value for a player-detail response: a status code, an optional message, a required
 * cover image URL, an optional player, required tabs and an optional versus URL. The constructor
 * rejects a null image URL or tabs, and equals, hashCode and toString cover all six fields. The
 * nested builder gathers fields one at a time, or starts from an existing instance through
 * toBuilder. build checks the three required fields, then creates a PlayerDetailParcel, so built
 * values can go into a Parcel.
 */
package app.player;

import com.google.gson.annotations.SerializedName;

import app.model3.PlayerItem;

abstract class PlayerDetailValue extends PlayerDetail {

    private final int statusCode;
    private final String statusMessage;
    /**
     * Never null once constructed, which lets equals and hashCode call methods on it without a
     * null check.
     */
    private final String coverImageUrl;
    private final PlayerItem playerInfo;
    private final PlayerDetailTab tabList;
    private final String playerVsLinkUrl;

    PlayerDetailValue(int statusCode,
                      String statusMessage,
                      String coverImageUrl,
                      PlayerItem playerInfo,
                      PlayerDetailTab tabList,
                      String playerVsLinkUrl) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        // The image URL and tabs are required, while the message, player and versus URL may be
        // null.
        if (coverImageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.coverImageUrl = coverImageUrl;
        this.playerInfo = playerInfo;
        if (tabList == null) {
            throw new NullPointerException("Null tabs");
        }
        this.tabList = tabList;
        this.playerVsLinkUrl = playerVsLinkUrl;
    }

    /**
     * Some JSON keys differ from the accessor names: cover maps to imageUrl, player_info to player
     * and player_vs_url to playerVsUrl.
     */
    @SerializedName("code")
    @Override
    public int code() {
        return statusCode;
    }

    @SerializedName("message")
    @Override
    public String message() {
        return statusMessage;
    }

    @SerializedName("cover")
    @Override
    public String imageUrl() {
        return coverImageUrl;
    }

    @SerializedName("player_info")
    @Override
    public PlayerItem player() {
        return playerInfo;
    }

    @SerializedName("tabs")
    @Override
    public PlayerDetailTab tabs() {
        return tabList;
    }

    @SerializedName("player_vs_url")
    @Override
    public String playerVsUrl() {
        return playerVsLinkUrl;
    }

    @Override
    public String toString() {
        return "PlayerDetail{"
                + "code=" + statusCode + ", "
                + "message=" + statusMessage + ", "
                + "imageUrl=" + coverImageUrl + ", "
                + "player=" + playerInfo + ", "
                + "tabs=" + tabList + ", "
                + "playerVsUrl=" + playerVsLinkUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PlayerDetail counts, not just this class; reading the other side through its
        // accessors lets a different implementation with the same values compare equal.
        if (o instanceof PlayerDetail) {
            PlayerDetail that = (PlayerDetail) o;
            // Nullable fields are compared null-safely, while the image URL and tabs use equals
            // directly because the constructor forbids null.
            return (this.statusCode == that.code())
                    && ((this.statusMessage == null) ? (that.message() == null) : this.statusMessage.equals(that.message()))
                    && (this.coverImageUrl.equals(that.imageUrl()))
                    && ((this.playerInfo == null) ? (that.player() == null) : this.playerInfo.equals(that.player()))
                    && (this.tabList.equals(that.tabs()))
                    && ((this.playerVsLinkUrl == null) ? (that.playerVsUrl() == null) : this.playerVsLinkUrl.equals(that.playerVsUrl()));

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, and null fields
        // add 0. For code 5, h goes 1 → 1000003 → 1000003 ^ 5 = 1000006 before the message is
        // mixed in. Overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= this.statusCode;
        h *= 1000003;
        h ^= (statusMessage == null) ? 0 : this.statusMessage.hashCode();
        h *= 1000003;
        h ^= this.coverImageUrl.hashCode();
        h *= 1000003;
        h ^= (playerInfo == null) ? 0 : this.playerInfo.hashCode();
        h *= 1000003;
        h ^= this.tabList.hashCode();
        h *= 1000003;
        h ^= (playerVsLinkUrl == null) ? 0 : this.playerVsLinkUrl.hashCode();
        return h;
    }

    @Override
    public PlayerDetailBuilder toBuilder() {
        // The new builder starts with a copy of every current field, so setters change only the
        // builder and never this value.
        return new PlayerDetailValueBuilder(this);
    }

    static final class PlayerDetailValueBuilder extends PlayerDetailBuilder {
        /**
         * Boxed so that build can tell an unset code (null) from a code of 0.
         */
        private Integer statusCode;
        private String statusMessage;
        private String coverImageUrl;
        private PlayerItem playerInfo;
        private PlayerDetailTab tabList;
        private String playerVsLinkUrl;

        PlayerDetailValueBuilder() {
        }

        private PlayerDetailValueBuilder(PlayerDetail source) {
            this.statusCode = source.code();
            this.statusMessage = source.message();
            this.coverImageUrl = source.imageUrl();
            this.playerInfo = source.player();
            this.tabList = source.tabs();
            this.playerVsLinkUrl = source.playerVsUrl();
        }

        @Override
        public PlayerDetailBuilder code(int code) {
            this.statusCode = code;
            return this;
        }

        @Override
        public PlayerDetailBuilder message(String message) {
            this.statusMessage = message;
            return this;
        }

        @Override
        public PlayerDetailBuilder imageUrl(String imageUrl) {
            // Null is rejected as soon as it is set, matching the constructor's check.
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.coverImageUrl = imageUrl;
            return this;
        }

        @Override
        public PlayerDetailBuilder player(PlayerItem player) {
            this.playerInfo = player;
            return this;
        }

        @Override
        public PlayerDetailBuilder tabs(PlayerDetailTab tabs) {
            if (tabs == null) {
                throw new NullPointerException("Null tabs");
            }
            this.tabList = tabs;
            return this;
        }

        @Override
        public PlayerDetailBuilder playerVsUrl(String playerVsUrl) {
            this.playerVsLinkUrl = playerVsUrl;
            return this;
        }

        @Override
        public PlayerDetail build() {
            // All missing required fields go into one message. With neither code nor tabs set,
            // this throws "Missing required properties: code tabs".
            String missing = "";
            if (this.statusCode == null) {
                missing += " code";
            }
            if (this.coverImageUrl == null) {
                missing += " imageUrl";
            }
            if (this.tabList == null) {
                missing += " tabs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // statusCode is unboxed here; the check above has already thrown if it was unset.
            return new PlayerDetailParcel(
                    this.statusCode,
                    this.statusMessage,
                    this.coverImageUrl,
                    this.playerInfo,
                    this.tabList,
                    this.playerVsLinkUrl);
        }
    }

}
