/*
 * Ties push-topic subscriptions, favorite storage and favorite sync to the signed-in user and the
 * app language. initialize builds caches keyed by the current user id, then the push subscription
 * IO, the favorite IO and an optional syncer that depend on them. It then observes role and
 * language changes and resubscribes the default topics. A role change resets or migrates
 * identifiers, rebuilds every IO and resubscribes. sync either completes at once, triggers a user
 * sync, or runs the favorite migration on the io scheduler and reports back on main. The lateinit
 * fields are unusable until initialize has run.
 */
package app.favorite.data

import android.util.Log
import app.channels2.ChannelService
import app.channels2.FavoriteIO
import app.channels2.SubscribedChannel
import app.channels2.SubscriptionCallback
import app.channels2.SubscriptionIO
import app.channels2.Syncable
import com.fenvidor.smx.content.login.LoginState
import com.fenvidor.smx.misc.favoriterepository.cache.room.FavoriteRoomRepository
import com.fenvidor.smx.misc.favoriterepository.cache.room.SubscriptionRepositoryImpl
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import app.favorite2.FavoriteApi
import app.favorite2.FavoriteRepositoryImpl
import app.channels.FavoriteStore
import app.favorite3.FavoriteRepository
import favoritemigrator.FavoriteMigrator
import app.favorite.sync.FavoriteSyncer
import observer.LiveFlags
import org.json.JSONObject
import subscription.SubscriptionIO as PushSubscriptionIO
import app.subscription.AppUserChannelSubscription
import app.subscription.LanguageSubscription
import app.subscription.LobbySubscription
import app.subscription.PublicSoccerSubscription
import app.subscription.PushVersionSubscription
import app.subscription.SubscriptionKey

class UserSyncController : ChannelService {

    private lateinit var subscriptionIo: PushSubscriptionIO
    private lateinit var favoriteIo: FavoriteIO
    private lateinit var favoriteCacheIo: FavoriteStore
    private lateinit var subscriptionCacheIo: SubscriptionRepositoryImpl
    /**
     * Stays null for logged-out users, so syncUser does nothing for them.
     */
    private var syncIo: Syncable? = null

    /**
     * Null until the first user emission; that first emission only records the role and never
     * counts as a change.
     */
    private var userRole: Role? = null
    /**
     * Holds the previous language so observeLanguage knows which language topic to drop.
     */
    private var language: String? = LiveFlags.appLanguage.value

    /**
     * Passed only to the default-topic subscribe in resubscribeTopics, so failures there trigger
     * the retry below.
     */
    private val subscriptionCallback: SubscriptionCallback = object : SubscriptionCallback {
        @Volatile
        private var retried = false

        override fun onFailed(e: Exception) {
            // One retry per pass: a failed retry resets the flag, so a later pass may retry again.
            if (retried) {
                retried = false
                return
            }
            // Example: the first failure sets the flag and resubscribes. A second failure clears
            // the flag and stops, and a success also clears it.
            retried = true
            resubscribeTopics()
        }

        override fun onSuccess() {
            retried = false
        }
    }

    /**
     * The order matters: the favorite IO needs favoriteCacheIo and subscriptionIo, and the syncer
     * needs both. Observers come last because their callbacks use all the IOs.
     */
    override fun initialize() {
        initCaches()
        initSubscriptionIo()
        initFavoriteIo()
        initSyncIo()
        observeUserRole()
        observeLanguage()
        resubscribeTopics()
    }

    override fun subscriptionIO(): SubscriptionIO = subscriptionIo

    override fun favoriteIO(): FavoriteIO = favoriteIo

    override fun <T : LoginState?> sync(login: T?, onComplete: (T?) -> Unit, onFailed: (Exception) -> Unit) {
        // A guest with no login state has nothing to sync or migrate.
        if (isGuestWithoutSession(login)) {
            onComplete(login)
            return
        }

        // The login already reports migration done, so the flag is recorded locally and no sync is
        // triggered here.
        if (login?.isMigrationDone == true) {
            FavoriteMigrator.Companion.setMigrationDone()
            onComplete(login)
            return
        }

        // The caller is completed first; syncUser then does nothing unless a syncer exists.
        if (FavoriteMigrator.Companion.isMigrationDone()) {
            onComplete(login)
            syncUser()
            return
        }

        Log.d("Mdl", ">>>Migration>>>Starting migration")
        // The migrator runs on the io scheduler, and both outcomes are posted to main. onComplete
        // receives the original login, not the migrator's result.
        AppServices.Schedulers.io {
            Log.d("Mdl", ">>>Migration>>>Migration Job is starting")
            FavoriteMigrator(
                favoriteCacheIo,
                subscriptionIo
            ).run(
                login,
                { whocares ->
                    Log.d("Mdl", ">>>Migration>>>Migration Job completed")
                    AppServices.Schedulers.main { onComplete(login) }
                },
                { e ->
                    Log.d("Mdl", ">>>Migration>>>Migration Job failed", e)
                    AppServices.Schedulers.main { onFailed(e) }
                }
            )
        }
    }

