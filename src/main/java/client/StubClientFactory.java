/*
 * Client builder whose buildClient always throws NoSuchMethodError, so any attempt to build a
 * client for an Api registered with it fails.
 */
package client;

import android.content.Context;
import android.os.Looper;

final class StubClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper,
                                   com.google.android.gms.common.internal.ClientSettings clientSettings,
                                   Object client, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener,
                                   com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // NoSuchMethodError is an Error rather than an Exception, so catch blocks for Exception do
        // not stop it.
        throw new NoSuchMethodError();
    }
}
