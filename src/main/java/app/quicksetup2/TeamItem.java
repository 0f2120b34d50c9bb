/*
 * Adapts a team from app.model3 to the ListItem row contract, reading image, name, id and
 * subscription state from its team() data and tagging the row as PushChannel.TEAM. Unlike the
 * player row, the wrapped team can be replaced after construction, and equality depends on it. The
 * row stores its own selection and animation-done flags, while isSelected reads the team's
 * subscription instead.
 */
package app.quicksetup2;

import app.channel.ChannelFollowState;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;

import kotlin.jvm.internal.Intrinsics;

/**
 * List row for a team; equality and hash follow the wrapped app.model3.TeamItem only.
 */
public final class TeamItem implements ListItem {
   private app.model3.TeamItem smTeam;
   private boolean selected;
   private boolean animatedDone;

   public final app.model3.TeamItem getSmTeam() {
      return this.smTeam;
   }

   public final void setSmTeam(app.model3.TeamItem smTeam) {
      // Rejects null at once. Because equals and hashCode follow smTeam, replacing it while this
      // row is held in a hash-based set, or used as a map key, breaks lookups of the row.
      Intrinsics.checkParameterIsNotNull(smTeam, "<set-?>");
      this.smTeam = smTeam;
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
      ChannelSubscription subscription = this.smTeam.team().subscription();
      // A team without a subscription reads as not selected; the local selected field plays no
      // part here.
      return subscription != null?subscription.isSelected():false;
   }

   @Override
   public void setSelected(boolean selected) {
      // Only the local flag changes, and isSelectedItem reads it back.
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
      // The cast throws unless the app.model3.TeamItem is also a ChannelFollowState.
      return (ChannelFollowState)this.smTeam;
   }

   @Override
   public PushChannel type() {
      return PushChannel.TEAM;
   }

   @Override
   public String image() {
      // A missing image url becomes an empty string, so callers get a non-null value.
      String imageUrl = this.smTeam.team().imageUrl();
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
      // Short name first, then full name, then empty: a team known only by its full name returns
      // that full name.
      if(this.smTeam.team().name().shortName() != null) {
         name = this.smTeam.team().name().shortName();
         if(name == null) {
            Intrinsics.throwNpe();
         }
         return name;
      } else if(this.smTeam.team().name().fullName() != null) {
         name = this.smTeam.team().name().fullName();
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
      // A team id of 7 gives TEAM7.
      return "TEAM" + this.smTeam.team().id();
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof TeamItem && Intrinsics.areEqual(((TeamItem)other).smTeam, this.smTeam);
   }

   @Override
   public int hashCode() {
      return this.smTeam.hashCode();
   }

   public TeamItem(app.model3.TeamItem smTeam) {
      Intrinsics.checkParameterIsNotNull(smTeam, "smTeam");
      this.smTeam = smTeam;
   }
}
