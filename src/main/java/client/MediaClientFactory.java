package client;

import android.content.Context;
import android.os.Looper;

import player.PlayerClient;

final class MediaClientFactory extends com.google.android.gms.common.api.NZV_2.NZV_3
{
    @Override
    public final com.google.android.gms.common.api.NZV_2.XTU_2 buildClient(Context context, Looper looper,
                                   com.google.android.gms.common.internal.YCE_2 clientSettings,
                                   Object client, com.google.android.gms.common.api.HUI_2.MRR_2 connectedListener,
                                   com.google.android.gms.common.api.HUI_2.OJW_2 connectionFailedListener)
    {
        // client must be a MediaOptions or null; any other type throws ClassCastException here.
        MediaOptions mediaOptions = (MediaOptions) client;
        // Null falls back to MediaOptions.DEFAULT, so PlayerClient always receives options.
        if (mediaOptions == null)
        {
            mediaOptions = MediaOptions.DEFAULT;
        }

        return new PlayerClient(context, looper, true, clientSettings, mediaOptions, connectedListener, connectionFailedListener);
    }
}
