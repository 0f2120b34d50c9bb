/*
 * Holds one query text with its type and date as plain strings, all set by the constructor and
 * each replaceable through its setter, with no parsing or checking of any value.
 */
package com.lanravia.medal.database.entity;

public class QueryHistory {

    private String queryText;
    private String type;
    private String date;

    public QueryHistory(String queryText, String type, String date) {
        this.queryText = queryText;
        this.type = type;
        this.date = date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public String getQueryText() {
        return queryText;
    }

    public String getType() {
        return type;
    }
}
