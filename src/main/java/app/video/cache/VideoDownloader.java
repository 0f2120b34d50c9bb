/*
 * Downloads a URL into a named file in a cache directory, using one shared instance with a
 * four-thread pool. Calls for the same URL are serialized through KeyLock. Data is written to a
 * "Temp"-prefixed file and renamed on success, with up to three attempts. A rate cap from
 * SpeedLimit is applied against the speed SpeedMeter measures. Afterwards the directory is trimmed
 * to the newest maxCount files with FileTrimmer. download and forceDownload block on the worker's
 * Future; downloadAsync returns at once and reports through a DownloadListener.
 */
package app.video.cache;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import app.log.ErrorLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

public class VideoDownloader {
    /**
     * Guards creation of the single instance; getInstance checks for null again once the permit is
     * held.
     */
    private static final Semaphore instanceLock = new Semaphore(1);
    private static VideoDownloader instance = null;
    /**
     * Holds the URLs currently being downloaded. Each key is released on the early cached return,
     * in the worker for async calls, or after the Future completes for blocking calls.
     */
    private KeyLock keyLock;
    private ExecutorService executor;

    private VideoDownloader() {
        keyLock = new KeyLock();
        // At most four downloads run at once; further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(4);
    }

    /**
     * Gives the absolute path only when isCached finds the file, otherwise null.
     */
    public static String getCachedPath(Context context, CacheSettings.Options dirOptions, String fileName) {
        if (isCached(context, dirOptions, fileName)) {
            File dir = dirOptions.getDir();
            File file = new File(dir, fileName);
            return file.getAbsolutePath();
        }
        return null;
    }

    public static VideoDownloader getInstance() {
        if (instance == null) {
            try {
                instanceLock.acquire();
            } catch (InterruptedException e) {
                ErrorLog.log(e);
            }
            if (instance == null) {
                instance = new VideoDownloader();
            }
            instanceLock.release();
        }
        return instance;
    }

    /**
     * Only checks that the target file exists. dirOptions is used without a check, so it must be
     * non-null once context and fileName are.
     */
    public static boolean isCached(Context context, CacheSettings.Options dirOptions, String fileName) {
        if (context != null && fileName != null) {
            File dir = dirOptions.getDir();
            File file = new File(dir, fileName);
            return file.exists();
        }
        return false;
    }

    /**
     * Blocks until the worker finishes. It returns the file, or null after three failed attempts
     * or on invalid arguments. An existing file is returned without any network access.
     */
    public File download(Context context, final String url, CacheSettings.Options dirOptions, String fileName) {
        return downloadFile(context, url, fileName, dirOptions.getDir(), false, dirOptions.getMaxCount(), null);
    }

    /**
     * Returns right away; the outcome comes only through the listener. The listener can still be
     * called on the caller's thread, for invalid arguments or an already present file.
     */
    public void downloadAsync(Context context, final String url, CacheSettings.Options dirOptions, String fileName, DownloadListener listener) {
        downloadFile(context, url, fileName, dirOptions.getDir(), false, dirOptions.getMaxCount(), listener);
    }

    /**
     * Same as download, but an existing target file does not cause an early return.
     */
    public File forceDownload(Context context, final String url, CacheSettings.Options dirOptions, String fileName) {
        return downloadFile(context, url, fileName, dirOptions.getDir(), true, dirOptions.getMaxCount(), null);
    }

