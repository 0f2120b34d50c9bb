package host;

import android.app.Activity;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher as Android would, optionally
 * opening a link (-Dlink=...) and tapping views by id on the way (-Dtap=...), prints the visible
 * texts of the screen it reaches and saves a screenshot to target/screen.png (-Dlog=true prints
 * the app's log). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        String link = System.getProperty("link");
        Activity screen = AppHost.launch(link == null || link.isEmpty() ? null : link,
                a -> a.getClass().getSimpleName().equals("MainActivity") && AppHost.visibleTexts(a).size() > 3,
                Long.getLong("wait", 15000));
        // -Dtap=id1,id2: the views a user taps on the way, in order (the first run's welcome)
        for (String id : System.getProperty("tap", "").split(",")) {
            if (!id.isEmpty() && AppHost.tap(screen, id)) {
                screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity")
                        && AppHost.visibleTexts(a).size() > 3, Long.getLong("wait", 15000));
            }
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        if (Boolean.getBoolean("log")) {
            AppHost.api().requests().forEach(r -> System.out.println("API " + r));
        }
        System.out.println("Screenshot: " + AppHost.screenshot(screen, new File("target/screen.png")));
    }
}
