package app.cards;

import android.os.Parcelable;

import json.JsonName;
import pc.Intrinsics;

public abstract class PlayerStatItem implements Parcelable {
   /**
    * Read from and written to the JSON field "type".
    */
   @JsonName("type")
   private final String type;

   public final String getType() {
      return this.type;
   }

   public PlayerStatItem(String type) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
   }
}
