/*
 * Keeps one live entry per identity key, holding the latest model, a PublishSubject and the server
 * time of its last update. The Receiver passes raw push messages to handleMessage, where the
 * MessageProcessor parses them, supplies the send time and merges them into the stored model
 * before the result is emitted. Entries are created by identity-checked observe calls and removed
 * once their subject has no observers, so pushes for unobserved keys are dropped.
 */
package app.livedata

import android.arch.lifecycle.Observer
import android.os.Looper
import app.network.SwordSystem
import app.statistics.MessageStatistic
import com.fenvidor.smx.misc.platform.AppServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import language.LanguageManager
import observer.LiveFlags

class LiveDataManager<T : Identifiable, MT : Identifiable> internal constructor(
    private val receiver: Receiver, private var messageProcessor: MessageProcessor<T, MT>,
) : ObservableStore<T> {
    private val storage = HashMap<String?, LiveDataModel<T>>()
    private var currentLanguage: String

    /**
     * model is set whenever an entry is created; lastUpdateTime is in server-clock milliseconds
     * and is compared with each push's send time.
     */
    data class LiveDataModel<T>(var model: T?, val subject: PublishSubject<T>, var lastUpdateTime: Long)

    private fun handleMessage(message: Any) {
        val statBuilder = MessageStatistic.builder()
        try {
            // A null parse result only produces a statistic; otherwise the send time also advances
            // the shared server clock, even when no entry matches the key.
            val update: MT? = messageProcessor.parseMessage(message)
            statBuilder.raw(SwordSystem.get().gson().toJson(message))
            if (update != null) {
                statBuilder.parsed()
                val time = messageProcessor.messageSendTimeMillis(update)
                AppServices.ServerClock.updateTime(time)
                statBuilder.notificationTime(time)
                statBuilder.withType(messageProcessor.getMessageType(update))
                val dataModel = storage[update!!.identityKey()]
                if (dataModel != null && dataModel.model != null) {
                    // Pushes older than the stored model are ignored.
                    val pushIsValid = time >= dataModel.lastUpdateTime
                    statBuilder.pushIsValid(pushIsValid)
                    // For example, with lastUpdateTime 1000 a push sent at 999 is dropped, while
                    // one sent at 1000 is applied.
                    val model = if (pushIsValid) dataModel.model!! else null
                    if (model != null) {
                        val data = messageProcessor.processMessage(model, update)
                        // The first flag decides whether the merged model is stored and emitted;
                        // only then do the stored time and model advance.
                        if (data.first) {
                            statBuilder.pushWasBroadcast(true)
                            dataModel.lastUpdateTime = time
                            dataModel.model = data.second
                            dataModel.subject.onNext(data.second!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are recorded on the statistic and swallowed, so the statistic is still
            // recorded below.
            statBuilder.error(e.message)
        }
        recordStatistic(statBuilder)
    }

    private fun recordStatistic(statBuilder: MessageStatistic.MessageStatisticBuilder) {
        // On the main thread the statistic is handed to the single scheduler; on other threads it
        // runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppServices.Schedulers.single(StatisticRunnable(statBuilder.build()))
        } else {
            StatisticRunnable(statBuilder.build()).run()
        }
    }

    override fun observe(data: T, onNext: Consumer<T>, identityEqualCheck: Boolean): Disposable {
        if (identityEqualCheck) {
            val serverTime = AppServices.ServerClock.getCurrentTime()
            val identifier = data.identityKey()
            val liveModel = storage[identifier]?.apply {
                // An existing entry takes the passed data only if its last update is older than
                // the current server time; otherwise the stored, newer model is kept.
                if (lastUpdateTime < serverTime) {
                    model = data
                    lastUpdateTime = serverTime
                }
            } ?: LiveDataModel(
                data,
                PublishSubject.create(),
                serverTime
            ).also { storage[identifier] = it }
            // This emission reaches only observers already subscribed; PublishSubject does not
            // replay, so the subscriber added below sees only later emissions.
            liveModel.subject.onNext(liveModel.model!!)
            val subscribe = liveModel.subject
                .doFinally { if (!liveModel.subject.hasObservers()) storage.remove(identifier) }
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    onNext,
                    Consumer<Throwable> { t -> t?.printStackTrace() }
                )
            return subscribe
        } else {
            return observe(data.identityKey(), onNext)
        }
    }

    override fun observe(identifier: String, onNext: Consumer<T>): Disposable {
        // Without an entry nothing is subscribed and an already-disposed Disposable is returned.
        val model = storage[identifier] ?: return Disposables.disposed()
        return model.subject
            .doFinally { if (!model.subject.hasObservers()) storage.remove(identifier) }
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext)
    }

    override fun setLastValue(data: T) {
        // Unknown keys are ignored; stamping the current server time makes pushes sent before this
        // call fail the check in handleMessage.
        val liveModel = storage[data.identityKey()]
        if (liveModel != null) {
            liveModel.model = data
            liveModel.lastUpdateTime = AppServices.ServerClock.getCurrentTime()
            liveModel.subject.onNext(data)
        }
    }

    override fun lastValue(key: String): T? {
        return storage[key]?.model
    }

    override fun receiver(): Receiver {
        return receiver
    }

    internal data class Builder<T : Identifiable, MT : Identifiable, LDM : MessageProcessor<T, MT>> (
        var ldReceiver: Receiver? = null, var ldMessageProcessor: LDM? = null,
    ) {
        fun liveDataReceiver(ldReceiver: Receiver): Builder<T, MT, LDM> {
            this.ldReceiver = ldReceiver
            return this
        }

        fun liveDataMessageProcessor(ldMessageProcessor: LDM): Builder<T, MT, LDM> {
            this.ldMessageProcessor = ldMessageProcessor
            return this
        }

        /**
         * Throws if either the receiver or the message processor was not set.
         */
        fun build(): LiveDataManager<T, MT> {
            return LiveDataManager(
                ldReceiver!!,
                ldMessageProcessor!!
            )
        }
    }

    private class StatisticRunnable(private val statistic: MessageStatistic) :
        Runnable {
        override fun run() {
            // Statistics are not sent anywhere yet.
        }
    }

    init {
        receiver.setupDelegate { input -> handleMessage(input) }
        currentLanguage = LanguageManager.get().currentLanguage

        // Reset the receiver whenever the app language changes.
        LiveFlags.appLanguage.observeForever(object : Observer<String> {
            override fun onChanged(newLanguage: String?) {
                // LiveData may deliver its current value on registration; comparing with the
                // language read above keeps that from resetting the receiver when nothing changed.
                if (newLanguage != null && currentLanguage != newLanguage) {
                    currentLanguage = newLanguage
                    receiver.reset()
                }
            }
        })
    }
}