    /**
     * Order matters: take the URL key, make sure the directory exists, return early for a present
     * file, clear any stale temp file, then hand the transfer to the pool.
     */
    private File downloadFile(Context context, final String url, final String fileName, final File dir, boolean force, final int maxCount, final DownloadListener listener) {
        if (context != null && url != null && fileName != null && dir != null) {
            try {
                // Blocks while another call is downloading the same URL, so two transfers never
                // write the same temp file at once.
                keyLock.addKey(url);
            } catch (InterruptedException e) {
                ErrorLog.log(e);
            }
            // The directory must exist before FileOutputStream can create the temp file in it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            // The early return releases the URL key before notifying, so waiting callers for the
            // URL can go on.
            if (file.exists() && !force) {
                keyLock.removeKey(url);
                if (listener != null) {
                    listener.onDownloadComplete(url, file);
                }
                return file;
            }
            // Partial data lives under a different name in the same directory, so isCached never
            // reports an incomplete download as present.
            final File tempFile = new File(dir, "Temp" + fileName);

            // Clears leftovers from an earlier failed or interrupted run, so the new transfer
            // starts from an empty file.
            if (tempFile.isFile()) {
                tempFile.delete();
            }
            // Each failed attempt deletes the temp file and starts the transfer again from the
            // first byte.
            final int maxTry = 3;

            Future<File> f = executor.submit(new Callable<File>() {
                @Override
                public File call() {
                    InputStream input = null;
                    FileOutputStream output = null;
                    for (int i = 0; i < maxTry; i++) {
                        try {
                            URL url1 = new URL(url);
                            URLConnection connection = url1.openConnection();
                            // 240 s to connect and one hour between reads, so slow or throttled
                            // transfers are not cut off early.
                            connection.setConnectTimeout(240000);
                            connection.setReadTimeout(3600000);
                            connection.setRequestProperty("connection", "close");
                            connection.connect();

                            input = connection.getInputStream();
                            output = new FileOutputStream(tempFile);

                            byte data[] = new byte[2048];
                            // Starting the shared meter here means samples from this loop count;
                            // before start, addSample ignores them.
                            SpeedMeter.getInstance().start();
                            long lastSample = SystemClock.elapsedRealtime();
                            // reads one chunk ahead, so total already counts the chunk about to be written
                            int count = input.read(data);
                            int total = count;
                            long lastCheck = lastSample;
                            long pause = 0;
                            int ptr = 0;
                            // Read returns -1 at end of stream, which ends the loop.
                            while (count >= 0) {

                                // Checked once per chunk. An interrupted task closes its streams,
                                // reports failure and returns null without retrying.
                                if (Thread.currentThread().isInterrupted()) {
                                    if (input != null) {
                                        try {
                                            input.close();
                                        } catch (Throwable e) {
                                            ErrorLog.log(e);
                                        }
                                        input = null;
                                    }
                                    try {
                                        output.close();
                                    } catch (Throwable e) {
                                        ErrorLog.log(e);
                                    }
                                    output = null;
                                    listener.onDownloadFailed(url);
                                    return null;
                                }

                                // Writes the chunk already read, then reads ahead, so the loop
                                // condition sees the next count.
                                output.write(data, 0, count);
                                count = input.read(data);
                                total += count;
                                int distance = total - ptr;
                                // Roughly every 50 KiB (51200 bytes), the bytes since the last
                                // sample go to the meter with the time and throttle pause since
                                // then.
                                if (distance > 51200) {
                                    SpeedMeter.getInstance().addSample(distance, SystemClock.elapsedRealtime() - lastSample, pause);
                                    // The pause is reset with each sample, so each sleep is
                                    // counted once.
                                    pause = 0;
                                    lastSample = SystemClock.elapsedRealtime();
                                    ptr = total;
                                }
                                long diff = SystemClock.elapsedRealtime() - lastCheck;
                                // Throttling is checked at most about every 100 ms of wall time.
                                if (diff > 100) {
                                    long speed = SpeedMeter.getInstance().getSpeed();
                                    // No throttling happens until the meter has a positive speed.
                                    if (speed > 0) {
                                        Pair<Integer, Long> limit = SpeedLimit.getCurrentLimit();
                                        // A null pair or mode 0 means no limit.
                                        if (limit != null && limit.first != null && limit.first != 0) {
                                            long limitValue;
                                            if (limit.first == 2) {
                                                limitValue = limit.second;
                                            } else if (limit.first == 1) {
                                                // A byte cap becomes a percentage of the measured
                                                // speed, capped at 100. For example, a limit of
                                                // 50000 with speed 200000 gives 25.
                                                limitValue = (limit.second > speed ? speed : limit.second) * 100 / speed;
                                            } else limitValue = -1;
                                            // limitValue is the allowed share of the speed in percent, kept within 10..100
                                            if (limitValue < 10) limitValue = 10;
                                            // Limits outside 10..100 are pulled into that range,
                                            // so throttling never drops below a 10% share.
                                            if (limitValue > 100) limitValue = 100;
                                            if (limitValue < 100) {
                                                // Sleeps so that the time spent downloading is
                                                // limitValue percent of the total. For example, diff
                                                // 120 ms at 25 gives 120*75/25 = 360 ms of sleep,
                                                // and 120 of 480 ms is 25%.
                                                long pauseTime = diff * (100 - limitValue) / limitValue;
                                                pause += pauseTime;
                                                try {
                                                    Thread.sleep(pauseTime);
                                                } catch (Throwable e) {
                                                    ErrorLog.log(e);
                                                }
                                            }

                                        }
                                    }
                                    // Reset after the sleep, so the sleep is not counted in the
                                    // next diff.
                                    lastCheck = SystemClock.elapsedRealtime();
                                }
                            }
                            // The temp file is flushed and closed before the rename so all data is
                            // on disk.
                            try {
                                output.flush();
                                output.close();
                            } catch (Throwable e) {
                                ErrorLog.log(e);
                            }
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (Throwable e) {
                                    ErrorLog.log(e);
                                }
                                input = null;
                            }
                            boolean renameResult = true;
                            // The rename is attempted only when the target is absent; otherwise
                            // renameResult stays true.
                            if (!file.exists()) {
                                renameResult = tempFile.renameTo(file);
                            }
                            // Throwing sends a failed rename into the catch below, which deletes
                            // the temp file and counts it as a failed attempt.
                            if (!renameResult) {
                                throw new RuntimeException("Cannot rename temp downloaded file to target file.");
                            }
                            // With a listener, the worker itself releases the key, trims and
                            // notifies. The blocking path does the release and trimming in the
                            // caller after get.
                            if (listener != null) {
                                keyLock.removeKey(url);
                                // A maxCount of 0 turns trimming off.
                                if (maxCount != 0)
                                    FileTrimmer.trimFiles(dir, maxCount);
                                listener.onDownloadComplete(url, file);
                            }
                            return file;

                        } catch (Throwable e) {
                            // Catches any Throwable, including errors from the rename check. It
                            // deletes the temp file and closes both streams before the next
                            // attempt.
                            ErrorLog.log(e);
                            try {
                                tempFile.delete();
                            } catch (Throwable e1) {
                                ErrorLog.log(e1);
                            }

                            if (input != null) {
                                try {
                                    input.close();
                                } catch (Throwable e1) {
                                    ErrorLog.log(e1);
                                }
                                input = null;
                            }
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (Throwable e1) {
                                    ErrorLog.log(e1);
                                }
                                output = null;
                            }
                            ErrorLog.log(e);
                        }
                    }
                    // Reached only after all three attempts fail. The async caller is told here;
                    // the blocking caller sees the null result.
                    if (listener != null) {
                        if (keyLock != null)
                            keyLock.removeKey(url);
                        listener.onDownloadFailed(url);
                    }
                    return null;
                }
            });
            // Blocking path: releases the URL after waiting for the task's result.
            if (listener == null) {
                // f.get waits for the worker. A null result means every attempt failed, and an
                // exception is logged and also leaves null.
                File res = null;
                try {
                    res = f.get();
                } catch (InterruptedException | ExecutionException e) {
                    ErrorLog.log(e);
                }
                // Released after the worker has finished, so a waiting call for the same URL sees
                // the final file.
                keyLock.removeKey(url);
                if (res != null && maxCount != 0)
                    FileTrimmer.trimFiles(dir, maxCount);
                return res;
            }
        } else if (listener != null) {
            // Invalid arguments are reported to an async caller at once, without taking the key or
            // touching the disk.
            listener.onDownloadFailed(url);
        }
        // The async path always reaches here and returns null, because its result arrives only
        // through the listener.
        return null;
    }

    /**
     * onDownloadComplete can run on the caller's thread, when the file is already present, or on a
     * pool thread after a transfer.
     */
    public interface DownloadListener {
        public void onDownloadFailed(String url);

        public void onDownloadComplete(String url, File file);
    }


}
