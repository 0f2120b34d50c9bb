package app.bitmappool;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Allocates the bitmaps of a BitmapAllocationQueue on the main thread a few at a time, so a frame
 * is not held up: each run works for at most MAX_DURATION_MS, then posts itself again after a
 * delay that grows fourfold from INITIAL_BACKOFF_MS up to MAX_BACKOFF_MS. A bitmap goes into the memory
 * cache while the cache has room for it, otherwise into the bitmap pool. cancel() stops it before
 * its next batch.
 */
final class PreFillTask implements Runnable {
    static final long MAX_DURATION_MS = 32;
    static final long INITIAL_BACKOFF_MS = 40;
    static final long MAX_BACKOFF_MS = 1000;
    private static final int BACKOFF_RATIO = 4;

    private final BitmapPool bitmapPool;
    private final MemoryCache memoryCache;
    private final BitmapAllocationQueue toPrefill;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long currentDelay = INITIAL_BACKOFF_MS;
    private boolean isCancelled;

    PreFillTask(BitmapPool bitmapPool, MemoryCache memoryCache, BitmapAllocationQueue allocationOrder) {
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.toPrefill = allocationOrder;
    }

    public void cancel() {
        isCancelled = true;
    }

    /** Returns true while there is work left and the task was not cancelled. */
    private boolean allocate() {
        long start = SystemClock.uptimeMillis();
        while (!toPrefill.isEmpty() && SystemClock.uptimeMillis() - start < MAX_DURATION_MS) {
            PreFillType toAllocate = toPrefill.remove();
            Bitmap bitmap = Bitmap.createBitmap(toAllocate.getWidth(), toAllocate.getHeight(),
                    toAllocate.getConfig());
            int bitmapSize = Util.getBitmapByteSize(bitmap);
            if (getFreeMemoryCacheBytes() >= bitmapSize) {
                // Each cached bitmap gets a key of its own, so no real request can hit it; it is
                // only there to be evicted into the pool later.
                memoryCache.put(new UniqueKey(), BitmapResource.obtain(bitmap, bitmapPool));
            } else {
                bitmapPool.put(bitmap);
            }
        }
        return !isCancelled && !toPrefill.isEmpty();
    }

    private long getFreeMemoryCacheBytes() {
        return memoryCache.getMaxSize() - memoryCache.getCurrentSize();
    }

    @Override
    public void run() {
        if (allocate()) {
            handler.postDelayed(this, getNextDelay());
        }
    }

    private long getNextDelay() {
        long result = currentDelay;
        currentDelay = Math.min(currentDelay * BACKOFF_RATIO, MAX_BACKOFF_MS);
        return result;
    }

    /** Equal only to itself. */
    private static final class UniqueKey implements Key {
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }
}
