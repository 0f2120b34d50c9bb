/*
 * Base for parcelable player stat rows. Each row keeps a type key that Gson maps to the "type"
 * JSON field.
 */
package app.cards;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerStatItem implements Parcelable {
   @SerializedName("type")
   private final String type;

   public final String getType() {
      return this.type;
   }

   public PlayerStatItem(String type) {
      // The constructor throws on a null type, so a row built through it always has a key.
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
   }
}
