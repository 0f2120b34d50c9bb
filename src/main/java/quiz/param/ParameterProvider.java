/*
 * Supplies one key-value string pair, derived from a Context, per call.
 */
package quiz.param;

import android.content.Context;

import java.util.Map;

public interface ParameterProvider {
    Map.Entry<String, String> getParameter(Context context);
}
