/*
 * Immutable value holding a view, an optional image binder for the cover and a countdown holder,
 * built by the nested builder since the constructor is private. The builder's setters reject a
 * null view or countdown holder at once, and newInstance reports either of the two that was never
 * set before building. Equality and hashing cover all three parts, with the cover compared
 * null-safely.
 */
package covercountdown;

import android.view.View;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class CoverCountDownBinder extends CoverCountDownBinderBase {
    private final View view;

    /**
     * The only optional part: the builder may leave it null, so equals and hashCode guard it while
     * the other two are dereferenced directly.
     */
    private final ImageViewBinder cover;

    private final CountDownHolder countDownBinder;

    private CoverCountDownBinder(
            View view,
            ImageViewBinder cover,
            CountDownHolder countDownBinder) {
        this.view = view;
        this.cover = cover;
        this.countDownBinder = countDownBinder;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder cover() {
        return cover;
    }

    @Override
    public CountDownHolder countDownBinder() {
        return countDownBinder;
    }

    @Override
    public String toString() {
        return "CoverCountDownBinder{"
                + "view=" + view + ", "
                + "cover=" + cover + ", "
                + "countDownBinder=" + countDownBinder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CoverCountDownBinderBase and compares through its accessors, so a different
        // subclass with equal parts compares equal; the receiver's own non-null view and countdown
        // holder make the direct equals calls valid.
        if (o instanceof CoverCountDownBinderBase) {
            CoverCountDownBinderBase that = (CoverCountDownBinderBase) o;
            return (this.view.equals(that.view()))
                    && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
                    && (this.countDownBinder.equals(that.countDownBinder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each part in declaration order, multiplies by 1000003 and XORs in
        // that part's hash, letting int overflow wrap; a null cover contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= (cover == null) ? 0 : cover.hashCode();
        h$ *= 1000003;
        h$ ^= countDownBinder.hashCode();
        return h$;
    }

    static final class CoverCountDownBinderBuilder extends CoverCountDownBinderBase.CoverCountDownBinderBaseBuilder {
        private View view;

        private ImageViewBinder cover;

        private CountDownHolder countDownBinder;

        @Override
        public CoverCountDownBinderBase.CoverCountDownBinderBaseBuilder view(View view) {
            // Failing here, not in newInstance, ties a null to the call that passed it.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CoverCountDownBinderBase.CoverCountDownBinderBaseBuilder cover(ImageViewBinder cover) {
            // No null check: a null cover is a valid built state.
            this.cover = cover;
            return this;
        }

        @Override
        public CoverCountDownBinderBase.CoverCountDownBinderBaseBuilder countDownBinder(CountDownHolder countDownBinder) {
            if (countDownBinder == null) {
                throw new NullPointerException("Null countDownBinder");
            }
            this.countDownBinder = countDownBinder;
            return this;
        }

        @Override
        protected CoverCountDownBinderBase newInstance() {
            // Collects every unset required name before throwing, so with neither set the message
            // reads "Missing required properties: view countDownBinder". Because the setters
            // reject null, a null here only means the setter was never called.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.countDownBinder == null) {
                missing += " countDownBinder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverCountDownBinder(
                    this.view,
                    cover,
                    countDownBinder);
        }
    }
}
