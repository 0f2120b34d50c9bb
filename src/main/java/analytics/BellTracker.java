/*
 * Sends a "bell" event for a team, player, match or league, either from its page or from
 * favorites. Each method first asks the injected factory for a base bundle built from two codes.
 * It then adds the topics map, flattened by BellKeyFormatter, under "data" and hands the result to
 * EventTracker. The first code picks the entity (team 1, player 2, match 3, league 4), and the
 * second, a string, picks the place ("1" page, "2" favorite).
 */
package analytics;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.analytics5.AnalyticsBundle;

import app.analytics5.BellKeyFormatter;

public final class BellTracker implements app.analytics5.BellTracker {
   /**
    * Builds the starting bundle from the entity code and the place string; with
    * TypeLocationBundleFactory these land under "type" and "location".
    */
   private final Function2<Integer, String, AnalyticsBundle> bundleProvider;

   public BellTracker(Function2<? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
      Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
      // The cast narrows the wildcard type to the field's exact type; this is sound because the
      // function only receives the arguments and never returns them.
      this.bundleProvider = (Function2)bundleProvider;
   }

   @Override
   public void teamPage(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      // Worked example with TypeLocationBundleFactory: teamPage gives type=1 and location="1".
      // EventTracker then sends int_type=1 and string_location="1", since "1" does not match its
      // yyyy-MM-dd date pattern, plus string_data.
      AnalyticsBundle bundle = this.bundleProvider.invoke(1, "1");
      // The formatter's string output is what the event carries under "data"; an empty map still
      // produces an event.
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void teamFavorite(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      AnalyticsBundle bundle = this.bundleProvider.invoke(1, "2");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void playerPage(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      // Player events use entity code 2, with "1" for the page here and "2" in playerFavorite.
      AnalyticsBundle bundle = this.bundleProvider.invoke(2, "1");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void playerFavorite(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      AnalyticsBundle bundle = this.bundleProvider.invoke(2, "2");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void matchPage(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      // Match events use entity code 3.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, "1");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void matchFavorite(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, "2");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void leaguePage(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      // League events use entity code 4; leagueFavorite below pairs it with "2".
      AnalyticsBundle bundle = this.bundleProvider.invoke(4, "1");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }

   @Override
   public void leagueFavorite(Map<String, String> topics) {
      Intrinsics.checkParameterIsNotNull(topics, "topics");
      AnalyticsBundle bundle = this.bundleProvider.invoke(4, "2");
      bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
      EventTracker.INSTANCE.track("bell", bundle.getBundle());
   }
}
