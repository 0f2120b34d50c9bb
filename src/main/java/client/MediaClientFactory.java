/*
 * Builds the Api.Client for a Play services Api by creating a PlayerClient and passing the looper,
 * settings, options and both connection listeners through unchanged.
 */
package client;

import android.content.Context;
import android.os.Looper;

import player.PlayerClient;

final class MediaClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper,
                                   com.google.android.gms.common.internal.ClientSettings clientSettings,
                                   Object client, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener,
                                   com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // The options object supplied when the Api is added is cast to MediaOptions, so an object
        // of any other type throws ClassCastException.
        MediaOptions mediaOptions = (MediaOptions) client;
        // When no options are supplied, the shared default is used, so PlayerClient is never given
        // null options.
        if (mediaOptions == null)
        {
            mediaOptions = MediaOptions.DEFAULT;
        }

        return new PlayerClient(context, looper, true, clientSettings, mediaOptions, connectedListener, connectionFailedListener);
    }
}
