/*
 * Linear interpolation between two Integers for Android property animation, with the result
 * truncated toward zero.
 */
package animation;

public class IntEvaluator implements android.animation.TypeEvaluator<Integer> {
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int intValue = startValue.intValue();
        // Start 10, end 20, fraction 0.5 gives 10 + 5.0 = 15. Start 0, end -3, fraction 0.5 gives
        // -1.5, which becomes -1. A null argument throws NullPointerException when it is unboxed.
        return Integer.valueOf((int) (((float) intValue) + (fraction * ((float) (endValue.intValue() - intValue)))));
    }
}
