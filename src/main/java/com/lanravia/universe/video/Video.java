/*
 * Declares the abstract video page element, with accessors for the playback URL, duration,
 * availability, auto-play, error display, download and view-count data. Its builder has a setter
 * for each of these. builder() hands out an AutoVideo.AutoVideoBuilder, and adapter wraps a
 * VideoContent.VideoContentAdapter in PageElement.adapter for Gson.
 */
package com.lanravia.universe.video;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import video.download.VideoDownload;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;

public abstract class Video extends PageElement {
    /**
     * Each call returns a new builder, so staged values are never shared between two builds.
     */
    public static VideoBuilder builder() {
        return new AutoVideo.AutoVideoBuilder();
    }

    public static TypeAdapter<Video> adapter(Gson gson) {
        return PageElement.adapter(new VideoContent.VideoContentAdapter(gson));
    }

    @SerializedName(alternate = {"duration"}, value = "du")
    public abstract Long duration();

    @SerializedName(alternate = {"video_url"}, value = "vu")
    public abstract String videoUrl();

    @SerializedName(alternate = {"reason"}, value = "r")
    public abstract String reason();

    @SerializedName(alternate = {"error_image"}, value = "ei")
    public abstract ImageSpec errorImage();

    @SerializedName(alternate = {"error_message"}, value = "em")
    public abstract String errorMessage();

    @SerializedName(alternate = {"play_count_url"}, value = "pcu")
    public abstract String playCountUrl();

    /**
     * A primitive boolean, so every Video has an availability value, yet AutoVideoBuilder still
     * refuses to build until it has been set.
     */
    @SerializedName(alternate = {"available"}, value = "av")
    public abstract boolean available();

    /**
     * Boxed, so null is a third state, and VideoWidget treats it the same as true.
     */
    @SerializedName(alternate = {"auto_play"}, value = "ap")
    public abstract Boolean autoPlay();

    @SerializedName(alternate = {"video_Download"}, value = "vd")
    public abstract VideoDownload videoDownload();

    @SerializedName(alternate = {"aparat_view_count"}, value = "ac")
    public abstract String aparatViewCountUrl();

    /**
     * Each setter returns VideoBuilder so that calls chain; the element-level setters such as atom
     * and flags come from PageElement.ElementBuilder or its parents.
     */
    public abstract static class VideoBuilder extends PageElement.ElementBuilder<VideoBuilder, Video> {

        public abstract VideoBuilder duration(Long duration);

        public abstract VideoBuilder videoUrl(String videoUrl);

        public abstract VideoBuilder reason(String reason);

        public abstract VideoBuilder errorImage(ImageSpec errorImage);

        public abstract VideoBuilder playCountUrl(String playCountUrl);

        public abstract VideoBuilder available(boolean available);

        public abstract VideoBuilder autoPlay(Boolean autoPlay);

        public abstract VideoBuilder videoDownload(VideoDownload download);

        public abstract VideoBuilder aparatViewCountUrl(String aparatViewCountUrl);

        public abstract VideoBuilder errorMessage(String message);
    }

}
