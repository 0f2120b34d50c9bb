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
 * opening a link (-Dlink=...), prints the visible texts of the screen it reaches and saves a
 * screenshot to target/screen.png. Not a test: surefire runs it only when named.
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
        String link = System.getProperty("link");
        Activity screen = AppHost.launch(link == null || link.isEmpty() ? null : link,
                a -> a.getClass().getSimpleName().equals("MainActivity") && AppHost.visibleTexts(a).size() > 3,
                Long.getLong("wait", 15000));
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + AppHost.screenshot(screen, new File("target/screen.png")));
    }
}
