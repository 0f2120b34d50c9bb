package app.league;

import com.google.gson.annotations.SerializedName;
import app.league2.LeagueSettings;

/**
 * Immutable LeagueDetail value. Only leagueInfo is required to be non-null. Code is a primitive,
 * and message and tabs may be null.
 */
abstract class LeagueDetailValue extends LeagueDetail {
  private final int code;
  private final String message;
  private final LeagueSettings leagueInfo;
  private final LeagueDetailTabs2 tabs;

  LeagueDetailValue(int code, String message, LeagueSettings leagueInfo, LeagueDetailTabs2 tabs
  ) {
    this.code = code;
    this.message = message;
    // A null leagueInfo is rejected here, so equals and hashCode can use it without null checks.
    if (leagueInfo == null) {
      throw new NullPointerException("Null leagueInfo");
    }
    this.leagueInfo = leagueInfo;
    this.tabs = tabs;
  }

  @SerializedName("code")
  @Override public int code() {
    return code;
  }

  @SerializedName("message")
  @Override public String message() {
    return message;
  }

  @SerializedName("league_info")
  @Override public LeagueSettings leagueInfo() {
    return leagueInfo;
  }

  @SerializedName("tabs")
  @Override public LeagueDetailTabs2 tabs() {
    return tabs;
  }

  @Override public String toString() {
    return "LeagueDetail{"
        + "code=" + code + ", "
        + "message=" + message + ", "
        + "leagueInfo=" + leagueInfo + ", "
        + "tabs=" + tabs
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeagueDetail) {
      LeagueDetail that = (LeagueDetail) o;
      // Any LeagueDetail is compared through its accessors, so equality depends only on the four
      // field values and not on the concrete class.
      return (this.code == that.code())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.leagueInfo.equals(that.leagueInfo()))
           && ((this.tabs == null) ? (that.tabs() == null) : this.tabs.equals(that.tabs()));
    }
    return false;
  }

  @Override public int hashCode() {
    // For each field the hash is multiplied by 1000003 and then XORed with the field's hash. A
    // null field contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.code;
    h$ *= 1000003;
    h$ ^= ((message == null) ? 0 : this.message.hashCode());
    h$ *= 1000003;
    h$ ^= this.leagueInfo.hashCode();
    h$ *= 1000003;
    h$ ^= ((tabs == null) ? 0 : this.tabs.hashCode());
    return h$;
  }

  @Override public LeagueDetailBuilder toBuilder() {
    return new LeagueDetailValueBuilder(this);
  }

  static final class LeagueDetailValueBuilder extends LeagueDetailBuilder {
    /**
     * This is an Integer rather than an int so that build can tell an unset code apart from 0.
     */
    private Integer code;
    private String message;
    private LeagueSettings leagueInfo;
    private LeagueDetailTabs2 tabs;

    LeagueDetailValueBuilder() {
    }

    /**
     * Copies every field from source and is used by toBuilder.
     */
    private LeagueDetailValueBuilder(LeagueDetail source) {
      this.code = source.code();
      this.message = source.message();
      this.leagueInfo = source.leagueInfo();
      this.tabs = source.tabs();
    }

    @Override public LeagueDetailBuilder code(int code) {
      this.code = code;
      return this;
    }

    @Override public LeagueDetailBuilder message(String message) {
      this.message = message;
      return this;
    }

    @Override public LeagueDetailBuilder leagueInfo(LeagueSettings leagueInfo) {
      if (leagueInfo == null) {
        throw new NullPointerException("Null leagueInfo");
      }
      this.leagueInfo = leagueInfo;
      return this;
    }

    @Override public LeagueDetailBuilder tabs(LeagueDetailTabs2 tabs) {
      this.tabs = tabs;
      return this;
    }

    /**
     * All missing required properties are collected into one message, for example "Missing
     * required properties: code leagueInfo".
     */
    @Override public LeagueDetail build() {
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.leagueInfo == null) {
        missing += " leagueInfo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new LeagueInfoResponse(
          this.code,
          this.message,
          this.leagueInfo,
          this.tabs);
    }
  }
}
