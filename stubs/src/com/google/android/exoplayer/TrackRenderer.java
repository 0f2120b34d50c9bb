// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// base of the renderers a RenderBuilder hands to the player. The stand-in player renders nothing.
package com.google.android.exoplayer;

public abstract class TrackRenderer {
}
