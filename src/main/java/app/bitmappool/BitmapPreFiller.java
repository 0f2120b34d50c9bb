/*
 * Pre-fills a bitmap pool by turning weighted size requests into a round-robin queue of bitmap
 * types, which a task then works through on the main thread. preFill cancels any earlier task,
 * gives builders without a config one from the decode format, lets allocate turn free memory into
 * a count per type, and posts a new PreFillTask. Only the latest task is kept in current, so each
 * call replaces the previous fill.
 */
package app.bitmappool;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

public final class BitmapPreFiller {
    private final MemoryCache memoryCache;
    private final BitmapPool bitmapPool;
    private final DecodeFormat decodeFormat;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PreFillTask current;

    public BitmapPreFiller(MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    public void preFill(PreFillType.Builder... bitmapAttributeBuilders) {
        if (current != null) {
            // Cancel the allocations still pending from the previous request.
            current.cancel();
        }

        PreFillType[] bitmapAttributes = new PreFillType[bitmapAttributeBuilders.length];
        for (int i = 0, bitmapAttributesLength = bitmapAttributes.length; i < bitmapAttributesLength; i++) {
            PreFillType.Builder builder = bitmapAttributeBuilders[i];
            if (builder.getConfig() == null) {
                // A builder without a config gets ARGB_8888 when the format is PREFER_ARGB_8888,
                // and RGB_565 for any other format.
                builder.setConfig(decodeFormat == DecodeFormat.PREFER_ARGB_8888
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }
            bitmapAttributes[i] = builder.build();
        }

        BitmapAllocationQueue allocationOrder = allocate(bitmapAttributes);
        // Keeping the task in current lets the next preFill call cancel it.
        current = new PreFillTask(bitmapPool, memoryCache, allocationOrder);
        // The fill runs later on the main thread.
        mainHandler.post(current);
    }

    BitmapAllocationQueue allocate(PreFillType... bitmapAttributes) {
        // Free bytes are the memory cache's headroom plus the whole pool size; for example, cache
        // max 800, current 300 and pool max 500 give 1000.
        long availableSize = memoryCache.getMaxSize() - memoryCache.getCurrentSize() + bitmapPool.getMaxSize();

        int totalWeight = 0;
        for (PreFillType bitmapAttribute : bitmapAttributes) {
            totalWeight += bitmapAttribute.getWeight();
        }

        // Share the free space among the types by their weight.
        float bytesPerWeight = (float) availableSize / totalWeight;

        Map<PreFillType, Integer> attributeCounts = new HashMap<>();
        for (PreFillType bitmapAttribute : bitmapAttributes) {
            // Continuing the example, weights 1 and 3 give totalWeight 4 and 250 bytes per weight,
            // so the weight-3 type targets 750 bytes.
            int targetBytes = Math.round(bitmapAttribute.getWeight() * bytesPerWeight);
            // Integer division rounds down: 750 bytes of 100-byte bitmaps gives 7, and a share
            // smaller than one bitmap gives 0.
            attributeCounts.put(bitmapAttribute, targetBytes / getBitmapSize(bitmapAttribute));
        }

        return new BitmapAllocationQueue(attributeCounts);
    }

    /**
     * Size of one bitmap from its width, height and config; a 100x100 ARGB_8888 bitmap, at 4 bytes
     * per pixel, is 40000 bytes.
     */
    private static int getBitmapSize(PreFillType bitmapAttribute) {
        return Util.getBitmapByteSize(bitmapAttribute.getWidth(), bitmapAttribute.getHeight(),
                bitmapAttribute.getConfig());
    }
}
