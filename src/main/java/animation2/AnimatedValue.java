package animation2;

import com.airbnb.lottie.value.LottieFrameInfo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * A state of Any animatable
 */
public class AnimatedValue<T> {

    /**
     * Reused state that is passed to {@link #getValue}.
     */
    private final LottieFrameInfo<T> curve = new LottieFrameInfo<>();
    BaseKeyframeAnimation<?, ?> listener;

    protected T value = null;

    public AnimatedValue() {
    }

    public AnimatedValue(T value) {
        this.value = value;
    }

    /**
     * Subclasses override this method to compute a value; by default the stored value is returned.
     */
    public T getValue(LottieFrameInfo<T> curve) {
        return value;
    }


    /**
     * Sets the object so the animation sends updates
     */
    public final void setAnimation(BaseKeyframeAnimation<?, ?> listener) {
        this.listener = listener;
    }

    /**
     * Refills the single shared LottieFrameInfo and passes it on. A subclass must not keep that
     * reference after getValue returns.
     */
    public final T getValueInternal(float startFrame, float endFrame, T initial, T end, float time, float duration, float delay) {
        return getValue(curve.set(startFrame, endFrame, initial, end, time, duration, delay));
    }


    /**
     * Listeners are notified only after the value is stored, and only if setAnimation was given a
     * notifier.
     */
    public final void setValue(T value) {
        this.value = value;
        if (listener != null) {
            listener.notifyListeners();
        }
    }


}
