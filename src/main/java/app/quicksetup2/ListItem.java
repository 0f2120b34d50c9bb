package app.quicksetup2;

import app.channel.ChannelFollowState;
import app.push3.PushChannel;

public interface ListItem {
   /** Mark this item as selected */
   void setSelected(boolean selected);

   /** Whether this item has been animated */
   boolean isAnimated();
   void setAnimated(boolean animated);

   /**
    * In TeamItem and PlayerItem this reads subscription state, not the setSelected flag.
    */
   boolean isSelected();
   ChannelFollowState favoriteItem();
   PushChannel type();
   /** Image url, empty if there is none */
   String image();
   /** Short name, else full name, else empty */
   String name();
   /** Type prefix followed by the item's id */
   String id();
}
