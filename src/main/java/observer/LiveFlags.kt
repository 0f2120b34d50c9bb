package observer

import android.arch.lifecycle.MutableLiveData
import com.lanravia.medal.universe.search.SearchRequest

/**
 * App-wide flags that screens observe: the selected language code, drawer opening, whether
 * pull-to-refresh may start (the content is scrolled to the top), a profile change, the item
 * last toggled in quick-setup search, and whether the calendar shows favourites.
 */
object LiveFlags {

    @JvmField
    val appLanguage = MutableLiveData<String>()

    @JvmField
    val drawerListener = MutableLiveData<Boolean>()

    @JvmField
    val pullToRefreshListener = MutableLiveData<Boolean>()

    @JvmField
    val updateProfile = MutableLiveData<Boolean>()

    @JvmField
    val quicksetuSearchItem = ResettableLiveData<SearchRequest>()

    @JvmField
    val favoriteCalendar = MutableLiveData<Boolean>()

    /** A MutableLiveData that can be emptied, so a later observer does not get a stale value. */
    class ResettableLiveData<T> : MutableLiveData<T>() {
        fun reset() {
            value = null
        }
    }
}
