/*
 * Adapts a player from app.model3 to the ListItem row contract, reading image, name, id and
 * subscription state from its playerBasic() data and tagging the row as PushChannel.PLAYER. The
 * row keeps two flags of its own, a selection flag and an animation-done flag, which the list can
 * set and read back. isSelected reads the player's subscription instead of the selection flag.
 */
package app.quicksetup2;

import app.channel.ChannelFollowState;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerItem implements ListItem {
   private final app.model3.PlayerItem smPlayer;
   private boolean selected;
   private boolean animatedDone;

   public final app.model3.PlayerItem getSmPlayer() {
      return this.smPlayer;
   }

   public final boolean isAnimatedDone() {
      return this.animatedDone;
   }

   public final void setAnimatedDone(boolean animatedDone) {
      this.animatedDone = animatedDone;
   }

   @Override
   public void setAnimated(boolean animated) {
      this.animatedDone = animated;
   }

   @Override
   public boolean isAnimated() {
      return this.animatedDone;
   }

   @Override
   public boolean isSelected() {
      // No subscription counts as not selected; the local selected field is not consulted here.
      ChannelSubscription subscription = this.smPlayer.playerBasic().subscription();
      return subscription != null?subscription.isSelected():false;
   }

   @Override
   public void setSelected(boolean selected) {
      // Stores only the local flag, which isSelectedItem reads back; it does not change what
      // isSelected returns.
      this.selected = selected;
   }

   public final boolean isSelectedItem() {
      return this.selected;
   }

   public final void setSelectedItem(boolean selectedItem) {
      this.selected = selectedItem;
   }

   @Override
   public ChannelFollowState favoriteItem() {
      // The cast throws ClassCastException unless the wrapped player also implements
      // ChannelFollowState.
      return (ChannelFollowState)this.smPlayer;
   }

   @Override
   public PushChannel type() {
      return PushChannel.PLAYER;
   }

   @Override
   public String image() {
      String imageUrl = this.smPlayer.playerBasic().imageUrl();
      if(imageUrl != null) {
         String it;
         it = imageUrl;
         return it;
      } else {
         return "";
      }
   }

   @Override
   public String name() {
      String name;
      // Prefers the short name, then the full name: a player with no short name and a full name X
      // yields X, and one with neither yields an empty string.
      if(this.smPlayer.playerBasic().name().shortName() != null) {
         name = this.smPlayer.playerBasic().name().shortName();
         if(name == null) {
            Intrinsics.throwNpe();
         }
         return name;
      } else if(this.smPlayer.playerBasic().name().fullName() != null) {
         name = this.smPlayer.playerBasic().name().fullName();
         if(name == null) {
            Intrinsics.throwNpe();
         }
         return name;
      } else {
         return "";
      }
   }

   @Override
   public String id() {
      // An id of 42 gives PLAYER_ID42; the prefix differs from the one team rows use, so player
      // and team ids stay distinct.
      return "PLAYER_ID" + this.smPlayer.playerBasic().id();
   }

   public PlayerItem(app.model3.PlayerItem smPlayer) {
      Intrinsics.checkParameterIsNotNull(smPlayer, "smPlayer");
      this.smPlayer = smPlayer;
   }
}
