/*
 * Immutable holder for the parts of a reply row: the root view, an icon and an optional avatar
 * image binder, a text input binder and two view groups. Instances come only from the nested
 * Builder. Its setters reject null for every part except avatar, and its newInstance reports all
 * unset required parts in one exception. equals, hashCode and toString cover all six parts, and
 * equals accepts any ReplyViewHolder by comparing through its accessors.
 */
package app.reply;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;

import input.InputTextBinder2;

final class ReplyBinder extends ReplyViewHolder {
    private final View view;
    private final ImageViewBinder icon;
    private final ImageViewBinder avatar;
    private final InputTextBinder2 input;
    private final ViewGroup vgReplay;
    private final ViewGroup rlReplay;

    /**
     * Private, so every instance passes through Builder.newInstance, which guarantees that all
     * fields except avatar are non-null.
     */
    private ReplyBinder(View view, ImageViewBinder icon, ImageViewBinder avatar, InputTextBinder2 input,
                        ViewGroup vgReplay, ViewGroup rlReplay) {
        this.view = view;
        this.icon = icon;
        this.avatar = avatar;
        this.input = input;
        this.vgReplay = vgReplay;
        this.rlReplay = rlReplay;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public ImageViewBinder avatar() {
        return avatar;
    }

    @Override
    public InputTextBinder2 input() {
        return input;
    }

    @Override
    public ViewGroup vgReplay() {
        return vgReplay;
    }

    @Override
    public ViewGroup rlReplay() {
        return rlReplay;
    }

    @Override
    public String toString() {
        return "ReplyBinder{view=" + view + ", icon=" + icon + ", avatar=" + avatar + ", input=" + input
                + ", vgReplay=" + vgReplay + ", rlReplay=" + rlReplay + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through accessors so that any ReplyViewHolder implementation can be equal; only
        // avatar needs a null check, because the other fields are non-null by construction.
        if (o instanceof ReplyViewHolder) {
            ReplyViewHolder that = (ReplyViewHolder) o;
            return view.equals(that.view())
                    && icon.equals(that.icon())
                    && (avatar == null ? that.avatar() == null : avatar.equals(that.avatar()))
                    && input.equals(that.input())
                    && vgReplay.equals(that.vgReplay())
                    && rlReplay.equals(that.rlReplay());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Alternates multiplying by 1000003 and XOR-ing in each field's hash, in the same order as
        // equals, with a null avatar counted as 0, so equal holders hash alike; overflow simply
        // wraps.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= input.hashCode();
        h *= 1000003;
        h ^= vgReplay.hashCode();
        h *= 1000003;
        h ^= rlReplay.hashCode();
        return h;
    }

    /**
     * Fields start null and are filled by the setters; the holder is created only once newInstance
     * finds all required fields set.
     */
    static final class Builder extends ReplyViewBuilder {
        private InputTextBinder2 input;
        private ImageViewBinder icon;
        private View view;
        private ImageViewBinder avatar;
        private ViewGroup rlReplay;
        private ViewGroup vgReplay;

        /**
         * Each setter returns the builder for chaining and overwrites any earlier value for the
         * same part.
         */
        @Override
        public ReplyViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ReplyViewBuilder icon(ImageViewBinder icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        /**
         * The only setter without a null check: avatar may be null or never set.
         */
        @Override
        public ReplyViewBuilder avatar(ImageViewBinder avatar) {
            this.avatar = avatar;
            return this;
        }

        @Override
        public ReplyViewBuilder input(InputTextBinder2 input) {
            if (input == null) {
                throw new NullPointerException("Null input");
            }
            this.input = input;
            return this;
        }

        @Override
        public ReplyViewBuilder vgReplay(ViewGroup vgReplay) {
            if (vgReplay == null) {
                throw new NullPointerException("Null vgReplay");
            }
            this.vgReplay = vgReplay;
            return this;
        }

        @Override
        public ReplyViewBuilder rlReplay(ViewGroup rlReplay) {
            if (rlReplay == null) {
                throw new NullPointerException("Null rlReplay");
            }
            this.rlReplay = rlReplay;
            return this;
        }

        @Override
        protected ReplyViewHolder newInstance() {
            // Collects the name of every unset required part, each with a leading space, so a
            // missing view and input give the message 'Missing required properties: view input'.
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (icon == null) {
                missing += " icon";
            }
            if (input == null) {
                missing += " input";
            }
            if (vgReplay == null) {
                missing += " vgReplay";
            }
            if (rlReplay == null) {
                missing += " rlReplay";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ReplyBinder(view, icon, avatar, input, vgReplay, rlReplay);
        }
    }
}
