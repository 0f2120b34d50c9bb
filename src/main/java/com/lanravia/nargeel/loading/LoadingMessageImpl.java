/*
 * Holds one LoadingMessage's values in final fields and gives them value semantics: equals
 * compares against any LoadingMessage through its accessors, and hashCode mixes the same five
 * fields. Instances come only from the nested builder, which collects fields through chained
 * setters and rejects a missing message in build(). As a result, message is never null in a built
 * instance.
 */
package com.lanravia.nargeel.loading;

import android.view.View;

final class LoadingMessageImpl extends LoadingMessage {
    private final String message;

    private final Integer image;

    private final Integer imageHeight;

    private final String button;

    private final View.OnClickListener buttonClick;

    /**
     * Stores the arguments as given; the builder is what enforces a non-null message.
     */
    private LoadingMessageImpl(
            String message,
            Integer image,
            Integer imageHeight,
            String button,
            View.OnClickListener buttonClick) {
        this.message = message;
        this.image = image;
        this.imageHeight = imageHeight;
        this.button = button;
        this.buttonClick = buttonClick;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public Integer image() {
        return image;
    }

    @Override
    public Integer imageHeight() {
        return imageHeight;
    }

    @Override
    public String button() {
        return button;
    }

    @Override
    public View.OnClickListener buttonClick() {
        return buttonClick;
    }

    @Override
    public String toString() {
        return "DefaultMessage{"
                + "message=" + message + ", "
                + "image=" + image + ", "
                + "imageHeight=" + imageHeight + ", "
                + "button=" + button + ", "
                + "buttonClick=" + buttonClick
                + "}";
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof LoadingMessage) {
            LoadingMessage that = (LoadingMessage) object;
            // message is dereferenced without a null check, relying on the builder's guarantee.
            // Each nullable field matches only when both values are null or equals() says so.
            // Reading the other side through its accessors lets any LoadingMessage with the same
            // values compare equal.
            return (this.message.equals(that.message()))
                    && (this.image == null ? that.image() == null : this.image.equals(that.image()))
                    && (this.imageHeight == null ? that.imageHeight() == null : this.imageHeight.equals(that.imageHeight()))
                    && (this.button == null ? that.button() == null : this.button.equals(that.button()))
                    && (this.buttonClick == null ? that.buttonClick() == null : this.buttonClick.equals(that.buttonClick()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null giving 0,
        // in the same field order that equals uses, so equal messages hash equally. The first step
        // gives 1 * 1000003 = 1000003 before the message hash is mixed in, and later products wrap
        // on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= (this.image == null) ? 0 : this.image.hashCode();
        h *= 1000003;
        h ^= (this.imageHeight == null) ? 0 : this.imageHeight.hashCode();
        h *= 1000003;
        h ^= (this.button == null) ? 0 : this.button.hashCode();
        h *= 1000003;
        h ^= (this.buttonClick == null) ? 0 : this.buttonClick.hashCode();
        return h;
    }

    static final class LoadingMessageImplBuilder extends LoadingMessage.LoadingMessageBuilder {
        private String message;

        private Integer image;

        private Integer imageHeight;

        private String button;

        private View.OnClickListener buttonClick;

        LoadingMessageImplBuilder() {
        }

        @Override
        public LoadingMessageBuilder message(String message) {
            // Rejecting null here makes the failure point at the setter call rather than at
            // build().
            if (message == null) {
                throw new NullPointerException("Null message");
            }
            this.message = message;
            return this;
        }

        @Override
        public LoadingMessageBuilder image(Integer image) {
            this.image = image;
            return this;
        }

        @Override
        public LoadingMessageBuilder imageHeight(Integer imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        @Override
        public LoadingMessageBuilder button(String button) {
            this.button = button;
            return this;
        }

        @Override
        public LoadingMessageBuilder buttonClick(View.OnClickListener buttonClick) {
            this.buttonClick = buttonClick;
            return this;
        }

        @Override
        public LoadingMessage build() {
            // Gathers the names of unset required properties into one string so that a single
            // exception lists all of them; with message unset, the text is "Missing required
            // properties: message".
            String missing = "";
            if (this.message == null) {
                missing += " message";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder's values are copied into the new instance's own fields, so later setter
            // calls on the builder do not change an instance that was already built.
            return new LoadingMessageImpl(
                    this.message,
                    this.image,
                    this.imageHeight,
                    this.button,
                    this.buttonClick);
        }
    }
}
