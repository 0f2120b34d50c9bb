/*
 * Drives a side drawer that shows the current user's picture, name and id above a menu list, and
 * rebuilds that list whenever the user changes. onCreateView only inflates the layout, registers
 * ProfileViewListener and subscribes to two LiveFlags. The listener's postCreateView then binds
 * the views, builds a first menu, sets the layout manager and starts observing UserManager's user.
 * Each non-null user is stored in currentUser and drives bindUserInfo and rebuildMenu, whose
 * contents depend on the role. Tapping the picture, name, id or background runs topClick.
 */
package app.sidemenu

import android.arch.lifecycle.Observer
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.atom.Universe
import app.factory2.DensityUtils
import app.theme.AndroidUtils
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import observer.LiveFlags

class ProfileDrawerController : LifecycleController() {

    /**
     * Shown only for the privileged role and assigned in postCreateView, so reading it before the
     * view is created throws, as with every lateinit view here.
     */
    private lateinit var profilePictureGolden: SMImageView
    private lateinit var tvVersion: TextView
    private lateinit var userId: TextView
    private lateinit var username: TextView
    /**
     * Last non-null user seen from UserManager; while it is null the role checks are false and
     * Glide is given a null URL.
     */
    private var currentUser: AppUser? = null
    private lateinit var background: AppCompatImageView
    /**
     * Nullable because findViewById may not find it, so every use goes through a null check.
     */
    private var menuRecycler: RecyclerView? = null
    private val lifecycleListener: ProfileViewListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val m_container = inflater.inflate(R.layout.m_drawer, container, false)
        // Must be registered before the view is returned so that postCreateView fires for it and
        // assigns the lateinit fields.
        addLifecycleListener(lifecycleListener)
        // Any updateProfile emission reloads the picture whatever its Boolean value, for as long
        // as this controller's lifecycle allows.
        LiveFlags.updateProfile.observe(this,
                Observer<Boolean> { aBoolean -> loadProfilePicture() })

        // Any drawer event scrolls the menu back to its first row.
        LiveFlags.drawerListener.observe(this
        ) { aBoolean ->
            if (menuRecycler != null) {
                menuRecycler!!.scrollToPosition(0)
            }
        }

