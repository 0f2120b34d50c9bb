/*
 * Builds cache directory settings, a target folder plus a count of files to keep, for the video
 * downloader. The caller reads both values with getDir and getMaxCount.
 */
package app.video.cache;

import android.content.Context;

import log.AppLog;

import java.io.File;

public class CacheSettings {

    /**
     * Gives a "videos" folder under the app's files directory with a limit of 10. Logs and returns
     * null when context is null.
     */
    public static Options forVideos(Context context) {
        if(context==null){
            AppLog.log("null context for cache options");
            return null;
        }
        return new Options(new File(context.getFilesDir(), "videos"), 10);
    }

    public static class Options {
        public int maxCount;
        public File dir;

        public Options() {
        }

        public Options(File dir, int maxCount) {
            this.dir = dir;
            this.maxCount = maxCount;
        }

        /**
         * Uses the app's cache directory with the same limit of 10. Unlike forVideos, it has no
         * null check on context.
         */
        public static Options forCache(Context context) {
            Options options = new Options();
            options.dir = context.getCacheDir();
            options.maxCount = 10;
            return options;
        }

        public File getDir() {
            return dir;
        }

        public int getMaxCount() {
            return maxCount;
        }

    }
}
