package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import stub.api.ApiStandIn;

/**
 * The host's part of running the app under Robolectric: starts the API stand-in and points the
 * app's server setting at it, launches the manifest's launcher activity (with a link to open, as a
 * tap on it gives one), follows the activities the app starts, and reads what the screen shows.
 */
public final class AppHost {
    private static ApiStandIn api;

    private AppHost() {
    }

    /** Starts the API stand-in once per JVM and points the app's setting at it. */
    public static synchronized ApiStandIn api() throws IOException {
        if (api == null) {
            api = ApiStandIn.start(Paths.get("stubs/data").toAbsolutePath());
            System.setProperty("medal.server", api.baseUrl());
        }
        return api;
    }

    /** Launches the launcher activity, with the link as a VIEW intent's data when one is given. */
    public static Activity launch(String link, Predicate<Activity> until, long timeoutMillis) {
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName("com.lanravia.medal", link == null
                ? launcherActivity() : "com.fenvidor.smx.content.boot.BootActivity");
        Activity current = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        if (link == null) {
            // a first run shows the walkthrough: its button is tapped, as a user does, until it
            // opens the next activity (a returning user's launch redirects at once)
            for (int i = 0; i < 5 && shadowOf(current).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!tap(current, "tv_walk_trough")) {
                    break;
                }
            }
        }
        return follow(current, until, timeoutMillis);
    }

    /**
     * Runs the main looper and opens each activity the current one starts, until the predicate holds.
     * The app's requests run on its own threads in real time, so the timeout is given three times
     * over for a machine busy with other test JVMs.
     */
    public static Activity follow(Activity current, Predicate<Activity> until, long timeoutMillis) {
        long end = System.currentTimeMillis() + 3 * timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // the app's own timers (splash delays) run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
                continue;
            }
            if (until.test(current)) {
                break;
            }
            sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** Taps the shown view with that id name, as a user would; false when none is shown. */
    public static boolean tap(Activity activity, String idName) {
        View view = view(activity, idName);
        if (view == null) {
            return false;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, false);
        return texts;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        Bitmap bitmap = draw(activity);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Draws a frame of the activity's window, as the display draws each one. */
    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The shown views' texts, in view order; with onScreenOnly, of the views within the window only. */
    private static void collect(View view, List<String> texts, boolean onScreenOnly) {
        if (!view.isShown() || onScreenOnly && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreenOnly);
            }
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, as the package manager resolves it. */
    private static String launcherActivity() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.lanravia.medal");
        List<android.content.pm.ResolveInfo> found = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(main, 0);
        return found.isEmpty() ? "com.fenvidor.smx.content.walktrough.WalkThroughActivity"
                : found.get(0).activityInfo.name;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A returning user: the first run's welcome and quick setup are done, so the splash opens home. */
    public static void returningUser() {
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableFirstRun();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableQuickSetting();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableQuickSettingFavorite();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableAskingForLanguage();
        // the walkthrough was seen on the first run (WalkThroughController), so it redirects at once
        com.fenvidor.smx.misc.platform.AppServices.prefs().edit().putBoolean("FirstTimeRunApp", false).commit();
    }

    /**
     * Taps the shown view showing that text, exactly or else within its text (or its nearest
     * clickable parent); false when none.
     */
    public static boolean tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The first shown TextView showing exactly that text, else the first whose text contains it, or null. */
    public static View findText(View view, String text) {
        View exact = findText(view, text, true);
        return exact != null ? exact : findText(view, text, false);
    }

    private static View findText(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (exact ? text.equals(String.valueOf(((TextView) view).getText()).trim())
                : String.valueOf(((TextView) view).getText()).contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the shown text field with that id name, as a user would; false when none is shown. */
    public static boolean type(Activity activity, String idName, String text) {
        View view = view(activity, idName);
        if (!(view instanceof TextView)) {
            return false;
        }
        ((TextView) view).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Presses the keyboard's search key in the shown text field with that id name; false when none is shown. */
    public static boolean pressSearchKey(Activity activity, String idName) {
        View view = view(activity, idName);
        if (!(view instanceof TextView)) {
            return false;
        }
        ((TextView) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** How many views with that id name are shown. */
    public static int countShown(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? 0 : countShown(activity.getWindow().getDecorView(), id);
    }

    private static int countShown(View view, int id) {
        if (!view.isShown()) {
            return 0;
        }
        int count = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countShown(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return count;
    }

    /** The shown view with that id name, or null. */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : find(activity.getWindow().getDecorView(), id);
    }

    /**
     * Hands the result a finished activity set to the activity that started it for a result, as
     * Android does when the started one closes, and returns the caller.
     */
    public static Activity returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return caller;
    }
    /**
     * As returnResult, for a caller whose screen (a Conductor controller) started the finished
     * activity through its host fragment: Android hands the result to the caller's fragments.
     */
    @SuppressWarnings("deprecation")
    public static Activity returnResultToFragments(Activity finished, Activity caller, int requestCode) {
        for (android.app.Fragment fragment : caller.getFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return caller;
    }

    /** Whether the API stand-in got a request containing the given text. */
    public static boolean requested(String part) {
        return requests().stream().anyMatch(r -> r.contains(part));
    }

    /** Every request the API stand-in got, in order. */
    public static List<String> requests() {
        try {
            return api().requests();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with that id in the nearest ancestor of the given view that holds one, or null. */
    public static View near(View view, int id) {
        while (view != null) {
            View hit = view.findViewById(id);
            if (hit != null) {
                return hit;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }

    /**
     * Runs display frames only as the clock moves (follow's steps), so a screen that animates for
     * ever, such as the score table's blinking winners row, does not hold a tap's idle (before launch).
     */
    public static void pauseFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /**
     * Opens the activity the current one started last, as Android does: by the class its intent names,
     * else by the installed packages' intent filters (an outside app's screen, such as Google Play
     * services' sign-in); null when none was started or nothing answers the intent.
     */
    public static Activity openStarted(Activity current) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Intent target = next;
        if (next.getComponent() == null) {
            android.content.pm.ResolveInfo info = current.getPackageManager().resolveActivity(next, 0);
            if (info == null) {
                return null;
            }
            target = new Intent(next).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Activity opened = Robolectric.buildActivity(activityClass(target), new Intent(next)).setup().get();
        // it keeps the intent as started, by which its result finds the caller
        opened.setIntent(next);
        return opened;
    }

    /**
     * The texts the screen shows within its window, in view order, after a frame is drawn: as
     * visibleTexts, without the views laid out off the screen (a pager's neighbouring pages, a
     * list's rows scrolled away).
     */
    public static List<String> textsOnScreen(Activity activity) {
        // a frame drawn: a pager's scroll to the tapped page ends in it
        draw(activity);
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, true);
        return texts;
    }

    /** Installs the Play Store (com.android.vending) on the device, as on a phone with Google Play. */
    public static void installStore() {
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    /** The request as the stand-in recorded it, with its URL-encoded parts decoded. */
    public static String decoded(String request) {
        return java.net.URLDecoder.decode(request, java.nio.charset.StandardCharsets.UTF_8);
    }
}