    //region ===== Initialization =====

    private fun initCaches() {
        // With no user, both caches are keyed by the empty-id fallback from currentUserId.
        favoriteCacheIo = FavoriteRoomRepository(currentUserId())
        subscriptionCacheIo = SubscriptionRepositoryImpl(currentUserId())
    }

    private fun initSubscriptionIo() {
        // Builds its own SubscriptionRepositoryImpl rather than reusing subscriptionCacheIo. The
        // channel is null when empty.
        subscriptionIo = PushSubscriptionIO(currentChannel(), buildSubscriptionParams(), SubscriptionRepositoryImpl(currentUserId()))
    }

    private fun initFavoriteIo() {
        val userManager = UserManager.get()
        // Logged-in users get a repository backed by the remote API; others get one built only
        // from the local cache and subscription IO.
        favoriteIo = if (userManager.isLogin) {
            createFavoriteIo()
        } else {
            FavoriteRepository(favoriteCacheIo, subscriptionIo)
        }
    }

    private fun initSyncIo() {
        syncIo = createSyncIo()
    }

    //endregion

    //region ===== User Role Observation =====

    private fun observeUserRole() {
        UserManager.get().user?.observeForever { user ->
            if (user == null) return@observeForever

            if (userRole == null) {
                userRole = Role.forValue(user.role())
            }

            // A later emission with a different role updates userRole before handleRoleChange
            // reads it.
            if (userRole!!.serializedName() != user.role()) {
                userRole = Role.forValue(user.role())
                handleRoleChange()
            }

            // Any non-NONE role triggers a sync on every non-null emission, not only on changes.
            if (Role.forValue(user.role()) != Role.NONE) {
                syncUser()
            }
        }
    }

    // Without a role everything is reset to the guest setup; otherwise data kept under the
    // empty identifier is moved to the user id and the user's channel topics are subscribed.
    private fun handleRoleChange() {
        // The old IOs are reset before reinitIos replaces them, so the reset acts on the instances
        // holding the previous state.
        if (userRole == Role.NONE) {
            subscriptionIo.reset()
            FavoriteApi.INSTANCE.reset()
            favoriteIo.reset()
            FavoriteMigrator.Companion.reset()
            reinitIos()
            resubscribeTopics()
        } else {
            // Identifiers are moved only when the user has a channel and an id. This happens on
            // the current cache instances, before reinitIos rebuilds them for that id.
            UserManager.get().user?.value?.channel()?.let { channel ->
                UserManager.get().user.value?.id()?.let { userId ->
                    Log.i("Mdl", "update identifier")
                    favoriteCacheIo.updateFavoriteIdentifier("", userId)
                    subscriptionCacheIo.updateIdentifier("", userId)
                }
                subscriptionIo.updateUserId(channel)
                reinitIos()
                subscribeChannelTopics()
            }
        }

        if (userRole != Role.NONE) {
            syncUser()
        }
    }

    /**
     * Repeats the IO part of initialize without the observers, so observers are never registered
     * twice.
     */
    private fun reinitIos() {
        initCaches()
        initSubscriptionIo()
        initFavoriteIo()
        initSyncIo()
    }

    //endregion

    //region ===== Language Observation =====

