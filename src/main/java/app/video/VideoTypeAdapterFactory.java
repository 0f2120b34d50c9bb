/*
 * Picks a Gson adapter by the requested raw type, testing the video model classes in turn and
 * returning that class's own adapter. Because isAssignableFrom also matches subclasses, a type is
 * served by the first check it passes.
 */
package app.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.video.Video;
import com.lanravia.universe.video.ViewCountTracker;

import app.video.player.VideoItem;
import video.VideoDetail;
import video.download.VideoDownload;

public final class VideoTypeAdapterFactory extends BaseTypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        Class<? super T> rawType = type.getRawType();

        // Returning null at the end tells Gson this factory does not handle the type, so Gson asks
        // its other factories.
        if (ViewCountTracker.Response.class.isAssignableFrom(rawType)) {
            //noinspection unchecked
            return (TypeAdapter<T>) ViewCountTracker.Response.adapter(gson);
        } else if (VideoDetail.class.isAssignableFrom(rawType)) {
            //noinspection unchecked
            return (TypeAdapter<T>) VideoDetail.adapter(gson);
        } else if (VideoItem.class.isAssignableFrom(rawType)) {
            //noinspection unchecked
            return (TypeAdapter<T>) VideoItem.adapter(gson);
        } else if (Video.class.isAssignableFrom(rawType)) {
            //noinspection unchecked
            return (TypeAdapter<T>) Video.adapter(gson);
        } else if (VideoDownload.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VideoDownload.adapter(gson);
        }

        return null;
    }
}
