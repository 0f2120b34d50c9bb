// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// manager of DRM sessions a renderer may be given. The app passes none (null).
package com.google.android.exoplayer.drm;

public interface DrmSessionManager {
}
