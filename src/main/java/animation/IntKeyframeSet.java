/*
 * Computes an int for an animation fraction by finding the keyframes around it and mapping the
 * fraction into that interval, either linearly or through the evaluator in target. Fractions
 * outside 0 to 1 are extrapolated from the first or the last two keyframes. The two-keyframe case
 * caches its endpoints on the first call. getValue boxes getIntValue, and clone builds an
 * independent set from copies of the keyframes.
 */
package animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

class IntKeyframeSet extends KeyframeSet {
    private int delta;
    private int endValue;
    /**
     * Starts true and becomes false after the first two-keyframe call fills startValue, endValue
     * and delta. Those cached values are then reused on every later call, while a clone starts
     * with true and reads its keyframes afresh.
     */
    private boolean initialized = true;
    private int startValue;

    public IntKeyframeSet(Keyframe.BindableHolder... keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(float fraction) {
        return Integer.valueOf(getIntValue(fraction));
    }

    @Override
    public IntKeyframeSet clone() {
        // Each keyframe is cloned, so the copy holds none of the original keyframe objects. A
        // keyframe that is not a BindableHolder throws ClassCastException.
        ArrayList<Keyframe> list = this.id;
        int size = this.id.size();
        Keyframe.BindableHolder[] keyframes = new Keyframe.BindableHolder[size];
        for (int i = 0; i < size; i++) {
            keyframes[i] = (Keyframe.BindableHolder) list.get(i).clone();
        }
        return new IntKeyframeSet(keyframes);
    }

    public int getIntValue(float fraction) {
        float interpolated;
        if (this.count == 2) {
            // With exactly two keyframes the endpoints are cached on first use.
            if (this.initialized) {
                this.initialized = false;
                this.startValue = ((Keyframe.BindableHolder) this.id.get(0)).getIntValue();
                this.endValue = ((Keyframe.BindableHolder) this.id.get(1)).getIntValue();
                this.delta = this.endValue - this.startValue;
            }
            // In the two-keyframe path, atom reshapes the whole fraction before it is applied to
            // delta.
            if (this.atom != null) {
                fraction = this.atom.getInterpolation(fraction);
            }
            if (this.target == null) {
                // Start 100, end 200 and fraction 0.25 give delta 100, so the result is 100 + 25 =
                // 125. The int cast truncates toward zero.
                return this.startValue + ((int) (((float) this.delta) * fraction));
            }
            // When target is set, it computes the value from the boxed endpoints, and its result
            // must be a Number.
            return ((Number) this.target.evaluate(fraction, Integer.valueOf(this.startValue), Integer.valueOf(this.endValue))).intValue();
        } else if (fraction <= 0.0f) {
            Keyframe.BindableHolder prevKeyframe = (Keyframe.BindableHolder) this.id.get(0);
            Keyframe.BindableHolder nextKeyframe = (Keyframe.BindableHolder) this.id.get(1);
            int prevValue = prevKeyframe.getIntValue();
            int nextValue = nextKeyframe.getIntValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                interpolated = interpolator.getInterpolation(fraction);
            } else {
                interpolated = fraction;
            }
            float intervalFraction = (interpolated - prevFraction) / (nextFraction - prevFraction);
            if (this.target == null) {
                return prevValue + ((int) (((float) (nextValue - prevValue)) * intervalFraction));
            }
            return ((Number) this.target.evaluate(intervalFraction, Integer.valueOf(prevValue), Integer.valueOf(nextValue))).intValue();
        } else if (fraction >= 1.0f) {
            Keyframe.BindableHolder prevKeyframe = (Keyframe.BindableHolder) this.id.get(this.count - 2);
            Keyframe.BindableHolder nextKeyframe = (Keyframe.BindableHolder) this.id.get(this.count - 1);
            int prevValue = prevKeyframe.getIntValue();
            int nextValue = nextKeyframe.getIntValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (this.target == null) {
                return prevValue + ((int) (((float) (nextValue - prevValue)) * intervalFraction));
            }
            return ((Number) this.target.evaluate(intervalFraction, Integer.valueOf(prevValue), Integer.valueOf(nextValue))).intValue();
        } else {
            Keyframe.BindableHolder prevKeyframe = (Keyframe.BindableHolder) this.id.get(0);
            // Stops at the first keyframe whose fraction exceeds the input. With keyframes at 0,
            // 0.5 and 1 holding 0, 100 and 300, a fraction of 0.75 skips index 1 and stops at
            // index 2. The interval fraction is then (0.75 - 0.5) / 0.5 = 0.5, so the result is
            // 100 + 100 = 200.
            for (int i = 1; i < this.count; i++) {
                Keyframe.BindableHolder nextKeyframe = (Keyframe.BindableHolder) this.id.get(i);
                if (fraction < nextKeyframe.getFraction()) {
                    Interpolator interpolator = nextKeyframe.getInterpolator();
                    if (interpolator != null) {
                        // The next keyframe's interpolator reshapes the overall fraction, not the
                        // fraction local to the interval, before that fraction is mapped into the
                        // interval.
                        fraction = interpolator.getInterpolation(fraction);
                    }
                    float intervalFraction = (fraction - prevKeyframe.getFraction()) / (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                    int prevValue = prevKeyframe.getIntValue();
                    int nextValue = nextKeyframe.getIntValue();
                    if (this.target == null) {
                        return prevValue + ((int) (((float) (nextValue - prevValue)) * intervalFraction));
                    }
                    return ((Number) this.target.evaluate(intervalFraction, Integer.valueOf(prevValue), Integer.valueOf(nextValue))).intValue();
                }
                prevKeyframe = nextKeyframe;
            }
            // Reached only when no keyframe fraction exceeds the input. The last keyframe's value
            // is then returned unchanged and must be a Number.
            return ((Number) this.id.get(this.count - 1).getValue()).intValue();
        }
    }
}
