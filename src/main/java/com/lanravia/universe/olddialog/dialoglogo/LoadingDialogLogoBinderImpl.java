/*
 * Immutable value that holds a root View together with binders for the icon, the background and
 * the default loading view. Instances come only from the nested builder, which rejects null in
 * each setter and lists every unset property in a single exception. equals accepts any
 * DialogLogoView and compares all four properties through its accessors, and hashCode combines the
 * same four.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import android.view.View;

import app.loading2.LoadingDialogView;

import com.lanravia.universe.image.basic.ImageViewBinder;

final class LoadingDialogLogoBinderImpl extends DialogLogoView {
    private final View view;
    private final ImageViewBinder icon;
    private final ImageViewBinder background;
    private final LoadingDialogView defaultLoading;

    /**
     * Private so that only the builder's newInstance creates instances, which makes all four
     * fields non-null; equals, hashCode and toString therefore call them without null checks.
     */
    private LoadingDialogLogoBinderImpl(View view, ImageViewBinder _icon, ImageViewBinder _background, LoadingDialogView _defaultLoading) {
        this.view = view;
        this.icon = _icon;
        this.background = _background;
        this.defaultLoading = _defaultLoading;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder icon() {
        return this.icon;
    }

    @Override
    public ImageViewBinder background() {
        return this.background;
    }

    @Override
    public LoadingDialogView defaultLoading() {
        return this.defaultLoading;
    }

    @Override
    public String toString() {
        return "LoadingDialogLogoBinder{view=" + this.view + ", icon=" + this.icon + ", background=" + this.background + ", defaultLoading=" + this.defaultLoading + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DialogLogoView implementation can be equal to this one, since the comparison goes
        // through the accessors and not through the concrete class.
        if (o instanceof DialogLogoView) {
            DialogLogoView that = (DialogLogoView) o;
            return this.view.equals(that.view()) && this.icon.equals(that.icon()) && this.background.equals(that.background()) && this.defaultLoading.equals(that.defaultLoading());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-xor mixing as LoadingDialogLogoImpl.hashCode, written out:
        // with a starting value of 1, the first step gives (1 * 1000003) ^ view hash, which equals
        // view hash ^ 1000003; int overflow simply wraps.
        return ((((((this.view.hashCode() ^ 1000003) * 1000003) ^ this.icon.hashCode()) * 1000003) ^ this.background.hashCode()) * 1000003) ^ this.defaultLoading.hashCode();
    }

    static final class LoadingDialogLogoBinderImplBuilder extends DialogLogoView.DialogLogoViewBuilder {
        private LoadingDialogView defaultLoading;
        private ImageViewBinder icon;
        private View view;
        private ImageViewBinder background;

        LoadingDialogLogoBinderImplBuilder() {
        }

        @Override
        public DialogLogoView.DialogLogoViewBuilder view(View view) {
            // Nulls are refused here, so the check in newInstance only catches setters that were
            // never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }

            this.view = view;
            return this;
        }

        @Override
        public DialogLogoView.DialogLogoViewBuilder icon(ImageViewBinder _icon) {
            if (_icon == null) {
                throw new NullPointerException("Null icon");
            } else {
                this.icon = _icon;
                return this;
            }
        }

        @Override
        public DialogLogoView.DialogLogoViewBuilder background(ImageViewBinder _background) {
            if (_background == null) {
                throw new NullPointerException("Null background");
            } else {
                this.background = _background;
                return this;
            }
        }

        @Override
        public DialogLogoView.DialogLogoViewBuilder defaultLoading(LoadingDialogView _defaultLoading) {
            if (_defaultLoading == null) {
                throw new NullPointerException("Null defaultLoading");
            } else {
                this.defaultLoading = _defaultLoading;
                return this;
            }
        }

        @Override
        protected DialogLogoView newInstance() {
            // Gathers the name of every unset property so a single exception reports all of them;
            // e.g. with only view set the message is "Missing required properties: icon background
            // defaultLoading".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }
            if (this.icon == null) {
                missing = missing + " icon";
            }
            if (this.background == null) {
                missing = missing + " background";
            }
            if (this.defaultLoading == null) {
                missing = missing + " defaultLoading";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new LoadingDialogLogoBinderImpl(this.view, this.icon, this.background, this.defaultLoading);
            }
        }
    }
}
