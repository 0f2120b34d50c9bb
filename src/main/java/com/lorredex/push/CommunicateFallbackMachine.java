package com.lorredex.push;

import org.json.JSONArray;

/**
 * Hands the stored event data (EventStorage) to the installation requests, which carry it to the
 * server when the push connection could not (the fallback). EventSyncManager clears or releases
 * the data once the request's outcome is known.
 */
final class CommunicateFallbackMachine {

    private static final CommunicateFallbackMachine INSTANCE = new CommunicateFallbackMachine();

    private CommunicateFallbackMachine() {
    }

    static CommunicateFallbackMachine getInstance() {
        return INSTANCE;
    }

    /**
     * The stored events not already on their way (they are marked in flight by this call), or
     * null when there are none.
     */
    JSONArray getReadyToSendEventData() {
        if (!EventStorage.hasData()) return null;
        JSONArray events = EventStorage.getDirtyEvents();
        return events == null || events.length() == 0 ? null : events;
    }
}
