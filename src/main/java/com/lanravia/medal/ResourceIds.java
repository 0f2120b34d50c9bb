package com.lanravia.medal;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /** The styleable arrays and attribute indices. */
    public static final class Styleable {

        private Styleable() {
        }

        public static final int[] CircularTextView = R.styleable.CircularTextView;
        public static final int[] CommentListBehaviour = R.styleable.CommentListBehaviour;
        public static final int[] EmptyContentView = R.styleable.EmptyContentView;
        public static final int[] MatchView = R.styleable.MatchView;
        public static final int[] MedalSwipeRefreshLayout = R.styleable.MedalSwipeRefreshLayout;
        public static final int[] NavigationBarItemView = R.styleable.NavigationBarItemView;
        public static final int[] SegmentedTab = R.styleable.SegmentedTab;
        public static final int[] SmNewsVideoPlayer = R.styleable.SmNewsVideoPlayer;
        public static final int[] SmTextView = R.styleable.SmTextView;
        public static final int[] SmViewGradient = R.styleable.SmViewGradient;
    }

    /** The styleable arrays and attribute indices. */
    public static final class styleable {

        private styleable() {
        }

        public static final int[] PieChartView = R.styleable.PieChartView;
    }
}
