/*
 * Keeps the signed-in user's profile, login flag and session id in the "Medal" shared preferences
 * and republishes them as an AppUser through a LiveData. The mutating paths (both updateUser
 * overloads, setLogin, setLogout) write preferences first and then call postUserChanged. That
 * method rebuilds the AppUser from preferences, so observers only see what was stored. An
 * incomplete stored profile yields a guest user rather than null. Changing the channel also moves
 * the channel subscription from the old name to the new one, and two small Runnables at the end
 * schedule navigation to a page element on the main thread.
 */
package com.lanravia.medal.misc.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fenvidor.smx.misc.platform.App;

import app.atom.Universe;
import app.subscription.AppUserChannelSubscription;
import app.target.PageElement;
import app.theme.AndroidUtils;
import launch.LaunchManager;

import java.util.UUID;

public class UserManager {

    public static final String CHANNEL = "channel";

    final public static String GUEST_PROFILE_PICTURE_URL = "res://medal_user_guest_profile_picture";

    /**
     * Created lazily by get(); the constructor immediately publishes the user read from
     * preferences.
     */
    private static UserManager instance;

    /**
     * Starts with whatever the constructor posts. When it is built off the main thread, postValue
     * is asynchronous, so getValue() can still be null for a moment; isLogin, getUserRole and both
     * updateUser overloads test for that null.
     */
    private final MutableLiveData<AppUser> userLiveData;


    public static final String ID = "id";
    public static final String IMAGE = "image";
    public static final String USERNAME = "name";
    public static final String ROLE = "role";
    public static final String SESSION_ID = "user_session_id";

    public static final String USER_INFO = "User-Info";

    private UserManager() {
        userLiveData = new MutableLiveData<>();
        // Publishing here means the LiveData holds a user, real or guest, from the start instead
        // of staying empty.
        postUserChanged();
    }

    public static UserManager get() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Null and the empty string are both invalid; the guest user's channel is "", so switchChannel
     * never unsubscribes a guest channel.
     */
    public static boolean isChannelNameValid(String channelId) {
        return channelId != null && !"".equals(channelId);
    }

    private static SharedPreferences preferences() {
        return AndroidUtils.SystemUtils.PreferencesUtils.preferences(App.get(), "Medal");
    }

    private void postUserChanged() {

        // LiveData.setValue may only be called on the main thread, so other threads go through
        // postValue, which delivers the value later on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper())
            userLiveData.postValue(readUserFromPreferences());
        else
            userLiveData.setValue(readUserFromPreferences());
    }


    public String sessionValue() {
        // The lock makes read, generate and store one step per instance, so two callers cannot
        // each create a different id; the id is made on first request and kept until
        // resetSessionId replaces it.
        synchronized (this) {
            String preferenceValue = preferences().getString(SESSION_ID, null);
            if (preferenceValue == null) {
                preferenceValue = UUID.randomUUID().toString();
                preferences().edit().putString(SESSION_ID, preferenceValue).apply();
            }
            return preferenceValue;
        }
    }

    /**
     * Called on both login and logout, so each session gets a fresh random UUID.
     */
    private void resetSessionId() {
        synchronized (this) {
            preferences().edit().putString(SESSION_ID, UUID.randomUUID().toString()).apply();
        }
    }

    private AppUser readUserFromPreferences() {
        //noinspection ConstantConditions
        AppUser user;

        SharedPreferences preferences = preferences();
        final String name = preferences.getString(USERNAME, null);
        final String id = preferences.getString(ID, null);
        final String image = preferences.getString(IMAGE, null);
        final String role = preferences.getString(ROLE, null);
        final String referralCode = preferences.getString("referral_code", null);
        final boolean have_parent = preferences.getBoolean("parent_code_set", false);
        // All four of name, id, image and role must be stored; if any one is missing the result is
        // a guest with empty id, name and channel, the guest picture and Role.NONE, never null.
        // After setLogout removes those keys, this branch is the one taken.
        if (name == null || id == null || image == null || role == null) {
            user = AppUser.builder()
                    .channel("")
                    .image(GUEST_PROFILE_PICTURE_URL)
                    .id("")
                    .name("")
                    .role(Role.NONE.serializedName())
                    .build();
        } else
            user = AppUser.builder()
                    .channel(preferences.getString(CHANNEL, null))
                    .name(name)
                    .id(id)
                    .image(image)
                    .role(role)
                    .referralCode(referralCode)
                    .haveParent(have_parent)
                    .build();

        return user;
    }

