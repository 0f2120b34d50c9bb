package loadingfooter;

import android.os.Parcelable;

import app.atom.Universe;
import app.factory2.ProfileFlagsImpl;
import app.target.PageElement;

public abstract class LoadingFooter extends PageElement {

    public abstract boolean showLoading();

    public abstract Message2 message();

    /**
     * This message will be drawn in place of loading text view for example to show some kind of error or some message.
     * If this is not null loading will not be visible.
     */
    public abstract static class Message2 implements Parcelable{

        /**
         * Null arguments throw NullPointerException from the BaseMessage constructor.
         */
        public static Message2 create(String message, String button, ProfileFlagsImpl clickListener){
            return new ParcelableMessage(message, button, clickListener);
        }

        public abstract String message();
        public abstract String button();
        public abstract ProfileFlagsImpl clickListener();
    }

    @Override
    public abstract LoadingFooterBuilder toBuilder();

    /**
     * Presets atom and showLoading, so flags is the only required value left to set before the
     * required check in newInstance passes.
     */
    public static LoadingFooterBuilder builder() {
        return new AutoLoadingFooter.AutoLoadingFooterBuilder()
                .atom(Universe.atom("LoadingFooter"))
                .showLoading(false);
    }

    public abstract static class LoadingFooterBuilder extends ElementBuilder<LoadingFooterBuilder, LoadingFooter> {
        public abstract LoadingFooterBuilder showLoading(boolean showLoading);
        public abstract LoadingFooterBuilder message(Message2 message);
    }
}
