package com.lanravia.universe.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Scores written for right-to-left text, and the server's HTML entities in titles. */
public class TextUtils2Test {
    @Test
    public void swapsTheTwoSidesOfTheDelimiter() {
        assertEquals("30:12", TextUtils2.reverseStringSplit("12:30", ":"));
        assertEquals("x,", TextUtils2.reverseStringSplit(",x", ","));
        assertEquals("12", TextUtils2.reverseStringSplit("12", ":"));
    }

    @Test
    public void decodesTheListedEntitiesInOrder() {
        assertEquals("\"A\" & 'B' <\u00A0>", TextUtils2.handleHtmlCharacters("&quot;A&quot; &amp; &apos;B&#39; &lt;&nbsp;&gt;"));
        // &amp; is decoded last, so an escaped entity stays one
        assertEquals("&lt; &quot;", TextUtils2.handleHtmlCharacters("&amp;lt; &amp;quot;"));
        // the numeric apostrophe reference as HTML writes it, with ASCII digits
        assertEquals("' &AMP;", TextUtils2.handleHtmlCharacters("&#39; &AMP;"));
    }
}
