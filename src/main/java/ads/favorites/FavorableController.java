/*
 * Wraps one SubscribableItem with a lazily loaded data model of type M and pushes changes of
 * either to a view through RxJava. The model is fetched in the background by dataModel(), using
 * the request and type that subclasses supply, and arrives on dataModelSubject. Channel-list
 * changes from the favorite service rebuild the item and re-emit the current model on
 * favorableItemSubject. Both streams are observed on the main thread and reach the view only while
 * the AttachableView reports it is attached. onDetachView clears the view subscriptions so they
 * can be made again, while postDestroy disposes them for good.
 */
package ads.favorites;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.favorite.data.SubscriptionFactory;
import app.sword.listener.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import response.ApiResponse;

public abstract class FavorableController<M> extends Controller.LifecycleListener {

    /**
     * True while a request is in flight: loadDataModel sets it and either callback clears it, so
     * dataModel() does not start a second load meanwhile.
     */
    private boolean requestWasSent = false;

    /**
     * While true, channel-list updates do not rebuild favorableItem.
     */
    private boolean deleteTemporary;
    private M dataModel;
    private SubscribableItem favorableItem;
    /**
     * Not final because onError terminates it and it is then swapped for a fresh subject, so a
     * view must subscribe again to see later models.
     */
    private PublishSubject<M> dataModelSubject = PublishSubject.create();
    /**
     * Re-emits the current data model whenever favorableItem is replaced.
     */
    private final PublishSubject<M> favorableItemSubject = PublishSubject.create();
    private Disposable dataSubscription;
    /**
     * Cleared rather than disposed on detach so it can take new subscriptions; it is disposed only
     * in postDestroy.
     */
    private CompositeDisposable channelSubscriptions = new CompositeDisposable();

    /**
     * If createRequest or type returns null, loadDataModel sends nothing and requestWasSent stays
     * false, so the next dataModel() call tries again.
     */
    public abstract Request createRequest();

    public abstract Type type();

    public void onAttachToView() {

    }

    /**
     * Hook run right after a successful response has been stored via setDataModel.
     */
    protected void dataModelWasSetForFirstTime() {}

    public FavorableController(@NotNull SubscribableItem fa) {
        super();
        favorableItem = fa;
    }

    @NotNull
    protected final PublishSubject<M> getDataModelSubject() {
        return dataModelSubject;
    }

    protected final void setDataModelSubject(@NotNull PublishSubject<M> subject) {
        dataModelSubject = subject;
    }

    public final boolean isDeleteTemporary() {
        return deleteTemporary;
    }

    public final void setDeleteTemporary(boolean value) {
        deleteTemporary = value;
    }

    @NotNull
    public final SubscribableItem getFavorableItem() {
        return favorableItem;
    }

    public final void setFavorableItem(@NotNull SubscribableItem value) {
        favorableItem = value;

        // A new item is emitted only when a model exists; with a null model the item is stored and
        // nothing is emitted.
        if (dataModel != null) {
            favorableItemSubject.onNext(dataModel);
        }
    }

    public final M getDataModel() {
        return dataModel;
    }

    public final void setDataModel(M dataModel) {
        this.dataModel = dataModel;

        // A null model is stored but not emitted, as a PublishSubject rejects null values.
        if ((dataModel != null)) {
            dataModelSubject.onNext(this.dataModel);
        }
    }

    // Starts loading the data model on first access while no request is running.
    public final M dataModel() {
        if ((this.getDataModel() == null && requestWasSent == false)) {
            loadDataModel();
        }

        return this.getDataModel();
    }

