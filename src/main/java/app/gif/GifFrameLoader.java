/*
 * Plays an animated GIF one frame at a time. Each step advances the GifDecoder and asks Glide to
 * decode that frame into a FrameTarget, which posts itself to the handler at the frame's due time.
 * onFrameLoaded then makes the target current, notifies listeners, schedules the old target for
 * clearing and starts the next load. Playback runs while any listener is subscribed, and a frame
 * that arrives while stopped is parked in pendingTarget. clear() releases targets, decoder and
 * first frame, and sends any later result to cleanup.
 */
package app.gif;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import key.ObjectKey;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import static com.bumptech.glide.util.Preconditions.checkArgument;
import static com.bumptech.glide.util.Preconditions.checkNotNull;

class GifFrameLoader {
  // Message codes handled by the frame handler.
  private static final int FRAME_LOADED = 1;
  private static final int FRAME_CLEANED = 2;

  final RequestManager requestManager;
  private final List<FrameListener> frameListeners = new ArrayList<FrameListener>();
  private final BitmapPool bitmapPool;
  private final Handler mainHandler;
  private final GifDecoder decoder;

  /**
   * True from the moment a frame request is issued until onFrameLoaded runs, which keeps
   * loadNextFrame from starting a second request.
   */
  private boolean loadInProgress;
  private boolean running;
  /**
   * Set by clear() and reset by startRunning(); while set, subscribe() throws and any frame that
   * still arrives is sent for cleanup instead of shown.
   */
  private boolean cleared;
  private boolean restartPending;

  private RequestBuilder<Bitmap> requestBuilder;

  private Transformation<Bitmap> transformation;
  private Bitmap firstFrame;
  /**
   * Null until the first decoded frame arrives, so getCurrentFrame falls back to firstFrame until
   * then.
   */
  private FrameTarget current;
  private FrameTarget next;
  /**
   * A loaded frame that arrived while stopped; the next loadNextFrame delivers it instead of
   * decoding another.
   */
  private FrameTarget pendingTarget;
  private FrameReadyCallback frameCallback;

  GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height,
                 Transformation<Bitmap> transformation, Bitmap firstFrame) {
    this(glide.getBitmapPool(), Glide.with(glide.getContext()), gifDecoder, null /* handler */,
        buildRequest(Glide.with(glide.getContext()), width, height), transformation, firstFrame);
  }

  GifFrameLoader(BitmapPool bitmapPool,
                 RequestManager requestManager,
                 GifDecoder gifDecoder,
                 Handler handler,
                 RequestBuilder<Bitmap> requestBuilder,
                 Transformation<Bitmap> transformation,
                 Bitmap firstFrame) {
    this.requestManager = requestManager;
    if (handler == null) {
      // With no handler supplied, messages go to the main looper and FrameHandlerCallback, so
      // onFrameLoaded runs on the main thread.
      handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
    }
    this.bitmapPool = bitmapPool;
    this.mainHandler = handler;
    this.requestBuilder = requestBuilder;
    this.decoder = gifDecoder;
    // Must come after requestBuilder is assigned, because setFrameTransformation derives the new
    // builder from the current one.
    setFrameTransformation(transformation, firstFrame);
  }

  /**
   * Sets the {@link Transformation} applied to each frame of the animation and the first frame.
   *
   * @param transformation the transformation to apply.
   */
  void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
    this.transformation = checkNotNull(transformation);
    this.firstFrame = checkNotNull(firstFrame);
    // Replacing the builder makes every later frame request carry the transformation; frames
    // already loaded or in flight keep what they were built with.
    requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
  }

  Transformation<Bitmap> getFrameTransformation() {
    return transformation;
  }

  Bitmap getFirstFrame() {
    return firstFrame;
  }

  void subscribe(FrameListener frameListener) {
    if (cleared) {
      throw new IllegalStateException("Cannot subscribe to a cleared frame loader");
    }
    if (frameListeners.contains(frameListener)) {
      throw new IllegalStateException("Cannot subscribe twice in a row");
    }
    boolean start = frameListeners.isEmpty();
    frameListeners.add(frameListener);
    if (start) {
      startRunning();
    }
  }

  /**
   * Once no listener remains playback stops, but a request already in flight still completes and
   * is parked in pendingTarget.
   */
  void unsubscribe(FrameListener frameListener) {
    frameListeners.remove(frameListener);
    if (frameListeners.isEmpty()) {
      stopRunning();
    }
  }

  int getWidth() {
    return getCurrentFrame().getWidth();
  }

  int getHeight() {
    return getCurrentFrame().getHeight();
  }

  /**
   * For a 100 by 100 ARGB_8888 current frame, Util.getBitmapByteSize adds 100 * 100 * 4 = 40,000
   * bytes to the decoder's own size.
   */
  int getByteSize() {
    return decoder.getByteSize() + getCurrentBitmapSize();
  }

  int getCurrentFrameIndex() {
    return current != null ? current.index : -1;
  }

  private int getCurrentBitmapSize() {
    return Util.getBitmapByteSize(getCurrentFrame().getWidth(),
        getCurrentFrame().getHeight(), getCurrentFrame().getConfig());
  }

  ByteBuffer getData() {
    return decoder.getData().asReadOnlyBuffer();
  }

  int getFrameCount() {
    return decoder.getFrameCount();
  }

  int getTotalIterationCount() {
    return decoder.getTotalIterationCount();
  }

  private void startRunning() {
    if (running) {
      return;
    }

    running = true;
    cleared = false;
    loadNextFrame();
  }

  private void stopRunning() {
    running = false;
  }

  /**
   * Afterwards no frame is shown: every target's request is cleared, the first frame returns to
   * the pool, and cleared sends late results to cleanup.
   */
  void clear() {
    frameListeners.clear();
    recycleFirstFrame();
    stopRunning();
    if (current != null) {
      requestManager.clear(current);
      current = null;
    }
    if (next != null) {
      requestManager.clear(next);
      next = null;
    }
    if (pendingTarget != null) {
      requestManager.clear(pendingTarget);
      pendingTarget = null;
    }
    decoder.clear();
    cleared = true;
  }

  Bitmap getCurrentFrame() {
    return current != null ? current.getFrame() : firstFrame;
  }

  private void loadNextFrame() {
    if (!running || loadInProgress) {
      return;
    }
    if (restartPending) {
      // restart() drops pendingTarget when it sets restartPending, so none should be parked here;
      // rewinding makes the next advance() land on the first frame.
      checkArgument(pendingTarget == null,
          "Pending target must be null when starting from the first frame");
      decoder.resetFrameIndex();
      restartPending = false;
    }
    // A parked frame is shown at once with no new decode, since its due time has already passed.
    if (pendingTarget != null) {
      FrameTarget temp = pendingTarget;
      pendingTarget = null;
      onFrameLoaded(temp);
      return;
    }

    loadInProgress = true;
    // Get the delay before incrementing the pointer because the delay indicates the amount of time
    // we want to spend on the current frame.
    int delay = decoder.getNextDelay();
    // A 100 ms delay read at uptime 5,000 ms gives targetTime 5,100, and the frame is posted for
    // then even if decoding finishes sooner.
    long targetTime = SystemClock.uptimeMillis() + delay;

    decoder.advance();
    next = new FrameTarget(mainHandler, decoder.getCurrentFrameIndex(), targetTime);
    // Glide loads from the decoder itself, so the frame produced is the one advance() just
    // selected.
    requestBuilder.apply(RequestOptions.signatureOf(randomSignature())).load(decoder).into(next);
  }

  private void recycleFirstFrame() {
    if (firstFrame != null) {
      bitmapPool.put(firstFrame);
      firstFrame = null;
    }
  }

  void restart() {
    checkArgument(!running, "Can't restart a running animation");
    restartPending = true;
    // If we have a pending target we just have to restart at the appropriate time.
    if (pendingTarget != null) {
      requestManager.clear(pendingTarget);
      pendingTarget = null;
    }
  }

  private class FrameHandlerCallback implements Handler.Callback {
    FrameHandlerCallback() {
    }

    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == FRAME_LOADED) {
        FrameTarget target = (FrameTarget) msg.obj;
        onFrameLoaded(target);
        return true;
      } else if (msg.what == FRAME_CLEANED) {
        FrameTarget target = (FrameTarget) msg.obj;
        requestManager.clear(target);
      }
      return false;
    }
  }

  /**
   * Releases loadInProgress first; then a cleared loader sends the target to cleanup, a stopped
   * loader parks it, and otherwise the frame becomes current before the next load.
   */
  void onFrameLoaded(FrameTarget target) {
    if (frameCallback != null) {
      frameCallback.onFrameReady();
    }

    loadInProgress = false;

    if (cleared) {
      mainHandler.obtainMessage(FRAME_CLEANED, target).sendToTarget();
      return;
    }

    if (!running) {
      pendingTarget = target;
      return;
    }

    // A target with no bitmap is not shown, but playback still moves on.
    if (target.getFrame() != null) {
      recycleFirstFrame();
      FrameTarget previous = current;
      current = target;

      // The onFrameReady() callbacks may register callbacks using subscribe().
      // So use a index loop here. I.e. using iterator will throw ConcurrentModificationException
      for (int i = frameListeners.size() - 1; i >= 0; i--) {
        FrameListener cb = frameListeners.get(i);
        cb.onFrameReady();
      }
      if (previous != null) {
        // Posting the clear defers it until after this method returns and listeners have moved to
        // the new frame.
        mainHandler.obtainMessage(FRAME_CLEANED, previous).sendToTarget();
      }
    }

    loadNextFrame();
  }
  /**
   * Posts itself as FRAME_LOADED for targetTime, which uses the same uptimeMillis clock that
   * sendMessageAtTime expects.
   */
  static class FrameTarget extends SimpleTarget<Bitmap> {
    private final Handler handler;
    final int index;
    private final long targetTime;

    private Bitmap frame;

    FrameTarget(Handler handler, int index, long targetTime) {
      this.handler = handler;
      this.index = index;
      this.targetTime = targetTime;
    }

    Bitmap getFrame() {
      return frame;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
      frame = resource;
      Message msg = handler.obtainMessage(FRAME_LOADED, this);
      handler.sendMessageAtTime(msg, targetTime);
    }
  }

  private static Key randomSignature() {
    // A random key keeps each frame request distinct from the previous ones.
    return new ObjectKey(Math.random());
  }

  private static RequestBuilder<Bitmap> buildRequest(RequestManager requestManager, int targetWidth,
                                                     int targetHeight) {
    return requestManager.asBitmap().apply(
        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            .useAnimationPool(true)
            .skipMemoryCache(true)
            .override(targetWidth, targetHeight));
  }

  public interface FrameListener {
    void onFrameReady();
  }

  /**
   * Fires at the start of every onFrameLoaded, before the cleared and running checks, so also for
   * parked or discarded frames.
   */
  interface FrameReadyCallback {
    void onFrameReady();
  }
}
