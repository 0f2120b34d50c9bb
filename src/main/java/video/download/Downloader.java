/*
 * Downloads a VideoDownload's URL through the system DownloadManager into the public Downloads
 * directory and posts a notification once it completes. The constructor either asks for
 * WRITE_EXTERNAL_STORAGE or calls videoDownload() directly. videoDownload() creates a completion
 * receiver and then enqueues the request on a new thread. The receiver and enqueueDownload share
 * one local list of download ids: enqueueDownload adds the id returned by enqueue, and the
 * receiver reacts only to broadcasts whose id is in that list, then unregisters itself.
 */
package video.download;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.lanravia.universe.video.VideoResourceIds;

import java.io.File;
import java.util.ArrayList;

public class Downloader {
    Activity activity;
    ArrayList<Long> downloadIds = new ArrayList<>();
    VideoDownload video;
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * Stays empty unless ensureDirectory reports that the app-named directory exists or was made;
     * it then holds that name plus a separator, and the file goes into a matching subfolder of
     * Downloads.
     */
    String subDirectory = "";

    public Downloader(Activity activity, VideoDownload videoDownload) {
        this.video = videoDownload;
        this.activity = activity;
        // When permission is missing, only the request is made, with request code 1; the result
        // goes to the activity's onRequestPermissionsResult, and no download starts here.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            videoDownload();
        }
    }


    public void videoDownload() {
        // Local list captured by both the receiver and the background thread; it holds the id
        // returned by enqueue.
        final ArrayList<Long> downloadIds = new ArrayList<>();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for downloads not in the list are ignored, and the receiver stays
                // registered for them.
                if (downloadIds.contains(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))) {
                    onDownloadComplete(intent, downloadIds);
                    // Unregistering after the first matching broadcast means each videoDownload
                    // call handles one completion.
                    activity.unregisterReceiver(this);
                }
            }
        };

        // the download is set up off the calling thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(downloadIds, receiver);
            }
        }).start();
    }

    private void enqueueDownload(ArrayList<Long> downloadIds, BroadcastReceiver receiver) {


        // The directory check looks at the external storage root; when it fails, the file is saved
        // directly in Downloads without a subfolder.
        if (ensureDirectory()) {
            subDirectory = activity.getString(VideoResourceIds.StringIds.app_name) + File.separator;

        }
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // The receiver is registered before the request is enqueued, so it is already in place
        // before the download can finish.
        activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadIds.clear();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(video.videoDownloadUrl()));
        // Both mobile and Wi-Fi are allowed, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setTitle(video.videoTitle());
        request.setVisibleInDownloadsUi(true);
        // For example, with subDirectory "App/" and title "a/b", the path under the public
        // Downloads directory is "/App/a_b".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator +
                subDirectory +
                fileName(video.videoTitle()));

        downloadId = downloadManager.enqueue(request);
        downloadIds.add(downloadId);
    }

    private void onDownloadComplete(Intent intent, ArrayList<Long> downloadIds) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = manager.query(query);
            // Queries the status of the broadcast's id; when the cursor has no row, nothing
            // happens.
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                int status = cursor.
                        getInt(cursor.
                                getColumnIndex(
                                        DownloadManager.COLUMN_STATUS));

                switch (status) {
                    // Only a successful status clears the id; once the list is empty, one
                    // notification titled with the video title is posted. This case falls through
                    // into default, which only breaks.
                    case DownloadManager.STATUS_SUCCESSFUL: {
                        // The long argument boxes to Long, so this calls remove(Object) and drops
                        // the matching id rather than an element at an index.
                        downloadIds.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                        if (downloadIds.isEmpty()) {
                            NotificationCompat.Builder docDownloadBuilder = new NotificationCompat.Builder(activity)
                                    .setSmallIcon(VideoResourceIds.MipmapIds.ic_logo_push)
                                    .setAutoCancel(true)
                                    .setColor(ContextCompat.getColor(activity, VideoResourceIds.ColorIds.NotificationColor))
                                    .setContentTitle(video.videoTitle())
                                    .setContentText("\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0627\u0645\u0644 \u0634\u062f.");
                            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Because the notification id is always 455, a later completion
                            // replaces an earlier notification that is still shown.
                            notificationManager.notify(455, docDownloadBuilder.build());
                        }
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Turns a title into one path segment. Both slash kinds become underscores, so "clip/part\1"
     * gives "clip_part_1". "." and ".." become "_" and "__". A null title becomes "null" through
     * String.valueOf.
     */
    private static String fileName(String title) {
        String name = String.valueOf(title).replace('/', '_').replace('\\', '_');
        if (name.equals(".") || name.equals("..")) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Returns true when the directory already exists; otherwise it returns the result of mkdirs,
     * which also creates any missing parents.
     */
    private boolean ensureDirectory() {
        boolean isDirCreated = false;
        String directoryPath = Environment.getExternalStorageDirectory() + File.separator +
                activity.getString(
                        VideoResourceIds.StringIds.app_name);
        File rootDirectory = new File(directoryPath);

        if (rootDirectory.isDirectory()) {
            // directory already exists.
            return true;
        } else if (!rootDirectory.exists()) {
            // Whether Directory(including parent directory) created or not.
            isDirCreated = rootDirectory.mkdirs();
        } else isDirCreated = true;

        return isDirCreated;
    }
}
