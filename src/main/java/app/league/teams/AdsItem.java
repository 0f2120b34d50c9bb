/*
 * List row for an ad slot; it always reports the ADS_1 view type.
 */
package app.league.teams;

public final class AdsItem implements ListItem {
   @Override
   public ItemType type() {
      return ItemType.ADS_1;
   }
}
