/*
 * Presents live commentary to a CommentaryView and keeps it current by polling. fetchData either
 * shows cached data or observes the repository's LiveData through a DataObserver. On each success
 * that observer caches the result, records the time and schedules the next refresh on the main
 * thread. RefreshTask then calls refresh, and the new result comes back through the same observer,
 * so polling continues while data keeps arriving. The app-status observer registered in attachView
 * cancels the pending refresh when the app goes offline or to the background, and refreshes or
 * reschedules when it returns.
 */
package com.lanravia.medal.universe.matchdetail.livetracker.commentary;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import app.commentary.Commentary;
import app.match.PullTrigger;
import app.sports.Result;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.misc.platform.AppStateMonitor;
import com.fenvidor.smx.misc.platform.AppVisibility;
import com.fenvidor.smx.misc.platform.NetworkState;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryPresenterImpl
  implements CommentaryPresenter
{
  /**
   * Registered with the view as lifecycle owner, so it only receives updates while that view is
   * active.
   */
  private final Observer<Pair<NetworkState, AppVisibility>> appStatusObserver = (Observer)new Observer<Pair<? extends NetworkState, ? extends AppVisibility>>()
  {
    @Override
    public final void onChanged(Pair<? extends NetworkState, ? extends AppVisibility> paramPair)
    {
      if (paramPair == null) {
        return;
      }
      // The disconnected-or-background test runs first. A state that matches both tests, such as
      // disconnected but in the foreground, therefore only cancels the pending refresh.
      if (isDisconnectedOrBackground(paramPair)) {
        CommentaryPresenterImpl.this.cancelScheduledRefresh();
      } else if (isConnectedOrForeground(paramPair)) {
        CommentaryPresenterImpl.this.refreshIfStale();
      }
    }
  };
  private Commentary commentary;
  private MutableLiveData<Result<Commentary>> dataLiveData;
  private long lastUpdateTime;
  private final RefreshTask refreshTask = new RefreshTask();
  private Disposable refreshDisposable;
  private final CommentaryRepository repository;
  private CommentaryView view;
  
  public CommentaryPresenterImpl(CommentaryRepository paramCommentaryRepository)
  {
    Intrinsics.checkParameterIsNotNull(paramCommentaryRepository, "repository");
    this.repository = paramCommentaryRepository;
    // Starts at construction time, so staleness before the first success is measured from when the
    // presenter was created.
    this.lastUpdateTime = AppServices.ServerClock.getCurrentTime();
  }
  
  /**
   * Disposes the pending refresh only if it is still live. An already disposed handle is left in
   * the field, where scheduleRefresh will replace it.
   */
  private final void cancelScheduledRefresh()
  {
    Disposable localObject = this.refreshDisposable;
    if (localObject != null)
    {
      boolean bool;
      if (!localObject.isDisposed()) {
        bool = true;
      } else {
        bool = false;
      }
      Disposable localObject1 = localObject;
      if (!bool) {
        localObject1 = null;
      }
      if (localObject1 != null)
      {
        localObject1.dispose();
        this.refreshDisposable = null;
      }
    }
  }
  
  /**
   * Either condition is enough, so connected while in the background also counts as true.
   */
  private final boolean isConnectedOrForeground(Pair<? extends NetworkState, ? extends AppVisibility> paramPair)
  {
    boolean bool;
    if ((((NetworkState)paramPair.getFirst() == NetworkState.NET_CONNECTED) || ((AppVisibility)paramPair.getSecond() == AppVisibility.FOREGROUND))) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
  
  private final boolean isDisconnectedOrBackground(Pair<? extends NetworkState, ? extends AppVisibility> paramPair)
  {
    boolean bool;
    if ((((NetworkState)paramPair.getFirst() == NetworkState.NET_DISCONNECT) || ((AppVisibility)paramPair.getSecond() == AppVisibility.BACKGROUND))) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
  
  /**
   * With no cached data it does a full fetch. Otherwise it compares elapsed clock time, treated as
   * milliseconds, with the pull interval. For example, with intervalSecond 30, an elapsed 45000 ms
   * (at least 30000) refreshes at once, while an elapsed 10000 ms schedules a refresh a full 30
   * seconds away. A null refresh config does nothing.
   */
  private final void refreshIfStale()
  {
    Commentary localObject = this.commentary;
    if (localObject == null)
    {
      fetchData();
    }
    else
    {
      PullTrigger localPullTrigger = localObject.refreshConfig();
      if (localPullTrigger != null) {
        if (AppServices.ServerClock.getCurrentTime() - this.lastUpdateTime >= localPullTrigger.intervalSecond() * 1000) {
          refresh();
        } else {
          scheduleRefresh();
        }
      }
    }
  }
  
  /**
   * Returns early when there is no data, no config, or polling is disabled. Any pending task is
   * cancelled first, so at most one refresh is queued, and the delay is always the full interval.
   */
  private final void scheduleRefresh()
  {
    Commentary localObject = this.commentary;
    if (localObject != null)
    {
      PullTrigger localPullTrigger = localObject.refreshConfig();
      if (localPullTrigger != null)
      {
        if (!localPullTrigger.isEnable()) {
          return;
        }
        if (this.refreshDisposable != null) {
          cancelScheduledRefresh();
        }
        this.refreshDisposable = AndroidSchedulers.mainThread().scheduleDirect((Runnable)this.refreshTask, localPullTrigger.intervalSecond(), TimeUnit.SECONDS);
      }
    }
  }
  
  @Override
  public void attachView(CommentaryView paramCommentaryView)
  {
    Intrinsics.checkParameterIsNotNull(paramCommentaryView, "commentaryView");
    // Re-attaching the same view returns here, so the status observer is not registered twice.
    if (this.view == paramCommentaryView) {
      return;
    }
    this.view = paramCommentaryView;
    AppStateMonitor.INSTANCE.getAppStatus().observe((LifecycleOwner)this.view, this.appStatusObserver);
  }
  
  @Override
  public void detachView()
  {
    // The cached commentary and LiveData stay in place, so a later attach and fetchData show the
    // cached data again without a request.
    this.view = null;
    AppStateMonitor.INSTANCE.getAppStatus().removeObserver(this.appStatusObserver);
    cancelScheduledRefresh();
  }
  
  /**
   * Does nothing without a view. Cached data is shown at once with no request; otherwise an
   * existing LiveData is reused with a single observer and the repository is asked to refresh it.
   */
  @Override
  public void fetchData()
  {
    if (this.view == null) {
      return;
    }
    Commentary localCommentary = this.commentary;
    if (localCommentary != null)
    {
      CommentaryView localCommentaryView = this.view;
      if (localCommentaryView == null) {
        Intrinsics.throwNpe();
      }
      localCommentaryView.showData(localCommentary);
    }
    else
    {
      CommentaryView localCommentaryView = this.view;
      if (localCommentaryView == null) {
        Intrinsics.throwNpe();
      }
      localCommentaryView.showLoading();
      // Removing this owner's observers before adding a new DataObserver keeps exactly one
      // observer per view. The refresh result arrives through it.
      if (this.dataLiveData != null)
      {
        MutableLiveData<Result<Commentary>> localLiveData = this.dataLiveData;
        localCommentaryView = this.view;
        if (localCommentaryView == null) {
          Intrinsics.throwNpe();
        }
        localLiveData.removeObservers((LifecycleOwner)localCommentaryView);
        localLiveData.observe((LifecycleOwner)localCommentaryView, (Observer)new DataObserver());
        refresh();
      }
      else
      {
        // The repository can set a value synchronously when the tab already holds data. LiveData
        // delivers that value once the owner is active.
        this.dataLiveData = this.repository.fetchData();
        MutableLiveData<Result<Commentary>> localLiveData = this.dataLiveData;
        if (localLiveData != null)
        {
          localCommentaryView = this.view;
          if (localCommentaryView == null) {
            Intrinsics.throwNpe();
          }
          localLiveData.observe((LifecycleOwner)localCommentaryView, (Observer)new DataObserver());
        }
      }
    }
  }
  
  @Override
  public void refresh()
  {
    this.repository.refresh();
  }
  
  @Override
  public void viewDestroyed()
  {
    // Clearing both fields makes the next fetchData show loading and get a new LiveData from the
    // repository.
    this.commentary = null;
    this.dataLiveData = null;
  }
  
  /**
   * Results that arrive while no view is attached are dropped and not cached. hideLoading runs
   * after both success and error.
   */
  public final class DataObserver
    implements Observer<Result<Commentary>>
  {
    public DataObserver() {}
    
    @Override
    public void onChanged(Result<Commentary> paramResult)
    {
      CommentaryView localCommentaryView = CommentaryPresenterImpl.this.view;
      if (localCommentaryView != null)
      {
        Commentary localData;
        if ((paramResult != null) && ((localData = paramResult.getData()) != null))
        {
          localCommentaryView.showData(localData);
          CommentaryPresenterImpl.this.commentary = localData;
          CommentaryPresenterImpl.this.lastUpdateTime = AppServices.ServerClock.getCurrentTime();
          CommentaryPresenterImpl.this.scheduleRefresh();
        }
        else
        {
          Exception localException;
          if (paramResult != null) {
            localException = paramResult.getException();
          } else {
            localException = null;
          }
          if (localException == null) {
            // A result without data and without an exception is reported as a generic error.
            localException = new Exception("null response");
          }
          localCommentaryView.error(localException);
        }
        localCommentaryView.hideLoading();
      }
    }
  }
  
  /**
   * Runs on the main thread. Skipping when no view is attached stops polling once the presenter is
   * detached.
   */
  private final class RefreshTask
    implements Runnable
  {
    public RefreshTask() {}
    
    @Override
    public void run()
    {
      if (CommentaryPresenterImpl.this.view != null) {
        CommentaryPresenterImpl.this.refresh();
      }
    }
  }
}
