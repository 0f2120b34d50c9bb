/*
 * Lists the news layout types and maps each one to the label sent to analytics;
 * Companion.getAnalyticsValue returns a fixed string for each constant and rejects null.
 */
package app.news.binder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NewsItemType {
    BIG,
    SMALL,
    LIST_RATIO16_9,
    LIST_RATIO14_3,
    RATIO16_9,
    RATIO14_3;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final java.lang.String getAnalyticsValue(@org.jetbrains.annotations.NotNull app.news.binder.NewsItemType newsItemType) {
            Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
            // Each of the six constants has its own case, for example LIST_RATIO16_9 gives "Social
            // 16:9", so the NoWhenBranchMatchedException default is reached only by a constant
            // with no case here.
            switch (newsItemType) {
                case BIG:
                    return "Big";
                case SMALL:
                    return "Small";
                case LIST_RATIO16_9:
                    return "Social 16:9";
                case RATIO16_9:
                    return "Social 16:9 Single";
                case LIST_RATIO14_3:
                    return "Social 4:3";
                case RATIO14_3:
                    return "Social 4:3 Single";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