    public LiveData<AppUser> getUser() {
        return userLiveData;
    }

    public Role getUserRole() {
        //noinspection ConstantConditions
        AppUser appUser = getUser().getValue();
        // A missing LiveData value maps to Role.NONE; otherwise Role.forValue converts the stored
        // role string.
        return appUser == null ? Role.NONE : Role.forValue(appUser.role());
    }

    /**
     * Partially updates the logged-in user: each null argument keeps the current value. Nothing
     * happens when not logged in, when no value is published yet, or when every argument equals
     * the stored value.
     */
    public void updateUser(String image, String name, String id, String role, String channelName) {
        if (!isLogin()) {
            return;
        }

        AppUser appUser = userLiveData.getValue();
        //noinspection ConstantConditions
        if (appUser == null) {
            return;
        }
        // valuesDiffer treats a null argument as different from a non-null stored value, so this
        // return only happens when each argument, null included, matches exactly; a call with the
        // same image and a null name, while a name is stored, goes on and rewrites the same
        // values.
        if (hasNoChanges(appUser, image, name, id, role, channelName)) {
            return;
        }

        AppUser.AppUserBuilder editor = appUser.toBuilder();
        if (image != null) {
            editor.image(image);
        }
        if (name != null) {
            editor.name(name);
        }
        if (role != null) {
            editor.role(role);
        }
        if (id != null) {
            editor.id(id);
        }
        if (channelName != null) {
            // switchChannel gets the old channel before the builder overwrites it, so it can
            // unsubscribe the old name.
            editor.channel(switchChannel(appUser.channel(), channelName));
        }

        saveUser(editor.build());


        // Re-reads from preferences so the published user matches what saveUser wrote.
        postUserChanged();
    }

    /**
     * Replaces the whole stored user with the given one, with no change check; like the other
     * overload it is ignored unless logged in.
     */
    public void updateUser(AppUser user) {
        if (!isLogin()) {
            return;
        }

        AppUser appUser = userLiveData.getValue();
        //noinspection ConstantConditions
        if (appUser == null) {
            return;
        }


        saveUser(user);
        postUserChanged();
    }

    private String switchChannel(String oldChannelName, String newChannelName) {
        // Returning early on an unchanged name avoids a needless unsubscribe and subscribe. With
        // old "" and new "news", the unsubscribe is skipped because "" is invalid, and only "news"
        // is subscribed.
        if (newChannelName.equals(oldChannelName)) {
            return newChannelName;
        }

        if (isChannelNameValid(oldChannelName)) {
            App.environment().favoriteService().subscriptionIO()
                    .unsubscribe(new AppUserChannelSubscription(oldChannelName), null);
        }
        App.environment().favoriteService().subscriptionIO()
                .subscribe(new AppUserChannelSubscription(newChannelName), null);

        return newChannelName;
    }


    private boolean hasNoChanges(AppUser user, String image, String name, String id, String role, String channelName) {
        return !anyFieldChanged(user, image, name, id, role, channelName);
    }

    private boolean anyFieldChanged(AppUser user, String image, String name, String id, String role, String channelName) {
        return imageChanged(user, image)
                || nameChanged(user, name)
                || idChanged(user, id)
                || roleChanged(user, role)
                || channelChanged(user, channelName);
    }

    private boolean imageChanged(AppUser user, String image) {
        return valuesDiffer(user.image(), image);
    }

