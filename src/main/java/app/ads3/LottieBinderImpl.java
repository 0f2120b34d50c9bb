/*
 * Immutable pair of a root View and its LottieAnimationView, created only through the nested
 * builder because the constructor is private. The builder's setters throw NullPointerException on
 * null, and newInstance throws IllegalStateException naming whichever of the two was never set.
 */
package app.ads3;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

final class LottieBinderImpl extends LottieViewHolder {

    private final View view;
    private final LottieAnimationView lottieAnimationView;

    private LottieBinderImpl(View view, LottieAnimationView lottieAnimationView) {
        this.view = view;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public LottieAnimationView lottieAnimationView() {
        return lottieAnimationView;
    }

    @Override
    public String toString() {
        return "LottieAnimationBinder{" +
                "view=" + view +
                ", lottieAnimationView=" + lottieAnimationView +
                "}";
    }

    /**
     * Compares through that.view() and that.lottieAnimationView(), so any other LottieViewHolder
     * implementation with equal parts also counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LottieViewHolder) {
            LottieViewHolder that = (LottieViewHolder) o;
            return (this.view.equals(that.view()))
                    && (this.lottieAnimationView.equals(that.lottieAnimationView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ view hash) * 1000003 ^ animation view hash in wrapping int
        // arithmetic. It uses the same two fields as equals, so equal holders hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= this.lottieAnimationView.hashCode();
        return h$;
    }


    static final class LottieBinderImplBuilder extends LottieViewHolder.LottieViewBuilder {

        private View view;
        private LottieAnimationView lottieAnimationView;

        LottieBinderImplBuilder() {
        }

        @Override
        public LottieViewHolder.LottieViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LottieViewHolder.LottieViewBuilder lottieAnimationView(LottieAnimationView lottieAnimationView) {
            if (lottieAnimationView == null) {
                throw new NullPointerException("Null lottieAnimationView");
            }
            this.lottieAnimationView = lottieAnimationView;
            return this;
        }

        /**
         * Each unset property adds its name after a space, so with neither set the message reads
         * "Missing required properties: view lottieAnimationView". Both fields are non-null on
         * success because the setters reject null.
         */
        @Override
        protected LottieViewHolder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.lottieAnimationView == null) {
                missing += " lottieAnimationView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LottieBinderImpl(this.view, this.lottieAnimationView);
        }
    }
}
