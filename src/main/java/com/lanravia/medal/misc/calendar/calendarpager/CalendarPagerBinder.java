/*
 * Immutable value holder for the views of one calendar pager header (pager, title, both buttons,
 * toggle, today label, divider and root view) plus the date listener. Instances come only from the
 * nested Builder. Its setters reject null at once, and its newInstance refuses to build while any
 * of the nine properties is unset, so every field of a built instance is non-null. equals and
 * hashCode compare and mix all nine in the same order, so holders wrapping the same objects are
 * equal and hash alike.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

import android.view.View;
import android.widget.TextView;

import com.lanravia.medal.misc.calendar.calendar.DateSelectionListener;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class CalendarPagerBinder extends CalendarPagerHolder {

    /**
     * Each field is final and assigned once in the constructor.
     */
    private final View view;
    private final DateSelectionListener dateSelectedListener;
    private final CalendarPager vCalendarPager;
    private final TextView calenderTitle;
    private final ImageViewBinder rightButton;
    private final ImageViewBinder leftButton;
    private final TextView toggle;
    private final TextView today;
    private final View divider;

    /**
     * Private: only Builder.newInstance calls this, after checking that no argument is null.
     */
    private CalendarPagerBinder(View view, DateSelectionListener dateSelectedListener, CalendarPager vCalendarPager,
            TextView calenderTitle, ImageViewBinder rightButton, ImageViewBinder leftButton, TextView toggle,
            TextView today, View divider) {
        this.view = view;
        this.dateSelectedListener = dateSelectedListener;
        this.vCalendarPager = vCalendarPager;
        this.calenderTitle = calenderTitle;
        this.rightButton = rightButton;
        this.leftButton = leftButton;
        this.toggle = toggle;
        this.today = today;
        this.divider = divider;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public DateSelectionListener dateSelectedListener() {
        return dateSelectedListener;
    }

    @Override
    public CalendarPager vCalendarPager() {
        return vCalendarPager;
    }

    @Override
    public TextView calenderTitle() {
        return calenderTitle;
    }

    @Override
    public ImageViewBinder rightButton() {
        return rightButton;
    }

    @Override
    public ImageViewBinder leftButton() {
        return leftButton;
    }

    @Override
    public TextView toggle() {
        return toggle;
    }

    @Override
    public TextView today() {
        return today;
    }

    @Override
    public View divider() {
        return divider;
    }

    @Override
    public String toString() {
        // Lists every property in declaration order, using each object's own toString.
        return "CalendarPagerBinder{view=" + view + ", dateSelectedListener=" + dateSelectedListener
                + ", vCalendarPager=" + vCalendarPager + ", calenderTitle=" + calenderTitle + ", rightButton="
                + rightButton + ", leftButton=" + leftButton + ", toggle=" + toggle + ", today=" + today
                + ", divider=" + divider + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CalendarPagerHolder, not just this class, and compares through its
        // accessors, so another implementation with equal parts also matches.
        if (o instanceof CalendarPagerHolder) {
            CalendarPagerHolder that = (CalendarPagerHolder) o;
            // Fields are dereferenced without null checks because newInstance never builds an
            // instance with a null field.
            return view.equals(that.view())
                    && dateSelectedListener.equals(that.dateSelectedListener())
                    && vCalendarPager.equals(that.vCalendarPager())
                    && calenderTitle.equals(that.calenderTitle())
                    && rightButton.equals(that.rightButton())
                    && leftButton.equals(that.leftButton())
                    && toggle.equals(that.toggle())
                    && today.equals(that.today())
                    && divider.equals(that.divider());
        }
        // Any object that is not a CalendarPagerHolder, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1; for each property it multiplies by 1000003 and XORs in that property's
        // hash, and int overflow simply wraps. The property order matches equals, so equal holders
        // hash alike.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= dateSelectedListener.hashCode();
        h *= 1000003;
        h ^= vCalendarPager.hashCode();
        h *= 1000003;
        h ^= calenderTitle.hashCode();
        h *= 1000003;
        h ^= rightButton.hashCode();
        h *= 1000003;
        h ^= leftButton.hashCode();
        h *= 1000003;
        h ^= toggle.hashCode();
        h *= 1000003;
        h ^= today.hashCode();
        h *= 1000003;
        h ^= divider.hashCode();
        return h;
    }

    /**
     * Collects properties one at a time; each setter returns the builder for chaining, and
     * newInstance produces the result.
     */
    static final class Builder extends CalendarPagerHolder.Builder {
        private TextView today;
        private View divider;
        private TextView calenderTitle;
        private DateSelectionListener dateSelectedListener;
        private View view;
        private CalendarPager vCalendarPager;
        private TextView toggle;
        private ImageViewBinder leftButton;
        private ImageViewBinder rightButton;

        @Override
        public CalendarPagerHolder.Builder view(View view) {
            // Null is rejected at the call that supplies it, so the failure points at that
            // argument instead of surfacing later in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder dateSelectedListener(DateSelectionListener dateSelectedListener) {
            if (dateSelectedListener == null) {
                throw new NullPointerException("Null dateSelectedListener");
            }
            this.dateSelectedListener = dateSelectedListener;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder vCalendarPager(CalendarPager vCalendarPager) {
            if (vCalendarPager == null) {
                throw new NullPointerException("Null vCalendarPager");
            }
            this.vCalendarPager = vCalendarPager;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder calenderTitle(TextView calenderTitle) {
            if (calenderTitle == null) {
                throw new NullPointerException("Null calenderTitle");
            }
            this.calenderTitle = calenderTitle;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder rightButton(ImageViewBinder rightButton) {
            if (rightButton == null) {
                throw new NullPointerException("Null rightButton");
            }
            this.rightButton = rightButton;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder leftButton(ImageViewBinder leftButton) {
            if (leftButton == null) {
                throw new NullPointerException("Null leftButton");
            }
            this.leftButton = leftButton;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder toggle(TextView toggle) {
            if (toggle == null) {
                throw new NullPointerException("Null toggle");
            }
            this.toggle = toggle;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder today(TextView today) {
            if (today == null) {
                throw new NullPointerException("Null today");
            }
            this.today = today;
            return this;
        }

        @Override
        public CalendarPagerHolder.Builder divider(View divider) {
            if (divider == null) {
                throw new NullPointerException("Null divider");
            }
            this.divider = divider;
            return this;
        }

        @Override
        protected CalendarPagerHolder newInstance() {
            // Names of all unset properties are gathered before throwing, so one exception reports
            // every gap. Example: a builder given everything but today and divider fails with
            // "Missing required properties: today divider".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (dateSelectedListener == null) {
                missing += " dateSelectedListener";
            }
            if (vCalendarPager == null) {
                missing += " vCalendarPager";
            }
            if (calenderTitle == null) {
                missing += " calenderTitle";
            }
            if (rightButton == null) {
                missing += " rightButton";
            }
            if (leftButton == null) {
                missing += " leftButton";
            }
            if (toggle == null) {
                missing += " toggle";
            }
            if (today == null) {
                missing += " today";
            }
            if (divider == null) {
                missing += " divider";
            }
            // Throws IllegalStateException because the builder is incomplete, not given a bad
            // argument.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order must match the private constructor, which takes rightButton before
            // leftButton.
            return new CalendarPagerBinder(view, dateSelectedListener, vCalendarPager, calenderTitle, rightButton,
                    leftButton, toggle, today, divider);
        }
    }
}
