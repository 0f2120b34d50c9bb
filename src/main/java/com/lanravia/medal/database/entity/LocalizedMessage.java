/*
 * Holds one localized title and message for an id and language key; the constructor sets
 * everything except rowIndex, which stays 0 until setRowIndex assigns it.
 */
package com.lanravia.medal.database.entity;

public class LocalizedMessage {

    private int rowIndex;
    private String id;
    private String langKey;
    private String title;
    private String message;

    public LocalizedMessage(String id, String langKey, String title, String message) {
        this.id = id;
        this.langKey = langKey;
        this.title = title;
        this.message = message;
    }


    public String getId() {
        return id;
    }

    public String getLangKey() {
        return langKey;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
}
