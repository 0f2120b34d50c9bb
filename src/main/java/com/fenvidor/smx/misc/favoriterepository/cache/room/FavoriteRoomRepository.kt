/*
 * Stores favorite entries in a Room database, and every query and most writes are scoped to the
 * identifier given to the constructor. Writes without the Sync suffix are queued on
 * AppServices.Schedulers.io and return at once. The Sync variants and deleteItemThatNotExist run
 * on the caller's thread, and insertRx wraps the same insert in a Single. Reads return DAO
 * Flowables that filter by FavoriteStatus. Each SubscribableItem passes through toEntity before it
 * is stored, so every stored row carries this repository's identifier and the item's channels.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room

import android.os.Looper
import android.util.Log
import app.channels2.FavoriteStatus
import app.channels2.SubscribableItem
import app.channels.FavoriteStore
import app.favorite.data.FavoriteItem as FavoriteEntity
import com.fenvidor.smx.misc.platform.AppServices
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class FavoriteRoomRepository(private val identifier: String) : FavoriteStore {

    /**
     * On the main thread the rename is queued on the IO scheduler; on any other thread the DAO is
     * called directly and the method blocks until it finishes.
     */
    override fun updateFavoriteIdentifier(oldIdentifier: String, newIdentifier: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppServices.Schedulers.io(Runnable {
                val favoriteDao = FavoriteDataBase.getInstance().favoriteDao()
                favoriteDao.updateItemCreator(oldIdentifier, newIdentifier)
            })
        } else {
            val favoriteDao = FavoriteDataBase.getInstance().favoriteDao()
            favoriteDao.updateItemCreator(oldIdentifier, newIdentifier)
        }
    }

    override fun <T : SubscribableItem> insert(item: T, favoriteStatus: FavoriteStatus) {
        AppServices.Schedulers.io(Runnable {
            Log.i("ROOM_FAVORITE_IO", "insert new item in db ${item.id()},${favoriteStatus.name}")
            FavoriteDataBase.getInstance().favoriteDao().insert(toEntity(item, favoriteStatus))
        })
    }

    override fun <T : SubscribableItem> insert(items: List<T>, favoriteStatus: FavoriteStatus) {
        AppServices.Schedulers.io(Runnable {
            insertAll(items, favoriteStatus)
        })
    }

    /**
     * Runs insertSync on an RxJava IO thread and emits on the main thread; any exception thrown by
     * the insert reaches subscribers as onError instead of being thrown.
     */
    override fun <T : SubscribableItem> insertRx(items: List<T>, favoriteStatus: FavoriteStatus): Single<Unit> {
        return Single.create<Unit> { emitter ->
            try {
                insertSync(items, favoriteStatus)
                emitter.onSuccess(Unit)
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun <T : SubscribableItem> insertSync(items: List<T>, favoriteStatus: FavoriteStatus) {
        insertAll(items, favoriteStatus)
    }

    /**
     * Counts an item as a favorite when it is FAVORITE or PENDING_FAVORITE, so pending adds show
     * up before they are confirmed.
     */
    override fun findFavoriteById(id: String): Flowable<FavoriteEntity> {
        return FavoriteDataBase.getInstance().favoriteDao().findByFavoriteStatus(id,
                arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE), identifier)
    }

    override fun listOfFavorite(listOfId: MutableList<String>): Flowable<MutableList<FavoriteEntity>> {
        return FavoriteDataBase.getInstance().favoriteDao()
                .list(listOfId, arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE), identifier)
                .map { it }
    }

    override fun findFavoriteByIdSync(id: String): FavoriteEntity {
        return FavoriteDataBase.getInstance().favoriteDao().findByIdAndFavoriteStatus(id,
                arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE), identifier)
    }

    /**
     * Unlike findFavoriteByIdSync, this also matches REMOVE and PENDING_REMOVE rows, and its
     * result type allows null.
     */
    override fun findByIdSync(id: String): FavoriteEntity? {
        return FavoriteDataBase.getInstance().favoriteDao()
                .findByIdAndFavoriteStatus(id, arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE,
                        FavoriteStatus.REMOVE, FavoriteStatus.PENDING_REMOVE), identifier)
    }

    override fun listOfFavorites(): Flowable<MutableList<FavoriteEntity>> {
        return FavoriteDataBase.getInstance().favoriteDao()
                .list(arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE), identifier)
                .map { it }
    }

    override fun listOfAllSync(): List<FavoriteEntity> {
        // Returns every row for this identifier whatever its status, on the caller's thread.
        return FavoriteDataBase.getInstance().favoriteDao().list(identifier)
    }

    override fun listOfFavoriteByType(type: String): Flowable<MutableList<FavoriteEntity>> {
        return FavoriteDataBase.getInstance().favoriteDao()
                .listBySubscribeType(type, arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE), identifier)
    }

    override fun listOfFavoriteByType(type: MutableList<String>): Flowable<MutableList<FavoriteEntity>> {
        return FavoriteDataBase.getInstance().favoriteDao()
                .listBySubscribeType(type, arrayOf(FavoriteStatus.FAVORITE, FavoriteStatus.PENDING_FAVORITE), identifier)
    }

    override fun delete(listOfId: MutableList<String>) {
        AppServices.Schedulers.io(Runnable {
            Log.i("ROOM_FAVORITE_IO", "remove item {${listOfId.toTypedArray().joinToString()}}")
            FavoriteDataBase.getInstance().favoriteDao().delete(listOfId, identifier)
        })
    }

    override fun deleteSync(listOfId: MutableList<String>) {
        FavoriteDataBase.getInstance().favoriteDao().delete(listOfId, identifier)
    }

    /**
     * Queues deleteAll, which, unlike the other deletes, is passed no identifier.
     */
    override fun delete() {
        AppServices.Schedulers.io(Runnable {
            FavoriteDataBase.getInstance().favoriteDao().deleteAll()
        })
    }

    /**
     * Runs on the caller's thread and passes the id list, the statuses and this repository's
     * identifier to the DAO.
     */
    override fun deleteItemThatNotExist(listOfId: MutableList<String>, favoriteStatus: Array<FavoriteStatus>) {
        FavoriteDataBase.getInstance().favoriteDao().deleteItemThatNotExist(listOfId, favoriteStatus, identifier)
    }

    override fun updateFavoriteStatus(id: String, favoriteStatus: FavoriteStatus) {
        AppServices.Schedulers.io(Runnable {
            Log.i("ROOM_FAVORITE_IO", "updateFavoriteStatus item status {@$id} to ${favoriteStatus.name}}")
            FavoriteDataBase.getInstance().favoriteDao().updateFavoriteStatus(id, favoriteStatus, identifier)
        })
    }

    /**
     * Converts the items to entities with the new status and updates them on the IO scheduler.
     */
    override fun <T : SubscribableItem> updateFavoriteStatus(items: List<T>, favoriteStatus: FavoriteStatus) {
        AppServices.Schedulers.io(Runnable {
            updateStatusAll(items, favoriteStatus)
        })
    }


    /**
     * Builds all entities first and then makes one DAO insert call with the whole list, not one
     * call per item.
     */
    private fun insertAll(items: List<SubscribableItem>, favoriteStatus: FavoriteStatus) {
        val models = ArrayList<FavoriteEntity>()
        items.forEach {
            models.add(toEntity(it, favoriteStatus))
        }
        FavoriteDataBase.getInstance().favoriteDao().insert(models)
    }

    private fun updateStatusAll(items: List<SubscribableItem>, favoriteStatus: FavoriteStatus) {
        val models = ArrayList<FavoriteEntity>()
        items.forEach {
            models.add(toEntity(it, favoriteStatus))
        }
        FavoriteDataBase.getInstance().favoriteDao().updateFavoriteStatus(models, favoriteStatus, identifier)
    }

    /**
     * The identifier is set on every entity, and the item's channels are copied onto it after
     * construction.
     */
    private fun toEntity(item: SubscribableItem, favoriteStatus: FavoriteStatus): FavoriteEntity {
        val favoriteEntity = FavoriteEntity(item.id(), item.type(), identifier, favoriteStatus)
        favoriteEntity.channels = item.channels()
        return favoriteEntity
    }
}