    private fun observeLanguage() {
        LiveFlags.appLanguage.observeForever { newLanguage ->
            if (newLanguage == null) return@observeForever
            // The topic swap and the language update run together on the io scheduler.
            AppServices.Schedulers.io {
                // Example: language is "en" and "de" arrives, so push_language_en is dropped. The
                // new topic uses the selected language code from the app environment, not
                // newLanguage.
                language?.let { oldLang ->
                    if (oldLang != newLanguage) {
                        subscriptionIo.unsubscribeSync(
                            listOf(LanguageSubscription("push_language_$oldLang")),
                            null
                        )
                        subscriptionIo.subscribe(
                            LanguageSubscription(
                                "push_language_${App.environment().language().getSelectedLanguage().languageCode()}"
                            ),
                            null
                        )
                    }
                }
                language = newLanguage
            }
        }
    }

    //endregion

    //region ===== Topic Subscription =====

    // Unsubscribes push topics that are not among the defaults, then subscribes the defaults.
    private fun resubscribeTopics() {
        AppServices.Schedulers.io {
            val defaultTopics = buildDefaultTopics()
            // A stored tag is removed unless some default topic's tag() equals it, for example a
            // leftover "push_version_1".
            val topicsToRemove = getPushTopics().filter { topic ->
                defaultTopics.none { it.tag() == topic.tag() }
            }
            // The defaults are subscribed whether the unsubscribe succeeds or fails.
            subscriptionIo.unsubscribeSync(topicsToRemove, object : SubscriptionCallback {
                override fun onSuccess() {
                    subscriptionIo.subscribe(defaultTopics, subscriptionCallback)
                }

                override fun onFailed(e: Exception) {
                    subscriptionIo.subscribe(defaultTopics, subscriptionCallback)
                }
            })
        }
    }

    private fun getPushTopics(): List<SubscribedChannel> {
        // When the IO has no tag list, nothing is removed.
        val tagList = subscriptionIo.allTags ?: return emptyList()
        return tagList
            .filter { tag ->
                tag.startsWith("push_language_") ||
                        tag.startsWith("push_version_") ||
                        tag.startsWith("lobby") ||
                        tag.startsWith("public-soccer")
            }
            .map { SubscriptionKey("", "", "", "", it) }
    }

    private fun buildDefaultTopics(): List<SubscribedChannel> = mutableListOf(
        PublicSoccerSubscription(null),
        LobbySubscription(null, null),
        PushVersionSubscription("push_version_2"),
        LanguageSubscription("push_language_${App.environment().language().getSelectedLanguage().languageCode()}")
    )

    private fun subscribeChannelTopics() {
        val channel = UserManager.get().user.value?.channel() ?: return
        val topics = mutableListOf<SubscribedChannel>()
        topics += AppUserChannelSubscription(channel)
        // Privileged users also get a topic named after their serialized role.
        if (UserManager.get().userRole == Role.PRIVILEGED) {
            val role = UserManager.get().userRole.serializedName()
            topics += AppUserChannel(role)
        }
        subscriptionIo.subscribe(topics, null)
    }

    //endregion

    //region ===== Params Helpers =====

    private fun buildSubscriptionParams(): JSONObject = JSONObject().apply {
        // These values are read once when the IO is built, so a language change reaches them only
        // on the next reinitIos.
        put("int_PushVersion", 2)
        put("string_AppLanguage", App.environment().language().getSelectedLanguage().languageCode())
    }

    private fun syncUser() {
        syncIo?.sync(null)
    }

    /**
     * An empty channel is treated the same as no channel.
     */
    private fun currentChannel() = UserManager.get().user?.value?.channel()?.takeIf { it.isNotEmpty() }

    /**
     * The empty string is the shared key that handleRoleChange moves data from once a user id is
     * known.
     */
    private fun currentUserId() = UserManager.get().user?.value?.id() ?: ""

    //endregion

    //region ===== Factory Delegates =====

    private fun createFavoriteIo(): FavoriteIO {
        val api = FavoriteRepositoryImpl()
        // The fully qualified name picks this package's repository over the imported guest one.
        return app.favorite.data.FavoriteRepository(
            favoriteCacheIo,
            api,
            subscriptionIo
        )
    }

    private fun createSyncIo(): Syncable? {
        val userManager = UserManager.get()
        return if (userManager.isLogin) {
            FavoriteSyncer(
                favoriteCacheIo,
                subscriptionIo,
                FavoriteRepositoryImpl()
            )
        } else {
            null
        }
    }

    /**
     * Only a NONE role combined with a null login counts as a guest.
     */
    private fun <T : LoginState?> isGuestWithoutSession(login: T?): Boolean =
        UserManager.get().userRole == Role.NONE && login == null

    //endregion

    companion object
}
