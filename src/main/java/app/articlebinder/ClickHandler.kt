/*
 * Routes a click on a page element either to the video player, for MatchHeightPlayer video items,
 * or to the navigator that Universe supplies for the element. When video navigation is requested,
 * guests are stopped first and shown a login dialog.
 */
package app.articlebinder

import android.view.View
import app.atom.Universe
import app.login.source.LoginScene
import app.news.binder.NewsVideoUtils
import app.target.PageElement
import app.video.player.VideoItem
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager

class ClickHandler {
    companion object {
        @JvmStatic
        fun handle(view: View?, target: PageElement, useVideoNavigation: Boolean) {
            if (useVideoNavigation) {
                // Guests are asked to log in instead of opening the target.
                if (UserManager.get().userRole === Role.NONE) {
                    if (view != null) {
                        AppServices.DialogHelper.showLoginDialog(view, LoginScene.PREDICTION)
                    }
                    return
                }
                if ("MatchHeightPlayer" == target.atom().id()) {
                    // In this branch a MatchHeightPlayer element that is not a VideoItem does
                    // nothing, while without video navigation the same element falls through to
                    // the navigator.
                    if (target is VideoItem) {
                        NewsVideoUtils.openVideo(target.video().videoUrl())
                    }
                } else {
                    (Universe.navigator(target) ?: return).navigate()
                }
            } else if ("MatchHeightPlayer" == target.atom().id() && target is VideoItem) {
                NewsVideoUtils.openVideo(target.video().videoUrl())
            } else {
                (Universe.navigator(target) ?: return).navigate()
            }
        }
    }
}
