package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.IOException;
import java.time.Duration;

/** Steps the shell's tests share: what the stand-in was asked, and letting the screen draw. */
final class Shell {
    private Shell() {
    }

    /** Whether the stand-in got a request whose path and query contain that text. */
    static boolean requested(String part) {
        try {
            return AppHost.api().requests().stream().anyMatch(r -> r.contains(part));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many requests the stand-in got whose path and query contain that text. */
    static long count(String part) {
        try {
            return AppHost.api().requests().stream().filter(r -> r.contains(part)).count();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with that id name in the activity's window, or null. */
    static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /**
     * Lets the window draw frames for a while, as the screen does: a sliding drawer settles only
     * while it is drawn.
     */
    static void draw(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
