/*
 * Builds Runnables that run two cleanup steps in order, so the second still runs when the first
 * fails. The first failure is the one rethrown, and a failure from the second step during that
 * recovery is dropped.
 */
package app.util2;

import java.io.Closeable;

public final class TaskCombiner {

	public static Runnable runnables (final Runnable a, final Runnable b) {
		return new Runnable() {
			@Override
			public void run() {
				Throwable throwable;
				try {
					a.run();
				}
				catch (final Throwable t) {
					throwable = t;
					//noinspection EmptyCatchBlock
					try {
						b.run();
					}
					catch (final Throwable ignored) {
					}
					if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
					throw (Error) throwable;
				}
				// Reached only if a succeeded, so any exception from b propagates unchanged.
				b.run();
			}
		};
	}

	public static Runnable closeables (final Closeable a, final Closeable b) {
		return new Runnable() {
			@Override
			public void run() {
				Throwable throwable;
				try {
					a.close();
				}
				catch (final Throwable t) {
					throwable = t;
					//noinspection EmptyCatchBlock
					try {
						b.close();
					}
					catch (final Throwable ignored) {
					}
					if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
					if (throwable instanceof Error) throw (Error) throwable;
					// run cannot declare checked exceptions, so an IOException from close is
					// wrapped. For example, if a throws an IOException and b succeeds, the result
					// is a RuntimeException with that cause.
					throw new RuntimeException(throwable);
				}
				// Reached only when a closed cleanly. A failure from b is rethrown under the same
				// unwrapping rules.
				try {
					b.close();
				}
				catch (final Throwable t) {
					throwable = t;
					if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
					if (throwable instanceof Error) throw (Error) throwable;
					throw new RuntimeException(throwable);
				}
			}
		};
	}
}