        return m_container
    }

    /**
     * A logged-in user opens the profile entry and anyone else the sign-in/sign-out entry; nothing
     * happens if Universe returns no navigator for the target.
     */
    fun topClick() {
        val manager = UserManager.get()
        val menuElement = MenuRegistry.INSTANCE.createMenuItem(if (manager.isLogin) MenuKey.PROFILE.key else MenuKey.SIGN_IN_SIGN_OUT.key)
        Universe.navigator(menuElement.target)?.navigate()
    }

    init {
        lifecycleListener = ProfileViewListener()
    }

    /**
     * Null emissions are ignored, so the previous user and menu stay on screen.
     */
    private fun onUserChanged(user: AppUser?) {
        if (user != null) {
            currentUser = user
            bindUserInfo()
            rebuildMenu()
        }
    }

    /**
     * When logged out, the name field shows the login string and the id is hidden; the golden view
     * follows the role taken from currentUser.
     */
    private fun bindUserInfo() {
        userId.text = currentUser?.id()
        username.text = if (UserManager.get().isLogin) currentUser?.name() else App.get().getString(R.string.mdl_st_common_login)
        userId.visibility = if (!UserManager.get().isLogin) View.GONE else View.VISIBLE
        loadProfilePicture()
        profilePictureGolden.visibility = if (isPrivileged) View.VISIBLE else View.GONE
    }

    /**
     * Looks the picture up in the current view on each call, so this does nothing while the
     * controller has no view.
     */
    private fun loadProfilePicture() {
        val imageView = if (view != null) view!!.findViewById<SMImageView>(R.id.iv_profile_pic) else null
        imageView?.setOnClickListener { topClick() }

        imageView?.let {
            val resources = App.get().resources
            val imageUrl = currentUser?.image()
            // Both caches are off, so Glide loads the image from source on each call; the
            // placeholder is a drawable resolved by name at runtime.
            val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .placeholder(resources.getIdentifier(AppServices.Placeholders.getUserVector(), "drawable", App.get().packageName))
                    .skipMemoryCache(true)
            Glide.with(imageView.context)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView as ImageView)


            imageView.let {
                // The role here comes from UserManager rather than currentUser; a logged-in user
                // gets 2dp padding and a gold oval for the privileged role or a colorAccent oval
                // otherwise, while a logged-out user gets zero padding and keeps the current
                // background.
                if (UserManager.get().isLogin) {
                    if (UserManager.get().userRole.serializedName() == Role.PRIVILEGED.serializedName()) {
                        imageView.setPadding(
                                DensityUtils.DP2,
                                DensityUtils.DP2,
                                DensityUtils.DP2,
                                DensityUtils.DP2
                        )
                        imageView.background = AppUtils.DrawableBuilder
                                .builderOvalType(ContextCompat.getColor(imageView.context, R.color.mdl_nc_generic_gold))

                    } else {
                        imageView.setPadding(
                                DensityUtils.DP2,
                                DensityUtils.DP2,
                                DensityUtils.DP2,
                                DensityUtils.DP2
                        )
                        imageView.background = AppUtils.DrawableBuilder
                                .builderOvalType(
                                        AndroidUtils.SystemUtils.ThemeUtils.readColor(imageView.context, R.attr.colorAccent)
                                )
                    }
                } else {
                    imageView.setPadding(0, 0, 0, 0)
                }
            }
        }


    }

    /**
     * Replaces the whole adapter instead of updating rows, and does nothing when the recycler is
     * missing.
     */
    private fun rebuildMenu() {
        val menuItemKeys = buildMenuItemKeys()
        val items = MenuFactory.INSTANCE.createMenu(menuItemKeys)
        menuRecycler?.let {
            it.adapter = MenuAdapter(items)
        }
    }

    private fun buildMenuItemKeys(): List<String> {
        // The privileged list has no Subscription entry, the normal list adds it, and no user or
        // any other role gets SignInSignOut instead of Profile and Subscription.
        val defaultMenuItems = if (isPrivileged)
            "Home,Profile,TelreNia,Faq,NightMode,Language,About"
        else if (isNormal)
            "Home,Profile,Subscription,TelreNia,Faq,NightMode,Language,About"

        else
            "Home,SignInSignOut,Faq,NightMode,Language,About"

        return defaultMenuItems.split(",")
    }

    /**
     * Role is parsed from currentUser through Role.forValue; false while no user is set.
     */
    private val isPrivileged: Boolean
        get() = currentUser != null && Role.forValue(currentUser?.role()) == Role.PRIVILEGED

    private val isNormal: Boolean
        get() = currentUser != null && Role.forValue(currentUser?.role()) == Role.NORMAL

    private inner class ProfileViewListener : Controller.LifecycleListener() {

        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)
            background = view.findViewById(R.id.iv_image)
            profilePictureGolden = view.findViewById(R.id.iv_profile_pic_golden)
            username = view.findViewById(R.id.tv_username)
            userId = view.findViewById(R.id.tv_user_id)
            tvVersion = view.findViewById(R.id.tv_version)
            menuRecycler = view.findViewById(R.id.recycler)
            // Runs before any user is observed, so with currentUser still null this shows the
            // logged-out list until onUserChanged rebuilds it.
            rebuildMenu()
            menuRecycler?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // Starts observing only after the views are assigned, because onUserChanged writes to
            // them.
            UserManager.get().user.observe(this@ProfileDrawerController, Observer<AppUser> { appUser -> onUserChanged(appUser) })

            username.setOnClickListener{topClick()}
            userId.setOnClickListener{topClick()}
            background.setOnClickListener{topClick()}
            // The version label is a fixed literal, not read from the build.
            tvVersion.text = "medal-5.1.2-gpr"
        }
    }
}
