/*
 * Maps the stored theme names "light" and "dark" to their style resources, falling back to DARK
 * for any other name.
 */
package com.fenvidor.smx.misc.platform;

import com.lanravia.medal.R;

public enum AppTheme
{
    LIGHT("light", R.style.LightAppTheme),
    DARK("dark", R.style.DarkAppTheme);

    private final String name;
    private final int resource;

    AppTheme(String name, int resource)
    {
        this.name = name;
        this.resource = resource;
    }

    /**
     * Only "light" gives LIGHT; "dark" and every unknown name give DARK. A null name throws
     * NullPointerException, since a switch on a String dereferences it.
     */
    public static AppTheme forName(String name)
    {
        switch (name)
        {
            case "light":
            {
                return LIGHT;
            }
            case "dark":
            {
                return DARK;
            }
            default:
            {
                return DARK;
            }
        }
    }

    public String themeName()
    {
        return name;
    }

    public int themeResource()
    {
        return resource;
    }
}
