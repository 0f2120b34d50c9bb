/*
 * Holds shared Flag constants, each made once by Flag.create from its own name string when the
 * class first loads; because they are static finals, all code reads the same instance of each
 * flag.
 */
package app.target;

import app.flag.Flag;

// Flags a page element can carry
public class PageFlag {

    public static final Flag NO_TOOLBAR = Flag.create("NoToolbar");

    public static final Flag ROOT = Flag.create("Root");

    public static final Flag OVERLAY_TOOLBAR = Flag.create("OverlayToolbar");

    public static final Flag OVERLAY = Flag.create("Overlay");

    public static final Flag REQUIRES_CALLBACK = Flag.create("RequiresCallback");

    public static final Flag PROVIDES_CALLBACK = Flag.create("ProvidesCallback");

    public static final Flag BLOCK_BACK_PRESS = Flag.create("BlockBackPress");

    public static final Flag BACK_PRESS_CLOSE_APP = Flag.create("BackPressCloseApp");

    public static final Flag CLOSE_LAST_PAGE = Flag.create("CloseLastPage");

    public static final Flag SINGLETON = Flag.create("Singleton");

    public static final Flag TOOLBAR_SHADOW_VISIBLE = Flag.create("ToolbarShadowvisible");

}
