/*
 * A Glide FutureTarget that blocks callers of get until a resource, a failure or a cancellation
 * arrives. Only the RequestListener callbacks record outcomes: they set a flag and wake waiters on
 * this object's monitor, while the Target callbacks do nothing. cancel(true) also posts this
 * object to the handler, whose run clears the attached request. getSize reports the fixed width
 * and height at once.
 */
package request;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public class BaseMatch<R> implements FutureTarget<R>, RequestListener<R>, Runnable {
  /**
   * Shared by every instance made through the public constructor; the package-private constructor
   * accepts another Waiter.
   */
  private static final Waiter DEFAULT_WAITER = new Waiter();

  /**
   * Checked only while no outcome is recorded, so a finished result can be read on any thread.
   */
  private final boolean assertBackgroundThread;
  private final int width;
  private final int height;

  private final Handler handler;
  private final Waiter waiter;

  private R resource;
  private Request request;
  private GlideException exception;

  private boolean isCancelled;
  private boolean resultReceived;
  private boolean loadFailed;



  public BaseMatch(Handler handler, int width, int height) {
    this(handler, width, height, true, DEFAULT_WAITER);
  }

  BaseMatch(Handler handler, int width, int height, boolean assertBackgroundThread,
      Waiter waiter) {
    this.handler = handler;
    this.width = width;
    this.height = height;
    this.assertBackgroundThread = assertBackgroundThread;
    this.waiter = waiter;
  }

  @Override
  public synchronized boolean cancel(boolean mayInterruptIfRunning) {
    // Once an outcome is recorded, cancel returns false and leaves it unchanged.
    if (isDone()) {
      return false;
    }

    isCancelled = true;
    // Wakes blocked get calls so they throw CancellationException.
    waiter.notifyWaiters(this);
    if (mayInterruptIfRunning) {
      postToHandler();
    }
    return true;
  }

  @Override
  public synchronized boolean isCancelled() {
    return isCancelled;
  }

  @Override
  public synchronized boolean isDone() {
    return isCancelled || resultReceived || loadFailed;
  }

  @Override
  public R get() throws InterruptedException, ExecutionException {
    try {
      // null means wait without a deadline; a TimeoutException on this path is rethrown as
      // AssertionError.
      return doGet(null /*timeoutMillis*/);
    } catch (TimeoutException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public R get(long time, TimeUnit timeUnit)
          throws InterruptedException, ExecutionException, TimeoutException {
    // For example, 2 seconds becomes 2000 ms; zero or a negative value skips waiting entirely.
    return doGet(timeUnit.toMillis(time));
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    cb.onSizeReady(width, height);
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
    // Do Nothing.
  }

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public synchronized void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public synchronized void onResourceReady(R resource, Transition<? super R> transition) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }

  private synchronized R doGet(Long timeoutMillis)
          throws ExecutionException, InterruptedException, TimeoutException {
    if (assertBackgroundThread && !isDone()) {
      Util.assertBackgroundThread();
    }

    // An outcome that is already recorded is returned or thrown without waiting.
    if (isCancelled) {
      throw new CancellationException();
    } else if (loadFailed) {
      throw new ExecutionException(exception);
    } else if (resultReceived) {
      return resource;
    }

    if (timeoutMillis == null) {
      waiter.waitOn(this, 0 /*timeoutMillis*/);
    } else if (timeoutMillis > 0) {
      long now = System.currentTimeMillis();
      // For example, a 500 ms timeout at now=1000 gives deadline 1500; a wake at 1200 waits 300
      // more, so early wakes neither shorten nor extend the limit.
      long deadline = now + timeoutMillis;
      while (!isDone() && now < deadline) {
        waiter.waitOn(this, deadline - now);
        now = System.currentTimeMillis();
      }
    }

    // Interruption is checked first, and Thread.interrupted clears the flag; then failure,
    // cancellation, and finally a missing result, which counts as a timeout.
    if (Thread.interrupted()) {
      throw new InterruptedException();
    } else if (loadFailed) {
      throw new ExecutionException(exception);
    } else if (isCancelled) {
      throw new CancellationException();
    } else if (!resultReceived) {
      throw new TimeoutException();
    }

    return resource;
  }

  // Waits on and wakes the monitor of the given object.
  static class Waiter {
    void waitOn(Object o, long timeoutMillis) throws InterruptedException {
      o.wait(timeoutMillis);
    }

    void notifyWaiters(Object o) {
      o.notifyAll();
    }
  }

  @Override
  public void run() {
    // Posted to the handler by cancel(true); clears the attached request.
    if (request != null) {
      request.clear();
      request = null;
    }
  }

  private void postToHandler() {
    handler.post(this);
  }

  @Override
  public synchronized boolean onLoadFailed(
      GlideException e, Object model,
      Target<R> target, boolean isFirstResource) {
    loadFailed = true;
    exception = e;
    waiter.notifyWaiters(this);
    // Returning false lets Glide still pass the failure on to the target.
    return false;
  }

  @Override
  public synchronized boolean onResourceReady(
      R resource,
      Object model,
      Target<R> target,
      DataSource dataSource,
      boolean isFirstResource) {
    resultReceived = true;
    this.resource = resource;
    waiter.notifyWaiters(this);
    // Returning false lets Glide still hand the resource to the target, whose callback ignores it.
    return false;
  }
}
