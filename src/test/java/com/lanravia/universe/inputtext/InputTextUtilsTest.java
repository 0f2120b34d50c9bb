package com.lanravia.universe.inputtext;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A form field's error is a string resource's name, shown as a toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputTextUtilsTest {
    @Test
    public void anErrorNameShowsItsText() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        InputTextUtils.showError(field, "required_email");
        assertEquals("Required email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNameGivesEmptyText() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        assertEquals("", InputTextUtils.getString(field, "no_such_error"));
        InputTextUtils.showError(field, "no_such_error");
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }
}
