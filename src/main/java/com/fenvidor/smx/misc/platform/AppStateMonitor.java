/*
 * Tracks network connectivity and app visibility in static state shared by all callers, and
 * publishes the pair through one LiveData. Each of the four transition methods changes its own
 * half only when the value differs, so repeated calls emit nothing. It then builds the pair with
 * currentStatus and delivers it synchronously with setValue on the main thread, or with postValue
 * from any other thread.
 */
package com.fenvidor.smx.misc.platform;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateMonitor {
   /**
    * Stays null until netConnect or netDisConnect is first called; until then currentStatus
    * queries the network directly.
    */
   private static NetworkState netState;
   /**
    * Stays null until appForeground or appBackground is first called; until then currentStatus
    * asks LifecycleTracker.
    */
   private static AppVisibility appState;
   public static final AppStateMonitor INSTANCE;

   private static final MutableLiveData<Pair<NetworkState, AppVisibility>> statusLiveData;

   public final MutableLiveData<Pair<NetworkState, AppVisibility>> getAppStatus()
   {
      // Holds no value until the first state transition, so observers see nothing before that.
      return statusLiveData;
   }

   public final void netDisConnect() {
      if(netState != NetworkState.NET_DISCONNECT)
      {
         netState = NetworkState.NET_DISCONNECT;
         Pair<NetworkState,AppVisibility> status  = this.currentStatus();
         // LiveData.setValue may only run on the main thread, so other threads use postValue;
         // posted values are delivered later, and rapid posts can be merged into the last one.
         if(Intrinsics.areEqual(Looper.getMainLooper(),Looper.myLooper()))
         {
            statusLiveData.setValue(status);
         }
         else
         {
            statusLiveData.postValue(status);
         }
      }

   }

   // states not reported yet are read from the current network and lifecycle
   private final Pair<NetworkState, AppVisibility> currentStatus() {
      NetworkState network = netState;
      if(netState == null) {

         network = AppServices.NetworkUtils.isNetworkConnected()?NetworkState.NET_CONNECTED:NetworkState.NET_DISCONNECT;
      }

      AppVisibility visibility = appState;
      if(appState == null) {

         visibility = LifecycleTracker.isForeground()?AppVisibility.FOREGROUND:AppVisibility.BACKGROUND;
      }

      return new Pair<>(network, visibility);
   }

   public final void netConnect() {
      if(netState != NetworkState.NET_CONNECTED) {
         netState = NetworkState.NET_CONNECTED;
         Pair<NetworkState, AppVisibility> status = this.currentStatus();
         if(Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            statusLiveData.setValue(status);
         } else {
            statusLiveData.postValue(status);
         }
      }

   }

   public final void appForeground() {
      if(appState != AppVisibility.FOREGROUND) {
         appState = AppVisibility.FOREGROUND;
         Pair<NetworkState, AppVisibility> status = this.currentStatus();
         if(Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            statusLiveData.setValue(status);
         } else {
            statusLiveData.postValue(status);
         }
      }

   }

   public final void appBackground() {
      if(appState != AppVisibility.BACKGROUND) {
         appState = AppVisibility.BACKGROUND;
         Pair<NetworkState, AppVisibility> status = this.currentStatus();
         if(Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            statusLiveData.setValue(status);
         } else {
            statusLiveData.postValue(status);
         }
      }

   }

   /**
    * Private so that INSTANCE is the only instance.
    */
   private AppStateMonitor(){
   }

   static {
      INSTANCE = new AppStateMonitor();
      statusLiveData = new MutableLiveData<>();
   }
}
