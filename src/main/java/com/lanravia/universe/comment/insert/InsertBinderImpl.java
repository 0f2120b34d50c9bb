/*
 * Holds the root view of an insert item together with the binders and views its parts are bound
 * through, as an immutable value. Instances are made only by the nested Builder, whose setters
 * reject null and whose newInstance refuses to build until all eight parts are set, so every field
 * is non-null afterwards. equals and hashCode cover all eight parts, and equality holds against
 * any InsertViewHolder exposing equal parts.
 */
package com.lanravia.universe.comment.insert;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import input.InputTextBinder2;

final class InsertBinderImpl extends InsertViewHolder {
    private final View view;
    private final TextBinder2 username;
    private final ImageViewBinder avatar;
    private final InputTextBinder2 input;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final CommentView vComment;
    private final ViewGroup vgInsert;

    /**
     * Reached only through Builder.newInstance, which has already checked that no argument is
     * null.
     */
    private InsertBinderImpl(View view, TextBinder2 username, ImageViewBinder avatar, InputTextBinder2 input,
            TextBinder2 positiveText, TextBinder2 negativeText, CommentView vComment, ViewGroup vgInsert) {
        this.view = view;
        this.username = username;
        this.avatar = avatar;
        this.input = input;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.vComment = vComment;
        this.vgInsert = vgInsert;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 username() {
        return username;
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
    public TextBinder2 positiveText() {
        return positiveText;
    }

    @Override
    public TextBinder2 negativeText() {
        return negativeText;
    }

    @Override
    public CommentView vComment() {
        return vComment;
    }

    @Override
    public ViewGroup vgInsert() {
        return vgInsert;
    }

    /**
     * The text starts with InsertBinder and lists all eight parts in field order.
     */
    @Override
    public String toString() {
        return "InsertBinder{view=" + view + ", username=" + username + ", avatar=" + avatar + ", input=" + input
                + ", positiveText=" + positiveText + ", negativeText=" + negativeText + ", vComment=" + vComment
                + ", vgInsert=" + vgInsert + "}";
    }

    /**
     * Compares through the accessors of any InsertViewHolder, not just this class, so another
     * implementation with equal parts is equal to this one; the fields are dereferenced without
     * null checks because the builder guarantees they are set.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InsertViewHolder) {
            InsertViewHolder that = (InsertViewHolder) o;
            return view.equals(that.view())
                    && username.equals(that.username())
                    && avatar.equals(that.avatar())
                    && input.equals(that.input())
                    && positiveText.equals(that.positiveText())
                    && negativeText.equals(that.negativeText())
                    && vComment.equals(that.vComment())
                    && vgInsert.equals(that.vgInsert());
        }
        return false;
    }

    /**
     * Starts from 1, then for each part multiplies by 1000003 and XORs in its hash, in the same
     * order equals checks them; with a view hash of 5 the first two steps give 1000003 ^ 5 =
     * 1000006. Overflow wraps around, as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= avatar.hashCode();
        h *= 1000003;
        h ^= input.hashCode();
        h *= 1000003;
        h ^= positiveText.hashCode();
        h *= 1000003;
        h ^= negativeText.hashCode();
        h *= 1000003;
        h ^= vComment.hashCode();
        h *= 1000003;
        h ^= vgInsert.hashCode();
        return h;
    }

    /**
     * Collects the eight parts one call at a time; each setter throws NullPointerException at once
     * on null, and newInstance catches parts that were never set.
     */
    static final class Builder extends InsertViewHolder.Builder {
        private View view;
        private TextBinder2 username;
        private ImageViewBinder avatar;
        private InputTextBinder2 input;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private CommentView vComment;
        private ViewGroup vgInsert;

        @Override
        public InsertViewHolder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public InsertViewHolder.Builder username(TextBinder2 username) {
            if (username == null) {
                throw new NullPointerException("Null username");
            }
            this.username = username;
            return this;
        }

        @Override
        public InsertViewHolder.Builder avatar(ImageViewBinder avatar) {
            if (avatar == null) {
                throw new NullPointerException("Null avatar");
            }
            this.avatar = avatar;
            return this;
        }

        @Override
        public InsertViewHolder.Builder input(InputTextBinder2 input) {
            if (input == null) {
                throw new NullPointerException("Null input");
            }
            this.input = input;
            return this;
        }

        @Override
        public InsertViewHolder.Builder positiveText(TextBinder2 positiveText) {
            if (positiveText == null) {
                throw new NullPointerException("Null positiveText");
            }
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public InsertViewHolder.Builder negativeText(TextBinder2 negativeText) {
            if (negativeText == null) {
                throw new NullPointerException("Null negativeText");
            }
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public InsertViewHolder.Builder vComment(CommentView vComment) {
            if (vComment == null) {
                throw new NullPointerException("Null vComment");
            }
            this.vComment = vComment;
            return this;
        }

        @Override
        public InsertViewHolder.Builder vgInsert(ViewGroup vgInsert) {
            if (vgInsert == null) {
                throw new NullPointerException("Null vgInsert");
            }
            this.vgInsert = vgInsert;
            return this;
        }

        /**
         * Lists every unset part before failing, in a fixed order, so one exception names them
         * all: with view and avatar unset the message is "Missing required properties: view
         * avatar". Each name is appended with a leading space, so an empty string means nothing is
         * missing.
         */
        @Override
        protected InsertViewHolder newInstance() {
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (username == null) {
                missing += " username";
            }
            if (avatar == null) {
                missing += " avatar";
            }
            if (input == null) {
                missing += " input";
            }
            if (positiveText == null) {
                missing += " positiveText";
            }
            if (negativeText == null) {
                missing += " negativeText";
            }
            if (vComment == null) {
                missing += " vComment";
            }
            if (vgInsert == null) {
                missing += " vgInsert";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new InsertBinderImpl(view, username, avatar, input, positiveText, negativeText, vComment,
                    vgInsert);
        }
    }
}
