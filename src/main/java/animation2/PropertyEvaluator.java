/*
 * Contract for computing a typed value from a frame-info state.
 */
package animation2;

import com.airbnb.lottie.value.LottieFrameInfo;

public interface PropertyEvaluator<T> {

    T getValue(LottieFrameInfo<T> state);

}
