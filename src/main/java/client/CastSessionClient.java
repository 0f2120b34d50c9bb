/*
 * Extends the Play services Api.Client contract with connecting, clearing the session, and
 * attaching player callbacks or a service.
 */
package client;

import com.google.android.gms.common.internal.LMH_2;

import player.PlayerCallbacks;

public interface CastSessionClient extends com.google.android.gms.common.api.Api.Client
{
    void connect();

    void clearSession();

    void attachCallbacks(PlayerCallbacks callbacks);

    void attachService(LMH_2 service, boolean killServiceOnDestroy);
}
