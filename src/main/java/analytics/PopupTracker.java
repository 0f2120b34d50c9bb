/*
 * Reports popup activity: a view becomes "view_item" with id, name and category, and a selection
 * or close becomes "select_content" with "popup" or "popup-close" as content_type. Each method
 * rejects a null id before building its bundle.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;


public final class PopupTracker implements app.analytics5.PopupTracker {
   @Override
   public void viewed(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      // A plain Bundle is filled directly here, with no AnalyticsBundle wrapper, because
      // EventTracker accepts a Bundle.
      Bundle bundle = new Bundle();
      bundle.putString("item_id", id);
      bundle.putString("item_name", "popup");
      bundle.putString("item_category", "popup");
      EventTracker.INSTANCE.track("view_item", bundle);
   }

   @Override
   public void selected(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Bundle bundle = new Bundle();
      bundle.putString("content_type", "popup");
      bundle.putString("item_id", id);
      EventTracker.INSTANCE.track("select_content", bundle);
   }

   @Override
   public void closed(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Bundle bundle = new Bundle();
      bundle.putString("content_type", "popup-close");
      bundle.putString("item_id", id);
      EventTracker.INSTANCE.track("select_content", bundle);
   }
}
