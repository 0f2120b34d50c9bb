/*
 * Reads the device advertising id and its limit-ad-tracking flag from the Play services
 * advertising id service over a raw binder. fetchAdvertisingInfo first checks that it is off the
 * main thread and that the Play Store package exists. It then binds the service and blocks in
 * AdServiceConnection.takeBinder until the platform hands over the binder. AdIdService sends two
 * transactions on that binder, the id first and then the flag, and the binding is released once
 * they finish or throw. Each AdServiceConnection serves a single fetch.
 */
package app.ads5;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import ad.device.AdInfo;
import log.AppLog;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdClient2 {
    public static AdInfo fetchAdvertisingInfo(Context context) throws PackageManager.NameNotFoundException, RemoteException, IOException, InterruptedException {
        // The wait for the binder blocks, and connection callbacks are delivered on the main
        // thread, so running here would wait on a callback that could never run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        PackageManager packageManager = context.getPackageManager();
        // Throws NameNotFoundException when the Play Store is not installed
        packageManager.getPackageInfo("com.android.vending", 0);
        AdServiceConnection adServiceConnection = new AdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // Flag 1 is Context.BIND_AUTO_CREATE; a false return means nothing was bound, so there is
        // nothing to unbind and an IOException is thrown instead.
        if (context.bindService(intent, adServiceConnection, 1)) {
            try {
                AdIdService adIdService = new AdIdService(adServiceConnection.takeBinder());
                // The id is requested before the flag; a RemoteException from either still reaches
                // the finally, so the service is always unbound once binding succeeded.
                return new AdInfo(adIdService.getAdvertisingId(), adIdService.isLimitAdTrackingEnabled(true));
            } finally {
                context.unbindService(adServiceConnection);
            }
        } else {
            throw new IOException("Google Play connection failed");
        }
    }

    /**
     * Client proxy for the remote interface: each method writes the interface token, calls
     * transact with a fixed code and reads the reply, so codes and argument order must match what
     * the service expects.
     */
    private static final class AdIdService implements IInterface {
        private IBinder binder;

        public AdIdService(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        // Transaction 1 of the advertising id service returns the id
        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // Rethrows an exception the service wrote into the reply before any result is
                // read.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        // Transaction 2 of the advertising id service returns the limit-ad-tracking flag
        public boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
            boolean result = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean goes over the binder as an int, 1 for true and 0 for false.
                data.writeInt(flag ? 1 : 0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero reply reads as true: 0 gives false, while 1 or 2 both give true.
                if (reply.readInt() == 0) {
                    result = false;
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Hands the binder from the main-thread connection callback to the waiting worker through a
     * queue that holds at most one binder.
     */
    private static final class AdServiceConnection implements ServiceConnection {
        private final LinkedBlockingQueue<IBinder> binderQueue;
        boolean bound;

        private AdServiceConnection() {
            this.bound = false;
            this.binderQueue = new LinkedBlockingQueue<>(1);
        }

        public IBinder takeBinder() throws InterruptedException {
            // Only one take is allowed per connection; a second call throws IllegalStateException
            // instead of waiting again.
            if (this.bound) {
                throw new IllegalStateException();
            }
            this.bound = true;
            return this.binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put blocks while a binder is already queued and not yet taken; if interrupted,
                // the binder is not queued and the error is only logged.
                this.binderQueue.put(iBinder);
            } catch (InterruptedException e) {
                AppLog.error(e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }
}
