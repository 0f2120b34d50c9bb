/*
 * Holds one heading title; the CharSequence constructor stores title.toString(), so a null
 * CharSequence argument throws NullPointerException.
 */
package com.lanravia.medal.universe.matchdetail.stats;

class HeadingItem {

    private final String title;

    HeadingItem(String title) {
        this.title = title;
    }
    HeadingItem(CharSequence title) {
        this(title.toString());
    }
    public String title(){
        return this.title;
    }
}
