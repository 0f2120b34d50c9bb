package client;

import android.content.Context;
import android.os.Looper;

/**
 * Never builds a client: every call to buildClient ends in a NoSuchMethodError instead of
 * returning one.
 */
final class StubClientFactory extends com.google.android.gms.common.api.NZV_2.NZV_3
{
    @Override
    public final com.google.android.gms.common.api.NZV_2.XTU_2 buildClient(Context context, Looper looper,
                                   com.google.android.gms.common.internal.YCE_2 clientSettings,
                                   Object client, com.google.android.gms.common.api.HUI_2.MRR_2 connectedListener,
                                   com.google.android.gms.common.api.HUI_2.OJW_2 connectionFailedListener)
    {
        throw new NoSuchMethodError();
    }
}
