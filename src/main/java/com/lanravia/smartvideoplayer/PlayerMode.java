package com.lanravia.smartvideoplayer;

/**
 * The aspect ratio a player is built with (ExoPlayerController.newInstance). A 0:0 ratio is
 * "no ratio": SmartVideoView then measures like a plain view and the video keeps its own size.
 */
public enum PlayerMode {
    UNSPECIFIED(0f, 0f);

    private final float widthRatio;
    private final float heightRatio;

    PlayerMode(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }
}
