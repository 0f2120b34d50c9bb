/*
 * Picks the first usable ad suggestion from a server envelope, with one overload for creative
 * zones and one for video zones that follow the same steps. Each records the envelope's user id in
 * the shared SDK config and passes the envelope to the initializer. It then prunes unusable
 * suggestions from the envelope's own list and returns the head of that list. It returns null when
 * the context or envelope is null or when no suggestion survives.
 */
package app.ads6;

import android.content.Context;

import ad.zone.CreativeZone;
import ad.zone.VideoZone;
import app.session2.PairEnvelope;
import app.session2.ReferenceEnvelope;
import ir.tapsell.sdk.SdkConfig;

import java.util.Iterator;

public class SuggestionHelper {

  public static CreativeZone getFirstValidSuggestion(Context context, PairEnvelope pair) {
    if (context != null && pair != null) {
      if (pair.getTapsellUserId() != null) {
        SdkConfig.getInstance().setUserId(pair.getTapsellUserId().toString());
      }

      // This runs before filtering, so the initializer sees the full, unpruned suggestion list.
      SdkInitializer.handleResponse(context, pair);
      if (pair.getSuggestions() != null && pair.getSuggestions().size() > 0) {
        Iterator iterator = pair.getSuggestions().iterator();

        while (iterator.hasNext()) {
          CreativeZone pairSuggestion = (CreativeZone) iterator.next();
          // A suggestion survives only if its creative exists, has both a call-to-action URL and
          // text, and reports itself supported. For example, [A lacking text, B, C] becomes [B, C]
          // and B is returned.
          if (pairSuggestion.getCreative() == null
              || pairSuggestion.getCreative().getCallToActionUrl() == null
              || pairSuggestion.getCreative().getCallToActionText() == null
              || !pairSuggestion.getCreative().isSupported()) {
            // Removal goes through the iterator, so the caller's envelope keeps the pruned list,
            // and that list must support removal.
            iterator.remove();
          }
        }
      }

      if (pair.getSuggestions() == null || pair.getSuggestions().size() == 0) {
          return null;
      } else {
          return (CreativeZone) pair.getSuggestions().get(0);
      }
    } else {
      return null;
    }
  }

  public static VideoZone getFirstValidSuggestion(Context context, ReferenceEnvelope reference) {
    if (context != null && reference != null) {
      if (reference.getTapsellUserId() != null) {
        SdkConfig.getInstance().setUserId(reference.getTapsellUserId().toString());
      }

      SdkInitializer.handleResponse(context, reference);
      if (reference.getSuggestions() != null && reference.getSuggestions().size() > 0) {
        Iterator iterator = reference.getSuggestions().iterator();

        while (iterator.hasNext()) {
          VideoZone refSuggestion = (VideoZone) iterator.next();
          if (refSuggestion.getCreative() == null
              || refSuggestion.getCreative().getCallToActionUrl() == null
              || refSuggestion.getCreative().getCallToActionText() == null
              || !refSuggestion.getCreative().isSupported()) {
            iterator.remove();
          }
        }
      }

      if (reference.getSuggestions() == null || reference.getSuggestions().size() == 0) {
        return null;
      } else {
        return (VideoZone) reference.getSuggestions().get(0);
      }
    } else {
      return null;
    }
  }
}
