package host;

import android.app.Activity;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import org.robolectric.RuntimeEnvironment;

/** The account tests' shared steps: a returning user the app already knows, and following by screen class. */
final class Account {
    private Account() {
    }

    /**
     * A returning, signed-in user: AppHost's returning user whose favourites migration is also done
     * (the flags the splash reads), and the app holds the user the server gave at sign-in, saved through the app's own UserManager.
     */
    static void returningUser(String role) {
        AppHost.returningUser();
        RuntimeEnvironment.getApplication().getSharedPreferences("AppServices", 0).edit()
                .putBoolean("Runtime.Initialized", true)
                .putBoolean("AWS.Migration.Done", true)
                .commit();
        UserManager.get().setLogin(AppUser.builder()
                .id("u-989121234567").name("علی رضایی").image("http://127.0.0.1/img/avatar-user.png")
                .role(role).channel("user-989121234567").phone("989121234567").referralCode("MDL9001")
                .haveParent(false).build());
    }

    /** Follows the started activities until one of that simple class name is on top. */
    static Activity followTo(Activity current, String simpleName, long timeoutMillis) {
        return AppHost.follow(current, a -> a.getClass().getSimpleName().equals(simpleName), timeoutMillis);
    }

    /** The running activity of that simple class name (the app opens each screen once on these routes). */
    static Activity running(String simpleName) {
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            for (Activity a : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(stage)) {
                if (a.getClass().getSimpleName().equals(simpleName)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** On the plans page, taps "get gold" until the sheet lists the server's plans (the tap acts once the page has its data). */
    static boolean openPlans(Activity activity) {
        return activity.getClass().getSimpleName().equals("MainActivity") && AppHost.tap(activity, "tv_getGold")
                && shows(activity, "پرداخت با کارت بانکی");
    }

    static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }
}
