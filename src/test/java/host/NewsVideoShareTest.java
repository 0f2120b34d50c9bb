package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Video and sharing: in the news tab's video list, the served video card plays in place
 * (smartvideoplayer on the ExoMedia stand-in) and downloads its video through DownloadManager; a
 * news' article shares its title and permalink through the Share handler, and the cover of that
 * news (it has a video) opens the video screen (VideoActivity) on the stand-in's video URL.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsVideoShareTest {
    private static final String TITLE = "الهلال و النصر به تساوی رضایت دادند";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void videoNewsOpensThePlayerAndItsArticleShares() throws Exception {
        AppHost.returningUser();
        Activity main = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("News"), 15000);
        assertTrue(AppHost.tapText(main, "News"));
        main = AppHost.follow(main, a -> AppHost.visibleTexts(a).contains("ویدیو"), 15000);
        assertTrue(AppHost.tapText(main, "ویدیو"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().contains("/v8_2_0/news/list/tag?tag=video"));

        // the served video card plays in place, and its download button hands the served download
        // to the DownloadManager (storage permission granted, as the user allowed it)
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppHost.tap(main, "play_overlay"));
        main = AppHost.follow(main, a -> false, 1000);
        assertTrue(AppHost.tap(main, "download_video_ibutton"));
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        main = AppHost.follow(main, a -> Shadows.shadowOf(downloads).getRequestCount() > 0, 5000);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals("http://127.0.0.1/video/news-504.mp4", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals("خلاصه بازی الهلال و النصر", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_TITLE)));
        long own = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        queued.close();
        // its completion posts the done notification; a later, unrelated download's does not
        NotificationManager notes = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        completeDownload(main, downloads, own);
        assertNotNull(Shadows.shadowOf(notes).getNotification(455));
        notes.cancel(455);
        completeDownload(main, downloads, downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/other.mp4"))));
        assertNull(Shadows.shadowOf(notes).getNotification(455));

        // the news' title opens its article, whose share button shares it
        assertTrue(AppHost.tapText(main, TITLE));
        main = AppHost.follow(main, a -> AppHost.visibleTexts(a).contains("شهرآورد ریاض با چهار گل."), 15000);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("شهرآورد ریاض با چهار گل."));
        assertTrue(AppHost.tap(main, "share_btn"));
        Intent share = Shadows.shadowOf(main).peekNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(TITLE) && text.endsWith("https://sportsapp.example/news/504"));
        Shadows.shadowOf(main).getNextStartedActivity();
        main.onBackPressed();
        main = AppHost.follow(main, a -> AppHost.visibleTexts(a).contains("ویدیو"), 5000);

        // back on the list, the cover of the video news opens the player
        View cover = AppHost.near(AppHost.findText(main.getWindow().getDecorView(), TITLE),
                main.getResources().getIdentifier("iv_cover", "id", main.getPackageName()));
        assertNotNull(cover);
        cover.performClick();
        Intent video = Shadows.shadowOf(main).peekNextStartedActivity();
        assertNotNull(video);
        assertEquals("com.lanravia.universe.video.VideoActivity", video.getComponent().getClassName());
        assertTrue(String.valueOf(video.getExtras()),
                String.valueOf(video.getExtras()).contains("http://127.0.0.1/video/news-504.mp4"));
        Activity player = AppHost.follow(main, a -> a.getClass().getSimpleName().equals("VideoActivity"), 10000);
        assertEquals("VideoActivity", player.getClass().getSimpleName());
        assertTrue(AppHost.tap(player, "pause_play"));
    }

    private static void completeDownload(Activity activity, DownloadManager downloads, long id) {
        Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
