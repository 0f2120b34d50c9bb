/*
 * Groups app-wide static helpers in nested classes, most of which read or write the one
 * SharedPreferences file returned by prefs(), so the server clock, rating state, version tracking,
 * runtime flags and theme choice all share that store. The stored theme name is read fresh on each
 * ThemeManager.get() call. It drives the light or dark choice in the icon, placeholder,
 * dialog-layout and about-URL helpers. DialogHelper turns a message and an optional target into a
 * DialogModel or DialogConfig and hands it to Universe.navigator or Routing.controller. init() may
 * run only once per process and seeds RuntimeFlags; other helpers wrap RxJava schedulers, view
 * animations and relative-time text.
 */
package com.fenvidor.smx.misc.platform;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.misc.FontStyleFactory;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import com.fenvidor.smx.content.login.LoginContent;

import app.atom.Universe;
import atoms.ConductorAtoms;
import app.basic.ExceptionMessageMapper;
import app.color2.ColorValue;
import app.color2.ThemeColors;
import dialog.DialogConfig;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.flag.Flag;
import app.flag.Flags;
import app.login.source.LoginScene;
import app.rate.DialogDelay;
import app.language.AppLanguage;
import launch.LaunchHost;
import launch.LaunchManager;
import app.navigation.ControllerNavigator;
import app.navigation.Routing;
import app.network.SwordSystem;
import app.target.PageElement;
import app.target.PageFlag;
import app.theme.AndroidUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.dialog3.DialogModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppServices {

    /**
     * Set by init() and never cleared, so a second init() in the same process throws; volatile
     * makes the write visible to threads that later read it.
     */
    private static volatile boolean initialized;
    /**
     * Corrects local time with the last server timestamp: updateTime stores the server value
     * together with the local wall-clock time it was recorded at, and getCurrentTime adds the
     * local time elapsed since then.
     */
    public static class ServerClock{
        public static long readTime() {
            // Stays 0 until updateTime has run at least once.
            return prefs().getLong("Time.ReadTime", 0L);
        }

        public static long serverTime() {
            return prefs().getLong("Time.ServerTime", 0L);
        }

        /**
         * Pushes the value to the library clock, then writes both keys in one editor commit; the
         * lock on ServerClock.class keeps two concurrent updates from interleaving. apply()
         * changes the in-memory preferences at once and writes to disk in the background.
         */
        public static void updateTime(long milli) {
            synchronized (ServerClock.class) {
                com.lanravia.nargeel.smartclock.ServerClock.get(App.get()).setServerTime(milli);
                prefs()
                        .edit()
                        .putLong("Time.ServerTime", milli)
                        .putLong("Time.ReadTime", System.currentTimeMillis())
                        .apply();
            }
        }

        public static long getCurrentTime() {
            // Example: updateTime(1,000,000) ran when the local clock read 500,000; at local time
            // 503,000 this returns 1,000,000 + 3,000 = 1,003,000. Before any update both keys are
            // 0, so the result is just System.currentTimeMillis().
            return serverTime() + (System.currentTimeMillis() - readTime());
        }

        public static long getCurrentSecondTime() {
            // Integer division truncates, so 1,003,999 ms gives 1,003 seconds.
            return getCurrentTime() / 1000;
        }
    }

    /**
     * The flag is checked and then set, so only the first call proceeds. RuntimeFlags.init(false)
     * then runs its one-time preference seeding and leaves isDigitalMarketing() false.
     */
    public static void init() {
        if (initialized) {
            throw new IllegalStateException("AppServices already initialized");
        }
        initialized = true;
        RuntimeFlags.init(false);
    }

    /**
     * Builds the error and prompt dialogs. The showDialog variants build a DialogModel and
     * navigate to it through Universe.navigator. The prompt variants build a DialogConfig and
     * either return it as a Controller or navigate to it.
     */
    public static class DialogHelper{

        /**
         * With a non-null target, the positive button is labelled positive (or the common OK
         * string when null), goes to target and uses the accent color. The negative button then
         * carries the cancel string. With a null target, positiveText stays null and the negative
         * label is the common "no" string. The negative button always targets a Close element
         * carrying CLOSE_LAST_PAGE.
         */
        public static void showDialog(View view, String errorMessage, PageElement target, String positive){
            List<Flag> flags = new ArrayList<>();
            List<Flag> flags2 = new ArrayList<>();
            flags.add(PageFlag.NO_TOOLBAR);
            flags.add(PageFlag.OVERLAY);
            // mFlags goes on the dialog itself, while cFlags, the same two flags plus
            // CLOSE_LAST_PAGE, is attached only to the negative button's Close target.
            Flags mFlags = Flags.create(flags);
            flags2.addAll(flags);
            flags2.add(PageFlag.CLOSE_LAST_PAGE);
            Flags cFlags = Flags.create(flags2);
            Resources resources = view.getContext().getResources();
            String negativeText = resources.getString(R.string.mdl_st_common_ok);
            String neutral = resources.getString(R.string.mdl_st_common_no);
            PageElement close = BasicElement.create(Universe.atom("Close"));
            // The default label is only used for the positive button, so it has an effect only
            // when target is non-null.
            if (positive == null){
                positive = negativeText;
            }
            PageElement c = close.toBuilder()
                    .flags(cFlags)
                    .build();

            TextEntity pt = null;
            // Choosing a target also switches the negative label from the "no" string to the
            // cancel string.
            if (target != null) {
                neutral = resources.getString(R.string.mdl_st_common_cancel);

                pt = TextEntity.builder()
                        .atom(Universe.atom("TextTitle"))
                        .gravity("center")
                        .text(positive)
                        .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorAccent)))
                        .target(target)
                        .build();
            }


            Universe.navigator(DialogModel.builder()
                    .flags(mFlags)
                    .atom(Universe.atom("DialogLogo"))
                    .backColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.colorBackground)))
                    .content(TextEntity.builder()
                            .atom(Universe.atom("TextTitle"))
                            .text(errorMessage)
                            .gravity("center")
                            .build())
                    .icon(ImageSpec.builder()
                            .atom(Universe.atom("ImageFW"))
                            .background(ColorValue.create(
                                    AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.colorBackground)))
                            .transform(1)
                            .url("res://mdl_error")
                            .ratio(ImageSize.create(1080, 920))
                            .build())
                    .positiveText(pt)
                    .negativeText(TextEntity.builder()
                            .atom(Universe.atom("TextTitle"))
                            .gravity("center")
                            .text(neutral)
                            .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.textColorSecondary)))
                            .target(c)
                            .build())
                    .closeOnPositive(true)
                    .build()).navigate();
        }

        /**
         * Same dialog as the four-argument showDialog, except that the negative button's Close
         * target carries CLOSE_LAST_PAGE only when closeLastPage is true.
         */
        public static void showDialog(View view, String errorMessage, PageElement target, String positive , boolean closeLastPage){
            List<Flag> flags = new ArrayList<>();
            List<Flag> flags2 = new ArrayList<>();
            flags.add(PageFlag.NO_TOOLBAR);
            flags.add(PageFlag.OVERLAY);
            Flags mFlags = Flags.create(flags);
            flags2.addAll(flags);
            // When closeLastPage is false, cFlags holds just NO_TOOLBAR and OVERLAY, the same set
            // as mFlags.
            if (closeLastPage)
                flags2.add(PageFlag.CLOSE_LAST_PAGE);
            Flags cFlags = Flags.create(flags2);
            Resources resources = view.getContext().getResources();
            String negativeText = resources.getString(R.string.mdl_st_common_ok);
            String neutral = resources.getString(R.string.mdl_st_common_no);
            PageElement close = BasicElement.create(Universe.atom("Close"));
            if (positive == null){
                positive = negativeText;
            }
            PageElement c = close.toBuilder()
                    .flags(cFlags)
                    .build();

            TextEntity pt = null;
            if (target != null) {
                neutral = resources.getString(R.string.mdl_st_common_cancel);

                pt = TextEntity.builder()
                        .atom(Universe.atom("TextTitle"))
                        .gravity("center")
                        .text(positive)
                        .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorAccent)))
                        .target(target)
                        .build();
            }


            Universe.navigator(DialogModel.builder()
                    .flags(mFlags)
                    .atom(Universe.atom("DialogLogo"))
                    .backColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.colorBackground)))
                    .content(TextEntity.builder()
                            .atom(Universe.atom("TextTitle"))
                            .text(errorMessage)
                            .gravity("center")
                            .build())
                    .icon(ImageSpec.builder()
                            .atom(Universe.atom("ImageFW"))
                            .background(ColorValue.create(
                                    AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.colorBackground)))
                            .transform(1)
                            .url("res://mdl_error")
                            .ratio(ImageSize.create(1080, 920))
                            .build())
                    .positiveText(pt)
                    .negativeText(TextEntity.builder()
                            .atom(Universe.atom("TextTitle"))
                            .gravity("center")
                            .text(neutral)
                            .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.textColorSecondary)))
                            .target(c)
                            .build())
                    .closeOnPositive(true)
                    .build()).navigate();
        }

        /**
         * Message-only variant: a single accent-colored positive button, labelled with the common
         * OK string, targets a plain Close element with no flags, and no negative button is set.
         */
        public static void showDialog(View view, String errorMessage){
            List<Flag> flags = new ArrayList<>();
            List<Flag> flags2 = new ArrayList<>();
            flags.add(PageFlag.NO_TOOLBAR);
            flags.add(PageFlag.OVERLAY);
            Flags mFlags = Flags.create(flags);
            flags2.addAll(flags);
            flags2.add(PageFlag.CLOSE_LAST_PAGE);

            Resources resources = view.getContext().getResources();
            String negativeText = resources.getString(R.string.mdl_st_common_ok);

            TextEntity pt = TextEntity.builder()
                    .atom(Universe.atom("TextTitle"))
                    .gravity("center")
                    .text(negativeText)
                    .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorAccent)))
                    .target(BasicElement.create(Universe.atom("Close")))
                    .build();
            Universe.navigator(DialogModel.builder()
                    .flags(mFlags)
                    .atom(Universe.atom("DialogLogo"))
                    .backColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.colorBackground)))
                    .content(TextEntity.builder()
                            .atom(Universe.atom("TextTitle"))
                            .text(errorMessage)
                            .gravity("center")
                            .build())
                    .icon(ImageSpec.builder()
                            .atom(Universe.atom("ImageFW"))
                            .background(ColorValue.create(
                                    AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.colorBackground)))
                            .transform(1)
                            .url("res://mdl_error")
                            .ratio(ImageSize.create(1080, 920))
                            .build())
                    .positiveText(pt)
                    .closeOnPositive(true)
                    .build()).navigate();
        }

        /**
         * Subscription prompt whose positive button is labelled with the plans string and goes to
         * the constants provider's subsTarget().
         */
        public static void showSubscribeDialog(View view){
            DialogHelper.showDialog(view
                    , view.getContext().getResources().getString(R.string.mdl_st_common_sentence_update_subscription_plan_alert),
                    App.environment().constantsProvider().subsTarget(),
                    view.getContext().getString(R.string.mdl_st_common_plans));
        }

        /**
         * Login prompt whose positive button goes to a LoginContent built with loginScene; its
         * label is resolved through App.get() rather than the view's context.
         */
        public static void showLoginDialog(View view, LoginScene loginScene){
            DialogHelper.showDialog(view
                    , view.getContext().getResources().getString(R.string.mdl_st_common_sentence_login_account_alert),
                    LoginContent.builder()
                            .loginFrom(loginScene)
                            .build(),
                    App.get().getString(R.string.mdl_st_common_login));
        }

        /**
         * Unlike the one-argument overload, the target here is
         * AppNavigation.SubscribeLandingNavigation.target(), and closeLastPage controls
         * CLOSE_LAST_PAGE on the negative button.
         */
        public static void showSubscribeDialog(View view, boolean closeLastPage){
            DialogHelper.showDialog(view
                    , view.getContext().getResources().getString(R.string.mdl_st_common_sentence_update_subscription_plan_alert),
                    AppNavigation.SubscribeLandingNavigation.target(),
                    view.getContext().getString(R.string.mdl_st_common_plans),closeLastPage);
        }

        /**
         * Passes null as the positive label, so showDialog labels the login button with the common
         * OK string.
         */
        public static void showLoginDialog(View view, boolean closeLastPage,  LoginScene loginScene){
            DialogHelper.showDialog(view
                    , view.getContext().getResources().getString(R.string.mdl_st_common_sentence_login_account_alert),
                    LoginContent.builder()
                            .loginFrom(loginScene)
                            .build(), null , closeLastPage);
        }

        /**
         * Returns the prompt as a Controller without showing it, so the caller decides how to push
         * it. message must be a valid string resource id, while a null title yields an empty
         * title.
         */
        public static Controller createLocalPromptDialog(
                View view,
                Integer requestCode,
                Integer title,
                int message,
                DialogConfig.Button startButton,
                DialogConfig.Button endButton,
                Integer layoutResourceId) {
            return Routing.controller(
                    buildPromptDialog(view, requestCode, title, message, startButton, endButton, layoutResourceId));
        }

        /**
         * String overload: a null title or message becomes an empty string before the config is
         * built.
         */
        public static Controller createLocalPromptDialog(
                View view,
                Integer requestCode,
                String title,
                String message,
                DialogConfig.Button startButton,
                DialogConfig.Button endButton,
                Integer layoutResourceId) {
            return Routing.controller(
                    buildPromptDialogWithStrings(view, requestCode, title, message, startButton, endButton, layoutResourceId));
        }

        /**
         * Package-private counterpart that navigates to the prompt at once instead of returning a
         * Controller.
         */
        static void navigatePromptDialog(
                View view,
                Integer requestCode,
                Integer title,
                int message,
                DialogConfig.Button startButton,
                DialogConfig.Button endButton,
                Integer layoutResourceId) {
            Universe.navigator(
                    buildPromptDialog(view, requestCode, title, message, startButton, endButton, layoutResourceId)).navigate();
        }

        /**
         * Same as navigatePromptDialog but with ready-made texts, built by
         * buildPromptDialogWithStrings.
         */
        static void navigatePromptDialogWithStrings(
                View view,
                Integer requestCode,
                String title,
                String message,
                DialogConfig.Button startButton,
                DialogConfig.Button endButton,
                Integer layoutResourceId) {
            Universe.navigator(
                    buildPromptDialogWithStrings(view, requestCode, title, message, startButton, endButton, layoutResourceId)).navigate();
        }

        /**
         * Resolves the ids against the view's context, so that context's locale decides the texts.
         * getString throws Resources.NotFoundException if messageId is not a string resource.
         */
        private static DialogConfig buildPromptDialog(
                View view,
                Integer requestCode,
                Integer title,
                int messageId,
                DialogConfig.Button startButton,
                DialogConfig.Button endButton,
                Integer layoutResourceId) {
            final Context context = view.getContext();
            String titleText = title != null ? context.getString(title) :"";
            String messageText = context.getString(messageId);
            final DialogConfig.Builder builder =
                    DialogConfig.builder()
                            .title(titleText)
                            .message(messageText)
                            .startButton(startButton)
                            .endButton(endButton)
                            .requestCode(requestCode);
            // when layout resource id is set (not null and not -1), the dialog view uses that layout.
            if (layoutResourceId != null && layoutResourceId != -1) {
                builder.layoutResourceId(layoutResourceId);
            }

            return builder.build();
        }

        /**
         * Takes the texts as given, replacing null with an empty string, and applies the same
         * layout rule as buildPromptDialog.
         */
        private static DialogConfig buildPromptDialogWithStrings(
                View view,
                Integer requestCode,
                String title,
                String message,
                DialogConfig.Button startButton,
                DialogConfig.Button endButton,
                Integer layoutResourceId) {
            final Context context = view.getContext();
            String titleText = title == null ? "" : title;
            String messageText = message != null ? message : "";
            final DialogConfig.Builder builder =
                    DialogConfig.builder()
                            .title(titleText)
                            .message(messageText)
                            .startButton(startButton)
                            .endButton(endButton)
                            .requestCode(requestCode);
            // when layout resource id is set (not null and not -1), the dialog view uses that layout.
            if (layoutResourceId != null && layoutResourceId != -1) {
                builder.layoutResourceId(layoutResourceId);
            }

            return builder.build();
        }

        /**
         * The start button exists only when startButtonText is non-null; the end button is always
         * created, even for a null label. Both get null colors, and the last create argument is 1
         * for the start button and 2 for the end button, the same pairing every prompt helper here
         * uses.
         */
        public static void showLocalPromptDialogWithStringValues(
                View view,
                Integer requestCode,
                String title,
                String message,
                String startButtonText,
                String endButtonText,
                Integer layoutResourceId){

            final Context context = view.getContext();

            navigatePromptDialogWithStrings(
                    view,
                    requestCode,
                    title,
                    message,
                    startButtonText != null ? DialogConfig.Button.create(startButtonText, null, null, true, 1) : null,
                    DialogConfig.Button.create(endButtonText, null, null, true, 2),
                    layoutResourceId);
        }

        /**
         * Subscription prompt with no title, an accent-colored accept button and a
         * secondary-colored cancel button. The light layout is used when ThemeManager.isLight()
         * and the dark one for any other stored theme. The cancel color reads the app's own
         * R.attr.textColorSecondary.
         */
        public static void showSubscribeLocalDialog(Integer requestCode, View anchorView) {
            final Context context = anchorView.getContext();

            navigatePromptDialog(anchorView,
                    requestCode,
                    null,
                    R.string.mdl_st_common_sentence_update_subscription_plan_alert,
                    DialogConfig.Button.create(context.getString(R.string.mdl_st_common_accept),
                            ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(anchorView.getContext(), R.attr.colorAccent)),
                            null, true, 1),
                            DialogConfig.Button.create(context.getString(R.string.mdl_st_common_cancel),
                            ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(anchorView.getContext(), R.attr.textColorSecondary)), null, true, 2),
                    (ThemeManager.isLight()) ? R.layout.m_dialog_local_promt_dialog_light : R.layout.m_dialog_local_prompt_dialog_dark);
        }

        /**
         * Same shape as showSubscribeLocalDialog with the login message; here the cancel color
         * reads the framework attribute android.R.attr.textColorSecondary instead.
         */
        public static void showLoginLocalDialog(Integer requestCode , View anchorView) {
            final Context context = anchorView.getContext();

            navigatePromptDialog(anchorView,
                    requestCode,
                    null,
                    R.string.mdl_st_common_sentence_login_account_alert,
                    DialogConfig.Button.create(context.getString(R.string.mdl_st_common_accept),
                            ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(anchorView.getContext(), R.attr.colorAccent)),
                            null, true, 1),
                    DialogConfig.Button.create(context.getString(R.string.mdl_st_common_cancel),
                            ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(anchorView.getContext(), android.R.attr.textColorSecondary)),
                            null, true, 2),
                    (ThemeManager.isLight()) ? R.layout.m_dialog_local_promt_dialog_light : R.layout.m_dialog_local_prompt_dialog_dark);
        }
    }

    /**
     * Holds paths and absolute addresses as string constants.
     */
    public static class UrlConstants{
        public static final String MORE_CHANCE_URL = "/referral/my-page/index";
        public static final String SUBSCRIPTION_URL = "https://ws.sportsapp.example/v8_2_0/subscribe-landing";
        public static final String ABOUT = "https://sportsapp.example/webview/about/app/fa";
        public static final String COFFIN_VIEW = "/coffin/coffin-view";
        public static final String FAQ = "http://sportsapp.example/faq";
        public static final String PROFILE = "/user/profile/info";
        /**
         * Appends a slash and the stored theme's themeName(), so the page follows the current
         * light or dark choice. It calls the private loadTheme directly, which a nested class of
         * the same outer class is allowed to do.
         */
        public static final String getAboutUrl(){
            return ABOUT + "/" + ThemeManager.loadTheme().themeName();
        }
    }

    public static class ThemeIcons{
        /**
         * These four context-based getters read drawables from theme attributes, so the result
         * follows that context's theme, not the stored theme preference.
         */
        public static Drawable getFavoriteIcon(Context context){
            return AndroidUtils.SystemUtils.ThemeUtils.readDrawable(context , R.attr.favoriteIcon);
        }
        public static Drawable getUnFavoriteIcon(Context context){
            return AndroidUtils.SystemUtils.ThemeUtils.readDrawable(context , R.attr.unFavoriteIcon);
        }
        public static Drawable getSubIcon(Context context){
            return AndroidUtils.SystemUtils.ThemeUtils.readDrawable(context , R.attr.subscribeIcon);
        }
        public static Drawable getUnSubIcon(Context context){
            return AndroidUtils.SystemUtils.ThemeUtils.readDrawable(context , R.attr.unSubscribeIcon);
        }
        /**
         * The resource-id getters decide by the stored theme instead: LIGHT gives the light
         * drawable and any other theme the dark one.
         */
        public static int getUnSubIcon(){
            if (ThemeManager.isLight()){
                return R.drawable.m_ic_generic_unsubscribe_light;
            }else {
                return R.drawable.m_ic_generic_unsubscribe_dark;
            }
        }
        public static int getSubIcon(){
            if (ThemeManager.isLight()){
                return R.drawable.m_ic_generic_subscribe_light;
            }else {
                return R.drawable.m_ic_generic_subscribe_dark;
            }
        }
    }

    /**
     * Default store for every key in this file except the two values RuntimeFlags.init reads from
     * the "Medal" file.
     */
    public static SharedPreferences prefs() {
        return AndroidUtils.SystemUtils.PreferencesUtils.preferences(App.get(), "AppServices");
    }

    /**
     * Opens the store with the given name through the same preferences helper.
     */
    public static SharedPreferences prefs(String name) {
        return AndroidUtils.SystemUtils.PreferencesUtils.preferences(App.get(), name);
    }

    /**
     * Records which HTML pop-up URLs have been seen, one boolean key per URL with the "HtmlPopUp."
     * prefix.
     */
    public static class HtmlPopUpTracker {

        /**
         * Checks and marks in one call: the first call for a URL stores its key and returns false,
         * and later calls find the key and return true. A null URL returns false and stores
         * nothing, so it reads as not shown every time.
         */
        public static boolean shown(String url) {
            if (url == null) {
                return false;
            }

            if (prefs().contains("HtmlPopUp." + url)) {
                return true;
            }
            else {
                prefs()
                        .edit()
                        .putBoolean("HtmlPopUp." + url, true)
                        .apply();
                return false;
            }
        }

    }

    /**
     * Turns exceptions into user-facing messages and icons.
     */
    public static class ErrorMessages {
        /**
         * Returns null when ConductorAtoms has no default mapper; otherwise the mapper builds the
         * message.
         */
        public static LoadingMessage.LoadingMessageBuilder getMessage(Exception exception) {
            ExceptionMessageMapper messageMapper = ConductorAtoms.defaultMessageListener();
            return messageMapper != null ? messageMapper.getDefaultMessage(exception) : null;
        }
        /**
         * Offline gives the no-internet text. When connected, the result is the operation-failed
         * text whatever the status code is.
         */
        public static String getMessageString(Exception exception) {
            if (!NetworkUtils.isNetworkConnected()) {
                return App.get().getString(R.string.mdl_st_common_sentence_error_no_internet);
            } else {
                // The code comes from app.net.NetworkUtils, not the nested NetworkUtils used
                // above; a null code counts as not 500.
                Integer statusCode = app.net.NetworkUtils.getStatusCode(exception);
                boolean serviceUnavailable = statusCode != null && statusCode == 500;
                if (serviceUnavailable) {
                    return App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed);
                } else {
                    return App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed);
                }
            }
        }

        /**
         * The choice rests on connectivity alone: connected gives the server-error icon, offline
         * gives the connection icon, and a null context gives null.
         */
        public static Integer getImage(Context context , Exception exception) {
            if (context == null){
                return null;
            }
            return ViewUtils.isNetworkConnected(context) ? R.drawable.m_ic_error_server : R.drawable.m_ic_error_connect;
        }

        /**
         * Same rule as the two-argument getImage.
         */
        public static Integer getImage(Context context) {
            if (context == null){
                return null;
            }
            return ViewUtils.isNetworkConnected(context) ? R.drawable.m_ic_error_server : R.drawable.m_ic_error_connect;
        }

    }

    public static class Placeholders {
        public static String getUserVector(){
            if (ThemeManager.isLight()){
                return "ic_v_player_placeholder_light";
            }else {
                return "ic_v_player_placeholder_dark";
            }

        }
        /**
         * Uses the same drawables as getPlayer.
         */
        public static ImageSpec.Placeholder getUser() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_player_placeholder_light);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_player_placeholder_dark);
            }
        }

        public static String getUserUrl() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_player_placeholder_light";
            } else {
                return "res://" + "ic_v_player_placeholder_dark";
            }
        }

        public static ImageSpec.Placeholder getLeague() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_league_placeholder_light);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_league_placeholder_dark);
            }
        }

        public static String getLeagueUrl() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_league_placeholder_light";
            } else {
                return "res://" + "ic_v_league_placeholder_dark";
            }
        }

        public static ImageSpec.Placeholder getCountry() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_country_placeholder_light);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_country_placeholder_dark);
            }
        }

        public static String getCountryUrl() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_country_placeholder_light";
            } else {
                return "res://" + "ic_v_country_placeholder_dark";
            }
        }

        public static ImageSpec.Placeholder getPlayer() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_player_placeholder_light);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_player_placeholder_dark);
            }
        }

        public static String getPlayerUrl() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_player_placeholder_light";
            } else {
                return "res://" + "ic_v_player_placeholder_dark";
            }
        }

        public static ImageSpec.Placeholder getTeam() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_team_placeholder_light);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_team_placeholder_dark);
            }
        }
        public static ImageSpec.Placeholder getDefault_16_9() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_light_16_9);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_dark_16_9);
            }
        }

        public static String getDefault_16_9_Url() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_default_place_holder_light_16_9";
            } else {
                return "res://" + "ic_v_default_place_holder_dark_16_9";
            }
        }

        public static ImageSpec.Placeholder getDefault_2_1() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_light_2_1);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_dark_2_1);
            }
        }

        public static String getDefault_2_1_Url() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_default_place_holder_light_2_1";
            } else {
                return "res://" + "ic_v_default_place_holder_dark_2_1";
            }
        }

        public static ImageSpec.Placeholder getDefault_4_3() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_light_4_3);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_dark_4_3);
            }
        }

        public static String getDefault_4_3_Url() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_default_place_holder_light_4_3";
            } else {
                return "res://" + "ic_v_default_place_holder_dark_4_3";
            }
        }

        public static ImageSpec.Placeholder getDefault_16_7() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_light_16_7);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_default_place_holder_dark_16_7);
            }
        }

        public static String getDefault_16_7_Url() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_default_place_holder_light_16_7";
            } else {
                return "res://" + "ic_v_default_place_holder_dark_16_7";
            }
        }

        /**
         * Url form of getTeam, built the same way as the other Url helpers.
         */
        public static String getTeamUrl() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_team_placeholder_light";
            } else {
                return "res://" + "ic_v_team_placeholder_dark";
            }
        }

        public static ImageSpec.Placeholder getFlag() {
            if (ThemeManager.isLight()) {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_flag_placeholder_light);
            } else {
                return ImageSpec.Placeholder.create("", R.drawable.ic_v_flag_placeholder_dark);
            }
        }

        public static String getFlagUrl() {
            if (ThemeManager.isLight()) {
                return "res://" + "ic_v_flag_placeholder_light";
            } else {
                return "res://" + "ic_v_flag_placeholder_dark";
            }
        }

    }

    public static class FcmTokenListener {
        /**
         * Reacts to a new token by restarting the shared single scheduler through
         * Schedulers.restartSingle.
         */
        public static void newFcmToken(String fcmToken) {
            // restart the single scheduler
            Schedulers.restartSingle();
        }
    }

    public static class ControllerHolder {
        /**
         * Returns the top controller of the current host's Conductor router, which is the last
         * backstack entry. An empty backstack gives index 0, so get throws and the catch returns
         * null. A host that is not a ConductorActivity also ends in null.
         */
        @Deprecated
        public static Controller getCurrentController() {
            try{
                int size = ((ConductorActivity)LaunchManager.getCurrent()).getRouter().getBackstackSize();
                // Example: a size of 3 gives index 2, the top entry.
                int index = size >= 1 ? size - 1 : size ;
                return ((ConductorActivity)LaunchManager.getCurrent()).getRouter().getBackstack().get(index).controller();
            } catch (Exception e) {
                return null;
            }
        }
    }


    public static class KeyboardUtils {
        /**
         * Hides the soft keyboard only when the current host is an Activity and the input service
         * exists; otherwise it returns quietly.
         */
        public static void hideKeyboard(){
            LaunchHost host = LaunchManager.getCurrent();
            if(!(host instanceof Activity)){
                return;
            }
            Activity activity = (Activity) host;
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputManager == null){
                return;
            }
            View focus = activity.getCurrentFocus();
            // With nothing focused, a new View that is attached to no window is used instead, and
            // its window token is null.
            if(focus==null){
                focus = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static class NetworkUtils {

        /**
         * Uses the application context, so no view is needed. A network that is still connecting
         * counts as connected; no service or no active network gives false.
         */
        public static boolean isNetworkConnected() {
            ConnectivityManager connectivityManager = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager == null){
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null &&
                    networkInfo.isConnectedOrConnecting();
        }

    }

    public static class AnimationHelper {

        /**
         * A single-value ofFloat animates translationX from the view's current value to position,
         * so a call starts from wherever the previous one stopped. The AnimatorSet carries the
         * duration for its one child.
         */
        public static void changePositionAnimator(View view , float position , long duration){
            ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX",  position);
            AnimatorSet changePositionAnimation = new AnimatorSet();
            changePositionAnimation.playTogether(translation);
            changePositionAnimation.setDuration(duration);
            changePositionAnimation.start();
        }

        /**
         * Same as the three-argument form, with the interpolator set on the AnimatorSet.
         */
        public static void changePositionAnimator(View view , float position , long duration , TimeInterpolator timeInterpolator){
            ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX",  position);
            AnimatorSet changePositionAnimation = new AnimatorSet();
            changePositionAnimation.playTogether(translation);
            changePositionAnimation.setInterpolator(timeInterpolator);
            changePositionAnimation.setDuration(duration);
            changePositionAnimation.start();
        }

        /**
         * The listener is added to the inner ObjectAnimator, not the set, so it receives that
         * animator's events; a null listener is skipped.
         */
        public static void changePositionAnimator(View view , float position , long duration , Animator.AnimatorListener listener){
            ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX",  position);
            AnimatorSet changePositionAnimation = new AnimatorSet();
            changePositionAnimation.playTogether(translation);
            changePositionAnimation.setDuration(duration);
            if(listener != null){
                translation.addListener(listener);
            }
            changePositionAnimation.start();
        }

        /**
         * Moves on both axes together. No duration is set, so each animator keeps its own default.
         */
        public static void changePositionAnimator(View view , float x , float y){
            ObjectAnimator tX = ObjectAnimator.ofFloat(view, "translationX",  x);
            ObjectAnimator tY = ObjectAnimator.ofFloat(view, "translationY",  y);
            AnimatorSet changePositionAnimation = new AnimatorSet();
            changePositionAnimation.playTogether(tX, tY);
            changePositionAnimation.start();
        }

        /**
         * Animates the layout height from the measured height to targetHeight over 200 ms, so an
         * unmeasured view starts from 0. Example: measured 120 px and target 300 px give heights
         * rising from 120 to 300.
         */
        public static void changeViewHeight(View view, int targetHeight){
            ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), targetHeight);
            animator.addUpdateListener(valueAnimator -> updateViewHeight(view, valueAnimator));
            animator.setDuration(200);
            animator.start();
        }
        /**
         * Writing the height back through setLayoutParams makes the view request a new layout on
         * each frame; changing the field alone would not.
         */
        private static void updateViewHeight(View view, ValueAnimator valueAnimator) {
            Integer value = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        }

        /**
         * Does nothing for a null view or when the view already has the requested visibility.
         */
        public static void setVisibilityAnimation(View view, int visibility) {
            if (view == null) {
                return;
            }
            if (view.getVisibility() == visibility) {
                return;
            }
            // The fade starts before the visibility changes. Any value other than VISIBLE ends as
            // INVISIBLE, so even a GONE request keeps the view's space.
            if (visibility == View.VISIBLE) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                        android.R.anim.fade_in));
                view.setVisibility(View.VISIBLE);
            } else {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                        android.R.anim.fade_out));
                view.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Uses 800 ms fades with an accelerating interpolator and applies the visibility as
         * passed, before its fade starts; only one of the two animations is started.
         */
        public static void visibilityByAnimation(View view, int visibility){
            Animation fadeIn = new AlphaAnimation(0, 1);

            Animation fadeOut = new AlphaAnimation(1, 0);

            fadeIn.setInterpolator(new AccelerateInterpolator());
            fadeIn.setDuration(800);

            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(800);

            if (visibility == View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(fadeIn);
            } else {
                view.setVisibility(visibility);
                view.startAnimation(fadeOut);
            }
        }

        /**
         * Same as the two-argument form, but with a caller-chosen duration, and every non-VISIBLE
         * request ends as GONE.
         */
        public static void visibilityByAnimation(View view, int visibility , int duration){
            Animation fadeIn = new AlphaAnimation(0, 1);

            Animation fadeOut = new AlphaAnimation(1, 0);

            fadeIn.setInterpolator(new AccelerateInterpolator());
            fadeIn.setDuration(duration);

            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(duration);

            if (visibility == View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(fadeIn);
            } else {
                view.setVisibility(View.GONE);
                view.startAnimation(fadeOut);
            }
        }

        /**
         * The listener is set on both animations, but only the one matching visibility is started,
         * so it sees one animation's events. Non-VISIBLE requests end as GONE.
         */
        public static void visibilityByAnimation(View view, int visibility , int duration , Animation.AnimationListener listener){
            Animation fadeIn = new AlphaAnimation(0, 1);

            Animation fadeOut = new AlphaAnimation(1, 0);

            if(listener != null){
                fadeIn.setAnimationListener(listener);
                fadeOut.setAnimationListener(listener);
            }

            fadeIn.setInterpolator(new AccelerateInterpolator());
            fadeIn.setDuration(duration);

            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(duration);

            if (visibility == View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(fadeIn);
            } else {
                view.setVisibility(View.GONE);
                view.startAnimation(fadeOut);
            }
        }

        /**
         * Delegates to smviews.AnimationHelper.setViewAnimation with the caller's listener and no
         * duration.
         */
        public static void setColorTransition(View view , int startColor , int endColor , ValueAnimator.AnimatorUpdateListener listener){
            com.fenvidor.smx.smviews.AnimationHelper.setViewAnimation(view , startColor , endColor , listener);
        }

        /**
         * Same delegate with a boxed duration and no listener, returning the ValueAnimator it
         * gives back.
         */
        public static ValueAnimator setColorTransition(View view , int startColor , int endColor , int duration){
           return com.fenvidor.smx.smviews.AnimationHelper.setViewAnimation(view , startColor , endColor , Integer.valueOf(duration) , null);
        }

        /**
         * Returns what smviews.AnimationHelper.createViewAnimation builds for these colors and
         * this duration, with no listener.
         */
        public static ValueAnimator createColorTransition(View view, int startColor, int endColor , int duration){
           return com.fenvidor.smx.smviews.AnimationHelper.createViewAnimation(view, startColor, endColor , duration , null);
        }

        /**
         * Returns what smviews.AnimationHelper.createColorAnimation builds for these colors and
         * this duration, with no listener.
         */
        public static ValueAnimator createColorTransitionAnim(View view , int startColor , int endColor , int duration){
            return com.fenvidor.smx.smviews.AnimationHelper.createColorAnimation(view, startColor, endColor , duration , null);
        }

    }

    /**
     * Thin wrappers over RxJava's main-thread, single and io schedulers. Delays are in
     * milliseconds, and the Disposable from scheduleDirect is not returned, so callers cannot
     * cancel these tasks.
     */
    public static class Schedulers {

        public static void main(Runnable runnable) {
            AndroidSchedulers.mainThread().scheduleDirect(runnable);
        }

        public static void main(Runnable runnable, long delay) {
            AndroidSchedulers.mainThread().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
        }

        /**
         * Same as main(runnable, delay) with the arguments in the other order.
         */
        public static void main(long delay, Runnable runnable) {
            AndroidSchedulers.mainThread().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
        }

        /**
         * Uses RxJava's one shared single-thread scheduler, so tasks submitted here run one after
         * another in submission order.
         */
        public static void single(Runnable runnable) {
            io.reactivex.schedulers.Schedulers.single().scheduleDirect(runnable);
        }

        public static void single(Runnable runnable, long delay) {
            io.reactivex.schedulers.Schedulers.single().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
        }

        /**
         * RxJava's io scheduler uses a pool that grows as needed, so blocking work does not hold
         * up other callers.
         */
        public static void io(Runnable runnable) {
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(runnable);
        }

        public static void io(Runnable runnable, long delay) {
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
        }

        /**
         * shutdown must come first: RxJava's start() replaces the executor only when the current
         * one has been shut down.
         */
        public static void restartSingle() {
            io.reactivex.schedulers.Schedulers.single().shutdown();
            io.reactivex.schedulers.Schedulers.single().start();
        }

    }

    public static class LocaleFormatter {

        /**
         * Null or empty input gives "". Character.isDigit accepts decimal digits of any script,
         * and Character.digit(c, 10) returns their value 0 to 9, appended as an int. Every digit
         * therefore becomes an ASCII digit, and other chars pass through. Example: the text
         * getFaNumber(12) builds comes back as "12".
         */
        public static String convertNumbersToEnglish(String string) {
            if (string == null || string.length() <= 0) {
                return "";
            }

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < string.length(); i++) {
                char c = string.charAt(i);

                if (Character.isDigit(c)) {
                    builder.append(Character.digit(string.charAt(i), 10));
                } else {
                    builder.append(c);
                }

            }
            return builder.toString();
        }

        /**
         * Formats epoch milliseconds with the given pattern and locale in the device's default
         * time zone. A null epoch fails on unboxing and a bad pattern throws; both are caught and
         * yield the fixed "1970-01-01", whatever pattern was asked for.
         */
        public static String convertEpochToDateFormat(Long epoch, String dateFormat, Locale locale) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, locale);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(epoch);

                return simpleDateFormat.format(calendar.getTime());
            } catch (Exception e) {
                return "1970-01-01";
            }
        }

    }

    /**
     * Tracks the rating prompt in prefs(): whether the user rated, when the prompt last showed,
     * and a step counter.
     */
    public static class AppRateHandler{
        private static String userRateToAppKey = "AppRateHandler.userRateToApp";
        private static String lateTimeRateDialogShowKey = "AppRateHandler.lateTimeRateDialogShow";
        private static String diffTimeKeyToShowKey = "AppRateHandler.diffTimeKeyToShowRateDialog";

        public static void setUserRateToApp(){
            prefs()
                    .edit()
                    .putBoolean(userRateToAppKey, true)
                    .apply();
        }

        /**
         * Stores the server-corrected time from ServerClock.getCurrentTime. It then raises the
         * counter by one unless it already equals DialogDelay.SEVEN_DAY's key, where it stays.
         * Example: a counter of 0 becomes 1 after the first showing. The time and the counter are
         * written in two separate editor commits.
         */
        public static void setLastTimeRateDialogShow(){
            prefs()
                    .edit()
                    .putLong(lateTimeRateDialogShowKey , ServerClock.getCurrentTime())
                    .apply();

            int diffTimeKey = diffTimeKey();
            if (diffTimeKey != DialogDelay.SEVEN_DAY.getKey()){
                prefs()
                        .edit()
                        .putInt(diffTimeKeyToShowKey , diffTimeKey + 1)
                        .apply();
            }
        }

        /**
         * Stays false until setUserRateToApp runs.
         */
        public static Boolean isUserRateToApp(){
            return prefs()
                    .getBoolean(userRateToAppKey, false);
        }

        /**
         * Returns 0 while the prompt has never been shown.
         */
        public static Long lastTimeRateDialogShow(){
            return prefs()
                    .getLong(lateTimeRateDialogShowKey , 0);
        }

        /**
         * Returns 0 before the first setLastTimeRateDialogShow.
         */
        public static int diffTimeKey(){
            return   prefs()
                    .getInt(diffTimeKeyToShowKey , 0);
        }

        /**
         * Removes all three keys in one commit, so each getter falls back to its default.
         */
        public static void clear() {
            prefs()
                    .edit()
                    .remove(userRateToAppKey)
                    .remove(lateTimeRateDialogShowKey)
                    .remove(diffTimeKeyToShowKey)
                    .apply();
        }


    }

    public static class AppVersionHelper {
        /**
         * Detects the first call after an install or upgrade. It returns false when a stored
         * version exists and is at least the running versionCode. Otherwise it copies the stored
         * value to Update.PreviousVersion, stores the running versionCode and returns true.
         * Example: stored 40 and running 41 give true with previous 40, and the next call gives
         * false. On a fresh install it returns true and previousVersion() becomes 0; a downgrade
         * returns false and changes nothing.
         */
        public static boolean appUpdated() {
            try {
                int currentVersion = App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0).versionCode;
                int oldVersion = prefs().getInt("Update.LastVersion", 0);
                if (oldVersion != 0 && oldVersion >= currentVersion) {
                    return false;
                } else {
                    // update
                    prefs()
                            .edit()
                            .putInt("Update.PreviousVersion", oldVersion)
                            .apply();

                    prefs()
                            .edit()
                            .putInt("Update.LastVersion", currentVersion)
                            .apply();

                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Wraps the checked exception from looking up the app's own package as an
                // unchecked one.
                throw new RuntimeException("How can you not exist !");
            }
        }

        /**
         * Holds a real value only after appUpdated() has returned true for an upgrade; it is 0
         * otherwise or after a fresh install.
         */
        public static int previousVersion() {
            return prefs().getInt("Update.PreviousVersion", 0);
        }

        /**
         * Reads versionCode without touching prefs(); any failure is rethrown unchecked.
         */
        public static int currentVersion() {
            try {
                return App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Flags for first-run and onboarding screens, kept in prefs() under "Runtime." keys, except
     * digitalMarketing, which lives only in memory.
     */
    public static class RuntimeFlags {

        /**
         * Starts false in each new process until init assigns it.
         */
        private static boolean digitalMarketing;

        /**
         * digitalMarketing is assigned on every call, before the early return, so a later call can
         * still change it. The seeding below runs once per install, because Runtime.Initialized is
         * persisted and every later call returns early.
         */
        public static void init(boolean isDigitalMarketing) {
            RuntimeFlags.digitalMarketing = isDigitalMarketing;

            if (prefs().getBoolean("Runtime.Initialized", false)) {
                return;
            }
            // Copies the two first-run values from the "Medal" file, and a missing key defaults to
            // true, so it counts as a first run. The three Should... flags all start true.
            boolean firstRun = AndroidUtils.SystemUtils.PreferencesUtils.preferences(App.get(), "Medal")
                    .getBoolean("FirstTimeRunApp", true);

            boolean firstTimeSeenQuickSetting = AndroidUtils.SystemUtils.PreferencesUtils.preferences(App.get(), "Medal")
                    .getBoolean("FirstTimeSeenQuickSetting", true);

            prefs()
                    .edit()
                    .putBoolean("Runtime.FirstRun", firstRun)
                    .putBoolean("Runtime.FirstTimeSeenQuickSetting", firstTimeSeenQuickSetting)
                    .putBoolean("Runtime.ShouldSeeQuickSetting", true)
                    .putBoolean("Runtime.ShouldSeeQuickSettingFavorite" , true)
                    .putBoolean("Runtime.ShouldAskForLanguage" , true)
                    .putBoolean("Runtime.Initialized", true)
                    .apply();

        }

        /**
         * The default true matches the seeding, so this also reads true before init has run.
         */
        public static boolean isFirstRun() {
            return prefs().getBoolean("Runtime.FirstRun", true);
        }

        /**
         * Clears only FirstRun, while disableFirstRun also clears FirstTimeSeenQuickSetting.
         */
        public static void setNotFirstRun(){
            prefs().edit().putBoolean("Runtime.FirstRun" , false).apply();
        }

        public static boolean isFirstTimeSeenQuickSetting() {
            return prefs().getBoolean("Runtime.FirstTimeSeenQuickSetting", true);
        }

        public static void disableFirstRun() {
            prefs()
                    .edit()
                    .putBoolean("Runtime.FirstRun", false)
                    .putBoolean("Runtime.FirstTimeSeenQuickSetting", false)
                    .apply();
        }

        public static boolean isDigitalMarketing() {
            return digitalMarketing;
        }

        /**
         * Defaults to true, so the quick setting is shown until disableQuickSetting runs.
         */
        public static boolean shouldSeeQuickSetting() {
            return prefs().getBoolean("Runtime.ShouldSeeQuickSetting", true);
        }

        public static void disableQuickSetting() {
            prefs()
                    .edit()
                    .putBoolean("Runtime.ShouldSeeQuickSetting", false)
                    .apply();
        }

        /**
         * Defaults to true until disableQuickSettingFavorite runs.
         */
        public static boolean shouldSeeQuickSettingFavorite() {
            return prefs().getBoolean("Runtime.ShouldSeeQuickSettingFavorite", true);
        }

        public static void disableQuickSettingFavorite() {
            prefs()
                    .edit()
                    .putBoolean("Runtime.ShouldSeeQuickSettingFavorite", false)
                    .apply();
        }

        /**
         * Reads the flag toggled by disableAskingForLanguage and enableAskingForLanguage; the
         * default is true.
         */
        public static boolean shouldAskForLanguage() {
            return prefs().getBoolean("Runtime.ShouldAskForLanguage", true);
        }

        public static void disableAskingForLanguage() {
            prefs()
                    .edit()
                    .putBoolean("Runtime.ShouldAskForLanguage", false)
                    .apply();
        }

        public static void enableAskingForLanguage() {
            prefs()
                    .edit()
                    .putBoolean("Runtime.ShouldAskForLanguage", true)
                    .apply();
        }
    }

    /**
     * Stores the theme name and a theme version string in prefs(). Nothing is cached, so every
     * isLight, isDark or get call reads the preferences again.
     */
    public static class ThemeManager {

        public static String version() {
            // Returns "1" until a version has been saved.
            return prefs().getString("Theme.Version", "1");
        }

        /**
         * Saves the version first and then registers the colors under the currently saved theme's
         * name, so the theme the colors belong to must already have been saved.
         */
        public static void version(String version, Map<String, String> colors) {
            prefs()
                    .edit()
                    .putString("Theme.Version", version)
                    .apply();
            ThemeColors.get().init(get().themeName(), colors);
        }

        public static boolean isLight() {
            // True only when get() returns the LIGHT constant; for any other result the helpers
            // above pick dark assets.
            return get() == AppTheme.LIGHT;
        }

        public static boolean isDark() {
            return get() == AppTheme.DARK;
        }

        public static AppTheme get() {
            return ThemeManager.loadTheme();
        }

        /**
         * With no saved name, the default is LIGHT's own themeName, so a fresh install reads as
         * light.
         */
        private static AppTheme loadTheme() {
            String theme = prefs()
                    .getString("Theme.Name", AppTheme.LIGHT.themeName());

            return AppTheme.forName(theme);
        }

        /**
         * The next read sees the new name; the ThemeColors loaded by version() are not reloaded
         * here.
         */
        public static void save(AppTheme theme) {
            SharedPreferences.Editor edit = prefs().edit();
            edit.putString("Theme.Name", theme.themeName());
            edit.apply();
        }

    }

    /**
     * Sets up right-to-left fonts for a language and resets cached network state.
     */
    public static class AppResetter {


        /**
         * Builds a FontStyleFactory for the language code, initializes RtlUtils with its default
         * font, and adds ten styles to the shared FontRegistry: regular, light, medium, bold and
         * thin, each with an italic. notifyChange is sent only when notify is true.
         */
        public static void initRtlizer(AppLanguage appLanguage, boolean notify) {
            FontStyleFactory fontStyleFactory = new FontStyleFactory(App.get(), appLanguage.languageCode());
            RtlUtils.initialize(fontStyleFactory.defaultFont(), App.instance());
            FontRegistry.get().add(fontStyleFactory.regular());
            FontRegistry.get().add(fontStyleFactory.italic());
            FontRegistry.get().add(fontStyleFactory.light());
            FontRegistry.get().add(fontStyleFactory.lightItalic());
            FontRegistry.get().add(fontStyleFactory.medium());
            FontRegistry.get().add(fontStyleFactory.mediumItalic());
            FontRegistry.get().add(fontStyleFactory.bold());
            FontRegistry.get().add(fontStyleFactory.boldItalic());
            FontRegistry.get().add(fontStyleFactory.thin());
            FontRegistry.get().add(fontStyleFactory.thinItalic());

            if (notify) {
                FontRegistry.get().notifyChange();
            }
        }

        /**
         * Uses the environment's selected language and does not notify listeners.
         */
        public static void initRtlizer(){
            initRtlizer(App.environment().language().getSelectedLanguage(), false);
        }

        /**
         * The body always runs on the main thread: called from another thread, it posts itself to
         * the main looper and returns at once, so the caller does not wait for the reset.
         */
        public static void reset() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The method reference reruns the whole method, whose looper check then passes on
                // the main thread.
                new Handler(Looper.getMainLooper()).post(AppResetter::reset);
                return;
            }
            // Eviction and re-initialization each catch their own IOException and only print it,
            // so a failing step does not stop the next step or closeLast.
            try {
                SwordSystem.get().client().cache().evictAll();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                SwordSystem.get().client().cache().initialize();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs after both cache steps and closes the last page through ControllerNavigator.
            ControllerNavigator.closeLast();
        }

        /**
         * Stores the completion flag as given.
         */
        public static void appResetComplete(boolean complete) {
            prefs()
                    .edit()
                    .putBoolean("app_reset_complete", complete)
                    .apply();

        }

        /**
         * Defaults to true, so an app that never started a reset reads as complete.
         */
        public static Boolean isAppResetCompleted() {
            return prefs()
                    .getBoolean("app_reset_complete", true);
        }

    }

    /**
     * Builds relative-time text. The unit constants are milliseconds; MONTH is a fixed 30 days and
     * YEAR a fixed 365 days, with no calendar involved.
     */
    public static class TimeFormatter {

        public static final int MILLI = 1;
        public static final int SECOND = 1000;
        public static final int MINUTE = 60000;
        public static final int HOUR = 3600000;
        public static final int DAY = 86400000;
        public static final int WEEK = 604800000;
        /**
         * 2,592,000,000 ms exceeds the int maximum of 2,147,483,647, so MONTH and YEAR need long,
         * while WEEK (604,800,000) still fits in int.
         */
        public static final long MONTH = 2592000000L;
        public static final long YEAR = 31536000000L;

        /**
         * Picks the largest unit with a whole count of at least 1 and drops the remainder. A later
         * dateTwo gives "ago"; otherwise, including equal times, the suffix is "remaining".
         * Example: dateOne 0 and dateTwo 5,400,000 (90 minutes) give "1 hour ago", and a 45-day
         * gap gives "1 month ago".
         */
        public static String getDiffSingleEnglish(long dateOne , long dateTwo) {
            long timeDifference = 0;
            String suffix = "";
            if (dateTwo > dateOne) {
                timeDifference = dateTwo - dateOne;
                suffix = "ago";
            } else {
                timeDifference = dateOne - dateTwo;
                suffix = "remaining";
            }
            long middle;
            if ((middle = timeDifference / YEAR )> 0) {
                return formatCount(middle, "year", suffix);
            } else if ((middle = timeDifference / MONTH) > 0) {
                return formatCount(middle, "month", suffix);
            } else if ((middle = timeDifference / WEEK) > 0) {
                return formatCount(middle, "week", suffix);
            } else if ((middle = timeDifference / DAY) > 0) {
                return formatCount(middle, "day", suffix);
            } else if ((middle = timeDifference / HOUR) > 0) {
                return formatCount(middle, "hour", suffix);
            } else {
                middle = timeDifference / MINUTE;
                // A gap under one minute is raised to 1 minute, so the text never shows a count of
                // 0.
                if (middle==0) middle = 1;
                return formatCount(middle, "minute", suffix);
            }
        }

        /**
         * Same buckets and direction test as getDiffSingleEnglish, but the count is rendered by
         * getFaNumber with no plural ending. The first suffix applies when dateTwo is later.
         */
        public static String getDiffSinglePersian(long dateOne , long dateTwo) {
            long timeDifference = 0;
            String suffix = "";
            if (dateTwo > dateOne) {
                timeDifference = dateTwo - dateOne;
                suffix = "\u06af\u0630\u0634\u062a\u0647";
            } else {
                timeDifference = dateOne - dateTwo;
                suffix = "\u0645\u0627\u0646\u062f\u0647";
            }
            long middle;
            if ((middle = timeDifference / YEAR) > 0) {
                return formatPersianCount(middle, "\u0633\u0627\u0644", suffix);
            } else if ((middle = timeDifference / MONTH) > 0) {
                return formatPersianCount(middle, "\u0645\u0627\u0647", suffix);
            } else if ((middle = timeDifference / WEEK) > 0) {
                return formatPersianCount(middle, "\u0647\u0641\u062a\u0647", suffix);
            } else if ((middle = timeDifference / DAY) > 0) {
                return formatPersianCount(middle, "\u0631\u0648\u0632", suffix);
            } else if ((middle = timeDifference / HOUR) > 0) {
                return formatPersianCount(middle, "\u0633\u0627\u0639\u062a", suffix);
            } else {
                middle = timeDifference / MINUTE;
                if (middle==0) middle = 1;

                return formatPersianCount(middle, "\u062f\u0642\u06cc\u0642\u0647", suffix);
            }
        }

        /**
         * Same buckets, but a count of 1 or 2 gives a fixed unit word with no numeral, while 3 or
         * more gives the numeral and a separate plural word. The suffix comes first in both forms.
         * Example: a 5-day gap gives the suffix, then "5", then the plural day word.
         */
        public static String getDiffSingleArabic(long dateOne , long dateTwo) {
            long timeDifference = 0;
            String suffix = "";
            if (dateTwo > dateOne) {
                timeDifference = dateTwo - dateOne;
                suffix = "\u0642\u0628\u0644";
            } else {
                timeDifference = dateOne - dateTwo;
                suffix = "\u0628\u0642\u064a";
            }
            long middle;
            if ((middle = timeDifference / YEAR) > 0) {
                if (middle == 1){
                    return formatArabicSingle("\u0633\u0646\u0629" , suffix);
                }else if (middle == 2){
                    return formatArabicSingle("\u0633\u0646\u062a\u06cc\u0646" , suffix);
                }else {
                    return formatArabicPlural( middle, "\u0633\u0646\u0648\u0627\u062a", suffix);
                }
            } else if ((middle = timeDifference / MONTH) > 0) {
                if (middle == 1){
                    return formatArabicSingle("\u0634\u0647\u0631" , suffix);
                }else if (middle == 2){
                    return formatArabicSingle("\u0634\u0647\u0631\u06cc\u0646" , suffix);
                }else {
                    return formatArabicPlural( middle, "\u0623\u0634\u0647\u0631", suffix);
                }
            } else if ((middle = timeDifference / WEEK) > 0) {
                if (middle == 1){
                    return formatArabicSingle("\u0623\u0633\u0628\u0648\u0639 \u0648\u0627\u062d\u062f" , suffix);
                }else if (middle == 2){
                    return formatArabicSingle("\u0623\u0633\u0628\u0648\u0639\u06cc\u0646" , suffix);
                }else {
                    return formatArabicPlural( middle, "\u0623\u0633\u0627\u0628\u064a\u0639", suffix);
                }
            } else if ((middle = timeDifference / DAY) > 0) {
                if (middle == 1){
                    return formatArabicSingle("\u064a\u0648\u0645" , suffix);
                }else if (middle == 2){
                    return formatArabicSingle("\u064a\u0648\u0645\u06cc\u0646" , suffix);
                }else {
                    return formatArabicPlural( middle, "\u0623\u064a\u0627\u0645", suffix);
                }
            } else if ((middle = timeDifference / HOUR) > 0) {
                if (middle == 1){
                    return formatArabicSingle("\u0633\u0627\u0639\u0629" , suffix);
                }else if (middle == 2){
                    return formatArabicSingle("\u0633\u0627\u0639\u062a\u06cc\u0646" , suffix);
                }else {
                    return formatArabicPlural( middle, "\u0633\u0627\u0639\u0627\u062a", suffix);
                }
            } else {
                middle = timeDifference / MINUTE;
                // A gap under one minute becomes 1, which then takes the fixed single-minute word.
                if (middle == 0) {middle = 1;}

                if (middle == 1){
                    return formatArabicSingle("\u062f\u0642\u06cc\u0642\u0629" ,suffix);
                }else if (middle ==2){
                    return formatArabicSingle("\u062f\u0642\u06cc\u0642\u062a\u06cc\u0646" , suffix);
                }else {
                    return formatArabicPlural( middle, "\u062f\u0642\u0627\u0626\u0642", suffix);
                }
            }
        }

        /**
         * Adds "s" only for counts above 1: 1 gives "1 day ago" and 3 gives "3 days ago".
         */
        private static String formatCount(long count , String type , String suffix) {
            String timeFormatted = count + " " + type;
            if(count > 1) {
                timeFormatted += "s";
            }
            return timeFormatted + " " + suffix;
        }

        /**
         * The count goes through getFaNumber and no plural ending is added.
         */
        private static String formatPersianCount(long count , String type , String suffix) {
            String timeFormatted = getFaNumber(count) + " " + type;
            return timeFormatted + " " + suffix;
        }

        /**
         * The numeral stays in ASCII here, unlike in formatPersianCount.
         */
        private static String formatArabicPlural(long count , String type , String suffix) {
            String timeFormatted = suffix + " " + count + " " + type;
            return timeFormatted;
        }

        private static String formatArabicSingle(String type , String suffix) {
            String timeFormatted =suffix + " " + type ;
            return timeFormatted;
        }

        /**
         * Localized variant using string resources. Only the size of the gap counts, since both
         * directions use the same "ago" resources. A count of 1 uses its own string, and larger
         * counts are passed as a string format argument.
         */
        public static String getDiffSingle(long dateOne , long dateTwo){
            long timeDifference = 0;
            if (dateTwo > dateOne) {
                timeDifference = dateTwo - dateOne;
            } else {
                timeDifference = dateOne - dateTwo;
            }
            long middle;

            if ((middle = timeDifference / YEAR )> 0) {
                if (middle == 1){
                    return App.get().getString(R.string.mdl_st_common_format_one_year_ago);
                }else {
                    return App.get().getString(R.string.mdl_st_common_format_years_ago , middle + "");
                }
            } else if ((middle = timeDifference / MONTH) > 0) {
                if (middle == 1){
                    return App.get().getString(R.string.mdl_st_common_format_one_month_ago);
                }else {
                    return App.get().getString(R.string.mdl_st_common_format_months_ago , middle + "");
                }
            } else if ((middle = timeDifference / WEEK) > 0) {
                if (middle == 1){
                    return App.get().getString(R.string.mdl_st_common_format_one_week_ago);
                }else {
                    return App.get().getString(R.string.mdl_st_common_format_weeks_ago , middle + "");
                }
            } else if ((middle = timeDifference / DAY) > 0) {
                if (middle == 1){
                    return App.get().getString(R.string.mdl_st_common_format_one_day_ago);
                }else {
                    return App.get().getString(R.string.mdl_st_common_format_days_ago , middle + "");
                }
            } else if ((middle = timeDifference / HOUR) > 0) {
                if (middle == 1){
                    return App.get().getString(R.string.mdl_st_common_format_An_hour_ago);
                }else {
                    return App.get().getString(R.string.mdl_st_common_format_hours_ago , middle + "");
                }
            } else {
                middle = timeDifference / MINUTE;
                if (middle==0) {middle = 1;}
                if (middle == 1){
                    return App.get().getString(R.string.mdl_st_common_format_A_minute_ago);
                }else {
                    return App.get().getString(R.string.mdl_st_common_format_minutes_ago , middle + "");
                }
            }
        }

        /**
         * Converts each character of the decimal form through enNumberToFa. A minus sign maps to
         * "", so -5 comes out the same as 5.
         */
        public static String getFaNumber(long nodeValue) {
            String value = String.valueOf(nodeValue);
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < value.length(); i++) {
                String enNumberToFa = enNumberToFa(value.charAt(i));
                stringBuilder.append(enNumberToFa);
            }
            return stringBuilder.toString();
        }

        public static String enNumberToFa(char c) {
            switch (c) {
                case '0':
                    return "\u06f0";
                case '1':
                    return "\u06f1";
                case '2':
                    return "\u06f2";
                case '3':
                    return "\u06f3";
                case '4':
                    return "\u06f4";
                case '5':
                    return "\u06f5";
                case '6':
                    return "\u06f6";
                case '7':
                    return "\u06f7";
                case '8':
                    return "\u06f8";
                case '9':
                    return "\u06f9";
                default:
                    return "";
            }
        }

        /**
         * Same digit table as enNumberToFa, but a non-digit is returned unchanged instead of
         * dropped.
         */
        public static char enNumberToFaChar(char c) {
            switch (c) {
                case '1':
                    return '\u06f1';
                case '2':
                    return '\u06f2';
                case '3':
                    return '\u06f3';
                case '4':
                    return '\u06f4';
                case '5':
                    return '\u06f5';
                case '6':
                    return '\u06f6';
                case '7':
                    return '\u06f7';
                case '8':
                    return '\u06f8';
                case '9':
                    return '\u06f9';
                case '0':
                    return '\u06f0';
                default:
                    return c;
            }
        }

    }

    public static class ScreenUtils {

        /**
         * Checks whether the device is a tablet, based on its screen size.
         * @param context
         * @return (boolean) true/false if the device is tablet or not.
         */
        public static boolean isTablet(Context context) {
            // The mask keeps only the size bits, and both LARGE and XLARGE pass the >= test, so
            // both count as tablets.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

    }

    public static class ResourceUtils {
        /**
         * Resolves the id through the application context, so no view or activity is needed.
         */
        public static String getString(int id){
            return App.get().getString(id);
        }
    }

}
