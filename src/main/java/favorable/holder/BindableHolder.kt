package favorable.holder

import kotlin.reflect.KFunction

/**
 * A quick-setup list holder bound to one item. Holders whose row can remove its item take the
 * adapter's removal callback through the two-argument bind (FavorableCompactHolder); the others
 * need only the item (FavorableStarHolder).
 */
internal interface BindableHolder<T> {

    /**
     * Binds the item alone. A holder that removes its item cannot work without the removal
     * callback, so it does not take this form.
     */
    fun bind(data: T) {
        throw UnsupportedOperationException("${javaClass.simpleName} binds only with a removal callback")
    }

    /**
     * Binds the item with the callback to run once the item is removed; a holder that never
     * removes its item binds the item alone and does not keep the callback.
     */
    fun bind(data: T, removedDelegate: KFunction<Unit>) = bind(data)
}