    private boolean nameChanged(AppUser user, String name) {
        return valuesDiffer(user.name(), name);
    }

    private boolean idChanged(AppUser user, String id) {
        return valuesDiffer(user.id(), id);
    }

    private boolean roleChanged(AppUser user, String role) {
        return valuesDiffer(user.role(), role);
    }

    private boolean channelChanged(AppUser user, String channelName) {
        return valuesDiffer(user.channel(), channelName);
    }

    /**
     * Null-aware inequality: null and null are equal, null and anything else differ, otherwise
     * equals() decides.
     */
    private boolean valuesDiffer(Object oldValue, Object newValue) {
        if (oldValue == null && newValue == null) {
            return false;
        }
        if (oldValue == null) {
            return true;
        }
        if (newValue == null) {
            return true;
        }
        return !newValue.equals(oldValue);
    }

    private void saveUser(AppUser user) {
        final SharedPreferences.Editor editor = preferences().edit();
        // A null user removes the five profile keys, which makes readUserFromPreferences fall back
        // to the guest; the referral code and parent flag are not touched here.
        if (user == null) {
            editor.remove(ROLE).remove(ID).remove(IMAGE)
                    .remove(USERNAME).remove(CHANNEL).apply();
        } else {
            // haveParent may be null; it is stored as false in that case.
            Boolean have_parent = user.haveParent();

            editor.putString(ROLE, user.role())
                    .putString(IMAGE, user.image())
                    .putString(USERNAME, user.name())
                    .putString(ID, user.id())
                    .putString(CHANNEL, user.channel())
                    .putString("referral_code", user.referralCode())
                    .putBoolean("parent_code_set", have_parent != null ? have_parent : false)
                    .apply();
        }
    }

    /**
     * Both conditions are needed: the LiveData must hold a value and the IS_LOGIN flag must be
     * true. The guest user published after setLogout does not count, because the flag is false
     * then.
     */
    public boolean isLogin() {
        return userLiveData.getValue() != null && preferences().getBoolean("IS_LOGIN", false);
    }

    /**
     * The user and the flag are written before postUserChanged, so observers notified of the new
     * user already see isLogin() return true.
     */
    public void setLogin(AppUser user) {
        resetSessionId();
        saveUser(user);

        preferences().edit()
                .putBoolean("IS_LOGIN", true)
                .apply();

        postUserChanged();
    }

    public void setLogout() {
        resetSessionId();
        final SharedPreferences.Editor editor = preferences().edit();

        // The same Editor is applied twice; the second apply stores the parent flag reset.
        // saveUser(null) then removes the profile keys, and the final post publishes the guest
        // user.
        editor.putBoolean("IS_LOGIN", false).remove(CHANNEL).apply();
        editor.putBoolean("parent_code_set", false).apply();
        saveUser(null);
        postUserChanged();

    }

    public String getUserPublicChannel() {
        return preferences().getString(CHANNEL, null);
    }

    public static class MainThreadNavigateTask implements Runnable {

        private AppUser user;
        private PageElement target;

        public MainThreadNavigateTask(AppUser user, PageElement target) {
            this.user = user;
            this.target = target;
        }

        /**
         * Hands a NavigateTask to the main-thread scheduler only when a target was given; with a
         * null target it does nothing.
         */
        @Override
        public void run() {
            if (target != null) {
                com.fenvidor.smx.misc.platform.AppServices.Schedulers.main(new NavigateTask(target));
            }
        }
    }

    private static class NavigateTask implements Runnable {
        private PageElement pe;

        NavigateTask(PageElement pe) {
            this.pe = pe;
        }

        @Override
        public void run() {


            // Navigation happens only while LaunchManager reports a current instance and the page
            // element is non-null; otherwise the task does nothing.
            if (LaunchManager.getCurrent() != null) {
                if (pe != null)
                    Universe.get()
                            .navigatorProvider()
                            .navigator(pe)
                            .navigate();
            }
        }
    }
}
