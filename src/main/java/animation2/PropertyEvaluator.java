package animation2;

/**
 * Computes a value of type T from the supplied curve state.
 */
public interface PropertyEvaluator<T> {

    T getValue(CurveState<T> state);

}
