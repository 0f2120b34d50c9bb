/*
 * An immutable value for an unsubscribe link with three optional strings: type, url and message.
 * Gson's @SerializedName sits on the accessors. Value equality is checked against any
 * Profile.UnsubscribeLink through its accessors, and two nulls count as equal. hashCode folds in
 * the same three fields, so equal objects hash alike.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

abstract class BaseUnsubscribe extends Profile.UnsubscribeLink {

  private final String type;
  private final String url;
  private final String message;

  BaseUnsubscribe(String type, String url, String message) {
    this.type = type;
    this.url = url;
    this.message = message;
  }

  /**
   * @return type
   */
  @Override
  @SerializedName("type")
  public String type() {
    return type;
  }

  /**
   * @return url
   */
  @Override
  @SerializedName("url")
  public String url() {
    return url;
  }

  /**
   * @return message
   */
  @Override
  @SerializedName("message")
  public String message() {
    return message;
  }


  @Override
  public String toString() {
    return "Unsubscribe{"
            + "type=" + type + ", "
            + "url=" + url + ", "
            + "message=" + message
            + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UnsubscribeLink implementation can be equal to this one, not only this class, because
    // each field is compared through the other object's accessors.
    if (o instanceof Profile.UnsubscribeLink) {
      Profile.UnsubscribeLink that = (Profile.UnsubscribeLink) o;
      return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
              && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
              && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1, the hash multiplies by 1000003 before XOR-ing in each field, with null
    // counting as 0. The order type, url, message therefore matters: the same two strings held in
    // url and message swapped generally hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    return h$;
  }
}
