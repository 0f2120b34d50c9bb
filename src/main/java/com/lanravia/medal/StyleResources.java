package com.lanravia.medal;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class StyleResources {

    private StyleResources() {
    }

    /** The styleable arrays and attribute indices. */
    public static final class Styleable {

        private Styleable() {
        }

        public static final int[] SmViewGradient = R.styleable.SmViewGradient;
    }
}
