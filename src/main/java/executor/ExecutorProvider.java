/*
 * Holds one lazily created ExecutorFactory. getInstance is synchronized so concurrent first calls
 * share one instance, which defaults to the single-thread scheduler factory.
 */
package executor;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorProvider {

    public interface ExecutorFactory {
        ScheduledExecutorService newSingleThreadScheduledExecutor();
    }

    private static ExecutorFactory instance;

    public static synchronized ExecutorFactory getInstance() {
        if (instance == null) {
            instance = new SingleThreadSchedulerFactory();
        }
        return instance;
    }
}
