/*
 * Immutable value holder for a footer message: the text, a button label and a click listener. All
 * three must be non-null, which the constructor checks. Equality and hashing go field by field and
 * accept any Message2, compared through its accessors.
 */
package loadingfooter;

import app.factory2.ProfileFlagsImpl;

abstract class BaseMessage extends LoadingFooter.Message2 {
    private final String messageText;
    private final String buttonText;
    private final ProfileFlagsImpl listener;

    BaseMessage(
            String message,
            String button,
            ProfileFlagsImpl clickListener) {
        // These non-null checks let equals and hashCode dereference all three fields directly.
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.messageText = message;
        if (button == null) {
            throw new NullPointerException("Null button");
        }
        this.buttonText = button;
        if (clickListener == null) {
            throw new NullPointerException("Null clickListener");
        }
        this.listener = clickListener;
    }

    @Override
    public String message() {
        return messageText;
    }

    @Override
    public String button() {
        return buttonText;
    }

    @Override
    public ProfileFlagsImpl clickListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "Message{"
                + "message=" + messageText + ", "
                + "button=" + buttonText + ", "
                + "clickListener=" + listener
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoadingFooter.Message2) {
            LoadingFooter.Message2 that = (LoadingFooter.Message2) o;
            return (this.messageText.equals(that.message()))
                    && (this.buttonText.equals(that.button()))
                    && (this.listener.equals(that.clickListener()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and XOR scheme as the footer hash, over the three
        // fields in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= this.messageText.hashCode();
        h *= 1000003;
        h ^= this.buttonText.hashCode();
        h *= 1000003;
        h ^= this.listener.hashCode();
        return h;
    }
}