    public final void subscribeToDataModelChange(
            @NotNull AttachableView view,
            @NotNull Function2<? super SubscribableItem, ? super M, Unit> onNext,
            @NotNull Function1<? super Throwable, Unit> onError
    ) {
        // Only one data-model subscription is kept: a call for another view replaces the previous
        // one.
        if (dataSubscription != null) {
            dataSubscription.dispose();
        }

        Consumer<M> onNextFilter = new Consumer<M>() {
            @Override
            public final void accept(M it) {
                // Values that arrive while the view is detached are dropped; a PublishSubject does
                // not replay them later.
                if (view.isAttach()) {
                    onNext.invoke(getFavorableItem(), it);
                }
            }
        };

        // Binds to whatever subject is current; if a load error later replaces it, this
        // subscription ends and must be made again.
        dataSubscription = dataModelSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextFilter, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        if (view.isAttach()) {
                            onError.invoke(it);
                        }
                    }
                })
        ;
    }

    public final void subscribeToChannelListChange(
            @NotNull final AttachableView view,
            @NotNull final Function2<? super SubscribableItem, ? super M, Unit> onNext,
            @NotNull final Function1<? super Throwable, Unit> onError
    ) {
        // clear disposes earlier subscriptions but, unlike dispose, leaves the container usable.
        if (channelSubscriptions != null) {
            channelSubscriptions.clear();
        }

        if (channelSubscriptions != null) {
            channelSubscriptions.add(
                    App.environment().favoriteService()
                            .subscriptionIO()
                            .channelListBuItemId(favorableItem.id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<? extends SubscribedChannel>>() {
                                @Override
                                public final void accept(List<? extends SubscribedChannel> list) {
                                    // Only the channel count is compared. For example, an item
                                    // with 3 channels and a new list of 3 is left as is. A list of
                                    // 2 rebuilds the item, and setFavorableItem then re-emits the
                                    // model to the observer below.
                                    if (isDeleteTemporary() == false && list.size() != getFavorableItem().channels().size()) {
                                        setFavorableItem(SubscriptionFactory.INSTANCE.create(getFavorableItem().id(), getFavorableItem().type(), list));
                                    }
                                }
                            })
            );
        }

        if (channelSubscriptions != null) {
            // Receives the model re-emitted by setFavorableItem and passes it, with the new item,
            // to the view.
            channelSubscriptions.add(favorableItemSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<M>() {
                        @Override
                        public final void accept(M it) {
                            if ((view.isAttach())) {
                                onNext.invoke(getFavorableItem(), it);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            if ((view.isAttach())) {
                                onError.invoke(it);
                            }
                        }
                    })
            );
        }
    }

    @Override
    public void postDestroy(@NotNull Controller controller) {
        super.postDestroy(controller);

        if (dataSubscription != null) {
            dataSubscription.dispose();
        }

        // Disposing the composite is final: any subscription added to it afterwards is disposed at
        // once.
        if (channelSubscriptions != null) {
            channelSubscriptions.dispose();
        }
    }

    private void loadDataModel() {
        // The load runs off the calling thread, so dataModel() returns null on first access and
        // the model arrives later through dataModelSubject.
        AppServices.Schedulers.io(new Runnable() {
            @Override
            public final void run() {

                // createRequest() and type() are called again below, so each must return an
                // equivalent value on repeated calls. The flag is set only when a request is sent,
                // as only its callbacks clear it.
                if (createRequest() != null && type() != null) {

                    requestWasSent = true;

                    Request request = createRequest();
                    Type type = type();

                    Sword.builder(request, type, new Callback<ApiResponse<M>>() {
                        @Override
                        public void onResponse(final ApiResponse<M> r) {
                            // Cleared before the result is checked, so a failed response lets the
                            // next dataModel() call retry.
                            requestWasSent = false;

                            if (r != null) {

                                Integer code = r.code();

                                // Success needs code 200 and non-null data; any other code, a null
                                // code or null data falls through to the error path.
                                if (code != null && code == 200 && r.data() != null) {
                                    ApiResponse<M> response = r;

                                    if (response != null) {
                                        setDataModel(response.data());
                                        dataModelWasSetForFirstTime();
                                        return;
                                    }
                                }

                            }

                            // With no observers the error is not emitted and the subject stays
                            // usable; onFailure emits regardless.
                            if ((getDataModelSubject().hasObservers())) {
                                PublishSubject<M> actionSubject = getDataModelSubject();

                                // The server message is preferred; the localized generic failure
                                // text is used when the response or its message is null.
                                String message = null;

                                if (r != null) {
                                    message = r.message();
                                }

                                if (message == null) {
                                    message = App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed);
                                }

                                // onError terminates the subject, so it is replaced straight after
                                // and later models go to the new one.
                                actionSubject.onError(new Exception(message));

                                final FavorableController<M> c = FavorableController.this;
                                PublishSubject<M> s = PublishSubject.create();
                                c.setDataModelSubject(s);
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Exception e) {

                            final FavorableController<M> c = FavorableController.this;

                            // Unlike onResponse, the error is emitted even when nobody observes
                            // the subject.
                            c.getDataModelSubject().onError(new Exception(AppServices.ErrorMessages.getMessageString(e)));

                            requestWasSent = false;

                            PublishSubject<M> s = PublishSubject.create();
                            c.setDataModelSubject(s);
                        }
                    }).build().start();
                }
            }
        });
    }

    public void onDetachView() {

        // Stops all callbacks to the detached view; both subscribe methods must be called again
        // after reattaching.
        if (dataSubscription != null) {
            dataSubscription.dispose();
        }

        if (channelSubscriptions != null) {
            channelSubscriptions.clear();
        }

    }
}
