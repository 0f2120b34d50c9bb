/*
 * Default factory: each call creates a new single-thread ScheduledExecutorService via Executors,
 * which the caller owns and must shut down when done.
 */
package executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class SingleThreadSchedulerFactory implements ExecutorProvider.ExecutorFactory {

    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }

}
