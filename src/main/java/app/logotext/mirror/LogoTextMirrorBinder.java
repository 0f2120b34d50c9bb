/*
 * Holds a mirrored logo-text card's views as an immutable value implementing
 * LogoTextMirrorViewHolder: the root view, optional start and end text binders, a required icon
 * binder and a required circle view. Instances come only from the nested builder. Its setters
 * reject null for the required properties, and its newInstance reports all missing ones at once.
 * equals and hashCode cover all five properties and treat the two text binders as nullable.
 */
package app.logotext.mirror;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.CircleView;
import com.lanravia.universe.text.TextBinder2;

final class LogoTextMirrorBinder extends LogoTextMirrorViewHolder {
    /**
     * The builder guarantees that view, icon and vCircle are non-null; startText and endText may
     * be null.
     */
    private final View view;
    private final TextBinder2 startText;
    private final TextBinder2 endText;
    private final ImageViewBinder icon;
    private final CircleView vCircle;

    private LogoTextMirrorBinder(View view, TextBinder2 startText, TextBinder2 endText, ImageViewBinder icon, CircleView vCircle) {
        this.view = view;
        this.startText = startText;
        this.endText = endText;
        this.icon = icon;
        this.vCircle = vCircle;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 startText() {
        return startText;
    }

    @Override
    public TextBinder2 endText() {
        return endText;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public CircleView vCircle() {
        return vCircle;
    }

    @Override
    public String toString() {
        return "LogoTextMirrorBinder{" +
                "view=" + view +
                ", startText=" + startText +
                ", endText=" + endText +
                ", icon=" + icon +
                ", vCircle=" + vCircle +
                "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogoTextMirrorViewHolder) {
            LogoTextMirrorViewHolder that = (LogoTextMirrorViewHolder) obj;
            return (this.view.equals(that.view()))
                    && (this.startText == null ? that.startText() == null : this.startText.equals(that.startText()))
                    && (this.endText == null ? that.endText() == null : this.endText.equals(that.endText()))
                    && (this.icon.equals(that.icon()))
                    && (this.vCircle.equals(that.vCircle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one property's hash: h starts at 1, becomes
        // 1000003, then is XORed with view's hash, and so on for the other four. A null text
        // binder contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (startText == null) ? 0 : this.startText.hashCode();
        h *= 1000003;
        h ^= (endText == null) ? 0 : this.endText.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= this.vCircle.hashCode();
        return h;
    }

    /**
     * All fields start null. view, icon and vCircle must be set before newInstance, while the text
     * binders may stay unset.
     */
    static final class LogoTextMirrorBinderBuilder extends LogoTextMirrorViewHolder.Builder {
        private View view;
        private TextBinder2 startText;
        private TextBinder2 endText;
        private ImageViewBinder icon;
        private CircleView vCircle;

        @Override
        public LogoTextMirrorViewHolder.Builder view(View view) {
            // Required setters fail at once on null, so a bad argument shows where it was passed
            // rather than at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LogoTextMirrorViewHolder.Builder startText(TextBinder2 startText) {
            this.startText = startText;
            return this;
        }

        @Override
        public LogoTextMirrorViewHolder.Builder endText(TextBinder2 endText) {
            this.endText = endText;
            return this;
        }

        @Override
        public LogoTextMirrorViewHolder.Builder icon(ImageViewBinder icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextMirrorViewHolder.Builder vCircle(CircleView vCircle) {
            if (vCircle == null) {
                throw new NullPointerException("Null vCircle");
            }
            this.vCircle = vCircle;
            return this;
        }

        @Override
        protected LogoTextMirrorViewHolder newInstance() {
            // Collect every unset required property before failing.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.icon == null) {
                missing += " icon";
            }
            if (this.vCircle == null) {
                missing += " vCircle";
            }
            // Each missing name is appended with a leading space, so with view and vCircle unset
            // the message ends in ": view vCircle".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LogoTextMirrorBinder(
                    this.view,
                    this.startText,
                    this.endText,
                    this.icon,
                    this.vCircle);
        }
    }
}
