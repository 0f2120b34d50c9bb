/*
 * Describes a player or participant record that can be parcelled and mapped to JSON by Gson. Each
 * accessor's JSON key is given by its SerializedName annotation. The static adapter method
 * supplies the Gson adapter from AbstractUser, and builder supplies the concrete builder from
 * ParticipantValue, so code that only holds a PlayerBasic can read, write and construct instances.
 * Equality depends on the id alone.
 */
package app.model3;

import android.os.Parcelable;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PlayerBasic implements Parcelable {

  /**
   * Intended to be called with the Gson instance in use; it returns a new
   * AbstractUser.UserTypeAdapter bound to that Gson.
   */
  public static TypeAdapter<PlayerBasic> adapter(final Gson gson) {
    return new AbstractUser.UserTypeAdapter(gson);
  }

  /**
   * Returns the identifier.
   */
  @com.google.gson.annotations.SerializedName("id")
  public abstract String id();

  /**
   * Returns the name as a {@link NamedItem}.
   */
  @com.google.gson.annotations.SerializedName("name")
  public abstract NamedItem name();

  /**
   * Returns the image url.
   */
  @com.google.gson.annotations.SerializedName("image_url")
  public abstract String imageUrl();

  /**
   * Maps to the JSON key is_user_country. It is a primitive, so it always has a value and is never
   * null.
   */
  @com.google.gson.annotations.SerializedName("is_user_country")
  public abstract boolean isUserCountry();

  /**
   * Returns the {@link Country}.
   */
  @com.google.gson.annotations.SerializedName("country")
  public abstract Country country();

  /**
   * Returns the {@link Stats}.
   */
  @com.google.gson.annotations.SerializedName("stats")
  public abstract Stats stats();

  /**
   * Returns the gender.
   */
  @com.google.gson.annotations.SerializedName("gender")
  public abstract String gender();

  /**
   * Returns the target, expressed as {@link PageElement}.
   */
  @com.google.gson.annotations.SerializedName("target")
  public abstract PageElement target();

  /**
   * Returns the channel subscription.
   */
  @com.google.gson.annotations.SerializedName("subscription")
  public abstract ChannelSubscription subscription();

  /**
   * Returns the suspension.
   */
  @com.google.gson.annotations.SerializedName("suspension")
  public abstract Suspension suspension();


  /**
   * Returns a fresh ParticipantValue builder with nothing set.
   */
  public static PlayerBasicBuilder builder() {
    return new ParticipantValue.ParticipantValueBuilder();
  }

  public abstract PlayerBasicBuilder toBuilder();

  public abstract static class PlayerBasicBuilder {

    /**
     * Although the parameter is named userId, this sets the value returned by id().
     */
    public abstract PlayerBasicBuilder id(String userId);

    public abstract PlayerBasicBuilder name(NamedItem name);

    public abstract PlayerBasicBuilder imageUrl(String imageUrl);

    public abstract PlayerBasicBuilder isUserCountry(boolean isUserCountry);

    public abstract PlayerBasicBuilder country(Country country);

    public abstract PlayerBasicBuilder stats(Stats stats);

    public abstract PlayerBasicBuilder gender(String gender);

    public abstract PlayerBasicBuilder target(PageElement target);

    public abstract PlayerBasicBuilder subscription(ChannelSubscription subscription);

    public abstract PlayerBasicBuilder suspension(Suspension suspension);

    public abstract PlayerBasic build();

  }

  @Override
  public boolean equals(Object obj) {
    // Two players are equal when their ids are equal, whatever their names, stats or other fields
    // hold. The id of the other object is dereferenced, so it must be non-null.
    return obj instanceof PlayerBasic
        && ((PlayerBasic) obj).id().equals(this.id());
  }


}
