package net.melsafen.amaroidsdk;

import com.lanravia.medal.R;

/**
 * Named resource ids used by the SDK.
 */
public final class ResourceIds {
    /**
     * The int is an Android resource id; read the text with getResources().getString().
     */
    public static final class AmaroidIds {
        public static final int amaroidId = R.string.AMAROID_ID;
    }
}
