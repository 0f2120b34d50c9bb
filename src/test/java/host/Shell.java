package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.conductor.base.ConductorActivity;
import java.util.List;
import java.time.Duration;

/** Steps the shell's tests share: what the stand-in was asked, and letting the screen draw. */
final class Shell {
    private Shell() {
    }

    /** How many requests the stand-in got whose path and query contain that text. */
    static long count(String part) {
        return AppHost.requests().stream().filter(r -> r.contains(part)).count();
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

    /** The simple class name of the screen (Conductor controller) on top of the activity's router, or "". */
    static String top(Activity activity) {
        if (!(activity instanceof ConductorActivity) || ((ConductorActivity) activity).getRouter() == null) {
            return "";
        }
        List<RouterTransaction> backstack = ((ConductorActivity) activity).getRouter().getBackstack();
        return backstack.isEmpty() ? "" : backstack.get(backstack.size() - 1).controller().getClass().getSimpleName();
    }

    /** The shown web page view ("webView") of the activity, or null. */
    static WebView web(Activity activity) {
        View view = view(activity, "webView");
        return view instanceof WebView && view.isShown() ? (WebView) view : null;
    }
}
